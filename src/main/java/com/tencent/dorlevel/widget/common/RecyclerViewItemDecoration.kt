/*
 * Spaces the items of a grid, staggered grid or list and paints divider strips in one color.
 * getItemOffsets finds each item's column from its layout params, using GridLayoutManager's
 * spanSizeLookup when one is present, and decides whether the item fills its row. The private
 * overload then gives left and right an edge width or half a divider, and gives top an edge width
 * or a divider width. onDraw fills strips above, below, right and left of each attached child with
 * a ColorDrawable. Items whose position is in ignorePositionSet, or whose view type was added
 * through addIgnoreType, get zero left and right offsets.
 */
package com.tencent.dorlevel.widget.common

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.BoodoStaggeredLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewItemDecoration(
    /** recyclerview列数 */
    private val spanCount: Int,
    /** grid横向分割线宽度[像素] */
    private val horizontalDividerWidth: Int,
    /** grid纵向分割线宽度[像素] */
    private val verticalDividerWidth: Int,
    /** grid左右边框宽度[像素] */
    private val horizontalEdgeWidth: Int,
    /** grid上下边框宽度[像素] */
    private val verticalEdgeWidth: Int,
    /** 分割线颜色 */
    val color: Int,
    /** 是否排除最后一个item */
    private var excludeLast: Boolean
) : RecyclerView.ItemDecoration() {
    /** grid中间分割线宽度[像素] */
    private val middleDividerWidth: Int = horizontalDividerWidth / 2
    private val dividerDrawable: ColorDrawable = ColorDrawable(color)
    private val ignorePositionSet = HashSet<Int>()
    private val ignoreTypeSet = HashSet<Int>()

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {

        val curPos = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams
        // curPos can be RecyclerView.NO_POSITION; isInIgnoreTypeSet returns false for it, and the
        // position set is checked as given.
        if (ignorePositionSet.contains(curPos) || isInIgnoreTypeSet(curPos, parent)) {
            outRect.left = 0
            outRect.right = 0
        } else {
            val isFullSpan = isFullSpan(lp)
            var column = 0
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                column = lp.spanIndex % spanCount
            } else if (lp is GridLayoutManager.LayoutParams) {
                val layoutManager = parent.layoutManager
                // The lookup computes the span index from the adapter position, and lp.spanIndex
                // is used only without a GridLayoutManager. Example: spanCount 3 with span index 2
                // gives column 2, the last column.
                val spanIndex = (layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanIndex(curPos, spanCount)
                        ?: lp.spanIndex
                column = spanIndex % spanCount
            }
            getItemOffsets(outRect, column, curPos, isFullSpan)
        }
    }

    private fun isFullSpan(layoutParams: ViewGroup.LayoutParams): Boolean {
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            return spanCount == 1 || layoutParams.isFullSpan
        } else if (layoutParams is GridLayoutManager.LayoutParams) {
            // GridLayoutManager items count as full-span only when spanCount is 1, whatever their
            // span size.
            return spanCount == 1
        } else {
            // 在List中使用全span宽度
            return true
        }
    }

    /**
     * Full-span items keep the left and right RecyclerView passed in. Example with spanCount 3,
     * horizontalEdgeWidth 16 and horizontalDividerWidth 10: column 0 gets 16/5, column 1 gets 5/5,
     * column 2 gets 5/16. Two neighbours' halves add up to one divider, though an odd width loses
     * a pixel (11 gives 5+5).
     */
    private fun getItemOffsets(output: Rect, column: Int, position: Int, isFullSpan: Boolean) {
        if (!isFullSpan) {
            if (column == 0) {
                output.left = horizontalEdgeWidth
                output.right = middleDividerWidth
            } else if (column == spanCount - 1) {
                output.left = middleDividerWidth
                output.right = horizontalEdgeWidth
            } else {
                // 不是全span且不在边缘
                output.left = middleDividerWidth
                output.right = middleDividerWidth
            }
        }
        // 位置在0..spanCount+1内的item顶部使用上下边框宽度, 其余使用纵向分割线宽度
        if (position in 0..spanCount + 1) {
            output.top = verticalEdgeWidth
        } else {
            output.top = verticalDividerWidth
        }

        // 第一个item不需要顶部分割线
        if (isFullSpan && position == 0) {
            // This overrides the edge width, so a full-span first item such as the first list row
            // sits flush at the top.
            output.top = 0
        }
    }

    override fun onDraw(c: Canvas,
                        parent: RecyclerView,
                        state: RecyclerView.State) {

        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val itemSize = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            val lp = child.layoutParams as? RecyclerView.LayoutParams ?: return
            val left = child.left - lp.leftMargin
            val right = child.right + lp.rightMargin
            // The top strip runs from verticalDividerWidth above the top margin down to child.top;
            // with top 100, margin 0 and width 8 it covers 92..100.
            val top = child.top - lp.topMargin - verticalDividerWidth
            val bottom = child.top
            //top
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
            // This return ends drawing for every remaining child, and the matching item's top
            // strip has already been drawn.
            if (excludeLast && pos == itemSize - 1 && isFullSpan(child.layoutParams)) {
                return
            }
            val bottom2 = child.bottom
            val bottom2End = child.bottom + lp.bottomMargin + verticalDividerWidth
            //bottom
            dividerDrawable.setBounds(left, bottom2, right, bottom2End)
            dividerDrawable.draw(c)
            //right,rtl 不考虑
            val right2 = child.right
            // The side strips reach from the top strip's upper edge to the bottom margin, one
            // horizontalDividerWidth beyond the right margin here and beyond the left margin
            // below.
            val right2End = child.right + lp.rightMargin + horizontalDividerWidth
            val top2 = child.top - lp.topMargin - verticalDividerWidth
            val bottom2End2 = child.bottom + lp.bottomMargin
            dividerDrawable.setBounds(right2, top2, right2End, bottom2End2)
            dividerDrawable.draw(c)
            //left
            val left2 = child.left - lp.leftMargin - horizontalDividerWidth
            val right2_2 = child.left
            dividerDrawable.setBounds(left2, top2, right2_2, bottom2End2)
            dividerDrawable.draw(c)
        }
    }

    /**
     * Items of this type get zero horizontal offsets, but onDraw still paints strips around them.
     */
    fun addIgnoreType(itemType: Int) {
        ignoreTypeSet.add(itemType)
    }

    private fun isInIgnoreTypeSet(position: Int, view: RecyclerView): Boolean {
        // No adapter lookup is made when no types are registered or the position is NO_POSITION,
        // and a missing adapter also yields false.
        return if (ignoreTypeSet.isNotEmpty() && position != RecyclerView.NO_POSITION) {
            val type = view.adapter?.getItemViewType(position) ?: return false
            ignoreTypeSet.contains(type)
        } else {
            false
        }
    }
}
