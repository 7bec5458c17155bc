package com.seldetia.slx.bean;

import java.util.List;

/**
 * Paged product list response: total, pages and next_page describe the paging, and lists holds the
 * current page.
 */
public class GoodsListData extends BaseResult {

    public Data data;

    public static class Data {

        public int total;
        public int pages;
        public int next_page;
        public List<GoodsData> lists;

        public static class GoodsData {

            public int id;
            public String title;
            public String cover;
            public String units;
            public String remark;
            /**
             * Kept as a string and parsed into a BigDecimal by ShopDetailGoodsAdapter, which shows
             * two decimals.
             */
            public String price;
        }
    }
}
