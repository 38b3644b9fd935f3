/*
 * Shows a guide popup for the danmaku switch in the top-right corner of the host container, then
 * removes it after a delay. showDanmakuSwitchGuide inflates the view, waits 300 ms before
 * attaching it, and schedules its removal 3 s after that. The inflated view is the shared state:
 * hideDanmakuSwitchGuide, adjustTopMargin and setVisibility act on it and do nothing before the
 * first show call.
 */
package com.tencent.dorlevel.danmaku.roll

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.extensions.setVisibility

class RollDanmakuSwitchGuideManager(
    private val context: Context,
    private val rootView: ViewGroup
) {

    /**
     * Stays non-null after removal, so later show calls do nothing and the guide appears at most
     * once per manager.
     */
    private var danmakuSwitchGuideView: View? = null

    fun showDanmakuSwitchGuide(topBarTopMargin: Int) {
        if (danmakuSwitchGuideView == null) {
            danmakuSwitchGuideView = LayoutInflater.from(context).inflate(R.layout.layout_danmaku_switch_popup_window, rootView, false)
            // Top padding is 43 dp in pixels plus the caller's topBarTopMargin; right padding is
            // 15 dp.
            danmakuSwitchGuideView?.setPadding(0, ConvertUtil.dp2px(43f) + topBarTopMargin, ConvertUtil.dp2px(15f), 0)
            ThreadManager.postOnUiThreadDelayed(object : Runnable {
                override fun run() {
                    // A view with a parent is already attached, and adding it again would throw
                    // IllegalStateException.
                    if (danmakuSwitchGuideView?.parent != null) {
                        return
                    }
                    rootView.let {
                        // Only RelativeLayout and FrameLayout roots receive the view; any other
                        // root leaves it unattached, though removal is still scheduled.
                        when (rootView) {
                            is RelativeLayout -> {
                                val layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                rootView.addView(danmakuSwitchGuideView, layoutParams)
                            }
                            is FrameLayout -> {
                                val layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.gravity = Gravity.TOP or Gravity.END
                                rootView.addView(danmakuSwitchGuideView, layoutParams)
                            }
                        }
                    }
                    // Removal runs about 3.3 s after the show call: 300 ms before attaching plus
                    // 3000 ms.
                    ThreadManager.postOnUiThreadDelayed(object : Runnable {
                        override fun run() {
                            hideDanmakuSwitchGuide()
                        }
                    }, 3000L)
                }
            }, 300L)
        }
    }

    fun hideDanmakuSwitchGuide() {
        danmakuSwitchGuideView?.let {
            rootView.removeView(it)
        }
    }

    fun adjustTopMargin(show: Boolean, positionOffset: Float) {
        danmakuSwitchGuideView?.layoutParams = (danmakuSwitchGuideView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Example: height 100 px, show true, positionOffset 0.25 gives offset 0.75 and
            // topMargin -75, shifting the view 75 px up; positionOffset 1 gives margin 0.
            val offset = if (show) 1 - positionOffset else positionOffset
            topMargin = (-danmakuSwitchGuideView!!.height * offset).toInt()
        }
    }

    fun setVisibility(visible: Boolean) {
        danmakuSwitchGuideView?.setVisibility(visible)
    }
}
