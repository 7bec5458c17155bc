package com.seldetia.slx.bean;

import java.util.List;

/**
 * Shop detail response with its name, cover, bg_img, integer score, address, business_time string
 * and a list of store_tag strings.
 */
public class ShopDetailData extends BaseResult {

    public Data data;

    public static class Data {

        public int id;
        public String name;
        public String cover;
        public String bg_img;
        public int store_score;
        public String address;
        public String business_time;
        public List<String> store_tag;
    }
}
