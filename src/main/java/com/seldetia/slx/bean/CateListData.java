package com.seldetia.slx.bean;

import java.util.List;

/**
 * Categories response whose data is a plain list of integer ids and names.
 */
public class CateListData extends BaseResult {

    public List<DataBean> data;

    public static class DataBean {
        public Integer id;
        public String name;
    }
}
