package com.tencent.dorlevel.report

import com.tencent.dorlevel.report.data.BizReportData

/**
 * The report calls of the screens. Operation rows ([reportBizData]) become a [BizReportData] sent through
 * [ReportManager2]; statistics, time costs and data rows become one "name=value&..." detail under their tag,
 * batched by the same report controller.
 */
object ReportManager {
    private const val TAG_STATISTICS = "statistics"
    private const val TAG_TIME_COST = "time_cost"
    private const val TAG_DATA = "data"

    /**
     * An operation row in the column order of [BizReportData] (page, object, resource location, hg,
     * operated object type and id, session...). The video columns (vid, sub_vid, third_vid, fourth_vid)
     * fill the object, section, third and fourth ids when those are not given; the ranking columns
     * (pid, eid, sub_eid) fill page, operated id and type the same way.
     */
    @JvmStatic
    @JvmOverloads
    fun reportBizData(
            page_id: String? = null,
            obj_id: String? = null,
            res_location: String? = null,
            hg: String? = "1",
            oper_obj_type: String? = null,
            oper_obj_id: String? = null,
            ses_id: String? = null,
            ex_oper: String? = null,
            biz_subid: String? = null,
            obj_type: String? = null,
            ret_id: String? = null,
            sec_id: String? = null,
            third_id: String? = null,
            fourth_id: String? = null,
            to_uin: String? = null,
            obj_exp_ftime: Long = 0L,
            res_exp_type: String? = null,
            biz_exp_type: Int = 0,
            s_location: String? = null,
            ext1: String? = null,
            ext2: String? = null,
            ext3: String? = null,
            ext5: String? = null,
            ext6: String? = null,
            ext9: String? = null,
            ext10: String? = null,
            obj_pos: Any? = null,
            oper_act_type: String? = null,
            vid: String? = null,
            sub_vid: String? = null,
            third_vid: String? = null,
            fourth_vid: String? = null,
            local_time: Long = 0L,
            pid: String? = null,
            eid: String? = null,
            sub_eid: String? = null,
            card_name: String? = null,
            card_id: String? = null,
            third_ret_id: String? = null,
            extends_1: String? = null
    ) {
        ReportManager2.report(BizReportData(
                first(page_id, pid),
                first(obj_id, vid),
                res_location.orEmpty(),
                hg.orEmpty(),
                first(oper_obj_type, sub_eid),
                first(oper_obj_id, eid),
                ses_id.orEmpty(),
                ex_oper.orEmpty(),
                first(biz_subid, oper_act_type),
                obj_type.orEmpty(),
                ret_id.orEmpty(),
                first(sec_id, sub_vid),
                first(third_id, third_vid, third_ret_id),
                first(fourth_id, fourth_vid),
                to_uin.orEmpty(),
                if (local_time != 0L) local_time else obj_exp_ftime,
                res_exp_type.orEmpty(),
                biz_exp_type,
                first(s_location, obj_pos?.toString()),
                first(ext1, card_name),
                first(ext2, card_id),
                first(ext3, extends_1),
                ext5.orEmpty(),
                ext6.orEmpty(),
                ext9.orEmpty(),
                ext10.orEmpty()))
    }

    /**
     * The gallery's row (GalleryReportHelper): the post is the object, the picture the second id, the
     * topic the third, the picture's 1-based place the location; the photo count, controls state, item
     * state, post type and viewer name go to the extension columns.
     */
    @JvmStatic
    fun reportBizData(pageId: String, operObjType: String = "", operObjId: String = "", sesId: String = "",
                      bizSubId: String = "", objType: String = "", reportObjId: String, reportSubObjId: String = "",
                      topicId: String = "", reportToUin: String = "", postType: String = "", objLevel: String = "",
                      objNum: Int = 0, bizRetainedData4: String = "", bizRetainedData6: Long = 0L,
                      bizRetainedData7: String = "", viewerName: String) {
        reportBizData(page_id = pageId, obj_id = reportObjId, oper_obj_type = operObjType, oper_obj_id = operObjId,
                ses_id = sesId, biz_subid = bizSubId, obj_type = objType, sec_id = reportSubObjId, third_id = topicId,
                to_uin = reportToUin, obj_exp_ftime = bizRetainedData6, s_location = objLevel, ext1 = objNum.toString(),
                ext2 = bizRetainedData4, ext3 = bizRetainedData7, ext5 = postType, ext6 = viewerName)
    }

    /** The video tool's rows: the operated object's type and id (busiType where a page names the id so). */
    @JvmStatic
    @JvmName("reportVideoToolBizData")
    fun reportBizData(pageId: String, operType: String, operId: String = "", busiType: String = "") =
            reportBizData(page_id = pageId, oper_obj_type = operType, oper_obj_id = operId.ifEmpty { busiType })

