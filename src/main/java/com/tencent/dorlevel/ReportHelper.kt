package com.tencent.dorlevel

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportManager2

/**
 * Report calls that name their columns. Operation rows (page, operated object type and id...) go to
 * [ReportManager2] as its rows; the other calls send their named values as one "name=value&..." detail
 * under the call's type through the same report controller.
 */
object ReportHelper {
    private const val DEFAULT_TAG = "report"

    /** Positional values (type, then reserves) and the named reading/duration columns. */
    @JvmStatic
    fun send(
            manager: ReportManager2.Companion,
            type: String?,
            vararg values: String?,
            pageId: String? = null,
            moduleId: String? = null,
            actionId: String? = null,
            reportId: String? = null,
            comicId: String? = null,
            extraValue2: Any? = null,
            contentString6: String? = null
    ) {
        val row = Row().reserves(values)
                .add("page_id", pageId).add("module_id", moduleId).add("action_id", actionId)
                .add("report_id", reportId).add("comic_id", comicId).add("extra_value2", extraValue2)
                .add("content_string6", contentString6)
        row.sendTo(manager, type)
    }

    /**
     * An operation row when the operated object is named; otherwise a statistics row of the
     * main id [first] and the values.
     */
    @JvmStatic
    fun report(
            manager: ReportManager2.Companion,
            first: String?,
            vararg values: Any?,
            operObjType: String? = null,
            operObjId: String? = null,
            exOper: String? = null,
            ext1: String? = null,
            uid: String? = null
    ) {
        if (operObjType != null || operObjId != null) {
            manager.report(pageId = first.orEmpty(), operObjType = operObjType.orEmpty(), operObjId = operObjId.orEmpty(),
                    exOper = exOper.orEmpty(), ext1 = ext1.orEmpty(), toUin = uid.orEmpty())
        } else {
            val reserves = values.map { it?.toString() }
            ReportManager.reportStatistics(first.orEmpty(), reserves.firstOrNull().orEmpty(),
                    *reserves.drop(1).toTypedArray())
        }
    }

    /** A row of a page's object: its type and id, the operation's name and extra info. */
    @JvmStatic
    fun report(
            manager: ReportManager2.Companion,
            pageId: String,
            objType: String = "",
            objId: String = "",
            operName: String = "",
            extInfo: String = ""
    ) {
        manager.report(pageId = pageId, objType = objType, objId = objId, exOper = operName, ext1 = extInfo)
    }

    /** An operation row of a session detail. */
    @JvmStatic
    fun reportSend(
            manager: ReportManager2.Companion,
            pageId: String = "",
            operObjType: String = "",
            operObjId: String = "",
            sesDetailId: String = "",
            ext10: String = "",
            retId: String = "",
            secId: String = ""
    ) {
        manager.report(pageId = pageId, operObjType = operObjType, operObjId = operObjId, sesId = sesDetailId,
                ext10 = ext10, retId = retId, secId = secId)
    }

    /**
     * A duration row built column by column and sent with [send]: page, object, ids, the duration
     * and total time, the watched ratio and the page before.
     */
    class ReportSender(private val manager: ReportManager2.Companion) {
        private var pageId = ""
        private var objType = ""
        private var retId = ""
        private var secId = ""
        private var toUin = ""
        private var uid = ""
        private var duration = 0L
        private var qtTime = 0
        private var ratio = ""
        private var ext10 = ""
        private var lastPageId = ""

        fun setPageId(pageId: String?) = apply { this.pageId = pageId.orEmpty() }
        fun setObjType(objType: String?) = apply { this.objType = objType.orEmpty() }
        fun setRetId(retId: String?) = apply { this.retId = retId.orEmpty() }
        fun setSecId(secId: String?) = apply { this.secId = secId.orEmpty() }
        fun setToUin(toUin: String?) = apply { this.toUin = toUin.orEmpty() }
        fun setUid(uid: String?) = apply { this.uid = uid.orEmpty() }
        fun setDuration(duration: Long) = apply { this.duration = duration }
        fun setQt_time(qtTime: Int) = apply { this.qtTime = qtTime }
        fun setRatio(ratio: String?) = apply { this.ratio = ratio.orEmpty() }
        fun setExt10(ext10: String?) = apply { this.ext10 = ext10.orEmpty() }
        fun setLastPageId(lastPageId: String?) = apply { this.lastPageId = lastPageId.orEmpty() }

