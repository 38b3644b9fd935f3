/*
 * Sends page-view reports through reportPV, at most once for each id until close empties the
 * remembered id set. addData(data) uses ret_id as the id. report(obj, data) prefixes the id with
 * the object's hashCode, so one ret_id can be reported once per object hash; for example, a hash
 * of 42 and a ret_id of "a" give "42_a".
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.nijigen.stat.reportPV

object ExposureReportUtils {

    /**
     * Ids that have already been reported; it is only emptied by close.
     */
    private var hasReportedIds: HashSet<String> = HashSet()

    fun addData(data: BizReportData) {
        addData(data.ret_id, data)
    }

    fun report(obj: Any, data: BizReportData) {
        val id = "${obj.hashCode()}_${data.ret_id}"
        addData(id, data)
    }

    fun close() {
        // After clearing, every id can be reported again.
        hasReportedIds.clear()
    }

    private fun addData(id: String, data: BizReportData) {
        // A duplicate id returns without reporting.
        if (!hasReportedIds.contains(id)) {
            hasReportedIds.add(id)
            // Each field of the BizReportData object is passed to reportPV as a named argument.
            reportPV(ReportManager2,
                        data.page_id,
                        data.obj_id,
                        data.res_location,
                        operObjType = data.oper_obj_type,
                        operObjId = data.oper_obj_id,
                        sesId = data.ses_id,
                        exOper = data.ex_oper,
                        bizSubId = data.biz_subid,
                        objType = data.obj_type,
                        retId = data.ret_id,
                        secId = data.sec_id,
                        thirdId = data.third_id,
                        fourthId = data.fourth_id,
                        toUin = data.to_uin,
                        ft = data.ft,
                        qt = data.qt,
                        sLocation = data.s_location,
                        ext1 = data.ext1,
                        ext2 = data.ext2,
                        ext3 = data.ext3,
                        ext10 = data.ext10
            )
        }
    }

}
