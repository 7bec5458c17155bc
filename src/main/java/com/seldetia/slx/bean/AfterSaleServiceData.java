/*
 * After-sales topics response. It holds a list of entries, each with a string id, a title and body
 * content.
 */
package com.seldetia.slx.bean;

import java.util.List;

public class AfterSaleServiceData extends BaseResult {

    public Data data;

    public static class Data {

        public List<ListsData> lists;

        public static class ListsData {
            public String content;
            public String title;
            public String id;
        }
    }
}
