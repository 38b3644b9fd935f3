/*
 * Reports route jumps around the rest of the chain. It reports the incoming request, lets the
 * chain proceed, then reports the outcome and returns the response unchanged. Both reports go
 * through dispatchReport, which runs them only when the URI carries a route_from value. For
 * push-sourced requests it also parses the push source and sends an exposure report.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.report.reporters.PushReporter
import com.tencent.dorlevel.report.reporters.RouteReporter
import com.tencent.dorlevel.router.RouteRequest
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterSafely

class BoodoReportInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request
        onRequestReport(request)
        // The request report must run before proceeding and the response report after it, since
        // only the response carries the success flag and error code.
        val response = chain.proceed(request)
        onResponseReport(request, response)
        return response
    }

    private fun onRequestReport(request: RouteRequest) = dispatchReport(request) {
        val uri = request.uri
        LogUtil.d(TAG, "[router] intercepted to report: from=$it, uri=$uri")
        when (it) {
            "push" -> {
                val type = uri.getQueryParameterSafely("") ?: request.extras!!.getString("", "")
                val typeId = uri.getQueryParameterSafely("") ?: request.extras!!.getString("", "")
                // Each value prefers the URI query and falls back to extras, with an empty default
                // there.
                val statKey = uri.getQueryParameterSafely(KEY_BOODO_PUSH_STAT_KEY) ?: request.extras!!.getString(KEY_BOODO_PUSH_STAT_KEY, "")
                val platform = uri.getQueryParameterSafely(KEY_BOODO_PLATFORM) ?: request.extras!!.getString(KEY_BOODO_PLATFORM, "")
                ReportSession.parsePushSource(uri)
                PushReporter.reportExposure(type, typeId, statKey, platform)
            }
            "external", "jsapi", "app" -> {
            }
        }
    }

    private fun onResponseReport(request: RouteRequest, response: RouteResponse) = dispatchReport(request) {
        LogUtil.d(TAG, "[router] intercepted to report: from=$it, uri=${request.uri}")
        RouteReporter.reportJump(request.uri.toString(), from = it, success = response.success, errorCode = response.errorCode)
    }

    private fun dispatchReport(request: RouteRequest, report: (from: String) -> Unit) {
        // Returns silently when the URI is null or route_from is absent, so routes without that
        // tag are never reported.
        val uri = request.uri ?: return
        report(uri.getQueryParameterSafely(KEY_BOODO_ROUTE_FROM) ?: return)
    }

    companion object {
        private const val TAG = "BoodoReportInterceptor"
        private const val KEY_BOODO_ROUTE_FROM = "route_from"
        private const val KEY_BOODO_PUSH_STAT_KEY = "pushstatkey"
        private const val KEY_BOODO_PLATFORM = "platform"
    }
}
