package com.tencent.ads.service;

import com.tencent.qqlive.mediaad.data.ErrorCode;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class AdException extends Exception {
    private final ErrorCode errorCode;

    public AdException(ErrorCode errorCode) {
        super(errorCode == null ? null : errorCode.getMsg());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
