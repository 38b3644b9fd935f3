package com.tencent.mtt.log.internal.error;

/**
 * SDK failure with a numeric error code (7xxx init, 8xxx upload and files).
 */
public class SdkException extends Exception {
    private final int errorCode;
    private final String errorMessage;

    public SdkException(int errorCode, String errorMessage) {
        super(errorCode + ": " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
