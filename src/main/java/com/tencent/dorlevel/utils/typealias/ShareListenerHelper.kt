/*
 * Adapts IUiListener callbacks to optional Kotlin lambdas: callers register lambdas through the
 * overloaded setters, then pass the helper as the listener, and each callback invokes its matching
 * lambda or does nothing if none is set.
 */
package com.tencent.dorlevel.utils.`typealias`

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareListenerHelper : IUiListener {

    private var completeListener: ((Any?) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var errorListener: ((UiError?) -> Unit)? = null

    /**
     * Each setter replaces the stored lambda; calling it with no argument clears it.
     */
    fun onComplete(completeListener: ((Any?) -> Unit)? = null) {
        this.completeListener = completeListener
    }

    fun onCancel(cancelListener: (() -> Unit)? = null) {
        this.cancelListener = cancelListener
    }

    fun onError(errorListener: ((UiError?) -> Unit)? = null) {
        this.errorListener = errorListener
    }

    override fun onComplete(arg: Any?) {
        completeListener?.invoke(arg)
    }

    override fun onCancel() {
        cancelListener?.invoke()
    }

    override fun onError(e: UiError?) {
        errorListener?.invoke(e)
    }

    /** Warnings have no lambda here; they are not passed on. */
    override fun onWarning(code: Int) {
    }

}
