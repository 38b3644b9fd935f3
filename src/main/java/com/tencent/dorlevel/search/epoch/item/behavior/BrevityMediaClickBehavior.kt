/*
 * Handles clicks on short media or text items in search results. The detail URL, show-more flag
 * and author uin are read from a BrevityMediaData or a BrevityTextData. For any other data type,
 * or when any of the three is null, the click does nothing. With show-more set, the author's
 * profile opens; otherwise the detail URL opens in a hybrid page on the given activity.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.BrevityMediaData
import com.tencent.dorlevel.view.data.BrevityTextData

class BrevityMediaClickBehavior : BaseFeedBehavior<BaseData>() {

    override fun onItemViewClick(
        view: View,
        data: BaseData,
        position: Int,
        activity: Activity
    ) {
        // The safe cast yields null for data of any other type, which the check below turns into
        // an early return.
        val detailUrl = if(data is BrevityMediaData) data.detailUrl else (data as? BrevityTextData)?.detailUrl
        val showMore = if(data is BrevityMediaData) data.showMore else (data as? BrevityTextData)?.showMore
        val authorUin = if(data is BrevityMediaData) data.authorUin else (data as? BrevityTextData)?.authorUin
        if (showMore == null || authorUin == null || detailUrl == null) {
            return
        }

        if (showMore) {
            // The profile opens from the top activity held by GlobalEventManager, not from the
            // activity argument; if that reference is missing or cleared, nothing opens.
            GlobalEventManager.ActivityStack.topActivityRef?.get()?.let {
                ProfileActivity.openProfileActivity(it, authorUin.toLongOrDefault())
            }
        } else {
            HybridHelper.openHybridActivity(activity, detailUrl)
        }
    }
}
