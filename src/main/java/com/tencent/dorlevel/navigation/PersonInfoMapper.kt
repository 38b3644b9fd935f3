/*
 * Copies a personal-info response field by field into the ProfileInfoData held in a shared Ref,
 * and returns that same object. PersonInfoConsumer can then read the filled profile from the Ref.
 * If the Ref's element is null, nothing is copied and null is returned.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.SPersonalInfoRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class PersonInfoMapper(private val profileInfoData: Ref.ObjectRef<ProfileInfoData>) :
        Function<FromServiceMsg<SPersonalInfoRsp>, ProfileInfoData?> {

    override fun apply(t: FromServiceMsg<SPersonalInfoRsp>): ProfileInfoData? {
        val response = t.data
        // Fields are assigned onto the existing object, not onto a new one. Any profile field not
        // set in this block keeps its earlier value from one response to the next.
        profileInfoData.element?.apply {
            uin = response.uin
            name = response.name
            intro = response.intro
            sex = response.sex
            avatar = response.avatar
            userFlag = response.userFlag
            leftBb = response.leftBb
            focusNum = response.focusNum
            fansNum = response.fansNum
            feedsNum = response.feedsNum
            newFansNum = response.newFansNum
            collectNum = response.collectNum
            joinDays = response.joinDays
            hasFollow = response.hasFollow
            newFansNum = response.newFansNum
            cover = response.cover

            auditStatus = response.auditStatus
            nextEditTime = response.nextEditTime
            isEditable = response.isEditable

            introDetailUrl = response.introDetailUrl
            followDetailUrl = response.followDetailUrl
            fansDetailUrl = response.fansDetailUrl
            leftBbDetailUrl = response.leftBbDetailUrl
            editUserDetailUrl = response.editUserDetailUrl

            introDetailUrl = response.introDetailUrl
            // A missing medal_info gives an empty MedalInfo rather than null, so this block never
            // sets medalInfo to null.
            medalInfo = response.medal_info?.let { FeedDataConverter.convertMedal(it) } ?: MedalInfo()
        }
        return profileInfoData.element
    }
}
