package com.tencent.dorlevel.videotool.view

/**
 * A view whose measured size can be set from outside (see ViewUtil.setExactlySize).
 */
interface OutSetMeasuredDimension {
    fun setDimension(width: Int, height: Int)
}
