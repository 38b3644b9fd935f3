package com.tencent.dorlevel.report

import com.tencent.dorlevel.report.data.PvExposureParam

object PvExposureReporter {
    /**
     * Field names shift on the way out: thirdId goes to secId, fourthId to thirdId, ext4 to
     * ext6 (content id), ext5 stays the search words and progress goes to ext9. Keep this mapping when adding fields.
     */
    fun reportPvExposure(pageId: String, operObjType: String, param: PvExposureParam) {
        // The report row has no start-time column; the exposure's start time is not sent.
        ReportManager2.report(
                pageId = pageId,
                operObjType = operObjType,
                operObjId = param.operObjId,
                objId = param.objId,
                secId = param.thirdId,
                thirdId = param.fourthId,
                ft = param.ft,
                ext1 = param.ext1,
                ext2 = param.ext2,
                ext3 = param.ext3,

                bizSubId = param.bizSubId,
                toUin = param.toUin,
                exOper = param.exOper,

                retId = param.retId,
                ext10 = param.ext10,

                sesId = param.sesId,
                objType = param.objType,
                sLocation = param.objPos,
                duration = param.duration,
                qt = param.qt,
                ext6 = param.ext4,
                ext5 = param.ext5,
                ext9 = param.progress
        )
    }
}
