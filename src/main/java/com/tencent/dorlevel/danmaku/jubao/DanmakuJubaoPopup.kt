/*
 * Shows a full-width popup over a tapped danmaku with delete and report buttons, and keeps the
 * danmaku's isSelected flag and selectedDanmakuId in step with the popup. showJubaoPopupWindow
 * records currentDanmaku, selects it, fills in the text, picks which buttons show, then positions
 * and animates the popup. onClick handles the two buttons. The dismiss listener unselects the
 * danmaku unless a button action cleared isReshowDanmaku first. subscribeEvents and
 * unsubscribeEvents bracket an RxBus subscription, and a DanmakuReportEvent of type 2 also
 * unselects the current danmaku.
 */
package com.tencent.dorlevel.danmaku.jubao

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.TextView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AccountProxy
import com.tencent.dorlevel.danmaku.DanmakuHelper
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver
import com.tencent.dorlevel.danmaku.R
import com.tencent.dorlevel.danmaku.manager.BoodoDanmakuManager
import com.tencent.dorlevel.danmaku.model.DanmakuItem2
import com.tencent.dorlevel.danmaku.report.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.danmaku.source.IDanmakuComplainCallback
import com.tencent.dorlevel.danmaku.source.IDanmakuDataSource
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.limit
import com.tencent.dorlevel.utils.view.setVisibility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import master.flame.danmaku.danmaku.model.BaseDanmaku
import org.jetbrains.anko.dip

class DanmakuJubaoPopup(context: Context, eventHandler: IBoodoEventReceiver, danmakuManager: BoodoDanmakuManager<*>, maxText: Int, reportConfig: ReportConfig, reportService: BoodoDanmakuReporter, source: IDanmakuDataSource) : View.OnClickListener, View.OnTouchListener {
    private val borderView: View
    private val context: Context
    var currentDanmaku: BaseDanmaku? = null
    private val reportButton: TextView
    private var disposable: Disposable? = null
    private val reportConfig: ReportConfig
    /**
     * Defaults to true. The report button and a successful delete set it to false just before
     * dismissing, so the dismiss listener leaves the danmaku selected. The listener then resets it
     * to true for the next show.
     */
    private var isReshowDanmaku = true
    private val deleteButton: TextView
    private val contentView: View
    private val contentContainer: View
    private val reportService: BoodoDanmakuReporter
    private val danmakuTextView: TextView
    private val popupWindow: PopupWindow
    private val danmakuManager: BoodoDanmakuManager<*>
    private val eventHandler: IBoodoEventReceiver
    private val source: IDanmakuDataSource
    /**
     * Holds the tag-2 String id of the danmaku shown in the popup, or an empty string when none is
     * selected; only setDanmakuVisibility changes it after init.
     */
    var selectedDanmakuId: String

    companion object {
        /**
         * Uses a safe call, so this does nothing until setDialogHandler has stored a handler.
         */
        fun showReportDialog(context: Context, data: DanmakuReportData, iBoodoEventReceiver: IBoodoEventReceiver?) {
            sharedDialogHandler?.showReportDialog(context, data, iBoodoEventReceiver)
        }

        fun setDialogHandler(handler: DanmakuReporter) {
            sharedDialogHandler = handler
        }

        /**
         * Lives in the companion, so one handler is shared by every popup instance in the process.
         */
        private var sharedDialogHandler: DanmakuReporter? = null
    }

