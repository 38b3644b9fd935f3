/*
 * Holds the report fields for one recommended item and turns them into two wire records: a
 * per-item listData and a per-page ShareData. Callers set the mutable fields first, then call
 * toListData or toShareData. Neither method changes any field, so one instance can build both
 * records. Each method also writes a debug log of what it built under the same tag.
 */
package com.tencent.nijigen.navigation.recommend

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.ShareData
import com.tencent.dorlevel.wns.protocols.community.listData

class AlgoReportData {

    var pageId = ""
    var positionId = 1
    var actionType = 0

    // 算法参数
    var algorithmInfo: AlgorithmInfo? = null

    var itemId = ""
    var itemType = 0
    var itemState = 0
    var reportFeedType = 0

    var uniqueId = 0L
    var isOver = 0

    var dispatchId = 0
    var parentDispatchId = 0

    var extend1 = ""
    var extend2 = ""
    var extend3 = ""
    var extend4 = ""
    /**
     * Unlike the other extension fields, this one starts non-empty, so toMapExtend includes
     * extend_5 unless a caller clears it.
     */
    var extend5 = "0"
    // 新用户
    var isNewUser = false

    /**
     * Copies the item id and position, takes testId from the caller, derives the rule id and
     * source from algorithmInfo, builds a trace id, and adds the extension map, uniqueId and
     * isOver flag.
     */
    fun toListData(testId: Int): listData {
        val listData = listData()

        listData.item_id = itemId
        listData.position_id = positionId
        listData.rule_id = FeedDataConverter.ruleId(algorithmInfo)
        listData.test_id = testId
        listData.item_type = "" // 统一传“”
        listData.report_feed_type = this@AlgoReportData.reportFeedType

        // The trace id is itemId followed by the current epoch milliseconds, with no separator.
        // For example, itemId "a12" at 1000 ms gives "a121000".
        listData.trace_sng_id = StringOptimizer.obtainStringBuilder()
            .append(itemId)
            .append(System.currentTimeMillis().toString())
            .let {
                StringOptimizer.recycleStringBuilder(it)
                it.toString()
            }

        // 有漫画ID时以其作为来源，否则使用分发ID
        listData.self_source = if (FeedDataConverter.comicId(algorithmInfo) == -1) {
            dispatchId.toString()
        } else {
            StringOptimizer.obtainStringBuilder()
                .append("SNG_COMIC_")
                .append(FeedDataConverter.comicId(algorithmInfo))
                .let {
                    StringOptimizer.recycleStringBuilder(it)
                    it.toString()
                }
        }

        // sub_item_id is filled only for these three item types. For any other type it keeps
        // whatever a fresh listData holds.
        if (itemType == 15 || itemType == 1 || itemType == 2) {
            listData.sub_item_id = itemId
        }

        listData.mapExtend = toMapExtend()
        listData.uniqueId = uniqueId
        listData.over = isOver

        // Only logs the built values and leaves the returned listData unchanged.
        StringOptimizer.obtainStringBuilder()
            .append("listData:itemId:")
            .append(itemId)
            .append(" positionId:")
            .append(positionId)
            .append(" ")
            .append("itemId：").append(itemId)
            .append(" rule_id:").append(listData.rule_id)
            .append(" test_id:").append(listData.test_id)
            .append(" itemType:").append(this@AlgoReportData.itemType)
            .append(" reportFeedType:").append(this@AlgoReportData.reportFeedType)
            .append(" trace_sng_id:").append(listData.trace_sng_id)
            .append(" sub_item_id:").append(listData.sub_item_id)
            .append(" self_source:").append(listData.self_source)
            .append(" ").append("extend_1:").append(extend1).append(" extend_2:").append(extend2).append(", extends_3:").append(extend3)
            .append(", extends_5:").append(extend5)
            .let {
                StringOptimizer.recycleStringBuilder(it)
                LogUtil.instance.debug("recommendData_algorithmReport", it.toString())
            }
        return listData
    }

    /**
     * Builds a new map on each call and skips any empty extension field. For example, extend1 =
     * "x" with extend2 to extend4 empty and extend5 = "0" gives {extend_1=x, extend_5=0}.
     */
    private fun toMapExtend(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (extend1.isNotEmpty()) {
                put("extend_1", extend1)
            }
            if (extend2.isNotEmpty()) {
                put("extend_2", extend2)
            }
            if (extend3.isNotEmpty()) {
                put("extend_3", extend3)
            }
            if (extend4.isNotEmpty()) {
                put("extend_4", extend4)
            }
            if (extend5.isNotEmpty()) {
                put("extend_5", extend5)
            }
        }
    }

    /**
     * Only actionType and pageId come from this instance, and sceneId comes from the caller.
     * data_type, bid and report_source are the same constants on every call. positionId appears in
     * the log but is not set on the ShareData.
     */
    fun toShareData(sceneId: String): ShareData {
        val shareData = ShareData()
        shareData.action_type = actionType
        shareData.page_id = pageId
        shareData.scene_id = sceneId
        shareData.data_type = 2
        shareData.bid = "b_teg_openrecom_r9v5cvkgnt6dtvungfba"
        shareData.report_source = 3
        StringOptimizer.obtainStringBuilder()
            .append("shareData:actionType:")
            .append(actionType)
            .append(" pageId:")
            .append(pageId)
            .append(" positionId:").append(positionId).append(" ")
            .append("scene_id:").append(shareData.scene_id).append(" data_type:")
            .append(shareData.data_type).append(" bid:")
            .append(shareData.bid).append(" report_source:").append(shareData.report_source)
            .let {
                StringOptimizer.recycleStringBuilder(it)
                LogUtil.instance.debug("recommendData_algorithmReport", it.toString())
            }

        return shareData
    }

    companion object {}
}
