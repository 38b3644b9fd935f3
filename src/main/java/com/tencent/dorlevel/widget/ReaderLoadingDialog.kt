/*
 * Shows a loading dialog that can't be dismissed, inflating reader_loading_dialog, sizing the
 * window to wrap its content and centring it. The title is shown when not null, and the info line
 * is filled in and made visible only when not null or empty.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * 加载弹窗
 */
class ReaderLoadingDialog(context: Context, val title: String? = null,
                          val info: String? = null) : BaseDialog(context, R.style.loadingDialog) {

    init {
        // Together these block dismissal by touching outside and by the back key, so the dialog
        // closes only when code dismisses it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val loadingView = LayoutInflater.from(context).inflate(R.layout.reader_loading_dialog, null)
        setContentView(loadingView)
        // The window may be null. The edited layout params are assigned back through
        // window.attributes so the wrap size and centre gravity take effect.
        window?.run {
            with(this) {
                attributes?.let {
                    it.width = WindowManager.LayoutParams.WRAP_CONTENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                    it.gravity = Gravity.CENTER
                    window?.attributes = it
                }
            }
        }
        // A null title leaves the text the layout defines.
        title?.let {
            loadingView.findViewById<TextView>(R.id.dialog_title).text = it
        }
        // A null or empty info leaves dialog_info exactly as the layout defines it, including its
        // visibility.
        info.takeIf { it.isNullOrEmpty().not() }?.let {
            loadingView.findViewById<TextView>(R.id.dialog_info).apply {
                text = it
                setVisibility(true)
            }
        }
    }
}
