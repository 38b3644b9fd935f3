/*
 * Builds a single read-exception record for a comic section, logs its fields, and sends it at once
 * through ReadExceptionReportAction. cleanLevel defaults to 1 and extras to null, while url has no
 * default and decides whether anything is sent.
 */
package com.tencent.dorlevel.pureReader.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SReportReadException

object ReadExceptionReporter {

    fun reportException(comicId: String, sectionId: String, sourceId: Int, readException: Int, cleanLevel: Int = 1, extras: Map<String, String>? = null, url: String) {
        // placeholder links are not reported
        if (url != "javacript:void(0);/") {
            val report = SReportReadException().also {
                // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
                it.readTs = System.currentTimeMillis().div(1000)
                it.comicId = comicId
                it.setionId = sectionId
                it.outerId = sourceId
                it.readException = readException
                it.cleanLevel = cleanLevel
                // reportParam gets extras as given, null included.
                it.reportParam = extras
                it.url = url
            }
            val sb = StringOptimizer.obtainStringBuilder().append("reportException: ts=")
                .append(report.readTs).append(", comic=").append(comicId)
                .append(", section=").append(sectionId).append(", source=").append(sourceId)
                .append(", ex=").append(readException).append(", level=").append(cleanLevel)
                .append(", url=").append(url)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.info("ReadExceptionReporter", sb.toString())
            // Each call sends its own one-element batch, so reports are never queued or merged.
            ReadExceptionReportAction(arrayListOf(report)).report()
        }
    }
}
