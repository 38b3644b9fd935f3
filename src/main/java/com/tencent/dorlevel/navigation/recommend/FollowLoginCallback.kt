/*
 * Handles a successful login from the login dialog by sending a follow request for the post's
 * author through NativeFollowNetworkUtil. A followStatus of 0 takes one branch and any other value
 * the other. When the result is not -1, each branch's callback flips followStatus, saves the data
 * through RecommendUtil and reports through RecommendNavigator.
 */
package com.tencent.dorlevel.navigation.recommend

import android.app.Activity
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.builder.ChasingPositionTracker
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/**
 * After a status change, baseData is saved when it is given; otherwise the post itself is saved.
 */
class FollowLoginCallback internal constructor(private val data: PostData, private val activity: Activity?, private val baseData: BaseData?) : LoginDialog.LoginCallback {

    override fun onFailure() = Unit

    override fun onCancel() = Unit

    override fun onSuccess() {
        if (data.userInfo.followStatus == 0) {
            activity?.let { activitySafeR ->
                NativeFollowNetworkUtil.follow(activitySafeR, 0, 1, data.userInfo.uin, data.reportRetId, data.reportObjType) { retId, _, _ ->
                    if (retId != -1) {
                        data.userInfo.followStatus = 1
                        RecommendUtil.setLoginOnSaveData(baseData ?: data)
                        LogUtil.instance.debug("RecommendClickUtil", "follow state change FOLLOW")
                    }
                }
            }
            // This runs outside the request callback, so code 103 is reported even when activity
            // is null and no request is sent.
            RecommendNavigator.reportFollowState(data, ChasingPositionTracker.type, 103)
        } else {
            activity?.apply {
                NativeFollowNetworkUtil.follow(activity, 0, 1, data.userInfo.uin, data.reportRetId, data.reportObjType) { retId, _, _ ->
                    if (retId != -1) {
                        data.userInfo.followStatus = 0
                        RecommendUtil.setLoginOnSaveData(baseData ?: data)
                        LogUtil.instance.debug("RecommendClickUtil", "follow state change UNFOLLOW")
                    }
                }
            }
            // Same as above with code 104, for any followStatus other than 0.
            RecommendNavigator.reportFollowState(data, ChasingPositionTracker.type, 104)
        }
    }

}
