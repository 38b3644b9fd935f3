package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo

/** One algorithm report with its extend values, sent by RecommendUtil.algorithmReport(data). */
class AlgorithmReportData {
    var actionType = 0
    private var page = ""
    val pageId: String get() = page
    var reportFeedType = 0
    var dispatchId = 0
    var itemId = ""
    var uniqueId = 0L
    var isOver = 0
    var extend1 = ""
    var extend2 = ""
    var algorithmInfo: AlgorithmInfo? = null

    fun setPageId(pageId: String) {
        page = pageId
    }
}
