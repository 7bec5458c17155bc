package com.seldetia.slx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of the user's shipping addresses.
 */
public class AddressListData extends BaseResult {

    public Data data;

    public static class Data {

        public int total;      //数据总条数
        public int pages;     //总页数
        public int next_page;  //下一页
        public List<AddressData> lists;

        /**
         * Entries implement Serializable, which lets a whole address be put into a Bundle or
         * Intent extra.
         */
        public static class AddressData implements Serializable {
            public String id;    //收货地址ID
            public String user_adress;   //收货人地址
            public String user_area;     //收货地址区域
            public String user_name;    //收货人姓名
            public String user_phone;   //收货人电话号码
            public int is_mo;          // 0：不是  1：是默认
        }
    }
}
