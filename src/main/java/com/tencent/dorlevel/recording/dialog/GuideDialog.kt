/*
 * Builds a full-screen, transparent guide dialog that back presses and outside taps cannot close.
 * It places its icon relative to the screen height and forwards its two buttons to caller-assigned
 * callbacks. The callbacks are read at click time, so they may be set after construction; while
 * null, a click does nothing.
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

class GuideDialog(context: Context) : BaseDialog(context, 0) {

    init {
        setPriority(2)
        initView()
    }

    private fun initView() {
        // Android requires window features to be requested before content is set, so this stays
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layout = View.inflate(context, R.layout.dialog_recording_guide, null)
        window?.decorView?.setBackgroundColor(context.resources.getColor(R.color.transparent))
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 创建指定点
        val display =
            ContextUtil.getSystemService<WindowManager>(Context.WINDOW_SERVICE)?.defaultDisplay
        val size = Point()
        // If no WindowManager is returned, size stays 0 by 0 and the icon margin below becomes 0.
        display?.getSize(size)
        // top margin of the icon as a fraction of the screen height
        val titlePosition = 0.17766117f * size.y
        // Reassigning the attributes is what applies the MATCH_PARENT width and height to the
        // window.
        window.attributes = lp
        window.decorView.setPadding(0, 0, 0, 0)
        setContentView(layout)

        // For a 2000-pixel-tall display the margin is 0.17766117 × 2000 = 355.3, truncated to 355
        // px; if the parent is not a RelativeLayout, the cast yields null and no margin is set.
        findViewById<View>(R.id.icon).run {
            val cLp = layoutParams as? RelativeLayout.LayoutParams
            cLp?.topMargin = titlePosition.toInt()
        }
        findViewById<View>(R.id.btn_pass).setOnClickListener {
            passGuide?.invoke()
        }
        findViewById<View>(R.id.btn_guide).setOnClickListener {
            startGuide?.invoke()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun getTag(): String {
        return "BaseDialog::GuideDialog"
    }

    var startGuide: (() -> Unit)? = null
    var passGuide: (() -> Unit)? = null
}
