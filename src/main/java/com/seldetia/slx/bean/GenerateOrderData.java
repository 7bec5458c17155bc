/*
 * Order creation response carrying only the new order id as a string.
 */
package com.seldetia.slx.bean;

public class GenerateOrderData extends BaseResult {

    public Data data;

    public static class Data {

        public String order_id;
    }
}
