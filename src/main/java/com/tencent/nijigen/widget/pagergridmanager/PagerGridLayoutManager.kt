package com.tencent.nijigen.widget.pagergridmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of rows x columns cells per page; pages lie side by side (HORIZONTAL) or one below the other.
 * Items fill a page row by row. Scrolls by pixels; PagerGridSnapHelper settles on whole pages.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int, private val orientation: Int) :
        RecyclerView.LayoutManager() {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    private val onePageSize = rows * columns
    private var offset = 0
    private var pageListener: PageListener? = null
    private var pageSnapEnabled = true
    private var scrollable = true
    private var lastPage = -1
    var pageCount = 0
        private set

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    fun setPageSnapEnabled(enabled: Boolean) {
        pageSnapEnabled = enabled
    }

    fun isPageSnapEnabled() = pageSnapEnabled

    fun setScrollable(enabled: Boolean) {
        scrollable = enabled
    }

    private fun pageLength() = if (orientation == HORIZONTAL) usableWidth() else usableHeight()
    private fun usableWidth() = width - paddingLeft - paddingRight
    private fun usableHeight() = height - paddingTop - paddingBottom

    fun getCurrentPage(): Int = if (pageLength() <= 0) 0 else (offset + pageLength() / 2) / pageLength()

    /** Pixels from the present offset to the start of the given page. */
    fun offsetToPage(page: Int): Int = page * pageLength() - offset

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = scrollable && orientation == HORIZONTAL
    override fun canScrollVertically() = scrollable && orientation != HORIZONTAL

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = if (onePageSize > 0) (state.itemCount + onePageSize - 1) / onePageSize else 0
        if (count != pageCount) {
            pageCount = count
            pageListener?.onPageSizeChanged(count)
        }
        offset = offset.coerceIn(0, maxOffset())
        layoutCells(recycler, state)
    }

    private fun maxOffset() = Math.max(0, (pageCount - 1) * pageLength())

    private fun layoutCells(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val cellWidth = usableWidth() / Math.max(1, columns)
        val cellHeight = usableHeight() / Math.max(1, rows)
        for (i in 0 until state.itemCount) {
            val page = i / onePageSize
            val row = i % onePageSize / columns
            val column = i % columns
            var left = paddingLeft + column * cellWidth
            var top = paddingTop + row * cellHeight
            if (orientation == HORIZONTAL) left += page * usableWidth() - offset else top += page * usableHeight() - offset
            if (left + cellWidth < 0 || left > width || top + cellHeight < 0 || top > height) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, usableWidth() - cellWidth, usableHeight() - cellHeight)
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight)
        }
        val page = getCurrentPage()
        if (page != lastPage && pageCount > 0) {
            lastPage = page
            pageListener?.onPageSelect(page)
        }
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (offset + delta).coerceIn(0, maxOffset())
        val consumed = target - offset
        offset = target
        layoutCells(recycler, state)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dx, recycler, state)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) = scrollBy(dy, recycler, state)

    override fun scrollToPosition(position: Int) {
        scrollToPage(if (onePageSize > 0) position / onePageSize else 0)
    }

    fun scrollToPage(page: Int) {
        offset = Math.max(0, page) * pageLength()
        requestLayout()
    }
}
