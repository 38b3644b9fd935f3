package com.tencent.dorlevel

import com.tencent.dorlevel.report.ReportManager2

/*
 * More report rows the callers send through ReportManager2 (beside ReportExtensions.kt, which has
 * landed): each is one "name=value&..." detail under its tag.
 */

/** The non-empty pairs as one "name=value&..." detail (ReportExtensions.kt's rows use it too). */
internal fun detailOf(vararg pairs: Pair<String, String>): String =
        pairs.filter { it.second.isNotEmpty() }.joinToString("&") { "${it.first}=${it.second}" }

/** A failure row (e.g. an animation that could not load): who, what kind, its code and message. */
fun ReportManager2.Companion.reportError(tag: String, type: String, code: String, msg: String) {
    report("error", detailOf("tag" to tag, "type" to type, "code" to code, "msg" to msg), 1)
}

/**
 * An event row: [first] (the event's name, when given positionally) and whichever named columns the
 * caller has (page, module, operation, object, action, ids, reserves...). Empty values are left out.
 */
fun ReportManager2.Companion.send(
        first: String = "",
        pageId: Any? = null,
        operModule: Any? = null,
        operId: Any? = null,
        operObjType: Any? = null,
        operObjId: Any? = null,
        module: Any? = null,
        action: Any? = null,
        actionId: Any? = null,
        subActionId: Any? = null,
        param0: Any? = null,
        param1: Any? = null,
        param2: Any? = null,
        param3: Any? = null,
        param4: Any? = null,
        param5: Any? = null,
        eventId: Any? = null,
        eventParam: Any? = null,
        eventName: Any? = null,
        reportSesId: Any? = null,
        type: Any? = null,
        actionArea: Any? = null,
        actionType: Any? = null,
        adId: Any? = null,
        resourceType: Any? = null,
        location: Any? = null,
        objType: Any? = null,
        objId: Any? = null,
        ext10: Any? = null,
        extData: Any? = null,
        sessionId: Any? = null,
        culpritIdentID: Any? = null,
        exposure: Any? = null,
        messageId: Any? = null,
        peerUid: Any? = null,
        spaceNo: Any? = null,
        pageExt: Any? = null,
        uid: Any? = null,
        toUid: Any? = null,
        num1: Any? = null,
        reserved12: Any? = null,
        reserved13: Any? = null,
        reserved14: Any? = null,
        reserved20: Any? = null,
        moduleValue: Any? = null,
        subModuleValue: Any? = null,
        objTypeValue: Any? = null,
        exOper: Any? = null,
        act2Value: Any? = null,
        oid1Value: Any? = null,
        ext1Value: Any? = null,
        skinItem: Any? = null,
        moduleId: Any? = null,
        subModuleId: Any? = null,
        position: Any? = null,
        resId: Any? = null,
        subType: Any? = null,
        item: Any? = null,
        uidTo: Any? = null,
        zoneId: Any? = null,
        buttonName: Any? = null,
        from: Any? = null,
        token: Any? = null
) {
    val columns = listOf("pageId" to pageId, "operModule" to operModule, "operId" to operId, "operObjType" to operObjType, "operObjId" to operObjId, "module" to module, "action" to action, "actionId" to actionId, "subActionId" to subActionId, "param0" to param0, "param1" to param1, "param2" to param2, "param3" to param3, "param4" to param4, "param5" to param5, "eventId" to eventId, "eventParam" to eventParam, "eventName" to eventName, "reportSesId" to reportSesId, "type" to type, "actionArea" to actionArea, "actionType" to actionType, "adId" to adId, "resourceType" to resourceType, "location" to location, "objType" to objType, "objId" to objId, "ext10" to ext10, "extData" to extData, "sessionId" to sessionId, "culpritIdentID" to culpritIdentID, "exposure" to exposure, "messageId" to messageId, "peerUid" to peerUid, "spaceNo" to spaceNo, "pageExt" to pageExt, "uid" to uid, "toUid" to toUid, "num1" to num1, "reserved12" to reserved12, "reserved13" to reserved13, "reserved14" to reserved14, "reserved20" to reserved20, "moduleValue" to moduleValue, "subModuleValue" to subModuleValue, "objTypeValue" to objTypeValue, "exOper" to exOper, "act2Value" to act2Value, "oid1Value" to oid1Value, "ext1Value" to ext1Value, "skinItem" to skinItem, "moduleId" to moduleId, "subModuleId" to subModuleId, "position" to position, "resId" to resId, "subType" to subType, "item" to item, "uidTo" to uidTo, "zoneId" to zoneId, "buttonName" to buttonName, "from" to from, "token" to token)
    val pairs = listOf("first" to first) + columns.map { it.first to (it.second?.toString() ?: "") }
    report("event", detailOf(*pairs.toTypedArray()), 1)
}

/** An item row (exposure or click of a module item). */
fun ReportManager2.Companion.reportItem(
        reportId: String,
        module: String,
        subModule: String,
        ret: String,
        objId: String,
        reportInfo: String
) {
    report("item", detailOf("report_id" to reportId, "module" to module, "sub_module" to subModule, "ret" to ret,
            "obj_id" to objId, "report_info" to reportInfo), 1)
}

/** A content event row (click or exposure of a classified cell: label, article, tag, series...). */
fun ReportManager2.Companion.reportEvent(
        labelId: String,
        cmd: String,
        sourceType: String,
        artInfo: String,
        updateStatus: String,
        operType: String,
        articleId: String,
        tagId: String,
        seriesId: String = ""
) {
    report("event", detailOf("label_id" to labelId, "cmd" to cmd, "source_type" to sourceType, "art_info" to artInfo,
            "update_status" to updateStatus, "oper_type" to operType, "article_id" to articleId, "tag_id" to tagId,
            "series_id" to seriesId), 1)
}

