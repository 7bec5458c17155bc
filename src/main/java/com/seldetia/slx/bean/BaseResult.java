package com.seldetia.slx.bean;

/**
 * Common part of every server answer: code 1 means success, any other code carries the reason in
 * msg.
 */
public class BaseResult {

    public int code;
    public String msg;

    public boolean isSuccessful() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
