/*
 * Builds recommendation-algorithm reports and sends them to the server over WNS, along with
 * page-analytics reports and negative-feedback requests. Exposure reports (action type 1) and
 * valid-exposure reports (action type 204) go into two queues, each with its own batch ShareData.
 * The queues are drained by sendExposureReport or when a new batch starts. A drain drops items
 * already in the history lists or repeated in the same batch. After a successful send, the
 * reported ids are added to the history. All other action types are sent at once as single-item
 * requests. A login or logout clears the exposure queue and its history; reportByType and
 * negativeFeedback send directly and share no state with the queues.
 */
package com.tencent.nijigen.navigation.recommend

import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.ReportHelper.ReportSender.report
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.nijigen.list.plugins.AccountHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.nijigen.view.data.PostData
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataReq
import com.tencent.dorlevel.wns.protocols.community.SReportRealTimeDataRsp
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedReq
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestFeedRsp
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicReq
import com.tencent.dorlevel.wns.protocols.community.SReportUninterestTopicRsp
import com.tencent.dorlevel.wns.protocols.community.ShareData
import com.tencent.dorlevel.wns.protocols.community.listData
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import java.util.concurrent.ConcurrentLinkedQueue

object RecommendUtil {

    /**
     * Holds exposure items (action type 1) until they are drained; ConcurrentLinkedQueue lets
     * items be added and polled from different threads.
     */
    private val pendingExposureDataList = ConcurrentLinkedQueue<listData>()
    /**
     * Holds valid-exposure items (action type 204), drained the same way as the exposure queue but
     * with its own ShareData and history list.
     */
    private val pendingValidExposureDataList = ConcurrentLinkedQueue<listData>()

    /**
     * Keeps the data of the item the user acted on when login was required; both setters below
     * write this same field.
     */
    private var loginOnSaveData: BaseData? = null
    /**
     * History keys of exposures already reported, each in the form itemId_dispatchId, e.g. "42_7".
     * A drain skips any item whose key is listed here, and keys are added only after a successful
     * send.
     */
    var hasExposureIdList = ArrayList<String>()
    /**
     * Same kind of history as hasExposureIdList, used for action type 204.
     */
    var hasValidExposureIdList = ArrayList<String>()

    /**
     * ShareData of the exposure batch in the queue. It is replaced by each new exposure and sent
     * with the whole queue when it drains.
     */
    private var exposureShareData = ShareData()
    private var validExposureShareData = ShareData()

    /**
     * Shared default algorithm info with ruleId -1 and testId 0.
     */
    val algorithmInfo = AlgorithmInfo().apply {
        ruleId = -1
        testId = 0
    }

    /**
     * 设置登陆拦截前状态保存的数据
     */
    fun setLoginSaveData(baseData: BaseData?) {
        loginOnSaveData = baseData
    }

    /**
     * 获取登陆拦截前状态保存的数据
     */
    fun getLoginOnSaveData(): BaseData? {
        return loginOnSaveData
    }

    /**
     * Same effect as setLoginSaveData.
     */
    fun setLoginOnSaveData(baseData: BaseData?) {
        loginOnSaveData = baseData
    }

    fun getReportExt2(baseData: BaseData): String {
        return baseData.reportExt2
    }

    // 先归还到 StringOptimizer 的缓存池，再取出字符串
    private fun StringBuilder.recycle(): String {
        StringOptimizer.recycleStringBuilder(this)
        return toString()
    }

    /**
     * Only LOGIN and LOGOUT matter. Clearing the exposure queue and its history means items seen
     * under the old account are not sent under the new one, and they can be reported again after
     * the switch. Other state types are ignored.
     */
    fun handleAccountChange(state: GlobalEventManager.AccountState) {
        LogUtil.debug("recommendData", "handleAccountChange ${state.type}")
        when (state.type) {
            GlobalEventManager.AccountStateType.LOGIN, GlobalEventManager.AccountStateType.LOGOUT -> {
                pendingExposureDataList.clear()
                hasExposureIdList.clear()
            }
        }
    }

