package com.tencent.dorlevel.recording.record.control

import com.tencent.dorlevel.utils.ConvertUtil

/**
 * Sizes of the recording panels' rows; the sizes are worked out once per dp value.
 */
object BaseItemBuilder {
    private val pxCache = HashMap<Int, Int>()

    fun dpToPx(dp: Int): Int = pxCache.getOrPut(dp) { ConvertUtil.dp2px(dp.toFloat()) }

    fun clearCache() {
        pxCache.clear()
    }
}
