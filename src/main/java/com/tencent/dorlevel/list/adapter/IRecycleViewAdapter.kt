/*
 * Implementers must supply the item count and positional lookup; getDataList returns an empty list
 * unless overridden.
 */
package com.tencent.dorlevel.list.adapter

import com.tencent.dorlevel.view.data.BaseData

interface IRecycleViewAdapter<T : BaseData> {

    /**
     * 获取总数量
     */
    fun getItemCount(): Int

    /**
     * 获取指定下标
     */
    fun getItem(position: Int): T

    /**
     * 获取所有数据
     */
    fun getDataList(): List<T> {
        return emptyList()
    }
}
