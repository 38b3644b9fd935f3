/*
 * Pull-to-refresh header that shows a loading image once the pull passes 30% and starts a rotation
 * when the layout reports the hold trigger. Assigning pullRefreshLayout tunes that layout's drag
 * damping, header placement and 60dp trigger distance. onPullChange toggles visibility as the pull
 * progresses, and dropping back to 30% or less clears the rotation and hides the view. The
 * remaining callbacks only log.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshHeaderView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.yan.pullrefreshlayout.PullRefreshLayout

class MineTabPullRefreshAnimationView : RelativeLayout, PullRefreshHeaderView, PullRefreshLayout.OnPullListener {

    private var animationView: AppCompatImageView? = null
    override var tipsTrigger: Boolean = false

    /**
     * Loaded once per view from the application context and reused for every trigger.
     */
    private val rotateAnimation = AnimationUtils.loadAnimation(BaseApplicationLike.getBaseApplication().application,
            R.anim.loading)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // The image sits in a full-width, 40dp-tall slot inset 45dp on the left, right and top and
        // 5dp at the bottom, and it starts hidden.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dp2px(40f))
        layoutParams.addRule(CENTER_HORIZONTAL)
        val margin = ConvertUtil.dp2px(45f)
        layoutParams.rightMargin = margin
        layoutParams.leftMargin = margin
        layoutParams.topMargin = margin
        layoutParams.bottomMargin = ConvertUtil.dp2px(5f)
        animationView = AppCompatImageView(context)
        animationView?.setImageResource(R.drawable.mine_tab_loading)
        addView(animationView, layoutParams)
        animationView?.visibility = View.GONE
    }

    override fun onPullChange(percent: Float) {
        // For example, a pull at 0.25 hides the header and stops any rotation, while a pull at 0.5
        // shows both the image and this view.
        if (percent <= 0.3f) {
            if (rotateAnimation?.hasStarted() == true) {
                animationView?.clearAnimation()
            }
            visibility = View.GONE
        } else {
            animationView?.visibility = View.VISIBLE
            visibility = View.VISIBLE
        }
    }

    override fun getBeforePullFinishDelay(): Long {
        // Returns zero, so no wait is requested before the pull finishes.
        return 0
    }

    override var pullRefreshTipsProvider: PullRefreshTipsProvider? = null

    override var pullRefreshLayout: PullRefreshLayout? = null
        set(value) {
            // The settings are applied on every assignment, and assigning null leaves the previous
            // layout's settings as they were.
            field = value
            field?.setDragDampingRatio(0.6f)
            field?.headerShowGravity = 4
            field?.isMoveWithHeader = false
            field?.refreshTriggerDistance = ConvertUtil.dp2px(60f)
        }

    override fun onPullHoldTrigger() {
        LogUtil.debug(TAG, "onPullHoldTrigger")
        animationView?.startAnimation(rotateAnimation)
    }

    override fun onPullHoldUnTrigger() {
        LogUtil.debug(TAG, "onPullHoldUnTrigger")
    }

    override fun onPullHolding() {
        LogUtil.debug(TAG, "onPullHolding")
    }

    override fun onPullFinish(triggered: Boolean) {
        LogUtil.debug(TAG, "onPullFinish")
    }

    override fun onPullReset() {
        LogUtil.debug(TAG, "onPullReset")
    }

    override fun onBeforePullFinish() {
        LogUtil.debug(TAG, "onBeforePullFinish")
    }

    companion object {
        const val TAG = "MineTabPullRefreshAnimationView"
    }
}
