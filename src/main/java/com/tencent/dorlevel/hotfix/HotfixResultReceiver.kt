/*
 * Turns a hotfix broadcast into one statistics report and one debug log line, chosen by the
 * integer result type in the intent. onReceive reads every known extra up front, then the matching
 * branch sends the "hotfix" main id and its own sub id to ReportManager2 through
 * ReportHelper.ReportSender, adding the login uid and the device id read through the deviceId
 * preference delegate. The companion's prefixes are used only to build the log text that mirrors
 * each report. Result type 4 also runs the version update step and reinitialises beacon extra
 * info, when a context is present, before it reports.
 */
package com.tencent.dorlevel.hotfix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.beacon.BeaconReportHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.startup.step.VersionUpdateStep
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt

/**
 * Holds no state between broadcasts apart from the delegated deviceId property.
 */
class HotfixResultReceiver : BroadcastReceiver() {
    /**
     * Each read goes through PreferenceExt.preference with the "ImeiUtil" and "deviceId"
     * arguments; the third argument is the default the delegate is given.
     */
    private var deviceId: String by PreferenceExt.preference("ImeiUtil", "deviceId", "", false)
    /**
     * 上报热更回调
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent means nothing is reported or logged; a null context only affects the type
        // 4 branch.
        intent?.let {
            // A missing result type falls back to 3, so such a broadcast is reported as
            // download_patch, carrying whatever download state it has.
            val resultInt = it.getIntExtra("hotfix_result_type", 3)
            // Every string extra turns null into an empty string, so no report argument is ever
            // null.
            val queryState: String = it.getStringExtra("hotfix_query_state") ?: ""
            val queryResult: String = it.getStringExtra("hotfix_query_result") ?: ""
            val downloadState: String = it.getStringExtra("hotfix_download_state") ?: ""
            val compoundState: String = it.getStringExtra("hotfix_compound_state") ?: ""
            val patchId: String = it.getStringExtra("hotfix_patch_id") ?: ""
            val msg: String = it.getStringExtra("hotfix_msg") ?: ""
            // A missing compound count is reported as 1.
            val compoundCount: Int = it.getIntExtra("hotfix_compound_count", 1)
            val loadState: String = it.getStringExtra("hotfix_load_state") ?: ""
            val loadMainErrorCode: String = it.getStringExtra("hotfix_load_main_error_code")
                    ?: ""
            val loadSecErrorCode: String = it.getStringExtra("hotfix_load_sec_error_code")
                    ?: ""
            val crashTime: String = it.getStringExtra("crash_time") ?: ""
            val xposeTime: String = it.getStringExtra("xpose_time") ?: ""
            val compoundRetryTime = it.getStringExtra("compound_retry_time") ?: ""
            val exceptionName = it.getStringExtra("exception_name") ?: ""
            val exceptionThreadName = it.getStringExtra("exception_thread_name") ?: ""
            // The uid is fetched once per broadcast and turned into a string separately in each
            // branch.
            val uid = AccountUtil.LoginState.getUid()

            // Only types 1 to 11 produce output; for example 0 or 12 reach the empty else branch
            // and the broadcast is dropped.
            when (resultInt) {
                1 -> {
                    // After the two ids the arguments run in reserve order: the state value is
                    // reserve1, then patch id, uid, device id and message as reserve2 to reserve5,
                    // as the log line labels them.
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "query_patch", queryState, patchId,
                            uid.toString(), deviceId, msg)
                    // The prefix already ends in "reserve1 = ", so the state value is appended
                    // straight after it.
                    LogUtil.d("HotfixResultReceiver", "$secReportQueryPatch$queryState, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId, reserve5 = $msg")
                }
                2 -> {
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "query_result", queryResult, patchId,
                            uid.toString(), deviceId, msg)
                    LogUtil.d("HotfixResultReceiver", "$secReportQueryResult$queryResult, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId, reserve5 = $msg")
                }
                3 -> {
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "download_patch", downloadState, patchId,
                            uid.toString(), deviceId, msg)
                    LogUtil.d("HotfixResultReceiver", "$secReportDownloadResult$downloadState, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId, reserve5 = $msg")
                }
                4 -> {
                    // Without a context the version update and beacon refresh are skipped, but the
                    // compound report below is still sent.
                    context?.let {
                        LogUtil.iWithLogCat("HotfixResultReceiver", "update rdm version after tinker compound, patchId=$patchId")
                        // The version update runs first and the beacon extra info is reinitialised
                        // after it, and both finish before the report below is sent.
                        VersionUpdateStep.update(it)
                        BeaconReportHelper.initExtraInfo()
                    }
                    // Compound reports add a sixth reserve, the compound count as a string; a
                    // broadcast without the count sends "1".
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "compound_patch", compoundState, patchId,
                            uid.toString(), deviceId, msg, compoundCount.toString())
                    LogUtil.d("HotfixResultReceiver", "$secReportCompoundResult$compoundState, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId, reserve5 = $msg, reserve6 = $compoundCount")
                }
                5 -> {
                    // Load reports carry both error codes as reserve6 and reserve7, after the
                    // message.
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "load_patch", loadState, patchId,
                            uid.toString(), deviceId, msg, loadMainErrorCode, loadSecErrorCode)
                    LogUtil.d("HotfixResultReceiver", "$secReportLoadResult$loadState, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId, reserve5 = $msg, " +
                            "reserve6 = $loadMainErrorCode,reserve7 = $loadSecErrorCode")
                }
                6 -> {
                    // Crash-limit reports stop at the device id; no message is sent.
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "crash_limit", crashTime, patchId,
                            uid.toString(), deviceId)
                    LogUtil.d("HotfixResultReceiver", "$secReportCrashLimit$crashTime, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId")
                }
                7 -> {
                    // Like crash_limit, this sends only four reserves, with the xpose time as
                    // reserve1.
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "xpose_close", xposeTime, patchId,
                            uid.toString(), deviceId)
                    LogUtil.d("HotfixResultReceiver", "$secReportXPoseLimit$xposeTime, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId")
                }
                8 -> {
                    // The compound retry time is read as a string extra and sent unchanged as
                    // reserve1.
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "compound_retry", compoundRetryTime, patchId,
                            uid.toString(), deviceId)
                    LogUtil.d("HotfixResultReceiver", "$secReportCompoundRetry$compoundRetryTime, " +
                            "reserve2 = $patchId, reserve3 = $uid, reserve4 = $deviceId")
                }
                // The exception name and thread name go out as reserve6 and reserve7, after the
                // message.
                9 -> {
                    // reserve1 and reserve2 keep their default (empty) values
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "exception", "", "",
                            uid.toString(), deviceId, msg,
                            exceptionName, exceptionThreadName)
                    // The exception, try_apply_failed and try_apply prefixes end with a comma
                    // instead of "reserve1 = ", so each log line writes its own labels.
                    LogUtil.d("HotfixResultReceiver", "${secReportException}" +
                            "reserve3 = $uid, reserve4 = $deviceId,reserve5 = $msg, reserve6 = $exceptionName, reserve7 = $exceptionThreadName")
                }
                // The load main error code extra is reused here as reserve1; no message or patch
                // id is sent.
                10 -> {
                    // reserve2 keeps its default (empty) value
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "try_apply_failed", loadMainErrorCode, "",
                            uid.toString(), deviceId)
                    LogUtil.d("HotfixResultReceiver", "${secReportTryApplyFailed}" +
                            "reserve1 = $loadMainErrorCode,reserve3 = $uid, reserve4 = $deviceId")
                }
                // reserve1 is always the literal "0" here, and no intent extra is read.
                11 -> {
                    // reserve2 keeps its default (empty) value
                    ReportHelper.ReportSender.report(ReportManager2,
                            "hotfix", "try_apply", "0", "",
                            uid.toString(), deviceId)
                    LogUtil.d("HotfixResultReceiver", "${secReportTryApply}" +
                            "reserve1 = 0,reserve3 = $uid, reserve4 = $deviceId")
                }
                else -> {
                }
            }

        }
    }

    /**
     * Log prefixes that repeat each report's main and sub ids, so a log line can be matched to the
     * report sent just before it; none of them is passed to the report call.
     */
    companion object {
        private val secReportQueryPatch = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = query_patch,reserve1 = "
        private val secReportQueryResult = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = query_result,reserve1 = "
        private val secReportDownloadResult = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = download_patch,reserve1 = "
        private val secReportCompoundResult = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = compound_patch,reserve1 = "
        private val secReportLoadResult = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = load_patch,reserve1 = "
        private val secReportCrashLimit = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = crash_limit,reserve1 = "
        private val secReportXPoseLimit = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = xpose_close,reserve1 = "
        private val secReportCompoundRetry = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = compound_retry,reserve1 = "
        private val secReportException = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = exception,"
        private val secReportTryApplyFailed = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = try_apply_failed,"
        private val secReportTryApply = "[report] reportStatistics main_biz_id = hotfix, sub_biz_id = try_apply,"
    }

}
