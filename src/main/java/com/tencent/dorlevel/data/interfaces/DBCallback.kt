package com.tencent.dorlevel.data.interfaces

/**
 * Result of an asynchronous database read: exactly one of the two methods is called.
 */
interface DBCallback<T> {

    fun onSuccess(data: T)

    fun onFailed(msg: String)
}
