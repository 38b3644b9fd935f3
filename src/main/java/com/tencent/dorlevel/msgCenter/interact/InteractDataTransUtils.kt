/*
 * Copies message-center interaction items and community user records from WNS protocol objects
 * into the app's own data classes, and builds the two paged WNS requests that fetch them. Callers
 * subscribe to getInteractList or getFansList and then pass each returned item through
 * transInteractData or transFansData. Both requests are subscribed on the wns scheduler, and their
 * results arrive on the Android main thread as the response's data field.
 */
package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.msgCenter.interact.collect.CollectInteractData
import com.tencent.dorlevel.msgCenter.interact.fans.FansData
import com.tencent.dorlevel.thread.ThreadManager.Schedulers
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListReq
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp
import com.tencent.dorlevel.wns.protocols.comic_msg_center.SFeedsUserMedal
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder

object InteractDataTransUtils {

    fun transInteractData(interactData: BaseInteractData,
        item: STInteractItem) {
        interactData.id = item.id
        interactData.isDeleted = item.isDeleted
        interactData.parentId = item.parentId
        interactData.targetId = item.targetId
        interactData.oneLevelCommentId = item.oneLevelCommentId
        interactData.twoLevelCommentId = item.twoLevelCommentId
        interactData.postId = item.postId
        interactData.time = item.time
        interactData.content = item.content
        interactData.type = item.type
        interactData.myUserInfo = item.userInfo
        // Collect items take the collected list and count. Every other subtype takes the like
        // list, with likeUserCount converted to Long to fit the same field.
        if (interactData is CollectInteractData) {
            interactData.stateUserList = item.collectedList
            interactData.stateUserCount = item.collectedCount
        } else {
            interactData.stateUserList = item.likeUserList
            interactData.stateUserCount = item.likeUserCount.toLong()
        }
        interactData.commentFrom = item.commentFrom
        interactData.postUin = item.postUin
        interactData.dataType = item.dataType
        // If userInfo or its medal_info is null, an empty MedalInfo is stored instead, so
        // medalInfo is never left null by this method.
        val medalInfo: MedalInfo = item.userInfo?.medal_info?.toMedalInfo() ?: MedalInfo()
        interactData.medalInfo = medalInfo
        // A null url is decoded as an empty string. Percent escapes and plus signs are decoded, so
        // "a%2Fb+c" becomes "a/b c".
        interactData.url = URLDecoder.decode(item.url ?: "")
    }

    /** The medal of an interacting user, as the feeds show it. */
    private fun SFeedsUserMedal.toMedalInfo(): MedalInfo {
        return MedalInfo().apply {
            // Inside apply both objects are receivers, so info names the new MedalInfo and
            // this@toMedalInfo names the source medal whose fields are copied one by one.
            val info = this
            info.setMedal_lv_id(this@toMedalInfo.medal_lv_id)
            info.setMedal_count(this@toMedalInfo.medal_count)
            info.setGrowth_value(this@toMedalInfo.growth_value)
            info.setPage_img(this@toMedalInfo.page_img)
            info.setMedal_name(this@toMedalInfo.medal_name)
            info.setMedal_type(this@toMedalInfo.medal_type)
            info.setGrant_rank(this@toMedalInfo.grant_rank)
            info.setGrant_ts(this@toMedalInfo.grant_ts)
            info.setMedal_lv_img(this@toMedalInfo.medal_lv_img)
            info.setMedal_detail_url(this@toMedalInfo.medal_detail_url)
        }
    }

    /**
     * The user's uin fills both data.id and data.userData.uid, and followMeTs becomes the item's
     * time.
     */
    fun transFansData(data: FansData, item: SCommunityUserInfo) {
        data.id = item.uin
        data.nickname = item.name
        data.avatarUrl = item.avatar
        data.talentFlags = item.userFlag
        data.desc = item.userDesc
        // The state is FOLLOWED only when hasFollow and hasFollowMe are both 1. For example,
        // hasFollow=1 with hasFollowMe=0 gives UNFOLLOWED.
        data.mutualState = if (item.hasFollow == 1 && item.hasFollowMe == 1) FansData.FOLLOWED else FansData.UNFOLLOWED
        data.fansCount = item.fansNum
        data.postCount = item.feedsNum
        data.time = item.followMeTs
        data.userData.uid = item.uin
    }

    /**
     * busId 2, sceneId 101 and a page size of 9 are fixed. Only sequence and cmdType come from the
     * caller.
     */
    fun getInteractList(sequence: Long, cmdType: Int): Observable<CGetInteractListRsp>? {
        val msg = ToServiceMsg.build<CGetInteractListReq> {
            this.cmd = "comic_msg_center_mt_svr/getInteractList"
            this.requestPacket = CGetInteractListReq().apply {
                busId = 2
                sceneId = 101
                this.sequence = sequence
                size = 9
                this.cmdType = cmdType
            }
        }
        // Returns the response's data field, delivered on the main thread, so subscribers may
        // update views directly.
        return WnsClient.INSTANCE.sendWnsRequest(msg, CGetInteractListRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }

    /**
     * Asks for 9 fans per call for currentUin, passing both index and lastUin from the caller to
     * select the page.
     */
    fun getFansList(index: Long, currentUin: Long, lastUin: Long): Observable<SGetFansListRsp>? {
        val msg = ToServiceMsg.build<SGetFansListReq> {
            this.cmd = "community.RelationchainMtServer.RelationchainMtObj/getFansList"
            this.requestPacket = SGetFansListReq().apply {
                this.index = index
                this.num = 9
                this.uin = currentUin
                this.lastUin = lastUin
            }
        }
        return WnsClient.INSTANCE.sendWnsRequest(msg, SGetFansListRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
    }
}
