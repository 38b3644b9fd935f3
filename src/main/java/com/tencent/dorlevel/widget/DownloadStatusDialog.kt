/*
 * Shows a centered dialog, not closed by outside touches, with a circular progress view and a
 * message that switch between an in-progress look and a failed look. onCreate inflates the layout,
 * sizes the window to its content and looks up the three views. Callers then push progress through
 * setPercent and switch modes through changeState. Both methods share the stored percent and
 * state, and they change views only after onCreate has found them.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R

class DownloadStatusDialog(context: Context) : BaseDialog(context, R.style.loadingDialog) {


    /**
     * Last accepted progress, kept between 0 and 100, and shown again when the dialog returns to
     * the in-progress state.
     */
    private var percent = 0

    /**
     * Current mode, one of the companion constants; it starts at STATE_IN_PROCESS.
     */
    private var state = 0

    private var msgView: TextView? = null
    private var percentView: CirclePercentView? = null

    private var failedView: ImageView? = null;

    companion object {
        const val STATE_IN_PROCESS = 0
        const val STATE_FAILED = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_download_status, null)
        setContentView(contentView)
        var params = window?.attributes
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        msgView = contentView.findViewById<View>(R.id.loading_dialog_msg) as TextView
        percentView = contentView.findViewById<View>(R.id.percent_view) as CirclePercentView
        failedView = contentView.findViewById<View>(R.id.download_failed) as ImageView
        changeState(STATE_IN_PROCESS)
    }

    fun setPercent(percent: Int) {
        // Out-of-range values are dropped, but the views still redraw: after setPercent(40), a
        // call to setPercent(150) shows 40 again.
        if (percent >= 0 && 100 >= percent) {
            this.percent = percent
        }
        percentView?.setPercent(this.percent)
        msgView?.let {
            it.text = String.format(context.getString(R.string.downloading_source_format), this.percent)
        }
    }

    fun changeState(state: Int) {
        // A repeated call with the current state does nothing; a value that matches neither
        // constant is stored but changes no view.
        if (state == this.state) return
        this.state = state
        when (this.state) {
            STATE_IN_PROCESS -> {
                percentView?.visibility = View.VISIBLE
                failedView?.visibility = View.GONE
                msgView?.let {
                    it.text = String.format(context.getString(R.string.downloading_source_format), percent)
                }
            }
            STATE_FAILED -> {
                percentView?.visibility = View.GONE
                failedView?.visibility = View.VISIBLE
                msgView?.text = context.getString(R.string.upgrade_notify_download_fail)
            }
        }
    }
}
