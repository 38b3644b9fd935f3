/*
 * Maps a personal info service response onto a profile object, for use as an RxJava Function in a
 * stream that ends in ProfileInfoData. The mapper writes into the ProfileInfoData it was
 * constructed with instead of creating a new object. Each mapped message therefore overwrites that
 * shared instance in place. Every emission returns the same reference.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg
import io.reactivex.functions.Function

class PersonalInfoMapper(val data: ProfileInfoData) : Function<FromServiceMsg<SPersonalInfoRsp>, ProfileInfoData> {
    override fun apply(msg: FromServiceMsg<SPersonalInfoRsp>): ProfileInfoData {
        return mapProfile(msg)
    }

    // Copies the personal info response into the shared profile data and returns it
    fun mapProfile(t: FromServiceMsg<SPersonalInfoRsp>): ProfileInfoData {
        val rsp = t.response
        // apply changes the constructor's data object and returns it. Any other holder of that
        // object sees the new values at once, and fields not assigned below keep their earlier
        // contents.
        return data.apply {
            uin = rsp.uin
            name = rsp.name
            intro = rsp.intro
            sex = rsp.sex
            avatar = rsp.avatar
            userFlag = rsp.userFlag
            level = rsp.userLevel
            leftBb = rsp.leftBb
            focusNum = rsp.focusNum
            fansNum = rsp.fansNum
            feedsNum = rsp.feedsNum
            newFansNum = rsp.newFansNum
            collectNum = rsp.collectNum
            joinDays = rsp.joinDays
            hasFollow = rsp.hasFollow
            newFansNum = rsp.newFansNum
            praiseNum = rsp.priseNum
            cover = rsp.cover
            auditStatus = rsp.auditStatus
            nextEditTime = rsp.nextEditTime
            isEditable = rsp.isEditable
            introDetailUrl = rsp.introDetailUrl
            followDetailUrl = rsp.followDetailUrl
            fansDetailUrl = rsp.fansDetailUrl
            leftBbDetailUrl = rsp.leftBbDetailUrl
            editUserDetailUrl = rsp.editUserDetailUrl
            introDetailUrl = rsp.introDetailUrl
            powerValue = rsp.powerValue
            titleInfo = rsp.vecTitleInfo
            // When medal_info is null, a fresh MedalInfo is used instead, so medalInfo is never
            // null after mapping.
            medalInfo = rsp.medal_info?.let {
                FeedDataConverter.convertMedal(it)
            } ?: MedalInfo()
            // Unlike medalInfo, there is no fallback here. A null recentMedal leaves medals null,
            // and an empty list maps to an empty list.
            medals = rsp.recentMedal?.map {
                FeedDataConverter.convertMedal(it)
            }
        }

    }
}
