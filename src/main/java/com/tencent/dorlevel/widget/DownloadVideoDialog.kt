/*
 * Shows a centered download dialog that neither the back key nor an outside touch can close,
 * holding a circular progress view, a status message and a result icon. While loading, callers
 * feed a 0–1 fraction into updateProcess. They then call downloadSuccess or downloadFail, which
 * swap the progress view for the matching icon and text. Every dismissal is held back by 1.5
 * seconds on the UI thread, so the last state stays on screen.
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
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.view.resources
import org.jetbrains.anko.textResource

class DownloadVideoDialog(context: Context, val msg: String? = null):
        BaseDialog(context, R.style.loadingDialog) {

    private var msgView: TextView? = null
    private var processView: CirclePercentView? = null
    private var iconView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        val contentView = LayoutInflater.from(context).inflate(R.layout.download_video_dialog, null)
        setContentView(contentView)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params

        msgView = contentView.findViewById(R.id.downloading_msg)
        // The message starts at 0% before any progress arrives.
        msgView?.text = resources.getString(R.string.download_dialog_downloading, "0%")
        processView = contentView.findViewById(R.id.downloading_process)
        // The icon slot is INVISIBLE rather than GONE, so it keeps its space until a result is
        // shown.
        processView?.visibility = View.VISIBLE
        iconView = contentView.findViewById(R.id.downloading_icon)
        iconView?.visibility = View.INVISIBLE
        setCancelable(false)
        setCanceledOnTouchOutside(false)

    }

    fun updateProcess(process: Float) {
        // Converts the fraction to a whole percent by truncation, so 0.456 becomes 45; values are
        // not clamped, so 1.2 shows 120%.
        val percent = (process * 100).toInt()
        processView?.setPercent(percent)
        msgView?.text = resources.getString(R.string.download_dialog_downloading, "$percent%")
    }

    fun downloadSuccess() {
        processView?.visibility = View.GONE
        iconView?.setImageResource(R.drawable.download_video_success)
        iconView?.visibility = View.VISIBLE
        msgView?.textResource = R.string.download_dialog_success
        // Goes through the delayed dismiss override below, so the result icon and text stay
        // visible for 1.5 seconds.
        dismiss()
    }

    fun downloadFail() {
        processView?.visibility = View.GONE
        iconView?.setImageResource(R.drawable.download_video_fail)
        iconView?.visibility = View.VISIBLE
        msgView?.textResource = R.string.download_dialog_fail
        dismiss()
    }

    // Closes after a short delay so the final state stays visible.
    override fun dismiss() {
        ThreadManager2.postOnUiThreadDelayed(Runnable{super.dismiss()}, DELAY_TINE)
    }

    companion object {
        private const val DELAY_TINE = 1500L
    }
}
