/*
 * Receives a request's status or error code, message text and any throwable.
 */
package com.tencent.net.util;

public abstract interface HttpCallback {
    public abstract void onResult(int code, String message, Throwable throwable);
}
