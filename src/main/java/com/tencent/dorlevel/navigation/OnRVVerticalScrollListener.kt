/*
 * Turns RecyclerView scroll callbacks into open hooks that subclasses override: reaching the top
 * or bottom, scroll direction, first and last visible items changing, item exposure, and one-time
 * threshold crossings near the end of the list. Scroll state changes feed a frame monitor and
 * pause image loading during offline flings. The first and last visible positions and holders are
 * recorded on the first onScrolled call and then compared with the layout manager on later calls.
 * Visibility tracking, thresholds and exposure all need a LinearLayoutManager, and exposure also
 * needs a BaseAdapter.
 */
package com.tencent.dorlevel.navigation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.QAPMUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.data.BaseData

abstract class OnRVVerticalScrollListener : RecyclerView.OnScrollListener {
    /**
     * Used in the frame-monitor tag built in onScrollStateChanged; when null, the context's class
     * name is used instead.
     */
    var tag: String? = null

    private var mFirstVisiblePosition: Int = 0
    private var mLastVisiblePosition: Int = 0
    private var mFirstVisibleViewHolder: RecyclerView.ViewHolder? = null
    private var mLastVisibleViewHolder: RecyclerView.ViewHolder? = null

    /**
     * One-shot latches: after a threshold fires, its hook stays silent until the matching setter
     * sets the latch back to false, for example after more items have loaded.
     */
    private var mScrolledToTargetPositionApartFromBottom4Exposure = false
    private var mScrolledToTargetPositionApartFromBottom4Preload = false
    /**
     * Distances from the end of the list: with 20 items, the exposure hook fires once the last
     * visible position reaches 15 and the preload hook once it reaches 12.
     */
    private var mTargetPositionToBottom4Exposure = 5
    private var mTargetPositionToBottom4Preload = 8
    private var mImagesPaused = false
    private var mInit = true

    constructor(tag: String? = null) {
        this.tag = tag
    }

    fun setMScrolledToTargetPositionApartFromBottom4Exposure(mScrolledToTargetPositionApartFromBottom4Exposure: Boolean) {
        this.mScrolledToTargetPositionApartFromBottom4Exposure = mScrolledToTargetPositionApartFromBottom4Exposure
    }

    fun setQAPMSceneTag(qapmSceneTag: String) {
        this.tag = qapmSceneTag
    }

    @Suppress("unused")
    fun setMScrolledToTargetPositionApartFromBottom4Preload(mScrolledToTargetPositionApartFromBottom4Preload: Boolean) {
        this.mScrolledToTargetPositionApartFromBottom4Preload = mScrolledToTargetPositionApartFromBottom4Preload
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // Only the first callback takes a snapshot of the visible range. Until then, later
        // comparisons have nothing to compare against.
        if (mInit) {
            mInit = false
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                mFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                mFirstVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(mFirstVisiblePosition)
                mLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                mLastVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(mLastVisiblePosition)
            }
            // Needs at least three items so getItem(0..2) is in range. The rangeToBottom values
            // passed are itemCount, itemCount - 1 and itemCount - 2, and they go straight to
            // onItemExposure.
            if (itemCount >= 3) {
                val adapter = recyclerView.adapter
                if (adapter is BaseAdapter<*>) {
                    onItemExposure(adapter.getItem(0), itemCount + 0)
                    onItemExposure(adapter.getItem(1), itemCount - 1)
                    onItemExposure(adapter.getItem(2), itemCount - 2)
                }
            }
        }

        if (!recyclerView.canScrollVertically(-1)) {
            onScrolledToTop()
        }