    /**
     * Runs on first access to the object, so account changes are only tracked from then on.
     */
    init {
        subscribeAccountChange(this) { state ->
            handleAccountChange(state)
        }
    }

    /**
     * Sends one item at once, without going through the exposure queues or the de-duplication, so
     * repeated calls report repeatedly. An actionType of -1 means nothing is reported.
     */
    fun algorithmReport(algoReportData: AlgoReportData) {
        if (algoReportData.actionType == -1) {
            return
        }

        var realDispatchId: Int
        var pageId: String

        // A dispatchId of 0 means none was given, so test and scene ids come from the algorithm
        // info. Otherwise the dispatchId is used as the test id, and its text is used as the page
        // id, e.g. 7 gives test id 7 and page id "7".
        if (algoReportData.dispatchId == 0) {
            realDispatchId = FeedDataConverter.getTestId(algoReportData.algorithmInfo)
            pageId = FeedDataConverter.getSceneId(algoReportData.algorithmInfo)
        } else {
            realDispatchId = algoReportData.dispatchId
            pageId = algoReportData.dispatchId.toString()
        }
        val shareData = algoReportData.toShareData(pageId)
        val listData = algoReportData.toListData(realDispatchId)

        val dataList = ArrayList<listData>()
        dataList.add(listData)

        // The request carries the original dispatchId, which may be 0, not realDispatchId;
        // isNewUser is passed as the parent dispatch id.
        reportToServer(dataList, shareData, dispatchId = algoReportData.dispatchId, parentDispatchId = algoReportData.isNewUser)
        LogUtil.debug("algorithmCheckReport",
                StringOptimizer.obtainStringBuilder().append("post id :").append(algoReportData.itemId).append(",rule id = ")
                        .append(algoReportData.algorithmInfo?.ruleId).recycle())
    }

    /*
       搜索场景专用上报
     */
    fun algorithmReportInSearchScene(
        needReportNow: Boolean = true,
        actionType: Int,
        itemId: String,
        pageId: String,
        positionId: Int = 1,
        isNewUser: Boolean = false,
        algorithmInfo: AlgorithmInfo?,
        itemType: Int = 0,
        reportFeedType: Int,
        ruleId: Int = algorithmInfo?.ruleIdStr?.toIntOrNull() ?: 0,
        extend5: Int = 0,
        extend1: Long = 0,
        extend4: String = "",
        extend3: Long = 0
    ) {
        // Zero or negative numeric extends become empty strings, which algorithmReportWithExtend
        // leaves out of the map. isNewUser goes into extend2 as "1" or "0", and extend5 is always
        // sent because an Int never gives an empty string.
        val extend1Str = if(extend1 > 0) extend1.toString() else ""
        algorithmReportWithExtend(needReportNow, actionType, itemId, pageId, positionId, itemType, reportFeedType,
            algorithmInfo, ruleId, extend1Str,
            if (isNewUser) { "1" } else { "0" },
            if (extend3 > 0) extend3.toString() else "",
            extend4, extend5.toString())
    }

