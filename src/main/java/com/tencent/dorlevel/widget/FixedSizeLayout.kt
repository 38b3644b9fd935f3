package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A FrameLayout that takes the size given with [setFixedSize] (px; MATCH_PARENT fills the parent
 * in that dimension), whatever its parent offers.
 */
class FixedSizeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setFixedSize(width: Int, height: Int) {
        val params = layoutParams
        if (params == null) {
            layoutParams = ViewGroup.MarginLayoutParams(width, height)
        } else {
            params.width = width
            params.height = height
            layoutParams = params
        }
        requestLayout()
    }
}
