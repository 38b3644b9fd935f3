/*
 * Fetches the upper-left operation icon info from a server over WNS, and uses a cached sequence id
 * so that unchanged info is served from local storage. request reads the stored seqId and sends it
 * in the request on the wns scheduler. It then handles the reply on the Android main thread. If
 * the reply's seqId equals the one sent, the cached fields are rebuilt through
 * exportUpLeftOperationInfo and passed to sucAction; otherwise the reply is saved through
 * saveUpLeftOperationInfo and passed on. Both helpers use the SpConfigManager group
 * UP_LEFT_OPERATION and the same key constants, so a field added to one must be added to the
 * other.
 */
package com.tencent.dorlevel.navigation.upleftoperationicon

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityIconOperateInfoReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityIconOperateInfoRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

object UpLeftOperationIconManager {
    private const val TAG = "UpLeftOperationIconManager"
    /**
     * Group name under which every cached field is stored; the constants below are keys within
     * this group.
     */
    private const val UP_LEFT_OPERATION = "upLeftOperation"
    private const val UP_LEFT_OPERATION_ACTION_NAME = "upLeftOperationActName"
    private const val UP_LEFT_OPERATION_ICON_URL = "upLeftOperationIconUrl"
    private const val UP_LEFT_OPERATION_JUMP_URL = "upLeftOperationJumpUrl"
    private const val UP_LEFT_OPERATION_PLAY_COUNT = "upLeftOperationPlayCount"
    private const val UP_LEFT_OPERATION_SEQ_ID = "upLeftOperationSeqId"
    private const val UP_LEFT_OPERATION_STATE = "upLeftOperationState"

    /**
     * Rebuilds a response object from cached values. With nothing stored, seqId, playCount and
     * status come back as -1 and the three strings as empty, per the defaults passed here.
     */
    private fun exportUpLeftOperationInfo(): SGetCommunityIconOperateInfoRsp {
        val data = SGetCommunityIconOperateInfoRsp()
        data.seqId = SpConfigManager
                .getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_SEQ_ID, -1)
        data.jumpUrl = SpConfigManager.getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_JUMP_URL, "")
        data.iconUrl = SpConfigManager.getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_ICON_URL, "")
        data.actName = SpConfigManager.getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_ACTION_NAME, "")
        data.playCount = SpConfigManager.getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_PLAY_COUNT, -1)
        data.status = SpConfigManager.getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_STATE, -1)
        return data
    }

    /**
     * Writes only these six fields of the response, so the cached path in request can return only
     * these six.
     */
    private fun saveUpLeftOperationInfo(info: SGetCommunityIconOperateInfoRsp) {
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_ACTION_NAME, info.actName)
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_JUMP_URL, info.jumpUrl)
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_ICON_URL, info.iconUrl)
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_STATE, info.status)
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_PLAY_COUNT, info.playCount)
        SpConfigManager.setValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_SEQ_ID, info.seqId)
    }


    /**
     * Both callbacks run on the main thread because of observeOn; the completion handler is empty,
     * so nothing else happens after success.
     */
    fun request(sucAction: (data: SGetCommunityIconOperateInfoRsp) -> Unit,
                errorAction: () -> Unit) {
        // -1 is sent when no seqId has ever been saved; if the server then also answers with seqId
        // -1, the ids match and the default-filled cache is returned.
        val seqId = SpConfigManager
                .getValue(UP_LEFT_OPERATION, UP_LEFT_OPERATION_SEQ_ID, -1)
        val message = StringOptimizer.obtainStringBuilder()
                .append("seqId is ")
                .append(seqId)
        StringOptimizer.recycleStringBuilder(message)
        LogUtil.debug(TAG, message.toString())
        val toSvrRequest = ToServiceMsg.build<SGetCommunityIconOperateInfoReq> {
            cmd = "community.MainPageMtServer.MainPageMtObj/getCommunityIconOperateInfo"
            requestPacket = SGetCommunityIconOperateInfoReq().also { req ->
                req.seqId = seqId
            }
        }
        // subscribeOn moves the network call onto the wns scheduler, and map unwraps the reply so
        // the handlers receive the payload directly.
        WnsClient.INSTANCE.sendWnsRequest(toSvrRequest, SGetCommunityIconOperateInfoRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe(
                        { data ->
                            // An unchanged seqId means the cached info is still current
                            if (data.seqId == seqId) {
                                LogUtil.debug(TAG, "data no change use old response")
                                // Built from storage rather than from data, so sucAction gets the
                                // fields saved by an earlier reply.
                                val oldData = exportUpLeftOperationInfo()
                                val message = StringOptimizer.obtainStringBuilder()
                                        .append("old secId is ")
                                        .append(oldData.seqId)
                                        .append(" , iconUrl is ")
                                        .append(oldData.iconUrl)
                                        .append(", jumpUrl is ")
                                        .append(oldData.jumpUrl)
                                        .append(" playCount is ")
                                        .append(data.playCount)
                                StringOptimizer.recycleStringBuilder(message)
                                LogUtil.debug(TAG, message.toString())
                                sucAction(oldData)
                            } else {
                                val message = StringOptimizer.obtainStringBuilder()
                                        .append("have new response secId is ")
                                        .append(data.seqId)
                                        .append(" , iconUrl is ")
                                        .append(data.iconUrl)
                                        .append(", jumpUrl is ")
                                        .append(data.jumpUrl)
                                        .append(" playCount is ")
                                        .append(data.playCount)
                                StringOptimizer.recycleStringBuilder(message)
                                LogUtil.debug(TAG, message.toString())
                                // Saved before sucAction runs, so a later call that sends this
                                // seqId finds matching cached fields.
                                saveUpLeftOperationInfo(data)
                                sucAction(data)
                            }
                        },
                        {
                            // A failure is logged and reported without touching the cache, so the
                            // stored seqId and fields stay as they were.
                            LogUtil.error(TAG, it.message)
                            errorAction()
                        },
                        {
                        }
                )
    }
}
