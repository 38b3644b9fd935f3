/*
 * Sends dislike feedback and recommendation reports through WnsClient and keeps the state that
 * batches exposure reports. The two dislike calls each build one request and pass the caller 0,
 * the server's business error code, or -1. Algorithm reports enter through
 * algorithmReportWithExtend and then queueReportData. Actions 1 and 204 wait in two queues until
 * sendExposureReport drains them, dropping items already recorded under the same dispatch id,
 * while other actions go straight to reportToServer. Successful exposure replies add
 * "itemId_dispatchId" keys to actionOneIdList or action204IdList, and a login or logout seen by
 * the listener registered in init clears the queues and both lists.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.GlobalEventManager.AccountState
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataReq
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataRsp
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedReq
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedRsp
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicReq
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicRsp
import com.tencent.dorlevel.wns.protocols.community.ShareData
import com.tencent.dorlevel.wns.protocols.community.UninterestFeed
import com.tencent.dorlevel.wns.protocols.community.UninterestReason
import com.tencent.dorlevel.wns.protocols.community.UninterestTopic
import com.tencent.dorlevel.wns.protocols.community.listData
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.platform_emergency_information.SGetEmergencyInformationReq
import com.tencent.dorlevel.wns.protocols.platform_emergency_information.SGetEmergencyInformationRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A Kotlin object, so its init block runs once, on first use, and the account listener is
 * registered only from then on.
 */
object RecommendUtil {

    /**
     * Tag for the dislike and entry-point logs; report replies log under
     * "recommendData_algorithmReport" instead.
     */
    private const val TAG = "recommendData"

    init {
        // Registers this object as the receiver; AccountStateListener then forwards each
        // AccountState to handleAccountChange.
        GlobalEventManager.addAccountListener(this, AccountStateListener)
    }


    /**
     * Reports that the user does not want a feed item by author [uid]. [result] gets 0 once a
     * reply arrives, or an error code on failure. No subscribeOn or observeOn is applied here, so
     * [result] runs on whatever thread the WnsClient observable emits on.
     */
    fun feedDislikeforPgc(uid: String, reason: Long, desc: String, result: (errorCode: Int) -> Unit) {
        val request = SReportUninterestFeedReq()
        request.author_id = uid
        request.uninterest_feed = UninterestFeed().also {
            it.reason = reason
            it.desc = desc
            it.type = 1
        }
        // UninterestFeedRequestBuilder fills in the command and the packet when ToServiceMsg.build
        // runs it.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(UninterestFeedRequestBuilder(request)), SReportUninterestFeedRsp::class.java)
                .subscribe(UninterestFeedSuccessCallback(result), UninterestPgcErrorHandler(result))
    }


