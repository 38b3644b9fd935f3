/*
 * Builds a fixed-width card for a horizontal RecyclerView row. The width is computed from the
 * screen width when the card is created, and the height is derived from it. The card inflates its
 * layout into itself and then resizes the cover image to that width and height.
 */
package com.tencent.dorlevel.feeds.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.base.R
import com.tencent.dorlevel.utils.ConvertUtil
import kotlin.math.abs
import kotlin.math.roundToInt

class SUItemViewGuessYouLookingListItem(context: Context?) : RelativeLayout(context) {

    companion object {
        // When the row almost fits a whole number of items, shrink them so that one more peeks in.
        fun computeItemWidth(): Int {
            val gapWidth = ConvertUtil.dp2px(7f)
            val originWidth = ConvertUtil.dp2px(112f)
            val trueMangeWidth = ConvertUtil.screenWidth() - ConvertUtil.dp2pxFloat(27f)
            val calDefaultWidth = trueMangeWidth / originWidth

            val roundCalInt = calDefaultWidth.roundToInt()
            // If the ratio is within 0.1 of a whole number n, the width becomes the available
            // width over n minus 0.1, less the gap. Otherwise it stays at 112dp. For example, at
            // density 1 with a 363px screen, the available width is 336, the ratio is 3.0 and n is
            // 3. That gives 336/2.9 = 115 after truncation, and 115 - 7 = 108.
            return (if (abs(calDefaultWidth - roundCalInt) < 0.1f) {
                (trueMangeWidth / (roundCalInt - 0.1f)).toInt() - gapWidth
            } else originWidth)
        }
    }

    private val itemWidth: Int = computeItemWidth()
    /**
     * The height is 9/16 of the width, so a width of 108 gives 60 after truncation.
     */
    private val itemHeight: Int = (itemWidth * 0.5625f).toInt()

    init {
        // Uses RecyclerView.LayoutParams because the card is a RecyclerView child. The 7dp end
        // margin matches gapWidth.
        val rvParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        rvParams.marginEnd = ConvertUtil.dp2px(7f)
        layoutParams = rvParams
        LayoutInflater.from(context).inflate(R.layout.su_itemview_guess_you_looking_list_item, this, true)
        findViewById<SimpleDraweeView>(R.id.su_guess_you_looking_manga_cover)?.run {
            layoutParams = RelativeLayout.LayoutParams(itemWidth, itemHeight)
        }
    }

}
