/*
 * Sends business reports through ReportManager2, tagging each with the view model's comic id;
 * nothing is reported while the view model is null.
 */
package com.tencent.dorlevel.pureReader.decorator

import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.report.ReportManager2

class BizReportDecorator : BaseReaderDecorator(), ReaderDecorator.InstigateBizReport {
    override fun report(operObjType: String, operObjId: String) {
        // ext1 carries the source name, or an empty string when there is no source info.
        viewModel?.run {
            // Fields not named here keep the report's default values.
            ReportManager2.report(
                operObjType = operObjType,
                operObjId = operObjId,
                objId = comicId,
                ext1 = sourceInfo?.sourceName ?: ""
            )
        }
    }

    /**
     * Same as the two-argument form, except the caller supplies ext1 instead of the source name.
     */
    override fun report(operObjType: String, operObjId: String, ext1: String) {
        viewModel?.run {
            ReportManager2.report(
                operObjType = operObjType,
                operObjId = operObjId,
                objId = comicId,
                ext1 = ext1
            )
        }
    }
}
