/*
 * Alipay payment response; the payment string sits in data.pay_string.
 */
package com.seldetia.slx.bean;

public class ALiPayData extends BaseResult {

    public PayData data;

    public static class PayData {
        public String pay_string;
    }
}
