/*
 * Draws a row of small indicator images, one per page, and widens the image for the current page.
 * reset rebuilds the children only when the page count changes, then selects page 0. selectPos
 * turns the previous child back into the narrow normal image and the new child into the wide
 * selected image, and it records the choice in lastSelectPos. reset must run before selectPos,
 * because selectPos ignores any position outside the current count.
 */
package com.tencent.dorlevel.recording.record.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.setVisibility

class RecyclerViewPagerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Number of indicator children currently built; reset compares against it to decide whether to
     * rebuild.
     */
    private var totalSize = 0

    private val MARGIN: Int by lazy {
        ConvertUtil.dp2px(5f)
    }

    private val VIEW_HEIGHT: Int by lazy {
        ConvertUtil.dp2px(2f)
    }

    private val SELECT_VIEW_WIDTH: Int by lazy {
        ConvertUtil.dp2px(10f)
    }

    private val NORMAL_VIEW_WIDTH: Int by lazy {
        ConvertUtil.dp2px(3f)
    }

    /**
     * Index of the highlighted child, or -1 before any selection; it is not cleared when reset
     * rebuilds the children.
     */
    private var lastSelectPos = -1

    private val roundedRectConerSize = ConvertUtil.dp2pxFloat(1f)

    private var roundedRectCorner = floatArrayOf(
            roundedRectConerSize, roundedRectConerSize,
            roundedRectConerSize, roundedRectConerSize,
            roundedRectConerSize, roundedRectConerSize,
            roundedRectConerSize, roundedRectConerSize)

    init {
        orientation = HORIZONTAL
    }

    private val indicatorDrawableSelected: GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            bounds = Rect(0, 0, SELECT_VIEW_WIDTH, VIEW_HEIGHT)
            cornerRadii = roundedRectCorner
        }
    }

    private val indicatorDrawableNormal: GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            bounds = Rect(0, 0, NORMAL_VIEW_WIDTH, VIEW_HEIGHT)
            cornerRadii = roundedRectCorner
        }
    }

    /**
     * When the count is the same as before, the children are reused and only page 0 is reselected;
     * e.g. calling reset(3) twice builds three views once. Visibility is set first, so if it
     * leaves the view not VISIBLE, the selectPos(0) that follows returns at once.
     */
    fun reset(totalSize: Int) {
        setVisibility(totalSize > 1)
        if (totalSize == this.totalSize) {
            selectPos(0)
        } else {
            this.totalSize = totalSize
            removeAllViews()
            repeat(totalSize) {
                val view = createView()
                addView(view)
            }
            selectPos(0)
        }
    }

    fun selectPos(position: Int) {
        LogUtil.d("RecyclerViewPagerIndicator", "selectPos, " +
                "position=$position, " +
                "totalSize=$totalSize, " +
                "lastSelectPos=$lastSelectPos")
        // Skips work when hidden or when the position is outside 0 until totalSize; e.g. with 3
        // pages, position 3 is ignored.
        if (this.visibility != VISIBLE || position <= -1 || position >= totalSize) {
            return
        }
        // Restores the old child only when it differs from the new one and a real child was
        // selected; the as? cast yields null if that index no longer exists after a rebuild.
        if (position != lastSelectPos && lastSelectPos >= 0) {
            (getChildAt(lastSelectPos) as? ImageView)?.run {
                layoutParams = layoutParams.apply {
                    width = NORMAL_VIEW_WIDTH
                }
                setImageResource(R.drawable.banner_indicator_normal)
            }
        }
        (getChildAt(position) as? ImageView)?.run {
            layoutParams = layoutParams.apply {
                width = SELECT_VIEW_WIDTH
            }
            setImageResource(R.drawable.banner_indicator_selected)
        }
        lastSelectPos = position
    }

    /**
     * Each new child starts narrow, with 5dp margins on both sides, so neighbouring indicators sit
     * 10dp apart.
     */
    private fun createView(): ImageView {
        val imageView = ImageView(context)
        with(imageView) {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.banner_indicator_normal)
        }

        val layoutParam = LayoutParams(NORMAL_VIEW_WIDTH, VIEW_HEIGHT).apply {
            leftMargin = MARGIN
            rightMargin = MARGIN
        }
        imageView.layoutParams = layoutParam
        return imageView
    }

}
