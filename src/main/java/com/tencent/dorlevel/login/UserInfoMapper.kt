package com.tencent.dorlevel.login

import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

/**
 * Maps a personal-info response onto the shared UserInfoManager.currentNode and returns that same
 * instance, so every call overwrites the previous result.
 */
object UserInfoMapper : Function<FromServiceMsg<SPersonalInfoRsp>, UserInfoManager.UserInfoWrapper> {
    override fun apply(t: FromServiceMsg<SPersonalInfoRsp>): UserInfoManager.UserInfoWrapper {
        return toUserInfo(t)
    }

    private fun toUserInfo(t: FromServiceMsg<SPersonalInfoRsp>): UserInfoManager.UserInfoWrapper {
        // A ret of 0 means success; any other value becomes the error code and clears the profile.
        if (t.body().ret == 0) {
            ProfileInfoData().apply {
                uin = t.body().uin
                ret = t.body().ret
                cover = t.body().cover
                avatar = t.body().avatar
                userFlag = t.body().userFlag
                leftBb = t.body().leftBb
                name = t.body().name
                intro = t.body().intro
                focusNum = t.body().focusNum
                fansNum = t.body().fansNum
                yearVideoVip = t.body().isYearVideoVip
                videoVipLevel = t.body().videoVipLevel
                introDetailUrl = t.body().introDetailUrl
                fansDetailUrl = t.body().fansDetailUrl
                followDetailUrl = t.body().followDetailUrl
                leftBbDetailUrl = t.body().leftBbDetailUrl
                editUserDetailUrl = t.body().editUserDetailUrl
                txVideoVipUrl = t.body().txVideoVipUrl
                sex = t.body().sex
                hasFollow = t.body().hasFollow
                feedsNum = t.body().feedsNum
                collectNum = t.body().collectNum
                newFansNum = t.body().newFansNum
                medals = t.body().recentMedal?.map { FeedDataConverter.convertMedal(it) }
                // A missing medal_info gives an empty MedalInfo, while a missing recentMedal
                // leaves medals null.
                medalInfo = t.body().medal_info?.run { FeedDataConverter.convertMedal(this) } ?: MedalInfo()
                level = t.body().userLevel
                // Only a value of exactly 1 counts as true here and below.
                passExam = t.body().isPassExam == 1
                xingyueUser = t.body().xingYueStatus == 1

            }.apply {
                // The profile is stored and ret set to 0 after all fields are filled.
                UserInfoManager.currentNode.profile = this
                UserInfoManager.currentNode.setRetCode(0)
            }
        } else {
            UserInfoManager.currentNode.setRetCode(t.body().ret)
            UserInfoManager.currentNode.setErrorMsg(t.body().errMsg)
            UserInfoManager.currentNode.profile = null
        }
        return UserInfoManager.currentNode
    }
}
