package com.tencent.ads.view;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class ErrorCode {
    private final int code;
    private final String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorCode{" + code + ", " + msg + "}";
    }
}