    /**
     * Builds the ShareData and listData for one algorithm event and hands them to queueReportData.
     * Exposures are queued there, and other actions are sent only when needReportNow is true.
     * ruleId defaults to the algorithm info's ruleIdStr parsed as an Int, or 0 if that fails.
     */
    fun algorithmReportWithExtend(
        needReportNow: Boolean = true,
        actionType: Int,
        itemId: String,
        pageId: String,
        positionId: Int = 1,
        itemType: Int = 0,
        reportFeedType: Int,
        algorithmInfo: AlgorithmInfo? = null,
        ruleId: Int = algorithmInfo?.ruleIdStr?.toIntOrNull() ?: 0,
        extend1: String = "",
        extend2: String = "",
        extend3: String = "",
        extend4: String = "",
        extend5: String = "0",
        uniqueId: Long = 0,
        isOver: Int = 0
    ) {
        LogUtil.debug("recommendData", "[reportAlgorithmData] algorithmReport actionType=$actionType pageId=$pageId", false)
        if ((actionType == -1)) {
            return
        }
        val testId: Int
        val sceneId: String
        // With ruleId 0 the ids come from the algorithm info. With ruleId 5, for example, scene id
        // is "5" and test id is 5, while listData.rule_id below is still read from the algorithm
        // info.
        if (ruleId == 0) {
            testId = FeedDataConverter.getTestId(algorithmInfo)
            sceneId = FeedDataConverter.getSceneId(algorithmInfo)
        } else {
            sceneId = ruleId.toString()
            testId = ruleId
        }
        val shareData = ShareData()
        shareData.action_type = actionType
        shareData.page_id = pageId
        shareData.scene_id = sceneId
        shareData.data_type = 2
        shareData.bid = ""
        shareData.report_source = 3
        LogUtil.debug("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("shareData:actionType:").append(actionType).append(" pageId:").append(pageId).append(" positionId:").append(positionId).append(" ").append("scene_id:").append(shareData.scene_id).append(" data_type:").append(shareData.data_type).append("").append(shareData.bid).append(" report_source:").append(shareData.report_source).recycle())
        val listData = listData()
        listData.item_id = itemId
        listData.position_id = positionId
        listData.rule_id = FeedDataConverter.getRuleId(algorithmInfo)
        listData.test_id = testId
        listData.item_type = ""
        listData.report_feed_type = reportFeedType
        // The trace id is the item id with the current time in milliseconds appended, so two
        // reports of one item get different trace ids unless they fall in the same millisecond.
        listData.trace_sng_id = StringOptimizer.obtainStringBuilder().append(itemId).append(System.currentTimeMillis().toString()).recycle()
        // A comic id of -1 means there is no comic, so self_source is ruleId as text. Otherwise it
        // is "SNG_COMIC_" plus the comic id, e.g. "SNG_COMIC_88".
        listData.self_source = if (FeedDataConverter.getComicId(algorithmInfo) == -1) {
            ruleId.toString()
        } else {
            StringOptimizer.obtainStringBuilder().append("SNG_COMIC_").append(FeedDataConverter.getComicId(algorithmInfo)).recycle()
        }
        // Only item types 15, 1 and 2 copy the item id into sub_item_id; for other types it is
        // left unset.
        if (itemType == 15 || itemType == 1
                || itemType == 2) {
            listData.sub_item_id = itemId
        }
        // LinkedHashMap keeps the extend keys in insertion order. Empty values are left out, but
        // extend5 defaults to "0" and so is present unless the caller passes "".
        val mapExtend = LinkedHashMap<String, String>()
        if (extend1.isNotEmpty()) {
            mapExtend["extend_1"] = extend1
        }
        if (extend2.isNotEmpty()) {
            mapExtend["extend_2"] = extend2
        }
        if (extend3.isNotEmpty()) {
            mapExtend["extend_3"] = extend3
        }
        if (extend4.isNotEmpty()) {
            mapExtend["extend_4"] = extend4
        }
        if (extend5.isNotEmpty()) {
            mapExtend["extend_5"] = extend5
        }
        listData.mapExtend = mapExtend
        listData.uniqueId = uniqueId
        listData.over = isOver
        LogUtil.debug("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("listData:itemId:").append(itemId).append(" positionId:").append(positionId).append(" ").append("itemId：").append(itemId).append(" rule_id:").append(listData.rule_id).append(" test_id:").append(listData.test_id).append(" itemType:").append(itemType).append(" reportFeedType:").append(reportFeedType).append(" trace_sng_id:").append(listData.trace_sng_id).append(" sub_item_id:").append(listData.sub_item_id).append(" self_source:").append(listData.self_source).append(" ").append("extend_1:").append(extend1).append(" extend_2:").append(extend2).append(", extends_3:").append(extend3).append(", extends_5:").append(extend5).recycle())
        // ruleId is passed as the dispatch id. For exposures it becomes the drain's dispatchId
        // when needReportNow is true, and for other actions it is the request's dispatchId.
        queueReportData(actionType, shareData, listData, needReportNow, ruleId)//曝光类数据先缓存，在 sendExposureReport 的时候统一上报

        LogUtil.debug("algorithmCheckReport",
                StringOptimizer.obtainStringBuilder().append("post id :").append(itemId).append(",rule id = ")
                        .append(algorithmInfo?.ruleId).recycle())
    }

    /**
     * Drains the exposure queue and then the valid-exposure queue with the same dispatchId. A
     * dispatchId of 0 makes each drain take its dispatch id from its batch's scene_id.
     */
    fun sendExposureReport(dispatchId: Int = 0) {
        drainExposureQueue(pendingExposureDataList, exposureShareData, hasExposureIdList, dispatchId)
        drainExposureQueue(pendingValidExposureDataList, validExposureShareData, hasValidExposureIdList, dispatchId)
    }

    /**
     * Action type 1 goes to the exposure queue and 204 to the valid-exposure queue; any other type
     * is sent alone. It is sent only when needReportNow is true and is dropped otherwise.
     */
    private fun queueReportData(actionType: Int, shareData: ShareData, listData: listData, needReportNow: Boolean, dispatchId: Int, parentDispatchId: Int = 0) {
        when (actionType) {
            1 -> {
                // If the queue holds items from a different page or scene, they are flushed first
                // with their own ShareData. This keeps every request to a single ShareData. A
                // flush done here uses dispatchId 0.
                if (pendingExposureDataList.isNotEmpty() && !isSameBatch(exposureShareData, shareData)) drainExposureQueue(pendingExposureDataList, exposureShareData, hasExposureIdList, 0)
                exposureShareData = shareData
                pendingExposureDataList.add(listData)
                // Reporting now drains both queues, not just the one this item was added to.
                if (needReportNow) {
                    sendExposureReport(dispatchId)
                }
            }
            204 -> {
                if (pendingValidExposureDataList.isNotEmpty() && !isSameBatch(validExposureShareData, shareData)) drainExposureQueue(pendingValidExposureDataList, validExposureShareData, hasValidExposureIdList, 0)
                validExposureShareData = shareData
                pendingValidExposureDataList.add(listData)
                if (needReportNow) {
                    sendExposureReport(dispatchId)
                }
            }
            else -> {
                if (needReportNow) {
                    val contentReportNeededDataList = ArrayList<listData>()
                    contentReportNeededDataList.add(listData)
                    reportToServer(contentReportNeededDataList, shareData, dispatchId = dispatchId, parentDispatchId = parentDispatchId)
                }
            }
        }
    }

    /**
     * Two batches match when both page_id and scene_id are equal; action_type and other fields are
     * not compared.
     */
    private fun isSameBatch(a: ShareData, b: ShareData): Boolean = a.page_id == b.page_id && a.scene_id == b.scene_id

    /**
     * Empties the queue, drops duplicates and sends what remains as one request. The ShareData and
     * history list passed in must belong to the same queue as the items.
     */
    private fun drainExposureQueue(
        queue: ConcurrentLinkedQueue<listData>,
        shareData: ShareData,
        historyIds: ArrayList<String>,
        dispatchId: Int
    ) {
        if (queue.isEmpty()) {
            return
        }
        val tempDataList = ArrayList<listData>()
        // poll can return null if another thread took the last item after the isNotEmpty check, so
        // null results are skipped.
        while (queue.isNotEmpty()) {
            queue.poll()?.let { tempDataList.add(it) }
        }
        val contentReportNeededDataList = ArrayList<listData>()
        val tempIds = ArrayList<String>()
        tempDataList.forEach { data ->
            val historyId = StringOptimizer.obtainStringBuilder().append(data.item_id).append('_').append(dispatchId).recycle()

            // An item is kept only if its itemId_dispatchId key is not in the history and its item
            // id has not already been kept in this drain. The first of several copies wins, e.g.
            // items "a", "a", "b" send "a" and "b".
            if (!historyIds.contains(historyId) && !tempIds.contains(data.item_id)) {
                tempIds.add(data.item_id)
                contentReportNeededDataList.add(data)
            }
        }

        // With dispatchId 0, the batch scene_id is parsed as the dispatch id, e.g. scene "12"
        // gives 12; a scene id that is not a number gives 0.
        val realDispatchId = if (dispatchId == 0) shareData.scene_id.toIntOrNull()
            ?: 0 else dispatchId// scene_id 转int

        // tempIds is passed so the success callback can add these item ids to the history. If
        // every item was a duplicate, the list is empty and reportToServer only logs an error.
        reportToServer(contentReportNeededDataList, shareData, createdIds = tempIds, dispatchId = realDispatchId)
    }

    /*
      单条数据上报
    */
    fun reportSingleItem(
        actionType: Int,
        itemId: String,
        positionId: Int = 1,
        dispatchId: Int,
        extend1: String = "",
        extend2: String = "",
        extend3: String = "",
        extend5: String = "",
        reportFeedType: Int = 0
    ) {
        if (actionType == -1) {
            return
        }
        val shareData = ShareData()
        shareData.action_type = actionType
        shareData.data_type = 2
        shareData.bid = ""
        LogUtil.debug("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("shareData:actionType:").append(actionType).append(" page_id").append(shareData.page_id).append(" scene_id:").append(shareData.scene_id).append(" data_type:").append(shareData.data_type).append(" busi_id").append(shareData.busi_id).append("").append(shareData.bid).append(" source:").append(shareData.source).append(" report_source:").append(shareData.report_source).append(" dispatchId:").append(dispatchId).recycle())
        val listData = listData()
        listData.item_id = itemId
        listData.position_id = positionId
        listData.trace_sng_id = StringOptimizer.obtainStringBuilder().append(itemId).append(System.currentTimeMillis().toString()).recycle()
        listData.report_feed_type = reportFeedType
        var printStr = StringOptimizer.obtainStringBuilder().append("listData:itemId:").append(itemId).append(" positionId:").append(positionId + 1).append(" ")
                .append("rule_id:").append(listData.rule_id).append(" test_id:").append(listData.test_id).append(" itemType:").append(listData.item_type).append(" trace_sng_id:").append(listData.trace_sng_id).append(" sub_item_id:").append(listData.sub_item_id)
                .append(" extend_1:").append(extend1).append(" extend_2:").append(extend2).append(", extends_3:").append(extend3).append(", extends_5:").append(extend5).append(", dispatchId:").append(dispatchId).append(", reportFeedType:").append(reportFeedType).append('.').recycle()
        LogUtil.debug("recommendData_algorithmReport", printStr)
        val map = LinkedHashMap<String, String>()
        map["extend_1"] = extend1
        map["extend_2"] = extend2
        map["extend_3"] = extend3
        map["extend_5"] = extend5
        listData.mapExtend = map
        val reportList: ArrayList<listData> = arrayListOf(listData)
        val realTimeDataReq = SReportRealTimeDataReq()
        realTimeDataReq.appType = 2
        realTimeDataReq.dataList = reportList
        realTimeDataReq.shareData = shareData
        realTimeDataReq.dispatchId = dispatchId
        val toServiceMsg = ToServiceMsg.create { request = realTimeDataReq }
        val observable = WnsClient.getInstance().sendWnsRequest(toServiceMsg, SReportRealTimeDataRsp::class.java)
        // The outcome is only logged; nothing is retried and no caller is told.
        observable.subscribe({ _ ->
            LogUtil.debug("recommendData_algorithmReport", "report success, dispatchId:$dispatchId, size:${reportList.size}, actionType:${shareData.action_type}")
        }, { e ->
            LogUtil.error("recommendData_algorithmReport", "report failed, dispatchId:$dispatchId, ${e.message}")
        })
    }

    /*
      多条list组成上报
    */
    private fun reportToServer(
        dataList: ArrayList<listData>,
        shareData: ShareData,
        createdIds: ArrayList<String>? = null,
        dispatchId: Int = 0,
        parentDispatchId: Int = 0
    ) {
        // An empty list sends no request; it only logs an error.
        if (dataList.size == 0) {
            LogUtil.error("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("there is no any data to report to server!, " + "dispatchId:").append(dispatchId).recycle())
            return
        }
        LogUtil.debug("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("start to report algorithm list, dispatchId:").append(dispatchId).recycle())

        val realTimeDataReq = SReportRealTimeDataReq()
        realTimeDataReq.appType = 2
        realTimeDataReq.dataList = dataList
        realTimeDataReq.shareData = shareData
        realTimeDataReq.dispatchId = dispatchId
        realTimeDataReq.parentDispatchId = parentDispatchId

        val toServiceMsg = ToServiceMsg.create { request = realTimeDataReq }
        LogUtil.debug("recommendData_algorithmReport", StringOptimizer.obtainStringBuilder().append("reportToServer  dispatchId : ").append(dispatchId).recycle())
        val observable = WnsClient.getInstance().sendWnsRequest(toServiceMsg, SReportRealTimeDataRsp::class.java)
        observable.subscribe({ _ ->
            // 上报成功后记录已上报的曝光 id，避免重复上报
            val historyIds = if (shareData.action_type == 204) hasValidExposureIdList else hasExposureIdList
            suffixIds(historyIds, createdIds, dispatchId)
            LogUtil.debug("recommendData_algorithmReport", "report success, dispatchId:$dispatchId, size:${dataList.size}")
        }, { e ->
            LogUtil.error("recommendData_algorithmReport", "report failed, dispatchId:$dispatchId, size:${dataList.size}, ${e.message}")
        })
    }

    /**
     * Turns each created item id into an itemId_dispatchId key, e.g. "42" with dispatch 7 gives
     * "42_7". It adds the keys to the list and returns them. With null ids it adds nothing and
     * returns null.
     */
    private fun suffixIds(list: ArrayList<String>, createdItemIds: ArrayList<String>?, dispatchId: Int): ArrayList<String>? {
        val suffixedIds = createdItemIds?.mapTo(ArrayList()) { itemId ->
            StringOptimizer.obtainStringBuilder().append(itemId).append('_')
                    .append(dispatchId).recycle()
        }
        if (suffixedIds != null) {
            list.addAll(suffixedIds)
        }
        return suffixedIds
    }

    /**
     * Maps a report type code to its module and sub-module values and sends a page report. Type
     * codes not listed here send nothing.
     */
    fun reportByType(type: Int, baseData: BaseData, pageId: String = baseData.page_Id, fourthId: String = baseData.reportFourthId, extstr1: String = "", extstr2: Int = -1) {
        var loginState = if (AccountUtil.LoginState.isLogin()) {
            if (ChatAttentionUtil.isAttentionListEmpty()) "" else ""
        } else ""
        when (type) {
            102 -> reportPage(pageId, fourthId, extstr1, "20009", "6", baseData)
            103 -> reportPage(pageId, fourthId, extstr1, "20010", "15", baseData)
            104 -> reportPage(pageId, fourthId, extstr1, "20011", "16", baseData)
            105 -> {
                var reportRetId = baseData.reportRetId
                var reportToUin = baseData.reportToUin
                // On page "138", a PostData reports its post id and its author's uin instead of
                // the generic report fields; other data types keep the generic values.
                if (baseData.page_Id == "138") {
                    (baseData as? PostData)?.run {
                        reportRetId = postId
                        reportToUin = author.uin.toString()
                    }
                }
                if (pageId == "138") {
                    loginState = (baseData as? PostData)?.contentId ?: ""
                }
                ReportManager2.report(page_id = pageId,
                        position = baseData.reportPosition,
                        article = "",
                        module = "",
                        sourceId = baseData.sourceId,
                        subModuleId = "",
                        objType = baseData.reportObjType,
                        retId = reportRetId,
                        retExt1 = baseData.reportSecondId,
                        toUin = reportToUin,
                        fifth = extstr1,
                        ext19 = baseData.reportExt2,
                        ext8 = baseData.itemState.toString(),
                        reportExpandAsMap = baseData.ext5,
                        floatReserver = baseData.ext6,
                        ext20 = loginState
                )
            }
            110 -> reportPage(pageId, fourthId, extstr1, "20023", "13", baseData)
            111 -> reportPage(pageId, fourthId, extstr1, "20024", "14", baseData)
            115 -> reportLogin(baseData, pageId, "20247", "30", extstr1, loginState)
            116 -> reportLogin(baseData, pageId, "20249", "32", extstr1, loginState)
            117 -> reportLogin(baseData, pageId, "20248", "31", extstr1, loginState)
        }
    }

    private fun reportPage(pageId: String, fourthId: String, extstr1: String, module: String, subModuleId: String, baseData: BaseData) {
        // Login status is "1" when logged out, "2" when logged in with an empty attention list,
        // and "3" when logged in with one or more attentions.
        val loginStatusFlag = if (AccountUtil.LoginState.isLogin()) {
            if (ChatAttentionUtil.isAttentionListEmpty()) "2" else "3"
        } else "1"
        ReportManager2.report(
                page_id = pageId,
                position = baseData.reportPosition,
                article = "",
                module = module,
                sourceId = baseData.sourceId,
                subModuleId = subModuleId,
                objType = baseData.reportObjType,
                retId = baseData.reportRetId,
                retExt1 = baseData.reportSecondId,
                forth = fourthId,
                toUin = baseData.reportToUin,
                fifth = extstr1,
                ext19 = baseData.reportExt2,
                ext8 = AccountHelper.getLoginType(),
                ext20 = loginStatusFlag
        )
    }

    /**
     * The retId is the content id when the data is a ComicFeedItemData and the generic report id
     * otherwise.
     */
    private fun reportLogin(baseData: BaseData, pageId: String, module: String, subModuleId: String, extstr1: String, loginState: String) {
        ReportManager2.report(page_id = pageId,
                position = baseData.reportPosition,
                article = "",
                module = module,
                sourceId = baseData.sourceId,
                subModuleId = subModuleId,
                objType = baseData.reportObjType,
                retId = (baseData as? ComicFeedItemData)?.contentId ?: baseData.reportRetId,
                retExt1 = baseData.reportSecondId,
                fifth = extstr1,
                ext19 = getReportExt2(baseData),
                ext8 = baseData.itemState.toString(),
                reportExpandAsMap = baseData.ext5,
                floatReserver = baseData.ext6,
                ext20 = loginState
        )
    }

    /**
     * 负反馈
     * @param feedbackType 负反馈类型
     * @param itemId 条目Id
     * @param authorOrPgcId 作品Id或作者Id
     * @param pageId 页面标识
     * @param comicType 条目类型
     * @param algorithmInfo 底层算法上报数据
     * @param callback 请求回调状态
     */
    fun negativeFeedback(
        feedbackType: Int,
        itemId: String,
        authorOrPgcId: String,
        pageId: String,
        comicType: Int,
        algorithmInfo: AlgorithmInfo?,
        tagNames: ArrayList<String>?,
        callback: (Int) -> Unit
    ) {
        // The comic id, trace ids and algorithm fields are built the same way for both request
        // kinds below. The second trace id puts the time first and appends the item id and the
        // current uid.
        val extend = StringOptimizer.obtainStringBuilder().append("SNG_COMIC_").append(FeedDataConverter.getComicId(algorithmInfo)).recycle()
        val traceId = StringOptimizer.obtainStringBuilder().append(itemId).append(System.currentTimeMillis().toString()).recycle()
        val tTraceId = StringOptimizer.obtainStringBuilder().append(System.currentTimeMillis().toString()).append(itemId).append(AccountUtil.LoginState.getUid()).recycle()

        // Comic types 3, 11, 12, 13 and 14 are reported as topic feedback with authorOrPgcId as
        // the author. Every other type is sent as feed feedback with it as the comic id.
        if (comicType == 3 ||
                comicType == 11 ||
                comicType == 12 ||
                comicType == 14 ||
                comicType == 13) {
            val reportUninterestFeedReq = SReportUninterestTopicReq().apply {
                this.id = itemId
                this.author = authorOrPgcId
                this.pageId = pageId
                this.type = feedbackType
                this.tagName = tagNames
                this.extend_source = extend
                this.test_id = FeedDataConverter.getTestId(algorithmInfo)
                this.rule_id = FeedDataConverter.getRuleId(algorithmInfo)
                this.sng_trace_id = traceId
                this.teg_trace_id = tTraceId
                this.scene_id = FeedDataConverter.getSceneId(algorithmInfo)
            }
            val toServiceMsg = ToServiceMsg.create { request = reportUninterestFeedReq }
            val observable = WnsClient.getInstance().sendWnsRequest(toServiceMsg, SReportUninterestTopicRsp::class.java)
            // The callback gets 0 on success and -1 on any failure, with no error details.
            observable.subscribe({ _ -> callback(0) }, { _ -> callback(-1) })
        } else {
            val reportUninterestFeedReq = SReportUninterestFeedReq().apply {
                this.id = itemId
                this.comicId = authorOrPgcId
                // The feed request only distinguishes type 2; every other comic type is sent as 1.
                this.comicType = if (comicType != 2) {
                    1
                } else 2
                this.pageId = pageId
                this.type = feedbackType
                this.tagName = tagNames
                this.extend_source = extend
                this.test_id = FeedDataConverter.getTestId(algorithmInfo)
                this.rule_id = FeedDataConverter.getRuleId(algorithmInfo)
                this.sng_trace_id = traceId
                this.teg_trace_id = tTraceId
                this.scene_id = FeedDataConverter.getSceneId(algorithmInfo)
            }
            val toServiceMsg = ToServiceMsg.create { request = reportUninterestFeedReq }
            val observable = WnsClient.getInstance().sendWnsRequest(toServiceMsg, SReportUninterestFeedRsp::class.java)
            observable.subscribe({ _ -> callback(0) }, { _ -> callback(-1) })
        }
    }

    /**
     * Holds startup timing values for the recommend page, where -1 means a value has not been
     * recorded yet.
     */
    class RecommendCreateCostInfo {

        private var reportCostFlag = true

        var activityCreateCost = -1L

        var activityCreateTimeStamp = -1L

        var fragmentCreateTimeStamp = -1L

        var fragmentCreateCost = -1L

        //请求feed接口耗时
        var requestFeedCost = -1L

        /**
         * Puts the activity values, fragment cost and feed request cost back to -1 and sets
         * reportCostFlag to true.
         */
        fun reset() {
            activityCreateCost = -1L
            activityCreateTimeStamp = -1L
            fragmentCreateCost = -1L
            requestFeedCost = -1L
            reportCostFlag = true
        }
    }

    /**
     * A single shared instance, so every user of it reads and resets the same timings.
     */
    val createCostInfo = RecommendCreateCostInfo()
}
