package com.seldetia.slx.bean;

import java.util.List;

/**
 * Paged order list response. Each order holds its totals, status and creation time, plus one
 * sub-order per product with its own status and creation time.
 */
public class OrderListData extends BaseResult {

    public Data data;

    public static class Data {

        public int total;
        public int pages;
        public int next_page;
        public List<ListsData> lists;

        public static class ListsData {

            public String id;
            public String order_sn;
            public String all_num;
            public String all_price;
            /**
             * A long, so values beyond int range still parse.
             */
            public long create_time;
            public int status;
            public List<SubOrderData> sub_order;

            /**
             * Sub-orders carry their own status, which can differ from the status of the parent
             * order.
             */
            public static class SubOrderData {

                public String sub_order_sn;
                public String id;
                public String product_name;
                public String num;
                public String cover;
                public String unit_price;
                public String sub_all_price;
                public int status;
                public long create_time;
            }
        }
    }
}
