package com.tencent.dorlevel.list.plugins

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.common.RecyclerViewItemDecoration

/** Default gap between two rows of a feed grid or waterfall, in pixels (9 dp). */
fun defaultVerticalWidth(): Int = ViewUtil.instance.dip2px(9f)

/** Default left and right border of a feed grid or waterfall, in pixels (9 dp). */
fun defaultHorizontalWidth(): Int = ViewUtil.instance.dip2px(9f)

/**
 * Lays the feed out as a waterfall: [spanCount] staggered columns in [orientation], spaced by a
 * RecyclerViewItemDecoration with the given divider and edge widths. FeedGridPlugin replaces the
 * layout with an even grid.
 */
open class FeedWaterfallPlugin<T : BaseData>(private val spanCount: Int,
    private val orientation: Int,
    horizontalDividerWidth: Int = defaultHorizontalWidth(),
    verticalDividerWidth: Int = defaultVerticalWidth(),
    horizontalEdgeWidth: Int = defaultHorizontalWidth(),
    verticalEdgeWidth: Int = defaultVerticalWidth(),
    dividerColor: Int = Color.WHITE,
    excludeLast: Boolean = false) : AdapterLifecyclePlugin<T> {

    private val decoration: RecyclerViewItemDecoration = RecyclerViewItemDecoration(spanCount, horizontalDividerWidth,
            verticalDividerWidth, horizontalEdgeWidth, verticalEdgeWidth, dividerColor, excludeLast)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
        // Removed first so attaching again does not add the decoration twice.
        if (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecoration(decoration)
        }
        recyclerView.addItemDecoration(decoration)
    }
}
