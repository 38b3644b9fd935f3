package com.tencent.dorlevel.report

import com.tencent.dorlevel.report.data.PvExposureParam

object PvExposureReporter {
    /**
     * Field names shift on the way out: thirdId goes to secId, fourthId to thirdId, ext4 to
     * contentId and ext5 to searchWords. Keep this mapping when adding fields.
     */
    fun reportPvExposure(pageId: String, operObjType: String, param: PvExposureParam) {
        ReportManager2.report(
                pageId = pageId,
                bizOperType = operObjType,
                itemId = param.objId,
                secId = param.thirdId,
                thirdId = param.fourthId,
                ft = param.ft,
                ext1 = param.ext1,
                ext2 = param.ext2,
                ext3 = param.ext3,

                bizSubId = param.bizSubId,
                toUin = param.toUin,
                exOper = param.exOper,

                bizRetId = param.retId,
                startTimeStamp = param.startTimeStamp,
                ext10 = param.ext10,

                sesId = param.sesId,
                objType = param.objType,
                objPos = param.objPos,
                duration = param.duration,
                qt = param.qt,
                contentId = param.ext4,
                searchWords = param.ext5,
                progress = param.progress
        )
    }
}
