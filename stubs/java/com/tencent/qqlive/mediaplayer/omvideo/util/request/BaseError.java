package com.tencent.qqlive.mediaplayer.omvideo.util.request;

/** Stand-in (the old player SDK's request error, missing from the tree): an error's type, code and message. */
public class BaseError {
    private final int errorType;
    private final int errorCode;
    private final String errorMessage;

    public BaseError(int errorType, int errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