        fun send() {
            manager.report(pageId = pageId, objType = objType, retId = retId, secId = secId, toUin = toUin,
                    thirdId = uid, duration = duration, qt = qtTime, ext1 = ratio, ext10 = ext10,
                    sLocation = lastPageId)
        }

        companion object {
            /** An action row of a page: the action, its target and sub-target, and the extra column 13. */
            @JvmStatic
            fun reportAction(manager: ReportManager2.Companion, pageId: String?, actionName: String? = null,
                             extra13: String? = null, target: String? = null, subTarget: String? = null) {
                Row().add("page_id", pageId).add("action_name", actionName).add("extra13", extra13)
                        .add("target", target).add("sub_target", subTarget).sendTo(manager, null)
            }

            /** An operation row of the dub screens: module, resource, object, hand, extras, the recording and its voice effect. */
            @JvmStatic
            fun sendReport(manager: ReportManager2.Companion, moduleName: String? = null, resId: String? = null,
                           did: String? = null, hand: String? = null, ext1: String? = null, ext2: String? = null,
                           recordingId: String? = null, accsId: String? = null) {
                Row().add("module_name", moduleName).add("res_id", resId).add("did", did).add("hand", hand)
                        .add("ext1", ext1).add("ext2", ext2).add("recording_id", recordingId).add("accs_id", accsId)
                        .sendTo(manager, null)
            }

            /** An operation row: the page, the object, the operation's type and id, its content and extras. */
            @JvmStatic
            fun reportOperation(manager: ReportManager2.Companion, pageId: String?, objId: String? = null,
                                operType: String? = null, operId: String? = null, contentId: String? = null,
                                ext1: String? = null, ext2: String? = null, ext3: String? = null) {
                Row().add("page_id", pageId).add("obj_id", objId).add("oper_obj_type", operType)
                        .add("oper_obj_id", operId).add("content_id", contentId).add("ext1", ext1)
                        .add("ext2", ext2).add("ext3", ext3).sendTo(manager, null)
            }

            /** A technical row: the business and its sub-business, then reserves in order. */
            @JvmStatic
            fun reportTech(manager: ReportManager2.Companion, mainBizId: String?, subBizId: String?,
                           vararg reserves: String?) {
                Row().add("main_biz_id", mainBizId).add("sub_biz_id", subBizId).reserves(reserves)
                        .sendTo(manager, null)
            }

            /** A technical row (as [reportTech]) with up to six measured times. */
            @JvmStatic
            fun reportTechTime(manager: ReportManager2.Companion, mainBizId: String?, subBizId: String?,
                               vararg reserves: String?, timestamp1: Long = 0L, timestamp2: Long = 0L,
                               timestamp3: Long = 0L, timestamp4: Long = 0L, timestamp5: Long = 0L,
                               timestamp6: Long = 0L) {
                Row().add("main_biz_id", mainBizId).add("sub_biz_id", subBizId).reserves(reserves)
                        .add("timestamp1", timestamp1).add("timestamp2", timestamp2).add("timestamp3", timestamp3)
                        .add("timestamp4", timestamp4).add("timestamp5", timestamp5).add("timestamp6", timestamp6)
                        .sendTo(manager, null)
            }

            /** Positional values (type, then reserves) and whichever named columns the caller has. */
            @JvmStatic
            fun report(
                    manager: ReportManager2.Companion,
                    type: String? = null,
                    vararg values: String?,
                    pageId: String? = null,
                    pageName: String? = null,
                    module: String? = null,
                    moduleId: String? = null,
                    subModuleId: String? = null,
                    action: String? = null,
                    function: String? = null,
                    operation: String? = null,
                    operate: String? = null,
                    objType: String? = null,
                    retid: Any? = null,
                    tabName: String? = null,
                    selectedTab: String? = null,
                    k1: String? = null,
                    k2: String? = null,
                    sex: String? = null,
                    tag: String? = null,
                    dislike: String? = null,
                    dtEventId: String? = null,
                    dtPageId: String? = null,
                    photoAlbumType: Any? = null,
                    recommendReason: String? = null,
                    errorCode: String? = null,
                    cahceKey: String? = null,
                    endTabNum: Any? = null,
                    curChannelName: String? = null,
                    curEntranceId: String? = null,
                    curModuleId: String? = null,
                    curModuleName: String? = null,
                    curSpecialId: String? = null,
                    toBid: String? = null,
                    cKey: String? = null,
                    ckey2: String? = null,
                    ckey3: String? = null,
                    ckey4: String? = null,
                    ckey5: String? = null,
                    idKey: String? = null,
                    operModule: String? = null,
                    operName: String? = null,
                    controlType: String? = null,
                    controlName: String? = null,
                    actionId: String? = null,
                    subActionId: String? = null,
                    objId: String? = null,
                    operObjId: String? = null,
                    feedId: String? = null,
                    postId: String? = null,
                    loginType: Any? = null,
                    userType: Any? = null
            ) {
                Row().reserves(values)
                        .add("page_id", pageId).add("page_name", pageName).add("module", module)
                        .add("module_id", moduleId).add("sub_module_id", subModuleId).add("action", action)
                        .add("function", function).add("operation", operation).add("operate", operate)
                        .add("obj_type", objType).add("ret_id", retid).add("tab_name", tabName)
                        .add("selected_tab", selectedTab).add("k1", k1).add("k2", k2).add("sex", sex)
                        .add("tag", tag).add("dislike", dislike).add("dt_event_id", dtEventId)
                        .add("dt_page_id", dtPageId).add("photo_album_type", photoAlbumType)
                        .add("recommend_reason", recommendReason).add("error_code", errorCode)
                        .add("cache_key", cahceKey).add("end_tab_num", endTabNum)
                        .add("cur_channel_name", curChannelName).add("cur_entrance_id", curEntranceId)
                        .add("cur_module_id", curModuleId).add("cur_module_name", curModuleName)
                        .add("cur_special_id", curSpecialId).add("to_bid", toBid)
                        .add("oper_module", operModule).add("oper_name", operName)
                        .add("control_type", controlType).add("control_name", controlName)
                        .add("ckey", cKey).add("ckey2", ckey2).add("ckey3", ckey3).add("ckey4", ckey4)
                        .add("ckey5", ckey5).add("id_key", idKey)
                        .add("action_id", actionId).add("sub_action_id", subActionId).add("obj_id", objId)
                        .add("oper_obj_id", operObjId).add("feed_id", feedId).add("post_id", postId)
                        .add("login_type", loginType).add("user_type", userType)
                        .sendTo(manager, type)
            }

            /** A loop banner's row (inside `with(ReportHelper.ReportSender)`): event, the banner's position (from 1), page, module, banner id. */
            fun ReportManager2.Companion.send(sEventId: String?, sPosition: String?, sPageId: String?,
                                               sModuleId: String?, sReason: String?) {
                Row().add("event_id", sEventId).add("position", sPosition).add("page_id", sPageId)
                        .add("module_id", sModuleId).add("reason", sReason).sendTo(this@send, null)
            }

            /** A row of the given type: its positional values, then a title and a reserved value. */
            @JvmStatic
            fun send(type: String?, vararg values: String?, title: String? = null, resvered: String? = null) {
                Row().reserves(values).add("title", title).add("reserved", resvered)
                        .sendTo(ReportManager2.instance, type)
            }

            /** A channel ranking's row: its page, the two extra columns and the channel's name. */
            @JvmStatic
            fun send(manager: ReportManager2.Companion, pageId: String?, ext1: String?, ext2: String?, channelName: String?) {
                Row().add("page_id", pageId).add("ext1", ext1).add("ext2", ext2).add("channel_name", channelName)
                        .sendTo(manager, null)
            }

            /** A row of [type] with its positional values and the named page/refresh columns. */
            @JvmStatic
            fun send(
                    manager: ReportManager2.Companion,
                    type: String? = null,
                    vararg values: String?,
                    dtPgid: String? = null,
                    refreshType: String? = null,
                    reserves: String? = null,
                    resId: String? = null,
                    reserves2: String? = null
            ) {
                Row().reserves(values).add("dt_pgid", dtPgid).add("refresh_type", refreshType)
                        .add("reserves", reserves).add("res_id", resId).add("reserves2", reserves2)
                        .sendTo(manager, type)
            }

            /**
             * A row of a list item's operation: its list, key, module, object, ret id, position and tracks
             * (the extra is required, so the positional calls above never resolve here).
             */
            @JvmStatic
            fun send(
                    manager: ReportManager2.Companion,
                    qqOpList: String? = null,
                    qqOpName: String? = null,
                    qqOpType: String? = null,
                    qqCurKey: String? = null,
                    reportModuleId: String? = null,
                    rawModuleId: String? = null,
                    oriModuleId: String? = null,
                    reportObjType: String? = null,
                    reportRetId: String? = null,
                    rawReportId: String? = null,
                    rawTunnel: String? = null,
                    reportStatus: String? = null,
                    reportTrack: String? = null,
                    reportExtra: String?
            ) {
                Row().add("op_list", qqOpList).add("op_name", qqOpName).add("op_type", qqOpType)
                        .add("cur_key", qqCurKey).add("module_id", reportModuleId).add("raw_module_id", rawModuleId)
                        .add("ori_module_id", oriModuleId).add("obj_type", reportObjType).add("ret_id", reportRetId)
                        .add("report_id", rawReportId).add("tunnel", rawTunnel).add("status", reportStatus)
                        .add("track", reportTrack).add("extra", reportExtra)
                        .sendTo(manager, null)
            }

            /** A row of the named columns plus the signed-in user's id. */
            @JvmStatic
            fun sendWithAccountData(
                    manager: ReportManager2.Companion,
                    pageId: String? = null,
                    subCmd: String? = null,
                    businessObjid: String? = null,
                    bussinessId: String? = null,
                    dt2: Any? = null
            ) {
                Row().add("page_id", pageId).add("sub_cmd", subCmd).add("business_obj_id", businessObjid)
                        .add("business_id", bussinessId).add("dt2", dt2).add("uid", AccountUtil.getUid())
                        .sendTo(manager, null)
            }
        }
    }

