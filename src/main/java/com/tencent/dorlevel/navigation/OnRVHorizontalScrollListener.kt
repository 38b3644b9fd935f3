/*
 * Turns horizontal RecyclerView scroll callbacks into empty hooks that subclasses can override.
 * These hooks cover hitting either edge, leftward or rightward movement beyond 10 pixels, a
 * one-shot preload request near the end of a LinearLayoutManager list, and the scroll coming to
 * rest. The preload flag latches after it fires, so ensurePreloadOnce must be called before the
 * next preload can happen. Scroll-state changes are also reported to a frame monitor, labelled
 * with the tag or the context's class name.
 */
package com.tencent.dorlevel.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.QAPMUtil

abstract class OnRVHorizontalScrollListener(private val tag: String? = null) : RecyclerView.OnScrollListener() {

    /**
     * Latch set when the preload hook fires and kept until ensurePreloadOnce clears it, so
     * repeated scroll events near the end produce one call.
     */
    private var mPreload = false
    /**
     * Preload triggers when the end is within this many items, e.g. itemCount 20 with last visible
     * 15 gives 20 <= 20 and fires, while last visible 14 does not.
     */
    private var mPreloadRange = 5

    fun ensurePreloadOnce() {
        mPreload = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the content fits inside the view, both edge hooks fire on the same event.
        if (!recyclerView.canScrollHorizontally(1)) {
            onScrolledRightToBorder()
        }

        if (!recyclerView.canScrollHorizontally(-1)) {
            onScrolledLeftToBorder()
        }

        // A dx between -10 and 10 fires no direction hook, filtering small movements.
        if (dx < -10) {
            onScrolledLeft(dx)
        }

        if (dx > 10) {
            onScrolledRight(dx)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("left lvp: ").append(lastVisibleItem).run { StringOptimizer.recycleStringBuilder(this); toString() })
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // A missing adapter counts as zero items, which satisfies this check.
                if (itemCount <= lastVisibleItem + mPreloadRange) {
                    if (!mPreload) {
                        mPreload = true
                        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("itemCount: ").append(itemCount).append(" ").append("lvp: ").append(lastVisibleItem).run { StringOptimizer.recycleStringBuilder(this); toString() })
                        onScrolledLeftToBorderByTargetPosition4Preload()
                    }
                }
            }
        }
    }

    open fun onScrolledLeftToBorderByTargetPosition4Preload() {

    }

    open fun onScrolledRight(dx: Int) {

    }

    open fun onScrolledLeft(dx: Int) {

    }

    open fun onScrolledRightToBorder() {

    }

    open fun onScrolledLeftToBorder() {

    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Label is the tag if set, otherwise the context's simple class name, followed by
        // "_onScroll".
        QAPMUtil.handleFrameMonitor(
                newState, StringOptimizer.obtainStringBuilder()
                .append(tag ?: recyclerView.context?.javaClass?.simpleName)
                .append("_onScroll").run { StringOptimizer.recycleStringBuilder(this); toString() }
        )
        // Image loading is paused while settling and resumed once the list is idle
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollEnd(recyclerView)
                // Only IDLE and SETTLING change loader state; dragging leaves it as is, and
                // isScrollPauseDisabled suppresses both calls.
                if (!AppStateUtils.NetworkState.isScrollPauseDisabled()) {
                    ImageLoader.DrawableUriUtil.resume()
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                if (!AppStateUtils.NetworkState.isScrollPauseDisabled()) {
                    ImageLoader.DrawableUriUtil.pause()
                }
            }
        }
    }

    open fun onScrollEnd(recyclerView: RecyclerView?) {

    }

    companion object {
        const val TAG = "OnRVHorizontalScrollListener"
    }
}
