package com.tencent.mtt.log.internal.error;

public class LogException extends SdkException {
    public LogException(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
