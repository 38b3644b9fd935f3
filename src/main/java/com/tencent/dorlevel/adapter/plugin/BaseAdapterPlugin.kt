package com.tencent.dorlevel.adapter.plugin

import com.tencent.dorlevel.view.data.BaseData

/**
 * Empty marker type that the ViewHolder and write-back plugins extend.
 */
interface BaseAdapterPlugin<T : BaseData> {
    companion object {
        /**
         * Read by the recommend tab (EpochRecommendFragment) before it adds its item-view preload
         * plugin. No switch in the tree sets it, so it stays off.
         */
        var isShowRefreshTips: Boolean = false
    }
}
