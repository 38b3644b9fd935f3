/*
 * Handles a red point list: when it holds the follow feed-list entry and the follow tab is
 * visible, it removes the stored red point preference and pulls the follow update, whose result
 * FollowTabUpdateTipsCallback passes on.
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt

class FollowTabFeedRedPointHandler(val action: FollowTabFragment.FollowTabFeedListUpdateAction) :
        Function1<List<BoodoRedPoint>, Unit> {
    override fun invoke(redPoints: List<BoodoRedPoint>) {
        var followTabRedPoint: BoodoRedPoint? = null

        // Only the first matching entry is kept; if none matches, or the list is empty, nothing
        // happens.
        for (item in redPoints) {
            if (item.path == "tabFollow.feedList") {
                followTabRedPoint = item
                break
            }
        }

        if (followTabRedPoint != null) {
            LogUtil.d("FollowTabFragment", "FollowTab get update feedlist redpoint.")

            // If the tab is hidden, the stored preference stays.
            if (action.followTab.isFragmentVisible()) {

                val handler = PreferenceExt.preference("redpoint",
                        "tabFollow.feedList", "")
                handler.remove()

                NativeTabNetworkUtil.pullFollowUpdate(FollowTabUpdateTipsCallback(this))
            }
        }
    }
}
