/*
 * Adapter whose init registers a position-mark plugin built from five fixed numbers, and
 * EpochRecommendTypeTransition to remap item types.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.list

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.view.data.BaseData

class EpochRecommendAdapter : BaseLifecycleAdapter<BaseData>(true) {

    init {
        addAdapterPlugin(FeedPositionMarkPlugin(4, 19, 42, 70, 76))
        setItemTypeTransition(EpochRecommendTypeTransition())
    }
}
