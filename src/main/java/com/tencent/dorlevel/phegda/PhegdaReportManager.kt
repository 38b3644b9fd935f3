/*
 * Gives callers one entry point for reporting events. It looks up data for a channel through
 * PhegdaManager, builds a PhegdaReportData from it and hands it to a single, lazily created
 * PhegdaReportControllerImpl, which batches and sends it. reportExposureAction reports each id
 * once until reportListClear forgets the seen ids. reportToServer forces the pending batch out.
 */
package com.tencent.dorlevel.phegda

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

object PhegdaReportManager {
    /**
     * Ids already reported by reportExposureAction. Because it is a list, each contains check
     * scans it in order.
     */
    private val reportIds = ArrayList<String>()
    private val reportManagerImpl by lazy { PhegdaReportControllerImpl() }

    fun reportData(
        channelId: String = "",
        eventType: String = "",
        eventType2: String = "",
        eventType3: String = "",
        eventResult: String = "1"
    ) {
        // When PhegdaManager returns null for channelId, nothing is queued, but the log line below
        // is still written.
        PhegdaManager.getExpCfgReportData(channelId)?.let {
            reportManagerImpl.addReporting(
                PhegdaReportData().apply {
                    this.eventType = eventType
                    this.eventType2 = eventType2
                    this.eventType3 = eventType3
                    this.eventResult = eventResult
                    reportStr = it.reportStr ?: ""
                }
            )
        }

        StringOptimizer.obtainStringBuilder()
            .append("phegda report: channelId: ").append(channelId)
            .append(", eventType: ").append(eventType)
            .append(", eventType2: ").append(eventType2)
            .append(", eventType3: ").append(eventType3)
            .append(", eventResult: ").append(eventResult)
            .apply {
                StringOptimizer.recycleStringBuilder(this)
            }.run {
                LogUtil.instance.debug("PhegdaReportManager", this.toString())
            }
    }

    fun reportExposureAction(
        id: String,
        channelId: String,
        eventType: String = "",
        eventType2: String = "",
        eventType3: String = "",
        eventResult: String = "1"
    ) {
        // The id is recorded after reportData is called, so the same id passed twice sends only
        // one report until reportListClear runs.
        if (!reportIds.contains(id)) {
            reportData(channelId, eventType, eventType2, eventType3, eventResult)
            reportIds.add(id)
        }
    }

    fun reportListClear() {
        reportIds.clear()
    }

    fun reportToServer() {
        reportManagerImpl.doReport()
    }
}
