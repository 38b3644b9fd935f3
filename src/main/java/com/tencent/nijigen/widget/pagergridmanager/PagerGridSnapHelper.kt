package com.tencent.nijigen.widget.pagergridmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Settles a PagerGridLayoutManager on a whole page when a drag or fling ends: the page the fling points to, else the nearest.
 */
class PagerGridSnapHelper : RecyclerView.OnFlingListener() {
    private var recyclerView: RecyclerView? = null
    private var flingDirection = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) snap()
        }
    }

    fun attachToRecyclerView(view: RecyclerView?) {
        recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            onFlingListener = null
        }
        recyclerView = view
        view?.apply {
            onFlingListener = this@PagerGridSnapHelper
            addOnScrollListener(scrollListener)
        }
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val manager = recyclerView?.layoutManager as? PagerGridLayoutManager ?: return false
        val velocity = if (manager.canScrollHorizontally()) velocityX else velocityY
        flingDirection = Integer.signum(velocity)
        return snap()
    }

    private fun snap(): Boolean {
        val view = recyclerView ?: return false
        val manager = view.layoutManager as? PagerGridLayoutManager ?: return false
        if (!manager.isPageSnapEnabled() && flingDirection == 0) return false
        val current = manager.getCurrentPage()
        val ahead = flingDirection != 0 && Integer.signum(manager.offsetToPage(current)) == flingDirection
        val page = (if (ahead) current else current + flingDirection).coerceIn(0, Math.max(0, manager.pageCount - 1))
        flingDirection = 0
        val distance = manager.offsetToPage(page)
        if (distance == 0) return false
        if (manager.canScrollHorizontally()) view.smoothScrollBy(distance, 0) else view.smoothScrollBy(0, distance)
        return true
    }
}
