package com.tencent.dorlevel.view

import android.view.View
import com.tencent.dorlevel.view.data.BaseData

/**
 * Long-press callback; location holds the coordinates where the press fired.
 */
interface OnViewLongClickListener {

    /**
     *
     * @param v 被点击的view
     * @param data 点击事件的数据
     * @param location 触发长按的坐标
     */
    fun onLongClickListener(v: View,
                             data: BaseData,
                             position: Int,
                            location: IntArray)
}
