package com.tencent.dorlevel.widget.emoticonpanel

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * One row of an emoticon page: [columnNum] image cells of equal width, [height] px high (wrap when
 * 0), padded by [paddingLR] left and right and [paddingTB] top and bottom.
 */
class EmoticonGridView(
        context: Context,
        columnNum: Int,
        paddingTB: Int,
        height: Int,
        paddingLR: Int
) : LinearLayout(context) {

    /** The row's image cells, left to right. */
    val mImgViews: MutableList<ImageView> = ArrayList()

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, if (height > 0) height else LayoutParams.WRAP_CONTENT)
        setPadding(paddingLR, paddingTB, paddingLR, paddingTB)
        for (i in 0 until columnNum) {
            val cell = ImageView(context)
            cell.scaleType = ImageView.ScaleType.FIT_CENTER
            addView(cell, LayoutParams(0, if (height > 0) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, 1f).apply {
                gravity = Gravity.CENTER
            })
            mImgViews.add(cell)
        }
    }
}