    /** A statistics row: module and action, then the parameters in order (used inside `with(ReportHelper)`). */
    fun ReportManager2.Companion.send(
            module: String,
            action: String,
            param0: String = "",
            param1: String = "",
            param2: String = "",
            param3: String = "",
            param4: String = "",
            param5: String = ""
    ) {
        ReportManager.reportStatistics(module, action, param0, param1, param2, param3, param4, param5)
    }

    /** A time-cost row: module, action, parameters and up to five measured times. */
    fun ReportManager2.Companion.sendWithTimes(
            module: String,
            action: String,
            param0: String = "",
            param1: String = "",
            param2: String = "",
            param3: String = "",
            time0: Long = 0L,
            time1: Long = 0L,
            time2: Long = 0L,
            time3: Long = 0L,
            time4: Long = 0L
    ) {
        ReportManager.reportTimeCost(module, action, param0, param1, param2, param3,
                timestamp1 = time0, timestamp2 = time1, timestamp3 = time2, timestamp4 = time3, timestamp5 = time4)
    }

    /** An operation row: page (module), element, event type and business element id. */
    fun ReportManager2.Companion.quickSend(
            moduleId: String,
            elementId: String = "",
            eventType: String = "",
            busiEid: String = "",
            ext1: String = "",
            ext2: String = "",
            statKey: String = "",
            source: String = ""
    ) {
        report(pageId = moduleId, objId = elementId, operObjType = eventType, operObjId = busiEid,
                ext1 = ext1, ext2 = ext2, ext3 = statKey, sLocation = source)
    }

    /** "name=value&..." of the non-empty values, in the order added. */
    private class Row {
        private val sb = StringBuilder()

        fun reserves(values: Array<out String?>): Row {
            values.forEachIndexed { i, v -> add("reserve${i + 1}", v) }
            return this
        }

        fun add(name: String, value: Any?): Row {
            val text = value?.toString()
            if (!text.isNullOrEmpty()) {
                if (sb.isNotEmpty()) sb.append('&')
                sb.append(name).append('=').append(text)
            }
            return this
        }

        fun sendTo(manager: ReportManager2.Companion, type: String?) {
            manager.report(if (type.isNullOrEmpty()) DEFAULT_TAG else type, sb.toString(), 1)
        }
    }
}
