/*
 * Lays out a RecyclerView as a grid: on attach it installs a GridLayoutManager with the given span
 * count and orientation, plus one spacing and colour decoration built in the constructor from the
 * divider, edge and colour settings. Items whose view type is in FULL_SPAN_ITEM_TYPE take a whole
 * row and are also registered as ignore types on the decoration, so the set and the init list must
 * be kept in step.
 */
package com.tencent.dorlevel.list.plugins

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.common.RecyclerViewItemDecoration

class FeedGridPlugin<T : BaseData>(private val spanCount: Int,
    private val orientation: Int,
    horizontalDividerWidth: Int = HORIZONTAL_DIVIDER_WIDTH,
    verticalDividerWidth: Int = defaultVerticalWidth(),
    horizontalEdgeWidth: Int = defaultHorizontalWidth(),
    verticalEdgeWidth: Int = defaultVerticalWidth(),
    dividerColor: Int = Color.WHITE,
    excludeLast: Boolean = false) : FeedWaterfallPlugin<T>(spanCount, orientation, horizontalDividerWidth,
    verticalDividerWidth, horizontalEdgeWidth, verticalEdgeWidth, dividerColor, excludeLast) {

    companion object {
        val HORIZONTAL_DIVIDER_WIDTH = ViewUtil.instance.dip2px(9f)
        val FULL_SPAN_ITEM_TYPE = hashSetOf(46, 2063, 2052, 2041, 2042, 2024)
    }

    private val decoration: RecyclerViewItemDecoration = RecyclerViewItemDecoration(spanCount, horizontalDividerWidth,
            verticalDividerWidth, horizontalEdgeWidth, verticalEdgeWidth, dividerColor, excludeLast)

    init {
        with(decoration) {
            addIgnoreType(46)
            addIgnoreType(2063)
            addIgnoreType(2052)
            addIgnoreType(2041)
            addIgnoreType(2042)
            addIgnoreType(2024)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val gridLayoutManager = GridLayoutManager(recyclerView.context, spanCount, orientation, false)
        with(gridLayoutManager) {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A negative position gets span 0; with no adapter attached, every item takes
                    // one span.
                    if (position < 0) return 0
                    else {
                        return recyclerView.adapter?.let {
                            // With spanCount 3, a type-2063 item spans 3 columns, and any other
                            // type spans 1.
                            if (FULL_SPAN_ITEM_TYPE.contains(it.getItemViewType(position))) this@FeedGridPlugin.spanCount else 1
                        } ?: 1
                    }
                }
            }

            // Span indexes are cached so lookups for far positions don't recount from the start.
            spanSizeLookup.isSpanIndexCacheEnabled = true
        }

        recyclerView.layoutManager = gridLayoutManager
        // The same decoration instance is removed before it is added again, so a repeated attach
        // doesn't stack its spacing twice.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(decoration)
        }

        recyclerView.addItemDecoration(decoration)
    }
}
