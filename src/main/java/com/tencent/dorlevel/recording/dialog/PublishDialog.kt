/*
 * Shows a full-screen, transparent publish guide that back presses and outside taps cannot close.
 * Its head icon is offset by a fraction of the screen height, and one button calls the
 * caller-assigned continuePublish callback, which is read at click time and does nothing while
 * null.
 */
package com.tencent.dorlevel.recording.dialog

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.widget.BaseDialog

class PublishDialog(context: Context, themeResId: Int = 0) :
        BaseDialog(context, themeResId) {

    init {
        initView()
    }

    private fun initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = View.inflate(context, R.layout.dialog_recording_publisher_guide, null)
        window?.decorView?.setBackgroundColor(context.resources.getColor(R.color.transparent))

        // 创建指定点
        val display =
            ContextUtil.getSystemService<WindowManager>(Context.WINDOW_SERVICE)?.defaultDisplay
        val size = Point()
        // With no WindowManager, size stays 0 by 0 and the margin below is 0.
        display?.getSize(size)
        // top margin of the head icon as a fraction of the screen height
        val titlePosition = 0.07496252f * size.y
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.decorView.setPadding(0, 0, 0, 0)
        // The no-title feature was requested earlier because it must precede setting content.
        setContentView(layout)

        // On a 2000-pixel-tall display the margin is 0.07496252 × 2000 = 149.9, truncated to 149
        // px; a missing view or a non-RelativeLayout parent skips it.
        findViewById<View>(R.id.head_icon)?.run {
            val cLp = layoutParams as? RelativeLayout.LayoutParams
            cLp?.topMargin = titlePosition.toInt()
        }

        findViewById<View>(R.id.tv_publish).setOnClickListener {
            continuePublish?.invoke()
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    var continuePublish: (() -> Unit)? = null
}
