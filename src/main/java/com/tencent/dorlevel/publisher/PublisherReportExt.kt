package com.tencent.dorlevel.publisher

import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.report.ReportManager2

/**
 * The publisher's positional report row: the columns of [ReportManager2.report] in their order,
 * each one optional (null or missing = the column's default).
 */
fun ReportHelper.ReportSender.Companion.report(
        pageId: String? = null, objId: String? = null, resLocation: String? = null, hg: String? = null,
        operObjType: String? = null, operObjId: String? = null, sesId: String? = null, exOper: String? = null,
        bizSubId: String? = null, objType: String? = null, retId: String? = null, secId: String? = null,
        thirdId: String? = null, fourthId: String? = null, toUin: String? = null, duration: Long = 0L,
        ft: String? = null, qt: Int = 0, sLocation: String? = null, ext1: String? = null, ext2: String? = null,
        ext3: String? = null, ext5: String? = null, ext6: String? = null, ext9: String? = null, ext10: String? = null
) {
    ReportManager2.report(pageId.orEmpty(), objId.orEmpty(), resLocation.orEmpty(), hg ?: "1", operObjType.orEmpty(),
            operObjId.orEmpty(), sesId.orEmpty(), exOper.orEmpty(), bizSubId.orEmpty(), objType.orEmpty(),
            retId.orEmpty(), secId.orEmpty(), thirdId.orEmpty(), fourthId.orEmpty(), toUin.orEmpty(), duration,
            ft.orEmpty(), qt, sLocation.orEmpty(), ext1.orEmpty(), ext2.orEmpty(), ext3.orEmpty(), ext5.orEmpty(),
            ext6.orEmpty(), ext9.orEmpty(), ext10.orEmpty())
}
