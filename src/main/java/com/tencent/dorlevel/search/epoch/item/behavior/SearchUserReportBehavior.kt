/*
 * Sends search report events for user items. A tap on the item reports a click with the user's uin
 * and the adapter position. A tap on the follow button sends a follow request and then reports it.
 * Each handler calls super before doing its own work.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.view.data.UserData

class SearchUserReportBehavior : SearchReportBehavior<UserData>() {
    override fun onItemViewClick(view: View, data: UserData, position: Int, activity: Activity) {
        super.onItemViewClick(view, data, position, activity)
        reportClick(objId = data.reportObjType, retId = data.reportRetId, toUin = data.uin, posIndex = position.toString())
    }

    override fun onViewClick(view: View, data: UserData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.follow -> {
                val objectType = data.reportObjType
                val retId = data.reportRetId
                val followState = data.followState
                val followAction = if (followState == 0) 1 else 0
                NativeFollowNetworkUtil.follow(activity, followAction, data, view, retId, objectType, 8)
                // Here the action id itself encodes the direction: followState 0 sends "20010" and
                // any other value sends "20011", while subActionId stays "15". The followState
                // value is read before the follow call.
                val actionId = if (followState == 0) "20010" else "20011"
                report(actionId, subActionId = "15", objType = objectType, retId = retId, ext4 = data.reportToUin, ext5 = data.position.toString())
            }
        }
    }
}