    init {
        this.context = context
        this.eventHandler = eventHandler
        this.danmakuManager = danmakuManager
        this.reportConfig = reportConfig
        this.reportService = reportService
        this.source = source
        contentView = LayoutInflater.from(context).inflate(R.layout.danmaku_jubao_popup, null, false)
        selectedDanmakuId = ""
        danmakuTextView = contentView.findViewById<TextView>(R.id.danmaku_text)
        deleteButton = contentView.findViewById<TextView>(R.id.btn_danmaku_delete)
        reportButton = contentView.findViewById<TextView>(R.id.btn_danmaku_reporter)
        borderView = contentView.findViewById<View>(R.id.border_view)
        contentContainer = contentView.findViewById<View>(R.id.content_view)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the last argument makes the
        // window focusable.
        popupWindow = PopupWindow(contentView, -1, -2, true)
        danmakuTextView.setMaxEms(maxText)
        deleteButton.setOnClickListener(this)
        reportButton.setOnClickListener(this)
        popupWindow.setTouchable(true)
        popupWindow.setTouchInterceptor(this)
        // ColorDrawable(0) is a fully transparent background.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            public override fun onDismiss() {
                // Posted on every dismissal, whichever path caused it.
                RxBus.post(DanmakuReportEvent(1))
                if (isReshowDanmaku) {
                    setDanmakuVisibility(currentDanmaku, true)
                }
                isReshowDanmaku = true
            }
        })
    }

    fun subscribeEvents() {
        // Events are delivered on the main thread. The Disposable is kept so unsubscribeEvents can
        // end the subscription.
        this.disposable = RxBus.toFlowable(DanmakuReportEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<DanmakuReportEvent> {
            public override fun accept(e: DanmakuReportEvent) {
                if (e.type == 2) {
                    setDanmakuVisibility(currentDanmaku, true)
                }
            }
        })
    }

    fun unsubscribeEvents() {
        disposable?.dispose()
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Returning false lets the PopupWindow handle every touch normally.
        return false
    }

    public override fun onClick(view: View?) {
        // Both buttons need a current danmaku with a String id under tag 2; without one the click
        // is ignored.
        val mCurrentDanmaku = this.currentDanmaku ?: return
        val id = mCurrentDanmaku.getTag(2) as? String ?: return
        val viewId = view?.id
        if (viewId == R.id.btn_danmaku_reporter) {
            // Cleared before dismiss so the dismiss listener keeps the danmaku selected while the
            // report flow continues through event 7.
            this.isReshowDanmaku = false
            this.popupWindow.dismiss()
            this.eventHandler.postEvent(7, id, mCurrentDanmaku.text.toString())
            BoodoDanmakuReporter.reportClick(this.reportConfig, this.reportConfig.getReportOperation(), this.danmakuManager.workId, this.danmakuManager.sectionId, thirdId = this.danmakuManager.getThirdId(), fourthId = this.danmakuManager.getFourThId())
            return
        }
        if (viewId != R.id.btn_danmaku_delete) {
            return
        }
        // Delete also needs the DanmakuItem2 under tag 4.
        val danmakuItem = mCurrentDanmaku.getTag(4) as? DanmakuItem2 ?: return
        // The result arrives through the callback. Only on success is the popup dismissed and
        // event 16 posted with the BaseDanmaku; on failure only a failure toast appears and the
        // popup stays open.
        this.source.deleteDanmaku(danmakuItem, id, object : IDanmakuComplainCallback {
            public override fun onResponse(isSuccess: Boolean, message: String?) {
                val messageBuilder = StringOptimizer.obtainStringBuilder()
                messageBuilder.append("deleteDanmaku onResponse: isSuccess=").append(isSuccess).append(", message=").append(message)
                StringOptimizer.recycleStringBuilder(messageBuilder)
                LogUtil.info("DanmakuJubaoManager", messageBuilder.toString())
                ToastUtil2.showResource(context, if (isSuccess) R.string.danmaku_delete_succeed else R.string.danmaku_delete_failed)
                if (isSuccess) {
                    isReshowDanmaku = false
                    eventHandler.postEvent(16, mCurrentDanmaku)
                    popupWindow.dismiss()
                }
            }
        })
        // The click is reported at once, without waiting for the delete result. Type 3 items
        // report "1" when written by the current uid and "2" otherwise; every other type reports
        // an empty string.
        val reportType: String
        if (danmakuItem.type == 3) {
            if (danmakuItem.authorId != AccountProxy.getUid().toString()) {
                reportType = "2"
            } else {
                reportType = "1"
            }
        } else {
            reportType = ""
        }
        BoodoDanmakuReporter.reportClick(this.reportConfig, this.reportConfig.getDeleteOperation(), this.danmakuManager.workId, this.danmakuManager.sectionId, thirdId = this.danmakuManager.getThirdId(), fourthId = this.danmakuManager.getFourThId(), exoper = reportType)
    }

    fun showJubaoPopupWindow(danmakuItem: BaseDanmaku, anchor: View, gravity: Int, xOffset: Int, yOffset: Int) {
        this.currentDanmaku = danmakuItem
        setDanmakuVisibility(danmakuItem, false)
        this.danmakuTextView.setText(DanmakuHelper.transform(this.context, danmakuItem.text.toString(), this.danmakuTextView.getTextSize()))
        updateButtonVisibility(danmakuItem)
        // Measuring with spec 0 (UNSPECIFIED) gives measured sizes before the window is shown; the
        // height is used just below and the border width by startAnimation.
        this.contentView.measure(0, 0)
        // Centres the popup vertically on yOffset. With yOffset 400 and a measured height of 120
        // the candidate is 340. limit is given the range 50..(anchorHeight − 120 − 100), for
        // example 50..780 on a 1000px anchor. The x position is always 0.
        val popupY = (yOffset - this.contentView.getMeasuredHeight() / 2).limit(50..(anchor.getHeight() - this.contentView.getMeasuredHeight()) - 100)
        this.popupWindow.showAtLocation(anchor, gravity, 0, popupY)
        // Ratio of the touch's horizontal distance from the anchor centre to the border width. For
        // example, xOffset 900 on a 1080px anchor with a 1080px border gives 360 / 1080 ≈ 0.33.
        this.startAnimation((xOffset - anchor.getWidth() / 2).toFloat() / this.borderView.getMeasuredWidth())
    }

    /**
     * Despite its name, this only toggles isSelected: visible=true unselects and clears
     * selectedDanmakuId, and false selects and stores the tag-2 id. A null danmaku still updates
     * selectedDanmakuId.
     */
    private fun setDanmakuVisibility(danmaku: BaseDanmaku?, visible: Boolean) {
        if (visible) {
            danmaku?.isSelected = false
            selectedDanmakuId = ""
        } else {
            danmaku?.isSelected = true
            selectedDanmakuId = danmaku?.getTag(2) as? String ?: ""
        }
    }

    private fun updateButtonVisibility(danmakuItem: BaseDanmaku) {
        // Without a DanmakuItem2 the buttons and padding keep whatever state the previous show
        // left.
        val danmakuItem2 = danmakuItem.getTag(4) as? DanmakuItem2 ?: return
        val userId = AccountProxy.getUid().toString()
        // A tag-1 true hides the report button and always shows delete. A type 3 item written by
        // the current uid shows delete without hiding report.
        val isMine = danmakuItem.getTag(1) as? Boolean ?: false
        val isMineDanmaku = isMine || (danmakuItem2.type == 3 && danmakuItem2.authorId == userId)
        this.deleteButton.setVisibility(isMineDanmaku)
        this.reportButton.setVisibility(!isMine)
        // wider padding when both the delete and the report button are shown
        val horizontalPadding = if (isMineDanmaku && !isMine) this.context.dip(135) else this.context.dip(75)
        this.danmakuTextView.setPadding(horizontalPadding, this.danmakuTextView.paddingTop, horizontalPadding, this.danmakuTextView.paddingBottom)
    }

    /**
     * maskOffsetXRatio is the content's starting X offset as a fraction of its own width, sliding
     * back to 0.
     */
    private fun startAnimation(maskOffsetXRatio: Float) {
        var containerAnimation = AnimationSet(true)
        var alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.setDuration(700)
        // Type 1 is RELATIVE_TO_SELF, so the border grows horizontally from 30% width around its
        // centre over 300ms while fading in over 700ms.
        var scaleAnimation = ScaleAnimation(0.3f, 1.0f, 1.0f, 1.0f, 1, 0.5f, 1, 0.5f)
        scaleAnimation.setDuration(300)
        scaleAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        containerAnimation.addAnimation(scaleAnimation)
        containerAnimation.addAnimation(alphaAnimation)
        var translateAnimation = TranslateAnimation(1, maskOffsetXRatio, 1, 0.0f, 1, 0.0f, 1, 0.0f)
        translateAnimation.setDuration(700)
        translateAnimation.setInterpolator(AccelerateDecelerateInterpolator())
        this.contentContainer.startAnimation(translateAnimation)
        this.borderView.startAnimation(containerAnimation)
    }

    /**
     * Going through dismiss fires the dismiss listener, which unselects the danmaku unless a
     * button action cleared isReshowDanmaku.
     */
    fun hideJubaoPopupWindow() {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss()
        }
    }
}
