/*
 * Handles clicks on a complex-user search card by sending report events and, for the follow
 * button, a follow request. The super call runs first, and then the clicked view's id picks the
 * branch. Any id other than the two handled ones gets nothing beyond the super call. Every report
 * value comes from ComplexUserData fields or from fixed action, object and card ids.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.view.data.ComplexUserData

class ComplexUserReportBehavior : SearchReportBehavior<ComplexUserData>() {
    override fun onViewClick(view: View, data: ComplexUserData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.complex_user_info -> {
                // This report passes data.position, while the reportSingleItem call below takes
                // the position argument, so the two reported positions can differ.
                report(actionId = "20009",
                        objectId = "6",
                        objectType = data.reportObjType,
                        retId = data.reportRetId,
                        cardType = "1",
                        position = data.position.toString(),
                        secondId = data.reportSecondId)
                RecommendUtil.reportSingleItem(119, data.uin, position, 6806550, data.keyword, reportFeedType = data.reportFeedType)

            }
            R.id.follow -> {
                val followState = data.followState
                val objectType = data.reportObjType
                val retId = data.reportRetId
                // The follow action and operType flip together: followState 0 gives action 1 and
                // operType "1", and any other value gives action 0 and operType "2". Both use the
                // followState captured here, before the follow call.
                val followAction = if (followState == 0) 1 else 0
                NativeFollowNetworkUtil.follow(activity, followAction, data, view, retId, objectType, 8)
                val actionId = "20364"
                val objectId = "15"
                val operType: String = if (followState == 0) "1" else "2"
                report(actionId = actionId,
                        objectId = objectId,
                        objectType = objectType,
                        retId = retId,
                        pageId = data.reportToUin,
                        operType = operType,
                        cardType = "1",
                        position = data.position.toString())
            }
        }
    }

    companion object
}
