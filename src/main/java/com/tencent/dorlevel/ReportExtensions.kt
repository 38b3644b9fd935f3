package com.tencent.dorlevel

import com.tencent.dorlevel.report.ReportManager2

/**
 * A gift-dialog row (column, attach info, medal...) as one "name=value&..." detail under the
 * "gift" tag.
 */
fun ReportManager2.Companion.reportOnRostGame(
        column: String = "",
        attachInfo: String = "",
        mur: String = "",
        subType: String = "",
        actionType: String = "",
        medalId: String = ""
) {
    report("gift", detailOf("column" to column, "attach_info" to attachInfo, "mur" to mur, "sub_type" to subType,
            "action_type" to actionType, "medal_id" to medalId), 1)
}

/** A splash-ad click row: page, module, the ad's title, the shows left and the countdown left. */
fun ReportManager2.Companion.reportSplashAdClick(
        type: String = "",
        subType: String = "",
        pageId: String = "",
        moduleId: String = "",
        adTitle: String = "",
        remainCount: String = "",
        countDownTime: String = ""
) {
    report("splash", detailOf("type" to type, "sub_type" to subType, "page_id" to pageId, "module_id" to moduleId,
            "ad_title" to adTitle, "remain_count" to remainCount, "count_down_time" to countDownTime), 1)
}

/** A splash row: main and sub ids, two reserve values and the resource url, under the "splash" tag. */
fun ReportManager2.Companion.reportSplash(
        mainBizId: String,
        subBizId: String,
        reserve1: String = "",
        reserve2: String = "",
        url: String = ""
) {
    report("splash", detailOf("main_biz_id" to mainBizId, "sub_biz_id" to subBizId, "reserve1" to reserve1,
            "reserve2" to reserve2, "url" to url), 1)
}
