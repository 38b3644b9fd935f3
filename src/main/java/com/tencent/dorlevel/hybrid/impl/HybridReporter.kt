/*
 * Implements ReportInterface with empty bodies, so events, timing costs and errors passed in are
 * discarded without being recorded or sent anywhere.
 */
package com.tencent.dorlevel.hybrid.impl

import com.tencent.hybrid.interfaces.ReportInterface
import java.util.Properties

object HybridReporter: ReportInterface{

    override fun MTAReport(eventId: String?, keyvalues: Properties?) {
    }

    override fun reportEventCost(url: String?, eventId: Int, cost: Int, startTime: Long, endTime: Long) {
    }

    override fun reportError(url: String?, errorCode: Int, errorType: Int, resources: String?, uid: Long, count: Int) {
    }
}
