package com.seldetia.slx.bean;

import java.util.List;

/**
 * Shop categories response: a list of string id and name pairs.
 */
public class ShopCateData extends BaseResult {

    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
    }
}
