/*
 * Packages hiding one ImageView and stopping its animation as a Runnable, so it can run later.
 */
package com.tencent.dorlevel.gallery.adapter

import android.view.View
import android.widget.ImageView

/**
 * 隐藏加载指示器并停止其动画
 */
class StopAnimationRunnable(private val indicator: ImageView) : Runnable {
    override fun run() {
        indicator.visibility = View.GONE
        indicator.clearAnimation()
    }
}
