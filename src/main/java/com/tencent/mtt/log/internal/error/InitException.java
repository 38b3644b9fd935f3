package com.tencent.mtt.log.internal.error;

public class InitException extends SdkException {
    public InitException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
