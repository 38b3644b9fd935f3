/*
 * Forwards the pulled update flag to the follow tab's showUpdateTips, reaching the tab through the
 * red point handler's action, then logs.
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.dorlevel.utils.LogUtil

internal class FollowTabUpdateTipsCallback(private val handler: FollowTabFeedRedPointHandler) :
        Function1<Boolean, Unit> {
    override fun invoke(isFollowTabUpdate: Boolean) {
        handler.action.followTab.showUpdateTips(isFollowTabUpdate)
        LogUtil.d("FollowTabFragment", "FollowTab show update hints.")
    }
}
