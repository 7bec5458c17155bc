package com.seldetia.slx.bean;

import com.google.gson.annotations.SerializedName;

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
         * The wire name is "package", a reserved word in Java, hence the field name.
         */
        @SerializedName("package")
        public String packageStr;
        public String noncestr;
        public String timestamp;
        public String sign;

    }
}