    /**
     * Same flow as feedDislikeforPgc, but for topic [topicId]. Reason and desc go inside a nested
     * UninterestReason, and [uid] travels as ts_uid.
     */
    fun feedDislikeForUgc(uid: String, topicId: String, reason: Long, desc: String, result: (errorCode: Int) -> Unit) {
        val request = SReportUninterestTopicReq()
        request.uninterest_topic = UninterestTopic().also {
            it.topic_id = topicId
            it.uninterest_reason = UninterestReason().also { uninterestReason ->
                uninterestReason.reason = reason
                uninterestReason.desc = desc
            }
        }
        request.ts_uid = uid
        request.type = 0
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(UninterestTopicRequestBuilder(request)), SReportUninterestTopicRsp::class.java)
                .subscribe(UninterestTopicSuccessCallback(result), UninterestUgcErrorHandler(result))
    }

    /**
     * Passes 0 for any reply that arrives; the response body is not read, so arrival alone counts
     * as success.
     */
    private class UninterestTopicSuccessCallback(private val callback: (errorCode: Int) -> Unit) : Consumer<FromServiceMsg<SReportUninterestTopicRsp>> {
        override fun accept(it: FromServiceMsg<SReportUninterestTopicRsp>) {
            callback.invoke(0)
            LogUtil.debug(TAG, "feedback uninterested UGC success")
        }
    }

    /**
     * Like the topic callback, this ignores the response content and always reports 0.
     */
    private class UninterestFeedSuccessCallback(private val callback: (errorCode: Int) -> Unit) : Consumer<FromServiceMsg<SReportUninterestFeedRsp>> {
        override fun accept(it: FromServiceMsg<SReportUninterestFeedRsp>) {
            callback.invoke(0)
            LogUtil.debug(TAG, "feedback uninterested PGC success")
        }
    }

    // feedback uninterested UGC error handler
    private class UninterestUgcErrorHandler(private val callback: (errorCode: Int) -> Unit) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // A WnsBusinessException keeps its own errorCode; any other Throwable becomes -1. The
            // caller is told before the error is logged.
            val errorCode: Int = if (e is WnsBusinessException) {
                e.errorCode
            } else {
                -1
            }
            callback.invoke(errorCode)
            LogUtil.error(TAG, "feedback uninterested UGC failed, errorMsg:" + e.message, e)
        }
    }

    // feedback uninterested PGC error handler
    private class UninterestPgcErrorHandler(private val callback: (errorCode: Int) -> Unit) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // Same mapping as the UGC handler: for example, a business error carrying code 1001
            // gives 1001, and a plain IOException gives -1.
            val errorCode: Int = if (e is WnsBusinessException) {
                e.errorCode
            } else {
                -1
            }
            callback.invoke(errorCode)
            LogUtil.error(TAG, "feedback uninterested PGC failed, errorMsg:" + e.message, e)
        }
    }

    /**
     * Receiver-style lambda run by ToServiceMsg.build; it names the TopicServer command and
     * attaches the prepared request.
     */
    private class UninterestTopicRequestBuilder(private val req: SReportUninterestTopicReq) : (ToServiceMsg.Builder<SReportUninterestTopicReq>) -> Unit {
        override fun invoke(receiver: ToServiceMsg.Builder<SReportUninterestTopicReq>) {
            receiver.setCmd("community.TopicServer/reportUninterestTopic")
            receiver.setRequestPacket(req)
        }
    }

    /**
     * Builds the message for the PGC dislike; the command string is the only thing that differs
     * from the other builders.
     */
    private class UninterestFeedRequestBuilder(private val req: SReportUninterestFeedReq) : (ToServiceMsg.Builder<SReportUninterestFeedReq>) -> Unit {
        override fun invoke(receiver: ToServiceMsg.Builder<SReportUninterestFeedReq>) {
            receiver.setCmd("community.ReportMtServer.ReportMtServerObj/reportUninterestFeed")
            receiver.setRequestPacket(req)
        }
    }

    /**
     * Shared by drainExposureQueue and reportToServer, so queued and immediate realtime reports
     * use one command.
     */
    internal class RealTimeDataRequestBuilder(private val req: SReportRealTimeDataReq) : (ToServiceMsg.Builder<SReportRealTimeDataReq>) -> Unit {
        override fun invoke(receiver: ToServiceMsg.Builder<SReportRealTimeDataReq>) {
            receiver.setCmd("community.ReportMtServer.ReportMtServerObj/reportRealTimeData")
            receiver.setRequestPacket(req)
        }
    }

    // logs the result of an algorithm report for every reported item
    internal class AlgorithmReportSuccessCallback(
            private val dispatchId: Int,
            private val dataList: ArrayList<listData>,
            private val shareData: ShareData
    ) : Consumer<FromServiceMsg<SReportRealTimeDataRsp>> {
        /**
         * A delivered reply can still carry a non-zero ret; only ret 0 counts as success. Unlike
         * ActionReportSuccessCallback, this callback records no ids, so repeated immediate reports
         * are never filtered.
         */
        override fun accept(it: FromServiceMsg<SReportRealTimeDataRsp>) {
            if (it.response.ret == 0) {
                LogUtil.debug("recommendData_algorithmReport", "algorithm report success. dispatchId:$dispatchId")
                for (i in 0 until dataList.size) {
                    val data = dataList.getOrNull(i)
                    LogUtil.debug("recommendData_algorithmReport",
                            "actionType is ${shareData.action_type}, page_id is ${shareData.page_id} positionId is ${data?.position_id}, dispatchId:$dispatchId")
                }
            } else {
                LogUtil.warn("recommendData_algorithmReport",
                        "algorithm report fail, errorCode:" + it.response.ret + " , errorMsg:" + it.response.errmsg + ", dispatchId:" + dispatchId)
            }
        }
    }

    /**
     * Serves both the queued and the immediate paths and only logs. A failed exposure batch has
     * already been polled out of its queue and its ids are not recorded, so those items stay
     * eligible if they are queued again.
     */
    internal class AlgorithmReportErrorHandler(private val dispatchId: Int) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            LogUtil.warn("recommendData_algorithmReport", "algorithm report fail, throw errorMsg: ${e.message}, dispatchId:$dispatchId")
        }
    }

    // on success, records the reported ids for exposure (1) and 204 actions, then logs every reported item
    internal class ActionReportSuccessCallback(
            private val shareData: ShareData,
            private val idList: ArrayList<String>,
            private val dispatchId: Int,
            private val dataList: ArrayList<listData>
    ) : Consumer<FromServiceMsg<SReportRealTimeDataRsp>> {
        /**
         * Ids are recorded only here, after a ret-0 reply. Until that reply arrives, another drain
         * can still send the same item under the same dispatch id.
         */
        override fun accept(it: FromServiceMsg<SReportRealTimeDataRsp>) {
            if (it.response.ret == 0) {
                when (shareData.action_type) {
                    1 -> {
                        // The keys use the same realDispatchId that drainExposureQueue checks; for
                        // example, item "a" sent under 305 stores "a_305".
                        val list = updateReportedIdList(actionOneIdList, idList, dispatchId)
                        LogUtil.debug("recommendData_algorithmReport", "report to server idList  success : $list, dispatchId:$dispatchId")
                    }
                    204 -> {
                        val list = updateReportedIdList(action204IdList, idList, dispatchId)
                        LogUtil.debug("recommendData_algorithmReport", "report to server idList  success : $list, dispatchId:$dispatchId")
                    }
                    else -> LogUtil.debug("recommendData_algorithmReport",
                            "report success , action_type:" + shareData.action_type + " , listData size:" + dataList.size
                                    + " , item_id:" + dataList[0].item_id + ", dispatchId:" + dispatchId)
                }
                // Every sent item is logged with its position, whatever the action type.
                for (i in 0 until dataList.size) {
                    val data = dataList.getOrNull(i)
                    LogUtil.debug("recommendData_algorithmReport",
                            "action_type is ${shareData.action_type}, page_id is ${shareData.page_id} position_id is ${data?.position_id}, dispatchId:$dispatchId")
                }
            } else {
                // A non-zero ret records nothing, so the same items can be queued and sent again
                // later.
                LogUtil.warn("recommendData_algorithmReport",
                        "algorithm report fail, errorCode:" + it.response.ret + " , errorMsg:" + it.response.errmsg + ", dispatchId:" + dispatchId)
            }
        }
    }

    /**
     * A stateless object that takes RecommendUtil as its receiver instead of capturing it, so one
     * instance serves the registration.
     */
    private object AccountStateListener : (RecommendUtil, AccountState) -> Unit {
        override fun invoke(receiver: RecommendUtil, it: AccountState) {
            receiver.handleAccountChange(it)
        }
    }

    // Exposures (action 1) and valid exposures (action 204) wait here until sendExposureReport.
    private val pendingExposureDataList = ConcurrentLinkedQueue<listData>()
    private val pendingValidExposureDataList = ConcurrentLinkedQueue<listData>()
    /**
     * The ShareData the whole pending exposure batch is sent with; queueReportData replaces it as
     * items arrive and flushes the batch first when the page or scene changes.
     */
    private var exposureShareData = ShareData()
    /**
     * The counterpart of exposureShareData for the valid-exposure (204) queue.
     */
    private var validExposureShareData = ShareData()

    /** Items whose exposure was reported, as "itemId_dispatchId", so none is reported twice. */
    val actionOneIdList = ArrayList<String>()

    /** Items whose valid exposure (action 204) was reported, as "itemId_dispatchId". */
    val action204IdList = ArrayList<String>()

    /** A login or logout starts over: nothing pending, nothing counted as reported. */
    fun handleAccountChange(state: AccountState) {
        LogUtil.debug(TAG, "handleAccountChange ${state.type}")
        // Any other change type leaves the queues and the reported-id lists as they are.
        if (state.type == GlobalEventManager.AccountChangeType.LOGIN || state.type == GlobalEventManager.AccountChangeType.LOGOUT) {
            pendingExposureDataList.clear()
            pendingValidExposureDataList.clear()
            // With the lists cleared, items reported under the previous account can be reported
            // again.
            actionOneIdList.clear()
            action204IdList.clear()
        }
    }

    /** Records the reported [idList] in [list] as "itemId_dispatchId" and gives the added entries. */
    /** Keeps a follow made at sign-in in the kept first page of the recommend feed ([data]'s author's state). */
    fun setLoginOnSaveData(data: BaseData) {
        (data as? PostData)?.let { NativeFollowNetworkUtil.updateCacheFollowState(it.postId, it.userInfo.followStatus, true) }
    }

    /**
     * Nothing is deduplicated here; within this object, only handleAccountChange ever removes
     * entries. For example, idList ["a","b"] with dispatchId 7 appends "a_7" and "b_7" and returns
     * them.
     */
    fun updateReportedIdList(list: ArrayList<String>, idList: ArrayList<String>, dispatchId: Int): List<String> {
        val added = idList.map { "${it}_$dispatchId" }
        list.addAll(added)
        return added
    }

    /**
     * Keeps an exposure (action 1) or valid exposure (action 204) for the next [sendExposureReport],
     * or sends it now when [needReportNow]; any other action is sent at once when [needReportNow].
     */
    fun queueReportData(actionType: Int, shareData: ShareData, data: listData, needReportNow: Boolean, dispatchId: Int) {
        // An action other than 1 or 204 with needReportNow false is neither queued nor sent.
        when (actionType) {
            1 -> {
                // If the waiting batch belongs to another page or scene, it is sent first with its
                // own ShareData and dispatch id 0, which means its scene id. For example, with
                // items queued from page "A" scene "5", a new item from page "B" first sends A's
                // items under 5, then waits alone.
                if (pendingExposureDataList.isNotEmpty() && !isSameBatch(exposureShareData, shareData)) drainExposureQueue(pendingExposureDataList, exposureShareData, actionOneIdList, 0)
                // This is replaced even when the page and scene match, so a batch goes out with
                // the ShareData of its last item.
                exposureShareData = shareData
                pendingExposureDataList.add(data)
                // This flushes both queues, not just this one, and the given [dispatchId]
                // overrides the scene-derived id for both.
                if (needReportNow) sendExposureReport(dispatchId)
            }
            204 -> {
                if (pendingValidExposureDataList.isNotEmpty() && !isSameBatch(validExposureShareData, shareData)) drainExposureQueue(pendingValidExposureDataList, validExposureShareData, action204IdList, 0)
                validExposureShareData = shareData
                pendingValidExposureDataList.add(data)
                if (needReportNow) sendExposureReport(dispatchId)
            }
            else -> if (needReportNow) reportToServer(arrayListOf(data), shareData, dispatchId)
        }
    }

    /**
     * Only page_id and scene_id decide whether items share a batch; action_type and the other
     * fields are not compared.
     */
    private fun isSameBatch(a: ShareData, b: ShareData): Boolean = a.page_id == b.page_id && a.scene_id == b.scene_id

    /** Sends the waiting exposures of items not yet reported under [dispatchId] (0: each page's scene). */
    fun sendExposureReport(dispatchId: Int = 0) {
        // Exposures are drained before valid exposures, and each queue yields at most one request.
        drainExposureQueue(pendingExposureDataList, exposureShareData, actionOneIdList, dispatchId)
        drainExposureQueue(pendingValidExposureDataList, validExposureShareData, action204IdList, dispatchId)
    }

    /**
     * Empties [queue] into a single request. Items already in [reportedIds] and repeated item ids
     * are dropped for good, not put back.
     */
    private fun drainExposureQueue(queue: ConcurrentLinkedQueue<listData>, shareData: ShareData, reportedIds: ArrayList<String>, dispatchId: Int) {
        if (queue.isEmpty()) {
            return
        }
        // A dispatch id of 0 means the batch's scene: scene_id "12" gives 12, while a null or
        // non-numeric scene such as "abc" gives 0.
        val realDispatchId = if (dispatchId == 0) shareData.scene_id?.toIntOrNull() ?: 0 else dispatchId
        val dataList = ArrayList<listData>()
        val idList = ArrayList<String>()
        while (queue.isNotEmpty()) {
            // Another thread may empty the ConcurrentLinkedQueue between isNotEmpty and poll,
            // which then returns null; hence the break.
            val data = queue.poll() ?: break
            // The key includes realDispatchId, so the same item under a different dispatch id is
            // sent again. idList keeps the first occurrence of each item within this batch.
            if (!reportedIds.contains("${data.item_id}_$realDispatchId") && !idList.contains(data.item_id)) {
                idList.add(data.item_id)
                dataList.add(data)
            }
        }
        // Every polled item was already reported, so no request is made.
        if (dataList.isEmpty()) {
            return
        }
        val req = SReportRealTimeDataReq()
        req.appType = 2
        req.dataList = dataList
        req.shareData = shareData
        req.dispatchId = realDispatchId
        // The request runs on the wns scheduler; the callbacks move to the main thread, where the
        // reported-id lists are updated.
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RealTimeDataRequestBuilder(req)), SReportRealTimeDataRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionReportSuccessCallback(shareData, idList, realDispatchId, dataList), AlgorithmReportErrorHandler(realDispatchId))
    }

    /**
     * Sends at once, with no batching, no duplicate filter and no id recording. There is no
     * observeOn here, so the log-only callbacks stay on the emitting thread.
     */
    private fun reportToServer(dataList: ArrayList<listData>, shareData: ShareData, dispatchId: Int) {
        val req = SReportRealTimeDataReq()
        req.appType = 2
        req.dataList = dataList
        req.shareData = shareData
        req.dispatchId = dispatchId
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(RealTimeDataRequestBuilder(req)), SReportRealTimeDataRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .subscribe(AlgorithmReportSuccessCallback(dispatchId, dataList, shareData), AlgorithmReportErrorHandler(dispatchId))
    }

    /**
     * Reports one user action ([actionType]) on one item (e.g. a search word) at [positionId] to the
     * recommendation service under [dispatchId], with up to four extend values, at once.
     */
    fun reportSingleItem(actionType: Int, itemId: String, positionId: Int = 1, dispatchId: Int,
                         extend1: String = "", extend2: String = "", extend3: String = "", extend5: String = "",
                         reportFeedType: Int = 0) {
        // An actionType of -1 sends nothing.
        if (actionType == -1) {
            return
        }
        val shareData = ShareData()
        shareData.action_type = actionType
        shareData.data_type = 2
        shareData.bid = ""
        val data = listData()
        data.item_id = itemId
        data.position_id = positionId
        // The trace id is the item id followed by the millisecond clock digits with no separator,
        // so two calls for one item in the same millisecond share it.
        data.trace_sng_id = itemId + System.currentTimeMillis().toString()
        data.report_feed_type = reportFeedType
        // All four keys are always present, even with empty values, unlike
        // algorithmReportWithExtend, which drops blank ones; extend_4 is never set here.
        data.mapExtend = linkedMapOf("extend_1" to extend1, "extend_2" to extend2, "extend_3" to extend3, "extend_5" to extend5)
        LogUtil.debug(TAG, "reportSingleItem actionType=$actionType itemId=$itemId position=$positionId dispatchId=$dispatchId")
        // Bypasses the queues; this ShareData sets no page_id or scene_id.
        reportToServer(arrayListOf(data), shareData, dispatchId)
    }

    /**
     * One action ([operType]; 1 exposure, 204 valid exposure, others clicks and plays) on one item at
     * [position] of page [pageId], with the item's [algorithmInfo], under dispatch id [sceneId] (0: the
     * info's own scene). As [algorithmReportWithExtend] with extend_1 = [watchTime] (when > 0) and
     * extend_2 = "1" for a new user, else "0".
     */
    fun algorithmReport(needReportNow: Boolean = false, operType: Int, itemId: String, pageId: String, position: Int,
                        isNewUser: Boolean = false, algorithmInfo: AlgorithmInfo?, itemType: Int = 0, feedType: Int = 0,
                        sceneId: Int = 0, watchTime: Long = 0L) {
        // sceneId is passed as ruleId, so a non-zero value overrides both the info's scene and its
        // test id. extend3 and extend4 stay blank, and extend5 keeps its default "0".
        algorithmReportWithExtend(needReportNow, operType, itemId, pageId, position, itemType, feedType, algorithmInfo, sceneId,
                if (watchTime > 0) watchTime.toString() else "", if (isNewUser) "1" else "0")
    }

    /** [data]'s action on its item, sent now; its dispatch id is the report's rule id. */
    fun algorithmReport(data: AlgorithmReportData) {
        // positionId and itemType keep their defaults of 1 and 0. For exposures, needReportNow
        // true calls sendExposureReport with this dispatch id, which flushes both queues.
        algorithmReportWithExtend(true, data.actionType, data.itemId, data.pageId, reportFeedType = data.reportFeedType,
                algorithmInfo = data.algorithmInfo, ruleId = data.dispatchId, extend1 = data.extend1, extend2 = data.extend2,
                uniqueId = data.uniqueId, isOver = data.isOver)
    }

    /** The search word's report of the search screen: [object_status] is the action on the word [unique_id]. */
    fun algorithmReportInSearchScene(object_type: Int, unique_id: String, object_status: Int, object_score: Int, request_id: String) {
        // The page is fixed at "130" and no algorithm info is given, so with ruleId 0 the scene is
        // "" and the test id is 0. The object type acts as itemType, so the sub-item rule applies.
        algorithmReportWithExtend(true, object_status, unique_id, "130", itemType = object_type,
                extend1 = object_score.toString(), extend4 = request_id)
    }

    /** The report of the search pages: extend_1 = [extend1] and extend_3 = [extend3] when > 0, extend_2 = new user "1"/"0". */
    fun algorithmReportInSearchScene(needReportNow: Boolean = true, actionType: Int, itemId: String, pageId: String,
                                     positionId: Int = 1, isNewUser: Boolean = false, algorithmInfo: AlgorithmInfo?,
                                     itemType: Int = 0, reportFeedType: Int, ruleId: Int = 0, extend5: Int = 0,
                                     extend1: Long = 0, extend4: String? = "", extend3: Long = 0) {
        // extend5 is always sent as its decimal text (0 gives "0"), and a null extend4 becomes ""
        // and is then left out.
        algorithmReportWithExtend(needReportNow, actionType, itemId, pageId, positionId, itemType, reportFeedType,
                algorithmInfo, ruleId, if (extend1 > 0) extend1.toString() else "", if (isNewUser) "1" else "0",
                if (extend3 > 0) extend3.toString() else "", extend4 ?: "", extend5.toString())
    }

    /**
     * One action on one item with up to five extend values (blank ones are left out). A non-zero
     * [ruleId] is the dispatch (scene) id of the report; with 0 the scene and test id come from
     * [algorithmInfo]. Exposures (1, 204) wait for [sendExposureReport] unless [needReportNow];
     * other actions are sent when [needReportNow]. Item types 15, 1 and 2 repeat the id as sub item.
     */
    fun algorithmReportWithExtend(needReportNow: Boolean = true, actionType: Int, itemId: String, pageId: String,
                                  positionId: Int = 1, itemType: Int = 0, reportFeedType: Int = 0,
                                  algorithmInfo: AlgorithmInfo? = null, ruleId: Int = 0, extend1: String = "",
                                  extend2: String = "", extend3: String = "", extend4: String = "", extend5: String = "0",
                                  uniqueId: Long = 0, isOver: Int = 0) {
        // -1 returns before anything is built or queued.
        if (actionType == -1) {
            return
        }
        // For example, ruleId 0 with an info of testId 9 and sceneId "4" gives test 9 and scene
        // "4". ruleId 7 gives 7 and "7". ruleId 0 with a null info gives 0 and "".
        val testId = if (ruleId == 0) algorithmInfo?.testId ?: 0 else ruleId
        val sceneId = if (ruleId == 0) algorithmInfo?.sceneId ?: "" else ruleId.toString()
        val shareData = ShareData()
        shareData.action_type = actionType
        shareData.page_id = pageId
        shareData.scene_id = sceneId
        shareData.data_type = 2
        shareData.bid = ""
        shareData.report_source = 3
        val data = listData()
        data.item_id = itemId
        data.position_id = positionId
        // rule_id always comes from the info, even when ruleId is non-zero; ruleId itself is
        // stored as text in self_source, "0" when unused.
        data.rule_id = algorithmInfo?.rule ?: 0
        data.test_id = testId
        // The item_type field is always empty; the [itemType] argument only decides sub_item_id
        // below.
        data.item_type = ""
        data.report_feed_type = reportFeedType
        data.trace_sng_id = itemId + System.currentTimeMillis().toString()
        data.self_source = ruleId.toString()
        if (itemType == 15 || itemType == 1 || itemType == 2) {
            data.sub_item_id = itemId
        }
        // LinkedHashMap keeps the order extend_1 to extend_5. Because extend5 defaults to the
        // non-empty "0", extend_5 is present unless a caller passes "".
        val mapExtend = LinkedHashMap<String, String>()
        if (extend1.isNotEmpty()) mapExtend["extend_1"] = extend1
        if (extend2.isNotEmpty()) mapExtend["extend_2"] = extend2
        if (extend3.isNotEmpty()) mapExtend["extend_3"] = extend3
        if (extend4.isNotEmpty()) mapExtend["extend_4"] = extend4
        if (extend5.isNotEmpty()) mapExtend["extend_5"] = extend5
        data.mapExtend = mapExtend
        data.uniqueId = uniqueId
        data.over = isOver
        LogUtil.debug(TAG, "algorithmReport actionType=$actionType itemId=$itemId pageId=$pageId position=$positionId scene=$sceneId")
        // ruleId becomes the dispatch id: 0 lets drainExposureQueue fall back to the scene id,
        // while a non-exposure action reaches reportToServer with 0 as is.
        queueReportData(actionType, shareData, data, needReportNow, ruleId)
    }

    /**
     * The notification strip of [bizId] (the recommend tab's "big_activity"): [task] gets it and 0, null and 0
     * when there is none, or null and the error code, on the main thread.
     */
    fun getNotificationStripData(task: (NotificationStripData?, Int) -> Unit, bizId: String): Disposable =
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(NotificationStripDataRequest(SGetEmergencyInformationReq().apply { biz_id = bizId })),
                SGetEmergencyInformationRsp::class.java)
            .subscribeOn(ThreadManager2.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationStripDataConsumer(bizId, task), NotificationStripDataErrorConsumer(task, bizId))

    /** The recommend tab's ext2 report column of an item. */
    fun getRecommendTabExt2(baseData: BaseData): String = baseData.reportExt2

    /** A fresh, empty algorithm info for a report whose feed carries none; the caller fills it. */
    fun getAlgorithmInfo(): AlgorithmInfo = AlgorithmInfo()

    /**
     * Launch costs of the recommend page: [time] when the main screen started building it, [cost]
     * until the main screen finished, [startTime] and [createCost] for the recommend fragment.
     * [reportCost] logs them once per launch.
     */
    class RecommendCreateCostInfo {

        // Starts true and is cleared by the first reportCost; only reset sets it back, so later
        // calls log nothing.
        private var reportCostFlag = true

        // -1 marks a value not yet measured, and reportCost logs it as it stands.
        var time = -1L

        var cost = -1L

        var startTime = -1L

        var createCost = -1L

        /** How long the recommend page's feed request took. */
        var requestFeedCost = -1L

        // Restores all five times to -1 and re-arms reportCost, so the next launch logs once
        // again.
        fun reset() {
            time = -1L
            cost = -1L
            startTime = -1L
            createCost = -1L
            requestFeedCost = -1L
            reportCostFlag = true
        }

        fun reportCost() {
            if (reportCostFlag) {
                reportCostFlag = false
                // Only cost and createCost appear in the log; time, startTime and requestFeedCost
                // are not written.
                LogUtil.info("RecommendCreateCostInfo", "navigation create cost=$cost, recommend create cost=$createCost")
            }
        }
    }

    /**
     * A single shared holder for the whole app; reportCost logs again only after reset.
     */
    val createCostInfo = RecommendCreateCostInfo()
}
