/*
 * Sets up the profile's dynamic feed adapter. On construction it adds a FeedPositionMarkPlugin
 * with arguments 4 and 15, and an auto-play type transition built with "mine_auto_play_switch".
 */
package com.tencent.nijigen.navigation.profile.adapter

import android.content.Context
import com.tencent.dorlevel.list.plugins.FeedPositionMarkPlugin
import com.tencent.nijigen.view.AutoPlayItemTypeTransition
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.data.BaseData

class ProfileDynamicRecyclerViewAdapter<T : BaseData> (context: Context)
	: BaseVisibleAdapter<T>(context) {
		    companion object;

    init {
        addPlugin(FeedPositionMarkPlugin(4, 15))
        addTypeTransition(AutoPlayItemTypeTransition("mine_auto_play_switch"))
    }
}
