/*
 * Contract for the helpers that fill a feed holder from one data item. Only bindView must be
 * implemented. The click-id list and the recycle, dismiss and write-back hooks default to doing
 * nothing.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.view.data.BaseData

interface BindHelper<T : BaseData> {

    /**
     * 绑定view
     */
    fun bindView(data: T, holder: BaseFeedViewHolder<out T>)


    /**
     * 绑定点击的id
     */
    fun getBindClickViewIds(): List<Int> {
        // An empty list by default, so no view ids are bound for clicks unless a helper overrides
        // this.
        return emptyList()
    }

    /**
     * 将要循环使用
     */
    fun onRecycled(holder: BaseFeedViewHolder<out T>) {

    }

    /**
     * ViewHolder 消失时回调
     */
    fun onViewHolderDismiss(holder: BaseFeedViewHolder<out T>, isScrolled: Boolean) {

    }

    /**
     * 数据回写
     */
    fun onDataWriteBack(data: ListWriteBackData, holder: BaseFeedViewHolder<out T>) {

    }

}