    /**
     * The video tool's rows in its view-event form: the event (1 shown, 2 clicked) is the operated object
     * type, field 0 its id and field 10 the session field, as the positional rows of the same pages put them.
     */
    @JvmStatic
    @JvmName("reportViewEventBizData")
    fun reportBizData(pageId: String, viewEvent: String?, customReportField0: String?, customReportField10: String? = null) =
            reportBizData(page_id = pageId, oper_obj_type = viewEvent, oper_obj_id = customReportField0, ses_id = customReportField10)

    /**
     * The action-named row: the element type (or source) is the operated object type and the sub action
     * (or op) its id; a lone action type fills whichever of the two is still empty.
     */
    @JvmStatic
    fun reportBizData(
            pageId: String,
            objId: String = "",
            duration: Long = 0L,
            elementType: String = "",
            actionType: String = "",
            subActionType: String = "",
            source: String = "",
            op: String = "",
            toUid: String = "",
            objType: String = "",
            retId: String = "",
            extra1: String = "",
            extra2: String = "",
            `$1`: String = "",
            objectReserve1: Int = 0,
            num: String = "",
            traceId: String = ""
    ) {
        var operType = first(elementType, source)
        var operId = first(subActionType, op)
        if (operType.isEmpty()) operType = actionType else if (operId.isEmpty()) operId = actionType
        ReportManager2.report(
                pageId = pageId,
                objId = objId,
                operObjType = operType,
                operObjId = operId,
                objType = objType,
                retId = retId,
                toUin = toUid,
                duration = duration,
                ext1 = first(extra1, `$1`),
                ext2 = extra2,
                ext3 = num,
                ext5 = if (objectReserve1 != 0) objectReserve1.toString() else "",
                ext9 = traceId)
    }

    /**
     * A page event row (message centre): the event's code and module, the action, the item's
     * ex_oper and type, and the work / chapter it is about.
     */
    @JvmName("reportPageEvent")
    fun reportBizData(
            pageId: String,
            objId: String,
            eventCode: String,
            eventMod: String = "",
            action: String = "",
            extOper: String = "",
            objType: String = "",
            comicId: String = "",
            chapterId: String = ""
    ) {
        ReportManager2.report(
                pageId = pageId,
                objId = objId,
                operObjType = eventCode,
                operObjId = eventMod,
                bizSubId = action,
                exOper = extOper,
                objType = objType,
                secId = comicId,
                thirdId = chapterId)
    }

    /** A statistics row: main and sub business ids, then the reserve values in order. */
    @JvmStatic
    fun reportStatistics(mainBizId: String, subBizId: String, vararg reserves: String?) {
        val row = Row().add("main_biz_id", mainBizId).add("sub_biz_id", subBizId)
        reserves.forEachIndexed { i, v -> row.add("reserve${i + 1}", v) }
        ReportManager2.report(TAG_STATISTICS, row.toString(), 1)
    }

    /** A time-cost row: like [reportStatistics], plus up to six measured times in ms. */
    @JvmStatic
    fun reportTimeCost(
            mainBizId: String,
            subBizId: String,
            vararg reserves: String?,
            timestamp1: Long = 0L,
            timestamp2: Long = 0L,
            timestamp3: Long = 0L,
            timestamp4: Long = 0L,
            timestamp5: Long = 0L,
            timestamp6: Long = 0L
    ) {
        val row = Row().add("main_biz_id", mainBizId).add("sub_biz_id", subBizId)
        reserves.forEachIndexed { i, v -> row.add("reserve${i + 1}", v) }
        longArrayOf(timestamp1, timestamp2, timestamp3, timestamp4, timestamp5, timestamp6)
                .forEachIndexed { i, t -> row.add("timestamp${i + 1}", t.toString()) }
        ReportManager2.report(TAG_TIME_COST, row.toString(), 1)
    }

    /** A page/module/operation row with its extension columns. */
    @JvmStatic
    fun reportData(
            pageId: String,
            module: String = "",
            operId: String = "",
            ext1: String = "",
            ext11: String = "",
            ext14: String = "",
            ext19: String = ""
    ) {
        val row = Row().add("page_id", pageId).add("module", module).add("oper_id", operId)
                .add("ext1", ext1).add("ext11", ext11).add("ext14", ext14).add("ext19", ext19)
        ReportManager2.report(TAG_DATA, row.toString(), 1)
    }

    /** Sends what has built up now instead of at the next timer. */
    @JvmStatic
    fun flush() {
        ReportManager2.flush()
    }

    private fun first(vararg values: String?): String = values.firstOrNull { !it.isNullOrEmpty() }.orEmpty()

    /** "name=value&..." of the non-empty values, in the order added. */
    private class Row {
        private val sb = StringBuilder()

        fun add(name: String, value: String?): Row {
            if (!value.isNullOrEmpty()) {
                if (sb.isNotEmpty()) sb.append('&')
                sb.append(name).append('=').append(value)
            }
            return this
        }

        override fun toString(): String = sb.toString()
    }
}
