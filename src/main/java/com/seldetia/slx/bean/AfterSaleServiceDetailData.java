/*
 * A single after-sales topic, holding its id, title and content.
 */
package com.seldetia.slx.bean;

public class AfterSaleServiceDetailData extends BaseResult {

    public Data data;

    public static class Data {
        public String content;
        public String title;
        public String id;
    }
}
