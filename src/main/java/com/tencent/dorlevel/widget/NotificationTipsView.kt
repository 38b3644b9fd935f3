/*
 * Shows a tip view that is inflated into this ConstraintLayout, and relays its button and close
 * clicks to an optional IReportListener. A button click starts the intent from
 * NotificationSettingUtils.getSettingIntent when the stored context is an Activity, then hides the
 * view and reports an open. A close click hides the view and reports a close. showTips makes the
 * view visible, reports an exposure and plays a 500 ms slide-and-fade-in, while
 * translationVertical only slides it. Reports are sent only if a listener was set before the call.
 */
package com.tencent.dorlevel.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.hybrid.util.DpUtils
import com.tencent.dorlevel.base.tips.SUBaseCommonTips
import com.tencent.dorlevel.utils.NotificationSettingUtils

class NotificationTipsView : ConstraintLayout, SUBaseCommonTips.SUBaseCommonTipsClickListener {
    var mIReportListener: IReportListener? = null

    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.notification_tips_layout, this)
        this.mContext = context
        // If the layout has no login_tip view, neither click callback ever fires.
        findViewById<SUBaseCommonTips>(R.id.login_tip)?.setBaseCommonTipsClickListener(this)
    }

    override fun onCommonTipsButtonClick(v: View) {
        gotoSettingActivity()
        hideTips()
        mIReportListener?.reportClickOpen()
    }

    override fun onCloseClick(v: View) {
        hideTips()
        mIReportListener?.reportClickClose()
    }

    public fun showTips() {
        visibility = View.VISIBLE
        mIReportListener?.reportExposure()
        if (mContext != null) {
            mContext?.let { context ->
                val animator1: Animator = ObjectAnimator.ofFloat(this, "translationY", DpUtils.dpToPx(context, 85F).toFloat(), 0F)
                val animator2: Animator = ObjectAnimator.ofFloat(this, "alpha", 0F, 1F)
                val animator = AnimatorSet()
                animator.playTogether(animator1, animator2)
                animator.duration = 500
                animator.start()
            }
        }
    }

    public fun translationVertical(startPosition: Float, endPosition: Float) {
        visibility = View.VISIBLE
        if (mContext != null) {
            mContext?.let { context ->
                val animator1: Animator = ObjectAnimator.ofFloat(this, "translationY", DpUtils.dpToPx(context, startPosition).toFloat(), DpUtils.dpToPx(context, endPosition).toFloat())
                animator1.duration = 350
                animator1.start()
            }
        }
    }

    public fun hideTips() {
        // Only the visibility changes; translation and alpha left by earlier animations stay in
        // place for the next show.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    private fun gotoSettingActivity() {
        if (mContext is Activity) {
            context.startActivity(NotificationSettingUtils.getSettingIntent(context))
        }
    }

    public fun setReportListener(iReportListener: IReportListener) {
        mIReportListener = iReportListener
    }

    interface IReportListener {
        fun reportClickClose()

        fun reportClickOpen()

        fun reportExposure()
    }
}
