package com.seldetia.slx.bean;

import java.util.List;

/**
 * Paged shopping cart response. Price and quantity arrive as strings.
 */
public class CartListData extends BaseResult {

    public DataBean data;

    public static class DataBean {

        /**
         * Boxed Integer fields stay null when the response omits them.
         */
        public Integer total;
        public Integer pages;
        public Integer next_page;
        public List<ListsBean> lists;

        public static class ListsBean {

            public String id;
            public String title;
            public String cover;
            public String price;
            public String num;
            /**
             * selected defaults to false whenever the response does not set it.
             */
            public boolean selected;
        }
    }
}
