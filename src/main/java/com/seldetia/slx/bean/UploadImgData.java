package com.seldetia.slx.bean;

/**
 * Image upload response carrying the img_url and img_url_look strings.
 */
public class UploadImgData extends BaseResult {

    public Data data;

    public static class Data {

        public String img_url;
        public String img_url_look;
    }
}
