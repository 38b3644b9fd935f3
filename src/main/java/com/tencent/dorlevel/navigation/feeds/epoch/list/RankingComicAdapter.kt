/*
 * Adapter for the ranking comic list whose init adds a FeedPositionMarkPlugin with no arguments,
 * and RankingComicTypeTransition from the singlerow package to remap item types.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.list

import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.RankingComicTypeTransition
import com.tencent.dorlevel.view.data.BaseData

class RankingComicAdapter : BaseLifecycleAdapter<BaseData>(true) {

    init {
        addAdapterPlugin(FeedPositionMarkPlugin())
        setItemTypeTransition(RankingComicTypeTransition())
    }
}
