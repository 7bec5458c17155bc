/*
 * Order confirmation response. It holds the shipping address, an order header with total count and
 * price, and one sub-order per product carrying its own sub-order number. Every amount and count
 * is a string, so any arithmetic must first parse it.
 */
package com.seldetia.slx.bean;

import java.util.List;

public class ConfirmOrderData extends BaseResult {


    public Data data;

    public static class Data {


        public AddressData address;
        public OrderData order;
        /**
         * One entry per product line. Each carries the unit price, the quantity and the line total
         * as separate strings.
         */
        public List<SubOrderData> sub_order;

        public static class SubOrderData {

            public String id;        //商品ID
            public String num;          // 商品数量
            public String cover;        // 商品封面
            public String product_name;   // 商品名称
            public String unit_price;          // 商品单个金额
            public String sub_all_price;      // 订单商品总金额
            public String sub_order_sn;           //  子订单号
        }

        public static class OrderData {

            public String order_sn; //单号
            public String all_num; // 添加商品总数
            public String all_price;   // 商品总金额
        }

        /**
         * Holds the same address fields as an address list entry, but is not Serializable.
         */
        public static class AddressData {

            public String id;    //收货地址ID
            public String user_adress;   //收货人地址
            public String user_area;     //收货地址区域
            public String user_name;    //收货人姓名
            public String user_phone;   //收货人电话号码
        }
    }


}