        if (!recyclerView.canScrollVertically(1)) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val holder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findLastVisibleItemPosition())
                // A null holder still counts as the bottom; only a last visible holder of view
                // type 11 suppresses the callback.
                if (holder?.itemViewType != 11) {
                    onScrolledToBottom()
                }
            }
        }

        if (dy < 0) {
            onScrolledUp(dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // A stored last position of 0 is treated as not yet known, so no change is
                // reported. Otherwise the holder that left is reported before the stored values
                // move.
                if (lastVisibleItemPosition != mLastVisiblePosition && mLastVisiblePosition != 0) {
                    onItemVisibilityChanged(mLastVisibleViewHolder)
                    mLastVisiblePosition = lastVisibleItemPosition
                    mLastVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(mLastVisiblePosition)
                }
            }
        }

        if (dy > 0) {
            onScrolledDown(dy)
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Example: itemCount 20 and last visible position 15 gives 20 <= 15 + 5, so the
                // exposure latch is set and its hook fires.
                if (itemCount <= lastVisibleItemPosition + mTargetPositionToBottom4Exposure
                        && !mScrolledToTargetPositionApartFromBottom4Exposure) {
                    mScrolledToTargetPositionApartFromBottom4Exposure = true
                    onScrolledUpToBottomByTargetPosition4ExposureReport()
                }

                if (itemCount <= lastVisibleItemPosition + mTargetPositionToBottom4Preload
                        && !mScrolledToTargetPositionApartFromBottom4Preload) {
                    mScrolledToTargetPositionApartFromBottom4Preload = true
                    onScrolledUpToBottomByTargetPosition4Preload()
                }

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // When scrolling down, the holder that was first visible is reported as it leaves
                // the top. The new holder is looked up by layout position, whereas the first
                // snapshot used adapter position.
                if (firstVisibleItemPosition != mFirstVisiblePosition) {
                    onItemVisibilityChanged(mFirstVisibleViewHolder)
                    mFirstVisiblePosition = firstVisibleItemPosition
                    mFirstVisibleViewHolder = recyclerView.findViewHolderForLayoutPosition(mFirstVisiblePosition)
                }

                // Each new last visible item counts as exposed only while scrolling down.
                // rangeToBottom is itemCount minus its position, for example 20 - 17 = 3.
                if (lastVisibleItemPosition != mLastVisiblePosition && mLastVisiblePosition != 0) {
                    mLastVisiblePosition = lastVisibleItemPosition
                    mLastVisibleViewHolder = recyclerView.findViewHolderForLayoutPosition(mLastVisiblePosition)
                    val adapter = recyclerView.adapter
                    if (adapter is BaseAdapter<*>) {
                        onItemExposureInternal(
                            adapter.getItem(mLastVisiblePosition),
                            adapter.itemCount - mLastVisiblePosition)
                    }
                }
            }
        }
    }

    open fun onScrolledDown(dy: Int) {

    }

    open fun onScrolledUpToBottomByTargetPosition4ExposureReport() {

    }

    @Suppress("unused")
    open fun onScrolledUpToBottomByTargetPosition4Preload() {

    }

    open fun onScrolledUp(dy: Int) {

    }

    open fun onScrolledToTop() {

    }

    open fun onScrolledToBottom() {

    }

    open fun onItemVisibilityChanged(holder: RecyclerView.ViewHolder?) {

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The frame monitor gets the scroll state together with "<tag>_onScroll".
        val sbTag = StringOptimizer.obtainStringBuilder().append(tag ?: recyclerView.context?.javaClass?.simpleName).append("_onScroll")
        StringOptimizer.recycleStringBuilder(sbTag)
        QAPMUtil.handleFrameMonitor(newState, sbTag.toString())

        when (newState) {
            // Image requests are paused while a fling settles with no network available, and
            // resumed when scrolling stops.
            RecyclerView.SCROLL_STATE_IDLE -> {
                onScrollEnd(recyclerView)
                // The flag means resume is called only when this listener did the pausing.
                if (mImagesPaused) {
                    mImagesPaused = false
                    ImageLoader.DrawableUriUtil.resume()
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // Pausing happens only while settling from a fling and with no network available;
                // dragging never pauses.
                if (!NetworkUtil.isNetworkAvailable()) {
                    mImagesPaused = true
                    ImageLoader.DrawableUriUtil.pause()
                }
            }
            else -> {
            }
        }
    }

    open fun onScrollEnd(recyclerView: RecyclerView?) {


    }

    /**
     * Exposures found while scrolling down pass through here. The three initial exposures in
     * onScrolled call onItemExposure directly.
     */
    private fun onItemExposureInternal(itemData: BaseData, rangeToBottom: Int) {
        val startTime = System.currentTimeMillis()
        onItemExposure(itemData, rangeToBottom)
        val duration = System.currentTimeMillis() - startTime
    }

    /**
     * rangeToBottom is how many items remain from this one to the end of the adapter, counting the
     * item itself.
     */
    open fun onItemExposure(itemData: BaseData, rangeToBottom: Int) {

    }

    companion object {
    }
}
