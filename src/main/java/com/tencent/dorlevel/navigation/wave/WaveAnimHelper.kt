/*
 * Runs a launch animation in two stages. If the container is a WaveView, a listener is installed
 * and the wave started. When the wave starts, the listener records the time, notifies
 * onAnimStartListener and schedules a scale-in of topView 440 ms later. When the wave ends, the
 * top view's animation is cleared on the UI thread.
 */
package com.tencent.dorlevel.navigation.wave

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.view.animation.PathInterpolatorCompat

import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ui

/**
 * 背景动画
 */
class WaveAnimHelper(val context: Context,
                     private val waveContainer: View,
                     private val topView: View? = null) {

    /**
     * Set when the wave starts, so the delayed callback can measure how late it ran.
     */
    private var startTime = 0L

    var onAnimStartListener: (() -> Unit)? = null

    private val topRootViewInterpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f)

    fun startAnim() {
        (waveContainer as? WaveView)?.animLis = object : WaveView.WaveAnimationListener {
            override fun onAnimationCancel() {}

            override fun onAnimationEnd() {
                ui {
                    topView?.clearAnimation()
                }
            }

            override fun onAnimationStart() {
                startTime = System.currentTimeMillis()
                ThreadManager2.getUiHandler().postDelayed({
                    // 回调延迟过多时不再播放顶部视图动画
                    val cost = System.currentTimeMillis() - startTime
                    // For example, a callback that runs 520 ms after the start fails this 490 ms
                    // limit, so the scale is skipped.
                    if (cost < 440 + 50) {
                        startTopViewAnim()
                        LogUtil.instance.debug("NavigationActivity_Launch_WaveView", "startTopViewAnim()")
                    } else {
                        LogUtil.instance.debug("NavigationActivity_Launch_WaveView", "do not startTopViewAnim() cost is $cost")
                    }
                }, 440)

                onAnimStartListener?.invoke()
            }
        }

        (waveContainer as? WaveView)?.startAnim()
    }

    private fun startTopViewAnim() {
        topView?.also {
            // Shrinks the view from 120% to its normal size about its centre.
            val anim = ScaleAnimation(1.2f, 1f, 1.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            anim.duration = 300
            anim.interpolator = topRootViewInterpolator // 动画的加速模式
            LogUtil.instance.debug("NavigationActivity_Launch_WaveView", "NavigationActivity VISIBLE")
            it.startAnimation(anim)
        }
    }
}
