/*
 * Shows a centred, wrap-content loading dialog with a message line, and touching outside it does
 * not close it. The layout is built in onCreate rather than in the constructor, so the message
 * view exists only after the dialog has been created, usually by the first show.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.dorlevel.R

class CustomLoadingDialog(context: Context, val msg: String? = null) : BaseDialog(context, R.style.loadingDialog) {

    private var msgView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(context).inflate(R.layout.loading_progress_dialog, null)
        setContentView(view)
        val window = window
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        msgView = view.findViewById(R.id.loading_dialog_msg) as TextView
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the built-in
        // loading text.
        if (TextUtils.isEmpty(msg)) {
            msgView?.text = "正在加载中..."
        } else {
            msgView?.text = msg
        }
    }

    /**
     * Before onCreate has run, msgView is null and the call is dropped; empty text is ignored, so
     * the current message stays.
     */
    fun setShowMsg(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            msgView?.text = msg
        }
    }

}
