/*
 * Reports the outcome of a message operation: completed, failed with an error code and text, or
 * cancelled.
 */
package com.tencent.dorlevel.account.core

interface WXMessageCallback {
    fun onComplete()
    fun onError(errCode: Int, errorString: String)
    fun onCancel()
}
