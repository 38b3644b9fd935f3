/*
 * Defines the callbacks that item views use to report clicks, label clicks, exposure and long
 * presses. Only onViewClick must be implemented; the other three default to logging an error under
 * the BaseAdapter tag.
 */
package com.tencent.dorlevel.view

import android.view.View
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

interface OnViewClickListener {
    fun onViewClick(v: View, data: BaseData, position: Int)

    fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {

        LogUtil.e("BaseAdapter", "the fun is not achieving")
    }

    /**
     * Callers that have no item object may omit data, which then arrives as null.
     */
    fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData? = null) {
        LogUtil.e("BaseAdapter", "the fun is not achieving")
    }

    /** [touchXY] is where the press went down, in screen coordinates (x, y). */
    fun onViewLongClick(v: View, data: BaseData, position: Int, touchXY: IntArray) {
        LogUtil.e("BaseAdapter", "the fun is not achieving")
    }
}
