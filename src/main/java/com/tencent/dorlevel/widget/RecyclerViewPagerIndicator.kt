/*
 * Shows a horizontal row of rounded bars as a page indicator, with one ImageView per page and a
 * wider bar for the current page. reset(size) rebuilds the children only when the count changes,
 * then selects page 0. selectPos narrows the previously selected child, widens the new one, and
 * stores the new index in lastSelectPos. All children share two GradientDrawables, so the colour
 * setters restyle every bar at once.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility

class RecyclerViewPagerIndicator @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy defaults run only when the properties below are initialised, so each dp value is
     * converted once per instance.
     */
    private val MARGIN by lazy { ConvertUtil.dp2px(5f) }
    private val VIEW_HEIGHT by lazy { ConvertUtil.dp2px(2f) }
    private val SELECT_VIEW_WIDTH by lazy { ConvertUtil.dp2px(10f) }
    private val NORMAL_VIEW_WIDTH by lazy { ConvertUtil.dp2px(3f) }

    private var totalSize = 0
    /**
     * -1 means nothing has been selected yet, so selectPos skips restoring a previous bar.
     */
    private var lastSelectPos = -1
    var margin: Int = MARGIN
    /**
     * Changing the height also resets the corner radius to half the height, which keeps the bars
     * pill-shaped. For example, 4 px gives a radius of 2. Reading the lazy drawables here creates
     * them if needed.
     */
    var viewHeight: Int = VIEW_HEIGHT
        set(value) {
            field = value
            roundedRectCornerSize = value.toFloat() / 2
            indicatorDrawableNormal.cornerRadius = roundedRectCornerSize
            indicatorDrawableSelected.cornerRadius = roundedRectCornerSize
        }
    var selectViewWidth: Int = SELECT_VIEW_WIDTH
    var normalViewWidth: Int = NORMAL_VIEW_WIDTH

    private var roundedRectCornerSize = ConvertUtil.dp2pxFloat(1f)

    /**
     * The bounds use the widths in effect on first access. Each ImageView still gets its final
     * size from layoutParams, because the scale type is FIT_XY.
     */
    private val indicatorDrawableSelected:GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            setBounds(0, 0, selectViewWidth, viewHeight)
            cornerRadius = roundedRectCornerSize
        }
    }

    private val indicatorDrawableNormal: GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            setBounds(0, 0, normalViewWidth, viewHeight)
            cornerRadius = roundedRectCornerSize
        }
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * only rebuild the indicator views when size changes
     */
    fun reset(size: Int) {
        setVisibility(size > 1)
        // With the same count, the existing children are reused and only the selection returns to
        // 0.
        if (size == totalSize) {
            selectPos(0)
        } else {
            totalSize = size
            // lastSelectPos is kept after a rebuild. If it falls outside the new range, getChildAt
            // returns null and the safe cast skips it.
            removeAllViews()

            for (i in 0 until size) {
                addView(createView())
            }
            selectPos(0)
        }
    }

    fun selectPos(pos: Int) {
        val logStringBuilder = StringOptimizer.obtainStringBuilder()
                .append("selectPos, position=").append(pos)
                .append(", totalSize=").append(totalSize)
                .append(", lastSelectPos=").append(lastSelectPos)
        StringOptimizer.recycleStringBuilder(logStringBuilder)
        LogUtil.debug("RecyclerViewPagerIndicator", logStringBuilder.toString())
        // Selection is ignored while the view is not VISIBLE or when pos is outside 0 until
        // totalSize.
        if (visibility == View.VISIBLE && pos >= 0 && pos < totalSize) {
            if (pos != lastSelectPos && lastSelectPos >= 0) {
                (getChildAt(lastSelectPos) as? ImageView)?.let {
                    val lp = it.layoutParams
                    lp.width = normalViewWidth
                    it.layoutParams = lp
                    it.setImageDrawable(indicatorDrawableNormal)
                }
            }
            (getChildAt(pos) as? ImageView)?.let {
                val lp = it.layoutParams
                lp.width = selectViewWidth
                it.layoutParams = lp
                it.setImageDrawable(indicatorDrawableSelected)
            }
            lastSelectPos = pos
        }
    }

    /**
     * Margin and sizes are read here, so changing them affects only views created by later
     * rebuilds.
     */
    private fun createView(): ImageView {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageDrawable(indicatorDrawableNormal)
        val lp = LayoutParams(normalViewWidth, viewHeight)
        lp.leftMargin = margin
        lp.rightMargin = margin
        view.layoutParams = lp
        return view
    }

    fun setSelectColor(@ColorInt color: Int) {
        // The selected drawable is shared, so this recolours the highlighted bar immediately.
        indicatorDrawableSelected.setColor(color)
    }

    fun setNormalColor(@ColorInt color: Int) {
        indicatorDrawableNormal.setColor(color)
    }

}
