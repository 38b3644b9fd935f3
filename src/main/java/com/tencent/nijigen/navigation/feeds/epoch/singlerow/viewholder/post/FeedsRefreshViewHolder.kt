/*
 * Feed item holding a refresh button. Binding registers the button's clicks, whatever the data.
 * Exposure reports carry element code "30212" and the item state. A RefreshBehavior is added after
 * the base class registers its own behaviors.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post

import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior.RefreshBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.view.data.FeedsRefreshData

class FeedsRefreshViewHolder(itemView: View) : BaseFeedViewHolder<FeedsRefreshData>(itemView) {

    override fun onBindData(data: FeedsRefreshData?) {
        bindViewClick(R.id.re_refresh_btn)
    }

    override fun getExposureParam(): PvExposureParam? {
        // Reads the holder's bound data, not the argument passed to onBindData.
        return PvExposureParam(elementCode = "30212", itemState = data.itemState.toString())
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(RefreshBehavior())
    }
}
