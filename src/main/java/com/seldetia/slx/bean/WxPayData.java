package com.seldetia.slx.bean;

/**
 * Parameters for invoking the WeChat Pay client.
 */
public class WxPayData extends BaseResult {

    public Data data;

    public static class Data {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Named packageStr because package is a reserved word in Java.
         */
        public String packageStr;
        public String noncestr;
        public String timestamp;
        public String sign;

    }
}