/** An operation row with its named columns (page, module, operation, object, target...). */
fun ReportManager2.Companion.sendReport(
        pageId: String = "",
        operModule: String = "",
        operId: String = "",
        subModule: String = "",
        operObjType: String = "",
        operObjId: String = "",
        exOper: String = "",
        resLocation: String = "",
        resRuleId: String = "",
        toUin: String = "",
        retId: String = "",
        fourthId: String = "",
        targetType: String = "",
        targetId: String = "",
        pgcId: String = "",
        ext1: String = "",
        ext2: String = "",
        ext3: String = "",
        extInfo: String = ""
) {
    report("report", detailOf("page_id" to pageId, "oper_module" to operModule, "oper_id" to operId,
            "sub_module" to subModule, "oper_obj_type" to operObjType, "oper_obj_id" to operObjId, "ex_oper" to exOper,
            "res_location" to resLocation, "res_rule_id" to resRuleId, "to_uin" to toUin, "ret_id" to retId,
            "fourth_id" to fourthId, "target_type" to targetType, "target_id" to targetId, "pgc_id" to pgcId,
            "ext1" to ext1, "ext2" to ext2, "ext3" to ext3, "ext_info" to extInfo), 1)
}

/** A module row of a page: the element, its object and the tab it sits in. */
fun ReportManager2.Companion.report(
        page_Id: String,
        eid: String = "",
        objId: String = "",
        tabType: String = "",
        tabName: String = "",
        ext: String = ""
) {
    report("module", detailOf("page_id" to page_Id, "eid" to eid, "obj_id" to objId, "tab_type" to tabType,
            "tab_name" to tabName, "ext" to ext), 1)
}

/** A content operation row (publish failed / succeeded, a dub picture picked...): page, module, object, seven extras,
 * duration and result, the click and the page's comic and chapter. */
fun ReportManager2.Companion.reportEvent(
        pageId: String = "",
        moduleId: String = "",
        operId: String = "",
        actionType: String = "",
        objType: String = "",
        objId: String = "",
        ext1: String = "",
        ext2: String = "",
        ext3: String = "",
        ext4: String = "",
        ext5: String = "",
        ext6: String = "",
        ext7: String = "",
        duration: Long = 0L,
        retCode: Int = 0,
        source: String = "",
        clickType: String = "",
        pageTitle: String = "",
        chapter: String = "",
        comicId: String = ""
) {
    report("event", detailOf("page_id" to pageId, "module_id" to moduleId, "oper_id" to operId,
            "action_type" to actionType, "obj_type" to objType, "obj_id" to objId, "ext1" to ext1, "ext2" to ext2,
            "ext3" to ext3, "ext4" to ext4, "ext5" to ext5, "ext6" to ext6, "ext7" to ext7,
            "duration" to duration.toString(), "ret_code" to retCode.toString(), "source" to source,
            "click_type" to clickType, "page_title" to pageTitle, "chapter" to chapter, "comic_id" to comicId), 1)
}

/** An operation row: page, module, object type and extra info. */
fun ReportManager2.Companion.reportOperation(
        pageId: String = "",
        operModule: String = "",
        operObjType: String = "",
        extInfo: String = ""
) {
    report("operation", detailOf("page_id" to pageId, "oper_module" to operModule, "oper_obj_type" to operObjType,
            "ext_info" to extInfo), 1)
}

/** A data row of a page's module: module, sub module, object, and the item's report tag and extra. */
fun ReportManager2.Companion.reportData(
        pageId: String,
        moduleId: String,
        subModuleId: String,
        objId: String,
        reportTag: String? = null,
        reportExtra: String? = null
) {
    report("data", detailOf("page_id" to pageId, "module_id" to moduleId, "sub_module_id" to subModuleId,
            "obj_id" to objId, "report_tag" to reportTag.orEmpty(), "report_extra" to reportExtra.orEmpty()), 1)
}

/** A data row of an operation on a page's object. */
fun ReportManager2.Companion.reportData(page_ID: String, oper_id: String = "", oper_obj_id: String = "") {
    report("data", detailOf("page_id" to page_ID, "oper_id" to oper_id, "oper_obj_id" to oper_obj_id), 1)
}

/** A music row (dubbing drafts...): its seven values in order, empty ones left out. */
fun ReportManager2.Companion.reportOfMusic(
        first: String,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: String,
        sixth: String,
        seventh: String
) {
    report("music", detailOf("first" to first, "second" to second.orEmpty(), "third" to third.orEmpty(),
            "fourth" to fourth.orEmpty(), "fifth" to fifth, "sixth" to sixth, "seventh" to seventh), 1)
}

/** A row of a floating player (shown, clicked, dragged): page and sub page, action, the object and its extra. */
fun ReportManager2.Companion.report(
        pageId: String,
        subPageId: String = "",
        moduleId: String = "",
        actionId: String = "",
        subActionId: String = "",
        operObjType: String = "",
        operObjId: String = "",
        sesId: String = "",
        extra: String = "",
        duration: Long = 0L
) {
    report("action", detailOf("page_id" to pageId, "sub_page_id" to subPageId, "module_id" to moduleId,
            "action_id" to actionId, "sub_action_id" to subActionId, "oper_obj_type" to operObjType,
            "oper_obj_id" to operObjId, "ses_id" to sesId, "extra" to extra,
            "duration" to if (duration > 0L) duration.toString() else ""), 1)
}
