/*
 * Opens the tapped user's profile when a short user item in search results is clicked, passing the
 * uin through toLongOrDefault before handing it to ProfileActivity.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.data.BrevityUserData

class BrevityUserClickBehavior : BaseFeedBehavior<BrevityUserData>() {

    override fun onItemViewClick(view: View, data: BrevityUserData,
                                 position: Int, activity: Activity) {
        ProfileActivity.openProfileActivity(activity, data.uin.toLongOrDefault())
    }
}
