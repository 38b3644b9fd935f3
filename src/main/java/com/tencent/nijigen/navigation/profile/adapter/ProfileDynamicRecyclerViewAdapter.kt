package com.tencent.nijigen.navigation.profile.adapter

import android.content.Context
import com.tencent.nijigen.list.plugins.FeedPositionMarkPlugin
import com.tencent.nijigen.view.AutoPlayItemTypeTransition
import com.tencent.nijigen.view.BaseVisibleAdapter
import com.tencent.nijigen.view.data.BaseData

class ProfileDynamicRecyclerViewAdapter<T : BaseData> (context: Context)
	: BaseVisibleAdapter<T>(context) {
		    companion object;

    init {
        addPlugin(FeedPositionMarkPlugin(4, 15))
        addTypeTransition(AutoPlayItemTypeTransition("mine_auto_play_switch"))
    }
}
