/*
 * Shows a popup with the text of a tapped danmaku and a report button, and forwards a report when
 * that button is pressed. showJubaoPopupWindow stores the danmaku, fills the text view, measures
 * the view and places the popup near the given point. onClick then dismisses the popup, posts
 * event 7 with the danmaku's tag and text to the event receiver, and sends click and exposure
 * reports built from the manager's ids. Each dismissal, whether from the button or
 * hideJubaoPopupWindow, posts a DanmakuReportEvent on RxBus.
 */
package com.tencent.dorlevel.danmaku.jubao

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.DanmakuHelper
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.manager.BoodoDanmakuManager
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.extensions.limit
import master.flame.danmaku.danmaku.model.BaseDanmaku

class DanmakuJubaoManager(private val context: Context,
                          private val eventHandler: IBoodoEventReceiver,
                          private val danmakuManager: BoodoDanmakuManager<*>,
                          maxShowLength: Int,
                          val reportConfig: ReportConfig) : View.OnClickListener, View.OnTouchListener {

    /**
     * Set by showJubaoPopupWindow and read by onClick; it is never cleared on dismiss, so it holds
     * the last danmaku shown.
     */
    private var currentDanmaku: BaseDanmaku? = null

    /**
     * Inflated once with no parent and reused for every showing.
     */
    private val contentView = LayoutInflater.from(context).inflate(R.layout.danmaku_jubao_popup, null, false)

    private val danmakuTextView = contentView.findViewById<TextView>(R.id.danmaku_text)

    /**
     * Created focusable, with width matching the window and height wrapping the content.
     */
    private val popupWindow =
            PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
                isTouchable = true
                // onTouch returns false, so the interceptor consumes nothing and the popup handles
                // touches as usual.
                setTouchInterceptor(this@DanmakuJubaoManager)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Fires on every dismissal, including the one at the start of onClick, so this
                // event is posted before the reports there.
                setOnDismissListener {
                    RxBus.post(DanmakuReportEvent(1))
                }
            }

    init {
        danmakuTextView.maxEms = maxShowLength

        contentView.findViewById<View>(R.id.btn_danmaku_reporter)?.setOnClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        popupWindow.dismiss()

        // Nothing is posted or reported if no danmaku has been shown yet.
        currentDanmaku?.let {
            eventHandler.postEvent(7, it.getTag(2), it.text.toString())

            //举报弹框里的举报按钮点击上报
            BoodoDanmakuReporter.reportClick(reportConfig, reportConfig.oper_obj_id_report_popup_click, danmakuManager.workId, danmakuManager.sectionId, danmakuManager.getThirdId(), danmakuManager.getFourThId())
            //举报Dialog弹框上报
            BoodoDanmakuReporter.reportExposure(reportConfig, reportConfig.oper_obj_id_report_dialog_exposure, danmakuManager.workId, danmakuManager.sectionId, danmakuManager.getThirdId(), danmakuManager.getFourThId())
        }
    }

    fun showJubaoPopupWindow(danmaku: BaseDanmaku, parent: View, gravity: Int, x: Int, y: Int) {
        currentDanmaku = danmaku

        //更新data
        danmakuTextView.text = DanmakuHelper.transform(context, danmaku.text.toString(), danmakuTextView.textSize)

        //调整popupWindow
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Centres the popup on x, then passes it through limit with the range 50 to parent width
        // minus popup width minus 100; for example, x 540 and width 400 on a 1080-wide parent
        // gives 340, which lies within 50..580.
        val desX = (x - contentView.measuredWidth / 2).limit(50..(parent.width - contentView.measuredWidth - 100))

        val desY = (y - contentView.measuredHeight / 2).limit(50..(parent.height - contentView.measuredHeight - 100))

        popupWindow.showAtLocation(parent, gravity, desX, desY)
    }

    fun hideJubaoPopupWindow() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }
}
