/*
 * Builds an opening transition for a hybrid container from the source view's top, width and
 * height, which are passed in a Bundle. Only VIDEO_TRANSITION_ANIM is handled. The container
 * scales and slides from the source rectangle to full width while its content layout fades in, all
 * over 600 ms. The scale-and-slide set hides the video view's separate danmaku layer when it
 * starts and shows it when it ends, reaching the video view through the title bar's VideoExtender.
 */
package com.tencent.dorlevel.hybrid

import android.graphics.Color
import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.tencent.hybrid.fragment.HybridViewContainer
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoExtender
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.ScreenUtil

class FragmentOpenAnimationHelper {

    companion object {
        const val VIDEO_TRANSITION_ANIM:Int = 1
    }

    /**
     * Any other type leaves the views without an animation.
     */
    fun setAnimation(rootView: HybridViewContainer, titleBar: TitleBar?, type: Int, extras: Bundle?) {
        when(type) {
            VIDEO_TRANSITION_ANIM -> {
                setVideoTransitionAnimation(rootView, titleBar, extras)
            }
        }
    }


    private fun setVideoTransitionAnimation(container: HybridViewContainer, titleBar:TitleBar?, extras:Bundle?) {
        // A null Bundle means no animation; missing keys read as 0, so both scales become 0 and
        // the view starts collapsed.
        if (null != extras) {
            val width = ScreenUtil.getScreenWidth()
            val height = ScreenUtil.getScreenHeight()
            val top = extras.getInt("top")
            val fromWidth = extras.getInt("width")
            val fromHeight = extras.getInt("height")
            val toHeight = width * 420 / 750 // target height at a 750:420 aspect ratio
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 600
            alphaAnimation.interpolator = DecelerateInterpolator(1.5f)
            // Start scales are relative to the final size. For example, width 1080 gives toHeight
            // 604, so a 540x302 source gives 0.5 and 0.5.
            val widthScale = fromWidth.toFloat() / width
            val heightScale = fromHeight.toFloat() / toHeight
            val scaleAnimation = ScaleAnimation(widthScale, 1f, heightScale, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            scaleAnimation.duration = 600
            scaleAnimation.interpolator = DecelerateInterpolator(1.5f)
            // Scaling about the centre moves the top edge down by half the lost height, so this
            // start offset subtracts that and the scaled status bar height from top. For example,
            // top 400, height 2000, scale 0.5 and status bar 80 give 400 - 500 - 40 = -140.
            val toY = top - (height * (1 - heightScale) / 2) - (NotchUtils.getStatusBarHeight(container.context) * heightScale)
            val translateAnimation = TranslateAnimation(0f,
                0f, toY, 0f)
            translateAnimation.duration = 600
            translateAnimation.interpolator = DecelerateInterpolator(1.5f)

            container.contentLayout.setBackgroundColor(Color.WHITE)
            container.contentLayout.animation = alphaAnimation

            // Passing false lets the scale and the translate each keep their own decelerate
            // interpolator.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(translateAnimation)

            container.setBackgroundColor(Color.TRANSPARENT)
            container.setAnimation(animationSet)

            // The listener is tied to the scale-and-slide set, not the fade. Each cast yields null
            // unless the title bar is a BoodoHybirdExtensibleTitlebar with a VideoExtender, and in
            // that case the callbacks do nothing.
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    LogUtil.instance.debug("FragmentOpenAnimationHelper", "onAnimationEnd setSeparateDanmakuVisible(true)")
                    ((titleBar as? BoodoHybirdExtensibleTitlebar)?.getExtender() as? VideoExtender)?.getVideoView()?.getDecorators()?.setSeparateDanmakuVisible(true)
                }

                override fun onAnimationStart(animation: Animation?) {
                    LogUtil.instance.debug("FragmentOpenAnimationHelper", "onAnimationStart setSeparateDanmakuVisible(false)")
                    ((titleBar as? BoodoHybirdExtensibleTitlebar)?.getExtender() as? VideoExtender)?.getVideoView()?.isAutoPlay()
                    ((titleBar as? BoodoHybirdExtensibleTitlebar)?.getExtender() as? VideoExtender)?.getVideoView()?.getDecorators()?.setSeparateDanmakuVisible(false)
                }
            })
        }
    }
}
