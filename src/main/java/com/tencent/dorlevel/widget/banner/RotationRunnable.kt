/*
 * Moves a banner forward one page every three seconds and reposts itself after each step. Start
 * first clears any pending post, so one loop runs at a time. The view is held weakly.
 */
package com.tencent.dorlevel.widget.banner

import java.lang.ref.WeakReference

class RotationRunnable(bannerView: LoopBannerView<*>) : Runnable {

    companion object {
        /**
         * banner 轮播时间
         */
        private const val LOOP_DELAY = 3000L
    }

    private val bannerViewRef = WeakReference(bannerView)

    override fun run() {
        val bannerView = bannerViewRef.get() ?: return
        val size = bannerView.getItemCount()
        if (size == 0) {
            return
        }
        // With 5 pages and current page 4, this moves to page 0.
        bannerView.setCurrentItem((bannerView.getCurrentItem() + 1) % size)
        bannerView.postDelayed(this@RotationRunnable, LOOP_DELAY)
    }

    fun start() {
        stop()
        bannerViewRef.get()?.postDelayed(this@RotationRunnable, LOOP_DELAY)
    }

    fun stop() {
        bannerViewRef.get()?.removeCallbacks(this)
    }
}
