/*
 * Holds an error from the video info request, adding an auth code fixed at construction and a
 * server time set afterwards to the type, code and message kept by BaseError; both extra values
 * are folded into the message and string forms.
 */
package com.tencent.qqlive.mediaplayer.omvideo.data.request.omvinfo;

import com.tencent.qqlive.mediaplayer.omvideo.util.request.BaseError;

public class OmVInfoError extends BaseError {

    private int authCode;
    /**
     * Stays 0 until setServerTime is called, since the constructor does not take it.
     */
    private long serverTime;

    public OmVInfoError(int errorType, int errorCode, String errorMessage, int authCode) {
        super(errorType, errorCode, errorMessage);
        this.authCode = authCode;
    }


    public int getAuthCode() {
        return this.authCode;
    }

    @Override
    public String getErrorMessage() {
        // Appends the auth code to the base message, so a base message "timeout" with authCode 3
        // yields "timeout, authCode:3".
        StringBuilder builder = new StringBuilder();
        builder.append(super.getErrorMessage());
        builder.append(", authCode:");
        builder.append(getAuthCode());
        return builder.toString();
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerTime() {
        return this.serverTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder current = builder.append("OmVInfoError");
        current.append("@");
        current.append(Integer.toHexString(hashCode()));
        // The "OmVInfoError@<hex hash>" prefix is copied into a fresh builder before the fields
        // are appended; errorMessage comes from the override above, so it already carries the auth
        // code.
        builder = new StringBuilder();
        builder.append(current.toString());
        builder = builder.append("(errorType:");
        current = builder.append(getErrorType());
        current.append(", errorCode:");
        current.append(getErrorCode());
        current.append(", errorMessage:");
        current.append(getErrorMessage());
        current.append(", authCode:");
        current.append(getAuthCode());
        current.append(", serverTime:");
        current.append(getServerTime());
        current.append(")");
        return current.toString();
    }
}
