package com.seldetia.slx.bean;

import java.util.List;

/**
 * Response whose data is a plain list of shops, rendered by YouZhiShopAdapter. Its fields are
 * boxed, so any of them can be null.
 */
public class YouZhiShopData extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public Integer id;
        public String name;
        public String cover;
        public Integer store_score;
    }
}
