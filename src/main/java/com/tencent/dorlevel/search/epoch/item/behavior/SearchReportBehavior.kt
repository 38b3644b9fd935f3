package com.tencent.dorlevel.search.epoch.item.behavior

import com.tencent.dorlevel.detailOf
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.view.data.BaseData

/**
 * The report side of a search result row: a click on the row (or one of its buttons) is sent as a
 * report row of the search page with the word searched for.
 */
open class SearchReportBehavior<T : BaseData> : BaseSearchBehavior<T>() {

    fun reportClick(
            objType: String = "",
            subType: String = "",
            objId: String = "",
            retId: String = "",
            toUin: String = "",
            vtinyId: String = "",
            posIndex: String = "",
            blockCode: String = ""
    ) {
        ReportManager2.report(
                pageId = "130",
                operObjType = objType,
                operObjId = objId,
                bizSubId = subType,
                retId = retId,
                toUin = toUin,
                sLocation = posIndex,
                ext1 = searchWord,
                ext2 = vtinyId,
                ext3 = blockCode)
    }

    /** A click row of a result: the action and sub action, the item's object type and ret id, and extras. */
    fun report(
            actionId: String,
            subActionId: String,
            objType: String,
            retId: String,
            ext4: String = "",
            ext5: String = "",
            ext7: String = ""
    ) {
        ReportManager2.report("search", detailOf("page_id" to "130", "action_id" to actionId,
                "sub_action_id" to subActionId, "obj_type" to objType, "ret_id" to retId, "keyword" to searchWord,
                "ext4" to ext4, "ext5" to ext5, "ext7" to ext7), 1)
    }

    /** The page of the list the row is shown in (the search page's channel), or null. */
    val pageId: String?
        get() = channelModel?.getPageId()

    /**
     * A row of the post results' reports: the action and sub action, the post's object type, ret id
     * and author, its position, and the reserves, on the given page and channel.
     */
    fun report(
            qqSeq: String,
            subActionId: String = "",
            qqObjType: String = "",
            qqRetInfo: String = "",
            qqUin: String = "",
            qqReserves2: String,
            numberReserves1: String = "",
            numberReserves4: String = "",
            channelId: String = "",
            pageId: String = "130"
    ) {
        ReportManager2.report("search", detailOf("page_id" to pageId, "action_id" to qqSeq,
                "sub_action_id" to subActionId, "obj_type" to qqObjType, "ret_id" to qqRetInfo, "to_uin" to qqUin,
                "keyword" to searchWord, "position" to qqReserves2, "reserves1" to numberReserves1,
                "reserves4" to numberReserves4, "channel" to channelId), 1)
    }

    /**
     * A row of the user, group and works rows' reports: the action, the object (id and type), the
     * ret id and the row's position, with the card type, second id, operation, extra info and trace
     * id those rows give, on the given page.
     */
    fun report(
            actionId: String,
            objectId: String = "",
            objectType: String,
            retId: String,
            position: String,
            cardType: String = "",
            secondId: String = "",
            pageId: String = "130",
            operType: String = "",
            extInfo: String = "",
            traceId: String = ""
    ) {
        ReportManager2.report("search", detailOf("page_id" to pageId, "action_id" to actionId,
                "obj_id" to objectId, "obj_type" to objectType, "ret_id" to retId, "keyword" to searchWord,
                "position" to position, "card_type" to cardType, "second_id" to secondId, "oper_type" to operType,
                "ext_info" to extInfo, "trace_id" to traceId), 1)
    }
}
