package com.seldetia.slx.bean;

/**
 * SMS request response carrying the vcode string.
 */
public class SmsData extends BaseResult {

    public Data data;

    public static class Data {

        public String vcode;
    }
}
