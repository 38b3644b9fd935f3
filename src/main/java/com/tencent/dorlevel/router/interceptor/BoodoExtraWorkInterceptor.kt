/*
 * Router interceptor that asks RedPointManager for red point info when a route comes from a red
 * point push, then passes the same request on down the chain.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.router.RouteRequest
import com.tencent.dorlevel.router.RouteResponse

class BoodoExtraWorkInterceptor : RouteInterceptor {

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request()
        onRequestPush(request)
        return chain.proceed(request)
    }

    private fun onRequestPush(request: RouteRequest) {
        // BoodoPushUtil adds route_from=push to notification URLs; a null uri fails both checks.
        if (request.uri?.getQueryParameter("route_from") == "push"
                && request.uri?.getQueryParameter("msgtype") == "redpoint") {
            RedPointManager.getRedPointInfo()
        }
    }
}
