/*
 * Draws a date header pinned to the top of a RecyclerView, on top of its rows. On each draw it
 * takes the first visible child, asks ItemDataCallback for that item and the next one, and turns
 * both into date strings. When the two dates differ, the header is pushed up with the first
 * child's bottom edge, so the next date appears to push it away. One Paint is shared and has its
 * color and text settings reset for each part drawn.
 */
package com.tencent.nijigen.navigation.profile.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.R
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.TimeUtils
import com.tencent.nijigen.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.view.data.GuessYouChasingData

class StickyDateDecoration(val context: Context,
                           val page: String,
                           val callback: ItemDataCallback) : RecyclerView.ItemDecoration() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBackGroundColor = context.resources.getColor(R.color.white)
    private val mDateTextColor = 0xFF333333.toInt()
    private val mStickyHeaderHeight = context.resources.getDimensionPixelSize(R.dimen.manga_history_sticky_header_height)
    private val mDateTextMarginLeft = context.resources.getDimensionPixelSize(R.dimen.manga_history_sticky_header_date_margin_left)
    private val mDateTextSize = ConvertUtil.dp2pxFloat(12F)
    /**
     * Centers the text height vertically; for example, a 40 px header with 12 dp = 36 px text
     * leaves 2 px below.
     */
    private val mDateTextMarginBottom = (mStickyHeaderHeight - mDateTextSize) / 2
    private val mCurPage = page

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list has no first child to take a date from.
        if (parent.childCount == 0) return

        val view = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(view)
        val item = callback.getItemData(position)
        val nextItem = callback.getItemData(position + 1)

        // At position 0 the header is drawn only when ViewUtil.isViewCovered reports true.
        // GuessYouChasingData items never get a header.
        if ((position != 0 || ViewUtil.instance.isViewCovered(view)) && item !is GuessYouChasingData) {
            val dateStr = getDateString(item)
            val nextDateStr = getDateString(nextItem)

            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().apply {
                append("position is ")
                append(position)
                append(", dateStr is ")
                append(dateStr)
                append(", nextDateStr is ")
                append(nextDateStr)
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())

            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val paddingTop = parent.paddingTop
            // For example, with a 40 px header, paddingTop 0 and view.bottom at 25, a different
            // next date gives top = min(-15, 0) = -15, so the header is drawn partly above the
            // list.
            val top = if (TextUtils.equals(dateStr, nextDateStr)) paddingTop else Math.min(view.bottom - mStickyHeaderHeight, paddingTop)
            val bottom = top + mStickyHeaderHeight
            val rect = Rect(left, top, right, bottom)

            // 画背景
            mPaint.color = mBackGroundColor
            c.drawRect(rect, mPaint)

            // 画日期
            mPaint.color = mDateTextColor
            mPaint.textSize = mDateTextSize
            mPaint.typeface = Typeface.DEFAULT
            val targetX = left + mDateTextMarginLeft.toFloat()
            // The baseline sits so that the text's descent ends mDateTextMarginBottom above the
            // header's bottom.
            val targetY = bottom - mPaint.fontMetrics.descent - mDateTextMarginBottom
            c.drawText(dateStr, targetX, targetY, mPaint)
        }
    }

    /**
     * Times are multiplied by 1000 before formatting, which converts seconds to milliseconds. For
     * ProfileDynamicItemData, the page name selects the author field; otherwise createTime is used
     * only when showDate is false. Every other case gives an empty string, which draws no text,
     * and two empty strings count as equal.
     */
    private fun getDateString(data: BaseData?) = when (data) {
        is MangaHistoryData -> TimeUtils.formatTime(data.time * 1000)
        is ProfileDynamicItemData -> when {
            mCurPage == "BaseHistoryFragment" -> TimeUtils.formatTime(data.author * 1000)
            !data.showDate -> TimeUtils.formatTime(data.createTime * 1000)
            else -> ""
        }
        else -> ""
    }

    interface ItemDataCallback {
        /**
         * May return null, for example past the last item; getDateString turns null into an empty
         * string.
         */
        fun getItemData(position: Int): BaseData?
    }

    companion object {
        const val TAG = "StickyDateDecoration"
    }
}
