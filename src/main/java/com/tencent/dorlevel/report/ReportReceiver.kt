/*
 * Listens for broadcasts with the report action, reads a tag, a serializable entity and a source
 * label from the extras, and forwards the entity's string form to ReportManager2 with the value 1.
 */
package com.tencent.dorlevel.report

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.LogUtil

class ReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == REPORT_ACTION) {
            val tag = intent.getStringExtra(KEY_REPORT_TAG)
            val entity = intent.getSerializableExtra(KEY_REPORT_ENTITY)
            val from = intent.getStringExtra(KEY_REPORT_FROM)
            (entity as? BizReportData)?.refreshObjPos()
            LogUtil.info(TAG, "[report] receive report action: tag=$tag, from=$from")
            // A null or empty tag, or a missing entity, is logged but not reported.
            if (!tag.isNullOrEmpty() && entity != null) {
                ReportManager2.report(tag, entity.toString(), 1)
            }
        }
    }

    companion object {
        const val REPORT_ACTION = "report_action"
        const val KEY_REPORT_TAG = "report_tag"
        const val KEY_REPORT_ENTITY = "report_entity"
        const val KEY_REPORT_FROM = "report_from"
        private const val TAG = "ReportReceiver"
    }
}
