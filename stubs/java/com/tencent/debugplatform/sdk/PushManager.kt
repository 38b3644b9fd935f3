// The debug platform SDK's push manager, missing from the tree; written from its callers. The platform's
// commands and status reports are the newer debug SDK's (com.tencent.raftlog, built): a pushed command is
// decoded and handled by its RFLWnsManager, a status goes out through its ReportManager.
package com.tencent.debugplatform.sdk

import com.qq.jce.wup.UniAttribute
import com.tencent.raftlog.report.ReportManager
import com.tencent.raftlog.wns.RFLWnsManager
import com.tencent.wns.data.PushData
import org.json.JSONObject

class PushManager private constructor() {

    fun handlePushMessage(pushData: PushData) {
        val attribute = UniAttribute()
        attribute.setEncodeName("utf-8")
        attribute.decode(pushData.data)
        RFLWnsManager.handlePushMessage(attribute)
    }

    fun reportStatus(pushJson: JSONObject, report: String?) = ReportManager.reportStatus(pushJson, report)

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
