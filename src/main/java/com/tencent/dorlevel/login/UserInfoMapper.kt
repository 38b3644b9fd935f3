/*
 * Maps a personal-info response onto the shared UserInfoManager.currentNode. When ret is 0 it
 * copies the response fields into a new ProfileInfoData and attaches it with retCode 0. Otherwise
 * it records the server's ret and errMsg and clears the profile. Both branches return the same
 * currentNode instance, so callers get shared state back, not a new object.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

object UserInfoMapper : Function<FromServiceMsg<SPersonalInfoRsp>, UserInfoManager.UserInfoWrapper> {
    override fun apply(t: FromServiceMsg<SPersonalInfoRsp>): UserInfoManager.UserInfoWrapper {
        return toUserInfo(t)
    }

    private fun toUserInfo(t: FromServiceMsg<SPersonalInfoRsp>): UserInfoManager.UserInfoWrapper {
        if (t.data.ret == 0) {
            ProfileInfoData().apply {
                uin = t.data.uin
                ret = t.data.ret
                cover = t.data.cover
                avatar = t.data.avatar
                userFlag = t.data.userFlag
                leftBb = t.data.leftBb
                name = t.data.name
                intro = t.data.intro
                focusNum = t.data.focusNum
                fansNum = t.data.fansNum
                isYearVideoVip = t.data.isYearVideoVip
                videoVipLevel = t.data.videoVipLevel
                introDetailUrl = t.data.introDetailUrl
                fansDetailUrl = t.data.fansDetailUrl
                followDetailUrl = t.data.followDetailUrl
                leftBbDetailUrl = t.data.leftBbDetailUrl
                editUserDetailUrl = t.data.editUserDetailUrl
                txVideoVipUrl = t.data.txVideoVipUrl
                sex = t.data.sex
                hasFollow = t.data.hasFollow
                feedsNum = t.data.feedsNum
                collectNum = t.data.collectNum
                newFansNum = t.data.newFansNum
                // A null recentMedal leaves medals null, but a null medal_info falls back to an
                // empty MedalInfo, so medalInfo always holds a value.
                medals = t.data.recentMedal?.map { FeedDataConverter.convertMedal(it) }
                medalInfo = t.data.medal_info?.run { FeedDataConverter.convertMedal(this) } ?: MedalInfo()
                level = t.data.userLevel
                // These Int flags count as true only when they equal 1, so 0, 2 or any other value
                // gives false.
                isPassExam = t.data.isPassExam == 1
                isXingyueUser = t.data.xingYueStatus == 1

            }.apply {
                // The profile is attached only after every field has been copied in the first
                // apply block.
                UserInfoManager.currentNode.profile = this
                UserInfoManager.currentNode.setRetCode(0)
            }
        } else {
            UserInfoManager.currentNode.setRetCode(t.data.ret)
            UserInfoManager.currentNode.setErrorMsg(t.data.errMsg)
            // Clearing the profile keeps an earlier profile from being read next to the new error
            // code.
            UserInfoManager.currentNode.profile = null
        }
        return UserInfoManager.currentNode
    }
}
