package com.tencent.dorlevel.av.decorator.controller

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.utils.ConvertUtil

/**
 * The center of the controller: one child shows at a time (or none).
 * 0 play button, 1 play tip with its button (no network / mobile data / free data), 2 buffering,
 * 3 volume or brightness level, 4 seek position while dragging, 5 preview ended (the tips
 * decorator draws its buttons), 6 load failed (play button again), 7 a short common tip.
 */
class LoadingDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateCenterController {

    private var center: ViewAnimator? = null
    private var playButton: ImageView? = null
    private var retryButton: ImageView? = null
    private var playTipText: TextView? = null
    private var playTipButton: TextView? = null
    private var bufferingText: TextView? = null
    private var adjustLeft: ImageView? = null
    private var adjustRight: ImageView? = null
    private var adjustBar: ProgressBar? = null
    private var dragText: TextView? = null
    private var commonTips: TextView? = null

    private val hideTask = Runnable { hideCenterController() }

    override fun onControllerCreated(controller: VideoController) {
        val context = controller.context
        val playClick = View.OnClickListener { getDecorators().controller.stateManager.playOrPause() }
        val animator = ViewAnimator(context)
        // 0: play
        playButton = ImageView(context).apply {
            setImageResource(R.drawable.btn_video_play)
            setOnClickListener(playClick)
        }
        animator.addView(wrap(context, playButton!!))
        // 1: play tip
        playTipText = whiteText(context)
        playTipButton = whiteText(context).apply {
            setOnClickListener(playClick)
            compoundDrawablePadding = ConvertUtil.dp2px(4f)
        }
        animator.addView(column(context, playTipText!!, playTipButton!!))
        // 2: buffering
        bufferingText = whiteText(context)
        animator.addView(column(context, ProgressBar(context), bufferingText!!))
        // 3: volume / brightness
        adjustLeft = ImageView(context)
        adjustRight = ImageView(context)
        adjustBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = ADJUST_MAX }
        animator.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(adjustLeft)
            addView(adjustBar, LinearLayout.LayoutParams(ConvertUtil.dp2px(120f), ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(adjustRight)
        }.let { wrap(context, it) })
        // 4: drag position
        dragText = whiteText(context)
        animator.addView(wrap(context, dragText!!))
        // 5: preview ended, 6: load failed
        animator.addView(FrameLayout(context))
        retryButton = ImageView(context).apply {
            setImageResource(R.drawable.btn_video_play)
            setOnClickListener(playClick)
        }
        animator.addView(wrap(context, retryButton!!))
        // 7: common tip
        commonTips = whiteText(context)
        animator.addView(wrap(context, commonTips!!))

        animator.visibility = View.GONE
        controller.addView(animator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
        center = animator
    }

    override fun showCenterController(displayChild: Int) {
        val animator = center ?: return
        animator.removeCallbacks(hideTask)
        if (displayChild in 0 until animator.childCount) {
            animator.displayedChild = displayChild
            animator.visibility = View.VISIBLE
        }
    }

    override fun hideCenterController() {
        center?.removeCallbacks(hideTask)
        center?.visibility = View.GONE
    }

    /**
     * Shows child [id] and hides the center again after [cover] ms.
     */
    override fun tempShowCenterController(id: Int, cover: Long) {
        showCenterController(id)
        center?.postDelayed(hideTask, cover)
    }

    /**
     * -1 while the center is hidden.
     */
    override fun getCenterControllerDisplayChild(): Int {
        val animator = center ?: return -1
        return if (animator.visibility == View.VISIBLE) animator.displayedChild else -1
    }

    override fun setPlayCenterVisibility(visible: Boolean) {
        playButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPlayCenterImageResource(resId: Int) {
        playButton?.setImageResource(resId)
    }

    override fun setBufferingText(bufferingText: String?) {
        this.bufferingText?.text = bufferingText ?: ""
    }

    /**
     * [tips] above, [button] below with [drawableLeft] (0 for none) on its left.
     */
    override fun setPlayTipState(tips: String?, button: String?, drawableLeft: Int) {
        playTipText?.text = tips ?: ""
        playTipText?.visibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        playTipButton?.text = button ?: ""
        playTipButton?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0)
    }

    override fun setDragProgress(progress: String?, forward: Boolean) {
        dragText?.text = progress ?: ""
        dragText?.setCompoundDrawablesWithIntrinsicBounds(
                if (forward) android.R.drawable.ic_media_ff else android.R.drawable.ic_media_rew, 0, 0, 0)
    }

    /**
     * [percent] of the full level (0..1); [type] 0 is volume, 1 brightness.
     */
    override fun setAdjustProgress(percent: Float, type: Int) {
        if (type == 0) {
            adjustLeft?.setImageResource(R.drawable.video_adjust_volume_lower)
            adjustRight?.setImageResource(R.drawable.video_adjust_volume_higher)
        } else {
            adjustLeft?.setImageResource(R.drawable.video_adjust_brightness_lower)
            adjustRight?.setImageResource(R.drawable.video_adjust_brightness_higher)
        }
        adjustBar?.progress = (percent * ADJUST_MAX).toInt().coerceIn(0, ADJUST_MAX)
    }

    override fun setCenterCommonTips(tips: Int) {
        commonTips?.setText(tips)
    }

    override fun onDestroy() {
        super.onDestroy()
        center?.removeCallbacks(hideTask)
    }

    private fun whiteText(context: Context): TextView = TextView(context).apply {
        setTextColor(0xFFFFFFFF.toInt())
        gravity = Gravity.CENTER
    }

    private fun column(context: Context, vararg views: View): View {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        views.forEach { layout.addView(it) }
        return wrap(context, layout)
    }

    private fun wrap(context: Context, view: View): View {
        return FrameLayout(context).apply {
            addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    companion object {
        private const val ADJUST_MAX = 100
    }
}
