/*
 * Generic callback delivering a result of type T or an error code and message.
 */
package com.tencent.dorlevel.reader;

public interface ReaderCallback<T> {

    void onSuccess(T data);
    void onError(final int errCode, final String errMsg);
}
