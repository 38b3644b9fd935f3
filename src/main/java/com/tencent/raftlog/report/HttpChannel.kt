/*
 * Sends a push's handling status to a fixed HTTP endpoint. The raw push JSON is wrapped in
 * PushData, Reporter turns it into the parameter object, and that object is nested under a
 * module/method/param container stored at key "0". The whole structure is posted as the single
 * form field "param". The push's uid goes into a Cookie header. Results are only logged, since
 * reportStatus returns nothing.
 */
package com.tencent.raftlog.report

import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import com.tencent.raftlog.sdk.http.HttpCallback
import org.json.JSONObject

/**
 * HTTP 串通道的状态上报对象
 */
internal class HttpChannel : TransferChannel {

    /**
     * 上报状态
     *
     * @param pushData 下发的串信息
     * @param pushHandleResult 上报信息
     */
    override fun reportStatus(pushData: JSONObject, pushHandleResult: String?) {
        val push = PushData(pushData)
        val reportParams = Reporter.getReportParams(push, pushHandleResult)
        val container = JSONObject().apply {
            put("module", "VAS.VASDebugReportServer.VASDebugReportObj")
            put("method", "report")
            put("param", reportParams)
        }
        // The posted value looks like
        // {"0":{"module":…,"method":"report","param":{int32_appid,…}}}.
        val arrays = JSONObject().apply {
            put("0", container)
        }
        var builder = StringOptimizer.obtainStringBuilder()
        // The cookie is "uin=" followed by the uid, so a uid of 12345 gives "uin=12345"; the
        // pooled builder is recycled right after toString and must not be touched again.
        val cookie = builder.append("uin=").append(push.uid).toString()
        StringOptimizer.recycleStringBuilder(builder)
        val headers = mapOf("Cookie" to cookie)
        val httpClient = RaftLogEngine.getInstance().getHttpClient()
        // If the engine has no HTTP client, the safe call skips the post and neither callback logs
        // anything.
        httpClient?.post(CGI_URL, mapOf("param" to arrays.toString()), headers, object : HttpCallback {
            override fun onSuccess(response: String) {
                val builder = StringOptimizer.obtainStringBuilder()
                RaftLogger.info(TAG, builder.append("reportStatus finished: cmd=").append(push.cmd).append(", result=").append(response).toString())
                StringOptimizer.recycleStringBuilder(builder)
            }

            // Failures are logged at info level, the same as successes, and are not reported
            // anywhere else.
            override fun onError(errorCode: Int, errorMessage: String) {
                val builder = StringOptimizer.obtainStringBuilder()
                RaftLogger.info(TAG, builder.append("reportStatus failed: cmd=").append(push.cmd).append(", errorCode=").append(errorCode).append(", errorMsg=").append(errorMessage).toString())
                StringOptimizer.recycleStringBuilder(builder)
            }
        })
    }

    companion object {
        /**
         * 上报目的地地址
         */
        private const val CGI_URL = "https://status-report.example/cgi-bin/async_cgi"

        private const val TAG = "raftlog_HttpChannel"
    }
}
