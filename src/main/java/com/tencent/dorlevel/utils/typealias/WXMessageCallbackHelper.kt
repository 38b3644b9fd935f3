package com.tencent.dorlevel.utils.`typealias`

import com.tencent.dorlevel.account.core.WXMessageCallback

/**
 * Adapts WXMessageCallback callbacks to optional lambdas, as ShareListenerHelper does for IUiListener;
 * each setter replaces the previous lambda, and an unset lambda makes that callback do nothing.
 */
class WXMessageCallbackHelper : WXMessageCallback {

    private var completeListener: (() -> Unit)? = null
    private var errorListener: ((Int, String) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun onComplete(l: (() -> Unit)? = null) {
        completeListener = l
    }

    fun onError(l: ((Int, String) -> Unit)? = null) {
        errorListener = l
    }

    fun onCancel(l: (() -> Unit)? = null) {
        cancelListener = l
    }

    override fun onComplete() {
        completeListener?.invoke()
    }

    override fun onError(errCode: Int, errorString: String) {
        errorListener?.invoke(errCode, errorString)
    }

    override fun onCancel() {
        cancelListener?.invoke()
    }
}
