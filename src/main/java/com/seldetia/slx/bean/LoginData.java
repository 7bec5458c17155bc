package com.seldetia.slx.bean;

/**
 * Login response holding the user's id, username, token, address, phone, status and user_type.
 */
public class LoginData extends BaseResult {


    public Data data;

    public static class Data {

        public int id;
        public String username;
        public String token;
        public String address;
        public String phone;
        public int status;
        public int user_type;   // 用户身份（1采购商、2供应商）
    }
}
