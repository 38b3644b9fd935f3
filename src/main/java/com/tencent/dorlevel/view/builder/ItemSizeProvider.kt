package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.utils.ConvertUtil
import kotlin.math.abs
import kotlin.math.roundToInt

/** The width of a cell of the guess-you-looking list, as SUItemViewGuessYouLookingListItem sizes its cells. */
class ItemSizeProvider {
    companion object {
        /** 112dp; when the row almost fits a whole number of cells, they shrink so that one more peeks in. */
        fun getItemWidth(): Int {
            val originWidth = ConvertUtil.dp2px(112f)
            val rowWidth = ConvertUtil.screenWidth() - ConvertUtil.dp2pxFloat(27f)
            val cells = rowWidth / originWidth
            return if (abs(cells - cells.roundToInt()) < 0.1f) {
                (rowWidth / (cells.roundToInt() - 0.1f)).toInt() - ConvertUtil.dp2px(7f)
            } else originWidth
        }
    }
}
