package com.seldetia.slx.bean;

import java.util.List;

/**
 * Paged shop list response that also carries a banner list. ShopListAdapter and
 * ShopListCateAdapter render each ShopData entry.
 */
public class ShopListData extends BaseResult {

    public Data data;

    public static class Data {

        public int total;
        public int pages;
        public int next_page;
        public List<ShopData> lists;
        public List<Banner> banner;

        public static class Banner {

            public String id;
            public String img_url;

        }

        public static class ShopData {

            public int id;
            public String name;
            public String cover;
            /**
             * A primitive int, so a missing score reads as 0 and the adapters show it as "0.0".
             */
            public int store_score;
            public String address;
        }
    }


}
