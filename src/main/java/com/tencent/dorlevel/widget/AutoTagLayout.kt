/*
 * Lays children out in wrapped rows like tags, packing each row from the right edge leftward and
 * starting a new row when the next child would not fit. onMeasure walks the children to add up row
 * widths and heights, with horizontalSpace between items and verticalSpace between rows, and
 * onLayout repeats the walk to place them. Both passes read margins from MarginLayoutParams, which
 * the generateLayoutParams overrides supply. GONE children take no space.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class AutoTagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    var horizontalSpace = 0f
    var verticalSpace = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoTagLayout)
        horizontalSpace = typedArray.getDimension(R.styleable.AutoTagLayout_horizontalSpace, 0f)
        verticalSpace = typedArray.getDimension(R.styleable.AutoTagLayout_verticalSpace, 0f)
        typedArray.recycle()
    }

    fun createParams(attrs: AttributeSet): MarginLayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    protected fun createDefaultParams(): MarginLayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    protected fun createParams(p: LayoutParams): MarginLayoutParams {
        return MarginLayoutParams(p)
    }

    /**
     * True only when this layout is VISIBLE and has at least one child, so an empty visible layout
     * reports false.
     */
    fun isVisible() = visibility == View.VISIBLE && childCount > 0

    override fun generateDefaultLayoutParams() = createDefaultParams()

    /**
     * Children inflated from XML get MarginLayoutParams, which keeps their margins and is the type
     * measureChildWithMargins reads.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return createParams(attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return createParams(p)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        var width = 0
        var height = 0
        var lineWidth = 0
        var lineHeight = 0
        var lineItemCount = 0
        var cWidth: Int
        var cHeight: Int
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childVisibility = child.visibility
            // A GONE last child still has to close the open row, because the end-of-row step below
            // runs only for measured children.
            if (childVisibility == View.GONE) {
                if (i == childCount - 1) {
                    height += lineHeight
                    width = width.coerceAtLeast(lineWidth)
                }
                continue
            }
            // 测量每一个child的宽和高
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            // 得到child的lp
            val lp = child.layoutParams as? MarginLayoutParams
            // A child whose params are not MarginLayoutParams adds nothing to the row sizes.
            lp?.let {
                // 当前子空间实际占据的宽度
                cWidth = child.measuredWidth + it.leftMargin + it.rightMargin
                // 当前子空间实际占据的高度
                cHeight = child.measuredHeight + it.topMargin + it.bottomMargin

                val paddingWidth = paddingLeft + paddingRight
                val spaceWidth = if (lineItemCount > 0) horizontalSpace else 0f

                // For example, with 200 px available, horizontalSpace 8 and three 90 px children,
                // the rows are 90 + 8 + 90 = 188 and then 90, since a third child would need 286.
                if (lineWidth + cWidth + spaceWidth > sizeWidth - paddingWidth) {
                    width = width.coerceAtLeast(lineWidth)
                    // The finished row's height plus verticalSpace is added to the total, and the
                    // current child opens the next row.
                    height = (height + lineHeight + verticalSpace).toInt()
                    lineHeight = cHeight
                    lineWidth = cWidth
                    lineItemCount = 0
                } else {
                    lineWidth += cWidth
                    if (lineItemCount > 0) {
                        lineWidth = (lineWidth + horizontalSpace).toInt()
                    }
                    lineHeight = lineHeight.coerceAtLeast(cHeight)
                }

                if (i == childCount - 1) {
                    width = width.coerceAtLeast(lineWidth)
                    height += lineHeight
                }

                lineItemCount++
            }
        }


        // EXACTLY keeps the parent's size, and other modes report the content size plus padding.
        val widthResult = if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else width + paddingLeft + paddingRight
        val heightResult = if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else height + paddingTop + paddingBottom
        setMeasuredDimension(widthResult, heightResult)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        // lineWidth is counted from the right edge, so it starts at paddingRight and each child
        // goes to the left of the width already used.
        var lineWidth = paddingRight
        var lineHeight = 0
        var lineTop = paddingTop
        var lineItemCount = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as? MarginLayoutParams

            lp?.let {
                val realWidth = child.measuredWidth + it.leftMargin + it.rightMargin

                // The new row starts verticalSpace below the tallest child of the previous row.
                if (lineWidth + realWidth + paddingLeft > width) {
                    lineWidth = paddingRight
                    lineTop = (lineTop + lineHeight + verticalSpace).toInt()
                    lineHeight = 0
                    lineItemCount = 0
                }

                // 此处渲染view
                val rightLoc = width - lineWidth - it.rightMargin
                val leftLoc = rightLoc - child.measuredWidth - it.leftMargin
                val topLoc = lineTop + it.topMargin
                val bottomLoc = lineTop + it.topMargin + child.measuredHeight
                child.layout(leftLoc, topLoc, rightLoc, bottomLoc)

                // 变更当前行宽以及行高度
                lineWidth += realWidth
                lineHeight = lineHeight.coerceAtLeast(child.measuredHeight + it.topMargin + it.bottomMargin)
                if (lineItemCount != childCount - 1) {
                    lineWidth = (lineWidth + horizontalSpace).toInt()
                }

                lineItemCount++
            }
        }
    }
}
