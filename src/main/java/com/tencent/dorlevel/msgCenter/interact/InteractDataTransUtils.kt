package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.msgCenter.interact.collect.CollectInteractData
import com.tencent.dorlevel.msgCenter.interact.fans.FansData
import com.tencent.dorlevel.thread.ThreadManager2.Schedulers
import com.tencent.dorlevel.utils.view.toLongOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListReq
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STInteractItem
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo
import com.tencent.dorlevel.wns.protocols.community.SGetFansListReq
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.net.URLDecoder

/**
 * Maps server protocol items onto local interact and fans data, and builds the paged list
 * requests.
 */
object InteractDataTransUtils {

    fun transInteractData(interactData: BaseInteractData,
        item: STInteractItem) {
        interactData.setId(item.id)
        interactData.setDeleted(item.isDeleted)
        interactData.setParentId(item.parentId)
        interactData.setTargetId(item.targetId)
        interactData.setOneLevelCommentId(item.oneLevelCommentId)
        interactData.setTwoLevelCommentId(item.twoLevelCommentId)
        interactData.setPostId(item.postId)
        interactData.setTime(item.time)
        interactData.setContent(item.content)
        interactData.setType(item.type)
        interactData.setMyUserInfo(item.userInfo)
        // Collect items take the collected list and count; every other type takes the like list
        // and count.
        if (interactData is CollectInteractData) {
            interactData.setStateUserList(item.collectedList)
            interactData.setStateUserCount(item.collectedCount)
        } else {
            interactData.setStateUserList(item.likeUserList)
            // The like count goes through toLongOrDefault, so a value it cannot convert becomes 0.
            interactData.setStateUserCount(toLongOrDefault(item.likeUserCount, 0L))
        }
        interactData.setCommentFrom(item.commentFrom)
        interactData.setPostUin(item.postUin)
        interactData.setDataType(item.dataType)
        // A missing userInfo or medal_info gives an empty MedalInfo, so the medal is never null.
        val medalInfo: MedalInfo = item.userInfo?.medal_info?.let { FeedDataConverter.toMedalInfo(it) } ?: MedalInfo()
        interactData.setMedalInfo(medalInfo)
        // A null url becomes an empty string before decoding. Decoding turns '+' into a space, and
        // a malformed %-escape throws IllegalArgumentException.
        interactData.setUrl(URLDecoder.decode(item.url ?: ""))
    }

    fun transFansData(data: FansData, item: SCommunityUserInfo) {
        data.setUin(item.uin)
        data.setName(item.name)
        data.setAvatar(item.avatar)
        data.setUserFlag(item.userFlag)
        data.setUserDesc(item.userDesc)
        data.setHasFollow(item.hasFollow)
        data.setHasFollowMe(item.hasFollowMe)
        data.setFansNum(item.fansNum)
        data.setFeedsNum(item.feedsNum)
        data.setCover(item.cover)
        data.setIntro(item.intro)
        data.setGender(item.gender)
        data.setFollowTs(item.followTs)
        data.setFollowMeTs(item.followMeTs)
        val medalInfo: MedalInfo = item.medal_info?.let { FeedDataConverter.toMedalInfo(it) } ?: MedalInfo()
        data.setMedalInfo(medalInfo)
    }

    /**
     * Fetches one page of 9 interact items starting at sequence.
     */
    fun getInteractList(sequence: Long, cmdType: Int): Observable<CGetInteractListRsp>? {
        val msg = ToServiceMsg.create {
            setCmd("comic_msg_center_mt_svr/getInteractList")
            setRequestPacket(CGetInteractListReq().apply {
                busId = 2
                sceneId = 101
                this.sequence = sequence
                size = 9
                this.cmdType = cmdType
            })
        }
        // The request runs on Schedulers.wns and results arrive on the main thread. Only the
        // unwrapped response is emitted.
        return WnsClient.initCoders().sendWnsRequest(msg, CGetInteractListRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
    }

    /**
     * Fetches one page of 9 fans for currentUin, paged by index and lastUin.
     */
    fun getFansList(index: Long, currentUin: Long, lastUin: Long): Observable<SGetFansListRsp>? {
        val msg = ToServiceMsg.create {
            setCmd("community.RelationchainMtServer.RelationchainMtObj/getFansList")
            setRequestPacket(SGetFansListReq().apply {
                this.index = index
                this.num = 9
                this.uin = currentUin
                this.lastUin = lastUin
            })
        }
        return WnsClient.initCoders().sendWnsRequest(msg, SGetFansListRsp::class.java)
                .subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.response }
    }
}
