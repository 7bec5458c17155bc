package com.seldetia.slx.bean;

/**
 * Profile response holding username, avatar, phone, nickname and the same integer user_type that
 * the login response carries.
 */
public class UserInfoData extends BaseResult {

    public Data data;

    public static class Data {

        public String username;
        public String avatar;
        public String phone;
        public String nickname;
        public int user_type;
    }
}
