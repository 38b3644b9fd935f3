/*
 * Callback contract: onSuccess receives a result of type T, and onError receives an error code and
 * a message.
 */
package com.tencent.nijigen.reader

abstract interface ReaderCallback<T> {
    fun onSuccess(data: T)
    fun onError(errCode: Int, errMsg: String)
}
