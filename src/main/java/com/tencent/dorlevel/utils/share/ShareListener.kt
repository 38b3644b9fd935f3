/*
 * Adapts the IUiListener callbacks to optional Kotlin lambdas set through the setters. Each
 * callback invokes its lambda if one is set and does nothing otherwise.
 */
package com.tencent.dorlevel.utils.share

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareListener : IUiListener {
    private var completeListener: ((Any?) -> Unit)? = null

    private var cancelListener: (() -> Unit)? = null

    private var errorListener: ((UiError?) -> Unit)? = null

    /**
     * A new lambda replaces the previous one, and passing null silences that callback.
     */
    fun setCompleteListener(listener: ((Any?) -> Unit)?) {
        completeListener = listener
    }

    fun setCancelListener(listener: (() -> Unit)?) {
        cancelListener = listener
    }

    fun setErrorListener(listener: ((UiError?) -> Unit)?) {
        errorListener = listener
    }

    override fun onComplete(`object`: Any?) {
        completeListener?.invoke(`object`)
    }

    override fun onCancel() {
        cancelListener?.invoke()
    }

    override fun onError(error: UiError?) {
        errorListener?.invoke(error)
    }

    /**
     * Warnings are ignored, and no lambda is offered for them.
     */
    override fun onWarning(p0: Int) {

    }

}
