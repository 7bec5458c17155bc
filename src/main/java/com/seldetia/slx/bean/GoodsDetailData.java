package com.seldetia.slx.bean;

import java.util.List;

/**
 * Product detail response with its title, biaoqian, price string, remarks and img_info. It also
 * holds a list of title and value pairs and the img_all image URLs.
 */
public class GoodsDetailData extends BaseResult {

    public DataBean data;

    public static class DataBean {

        public Integer id;
        public String title;
        public String biaoqian;
        public String price;
        public String remarks;
        public String img_info;
        public List<InfoBaseBean> info_base;
        public List<String> img_all;

        /**
         * One title and value pair from info_base. List order is kept as received.
         */
        public static class InfoBaseBean {

            public String title;
            public String value;
        }
    }
}
