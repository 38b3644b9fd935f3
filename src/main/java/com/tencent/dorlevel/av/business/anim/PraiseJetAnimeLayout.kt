/*
 * Plays a one-shot animated WebP in a full-screen, see-through popup, placed so the animation sits
 * over a like button. showPraiseJetAnimation posts a positioning runnable to the animation view
 * and then shows the popup, so the runnable runs once the content view is attached and can be
 * measured on screen. The runnable moves the view with translations, loads the image and starts a
 * 1.5 s countdown. Frame events go to the optional callback. The drawable stops itself on its last
 * frame, and both that stop and the countdown's finish hide the view and dismiss the popup.
 */
package com.tencent.dorlevel.av.business.anim

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.BaseAnimationListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.dismissSafely
import com.tencent.dorlevel.utils.view.showAtLocationSafely

/**
 * The callback can get onAnimationStop twice: once from the drawable when it stops, and once from
 * the countdown, which is never cancelled, with a null drawable.
 */
class PraiseJetAnimeLayout(context: Context, private val callback: BaseAnimationListener? = null) : PopupWindow(context) {
    private var praiseAnimView: SimpleDraweeView? = null
    private val countDownTimer: PraiseCountDownTimer

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_praise_jet_anim, null)
        setContentView(contentView)
        // The popup fills the screen so the animation can be moved anywhere over the like button's
        // window.
        width = ViewUtil.instance.getScreenWidth()
        height = ViewUtil.instance.getScreenHeight()
        // Not focusable, so key and input focus stay with the window underneath.
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = true
        // A colour of 0 is fully transparent, so only the animation is visible.
        setBackgroundDrawable(ColorDrawable(0))

        initView(contentView)

        // A single timer is shared by every show; start() restarts it from the full duration.
        countDownTimer = PraiseCountDownTimer(MILLIS_IN_FUTURE, COUNTDOWN_INTERVAL)
    }

    private fun initView(contentView: View) {
        praiseAnimView = contentView.findViewById(R.id.praise_jet_anim)
    }

    fun showPraiseJetAnimation(likeIcon: View?) {
        if (likeIcon != null && praiseAnimView != null) {
            // Posting before showing means the runnable runs only after the popup has attached the
            // content view, when on-screen locations are valid.
            praiseAnimView!!.post(PraiseJetPositionRunnable(praiseAnimView!!, likeIcon))
            showAtLocationSafely(likeIcon, 0, 0, 0)
        }
    }

    private inner class PraiseJetPositionRunnable constructor(private val praiseAnimView: SimpleDraweeView, private val likeIcon: View) : Runnable {
        override fun run() {
            val animViewPosition = ViewUtil.instance.getLocationOnScreen(praiseAnimView)
            val tvLikeCount = likeIcon as? TextView
            val likeIconPosition = ViewUtil.instance.getLocationOnScreen(likeIcon)
            // Turns the icon's screen position into an offset from the animation view's current
            // top-left corner.
            likeIconPosition[0] -= animViewPosition[0]
            likeIconPosition[1] -= animViewPosition[1]
            // Aim at the compound drawable of a TextView, otherwise at the center of the view
            if (tvLikeCount != null) {
                // compoundDrawables is ordered left, top, right, bottom, and only the first
                // non-null one is aimed at. With none, the target stays at the TextView's top-left
                // corner. Example: with a left drawable 40 px wide, paddingLeft 10 and height 60,
                // the target moves by (30, 30).
                val drawables = tvLikeCount.compoundDrawables
                if (drawables[0] != null) {
                    likeIconPosition[0] = likeIconPosition[0] + tvLikeCount.paddingLeft + drawables[0].intrinsicWidth / 2
                    likeIconPosition[1] = likeIconPosition[1] + tvLikeCount.height / 2
                } else if (drawables[1] != null) {
                    likeIconPosition[0] = likeIconPosition[0] + tvLikeCount.width / 2
                    likeIconPosition[1] = likeIconPosition[1] + tvLikeCount.paddingTop + drawables[1].intrinsicHeight / 2
                } else if (drawables[2] != null) {
                    // For a right drawable, the target is the drawable's centre, measured back
                    // from the inner right padding edge.
                    likeIconPosition[0] = likeIconPosition[0] + (tvLikeCount.width - tvLikeCount.paddingRight) - drawables[2].intrinsicWidth / 2
                    likeIconPosition[1] = likeIconPosition[1] + tvLikeCount.height / 2
                } else if (drawables[3] != null) {
                    likeIconPosition[0] = likeIconPosition[0] + tvLikeCount.width / 2
                    likeIconPosition[1] = likeIconPosition[1] + (tvLikeCount.height - tvLikeCount.paddingBottom) - drawables[3].intrinsicHeight / 2
                }
            } else {
                likeIconPosition[0] = likeIconPosition[0] + likeIcon.width / 2
                likeIconPosition[1] = likeIconPosition[1] + likeIcon.height / 2
            }
            // The animation's size in pixels, needed to centre it on the target.
            val praiseJetAnimViewSize = intArrayOf(ViewUtil.instance.dip2px(ANIM_WIDTH), ViewUtil.instance.dip2px(ANIM_HEIGHT))
            // Subtracting half the size centres the animation on the target, and the offset then
            // shifts it. At density 2, a target x of 300 gives 300 - 388/2 - 16 = 90.
            praiseAnimView.translationX = (likeIconPosition[0] - praiseJetAnimViewSize[0] / 2).toFloat() + JET_CENTER_OFFSET[0]
            praiseAnimView.translationY = (likeIconPosition[1] - praiseJetAnimViewSize[1] / 2).toFloat() + JET_CENTER_OFFSET[1]
            praiseAnimView.visibility = View.VISIBLE
            showDebugView(likeIconPosition, JET_CENTER_OFFSET)
            // Loads the animation at its dp size. The listener below is the only place that hooks
            // the playback.
            ImageLoader.load(praiseAnimView,
                    ImageLoader.DrawableUriUtil.getUri("anim_praise_jet.webp"),
                    ANIM_WIDTH.toInt(),
                    ANIM_HEIGHT.toInt(),
                    null, true, object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                    // The listener is attached only if the loaded drawable is an
                    // AnimatedDrawable2. Otherwise nothing stops the animation, and only the
                    // countdown dismisses the popup.
                    val praiseJetAnim = anim as? AnimatedDrawable2
                    if (praiseJetAnim != null) {
                        praiseJetAnim.setAnimationListener(object : BaseAnimationListener() {
                            override fun onAnimationStart(drawable: AnimatedDrawable2?) {
                                if (callback != null) {
                                    callback.onAnimationStart(drawable)
                                }
                            }

                            override fun onAnimationFrame(drawable: AnimatedDrawable2?, frameNumber: Int) {
                                if (callback != null) {
                                    callback.onAnimationFrame(drawable, frameNumber)
                                }
                                // Stopping on the last frame makes the animation play once instead
                                // of looping. stop() then leads to onAnimationStop below.
                                if (frameNumber == praiseJetAnim.frameCount - 1) {
                                    praiseJetAnim.stop()
                                }
                                val builder = StringOptimizer.obtainStringBuilder()
                                        .append("PraiseJetAnimation onAnimationFrame frameNumber is ")
                                        .append(frameNumber)
                                        .append(", ")
                                        .append("praiseJetAnim frame count is ")
                                        .append(praiseJetAnim.frameCount)
                                        .append('.')
                                StringOptimizer.recycleStringBuilder(builder)
                                LogUtil.instance.debug(TAG, builder.toString())
                            }

                            override fun onAnimationStop(drawable: AnimatedDrawable2?) {
                                if (callback != null) {
                                    callback.onAnimationStop(drawable)
                                }
                                // Hiding the view before dismissing leaves it GONE until the next
                                // run makes it visible again.
                                this@PraiseJetAnimeLayout.praiseAnimView?.visibility = View.GONE
                                this@PraiseJetAnimeLayout.dismissSafely()
                                LogUtil.instance.debug(TAG, "PraiseJetAnimation onAnimationStop().")
                            }
                        })
                    }
                }
            }, false, false, 0f, 0f)
            // The countdown starts when the load is requested, not when playback starts. It is a
            // fallback that closes the popup after 1.5 s even if the animation never stops.
            countDownTimer.start()
        }
    }

    private fun showDebugView(praiseAnimViewPosition: IntArray, jetCenterOffset: IntArray) {}

    /**
     * The tick interval equals the whole duration, so onTick fires at most about once before
     * onFinish.
     */
    private inner class PraiseCountDownTimer constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val builder = StringOptimizer.obtainStringBuilder().append("seconds remaining: ").append(millisUntilFinished).append('.')
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.instance.debug(TAG, builder.toString())
        }

        /**
         * This runs even if the animation already stopped and dismissed the popup. The message
         * below is logged only when the popup is still showing.
         */
        override fun onFinish() {
            if (isShowing) {
                LogUtil.instance.debug(TAG, "Animation is not finish，dismiss PopupWindow.")
            }
            if (callback != null) {
                // A null drawable tells the callback that the stop came from the timeout and not
                // from playback.
                callback.onAnimationStop(null)
            }
            if (praiseAnimView != null) {
                praiseAnimView!!.visibility = View.GONE
            }
            this@PraiseJetAnimeLayout.dismissSafely()
        }
    }

    companion object {
        const val TAG = "PraiseJetAnimeLayout"
        const val ANIM_WIDTH = 194f
        const val ANIM_HEIGHT = 258f
        const val MILLIS_IN_FUTURE = 1500L
        const val COUNTDOWN_INTERVAL = 1500L
        /**
         * Computed in pixels once, when the companion is initialised: the animation moves 8 dp
         * left and 14 dp down from the centred position.
         */
        val JET_CENTER_OFFSET = intArrayOf(-ConvertUtil.dp2px(8f), ConvertUtil.dp2px(14f))
    }
}
