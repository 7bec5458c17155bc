package com.seldetia.slx.bean;

/**
 * A failed request: the server's code and message, or -1 and a local message.
 */
public class ErrorInfo {

    private int code;
    private String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
