package com.tencent.dorlevel.reader

/** The answer of one backend request (written from its callers: the gallery's comment post). */
interface RequestCallback<T> {
    fun onSuccess(data: T)
    fun onError(errCode: Int, errMsg: String)
}
