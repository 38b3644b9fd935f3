/*
 * Sets request.paramTypes by path for reader, hybrid and favorite/footprint routes, with slashes
 * stripped from both ends of the path. It then always proceeds with the same request. The
 * interceptor never ends the chain itself; it only attaches type maps for later steps to read.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.router.RouteRequest
import com.tencent.dorlevel.router.RouteResponse

class BoodoParseTypeInterceptor : RouteInterceptor {
    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request
        // The path!! throws if the URI has no path, and other paths keep whatever paramTypes they
        // already had.
        when (request.uri.path!!.trim('/')) {
            "reader", "pureReader" -> interceptMangaReader(request)
            "hybrid" -> interceptHybrid(request)
            "Favorite", "Footprint" -> interceptFootPrint(request)
        }
        return chain.proceed(request)
    }

    private fun interceptMangaReader(request: RouteRequest) {
        val params: Map<String, RouteRequest.ParamType> = HashMap<String, RouteRequest.ParamType>().apply {
            put("", RouteRequest.ParamType.STRING)
            put("sectionId", RouteRequest.ParamType.STRING)
            put("pageId", RouteRequest.ParamType.STRING)
            put("report_feed_type", RouteRequest.ParamType.INT)
            put("sourceId", RouteRequest.ParamType.INT)
        }
        // Assigning the map replaces any earlier paramTypes instead of merging with them.
        request.paramTypes = params
    }

    private fun interceptHybrid(request: RouteRequest) {
        request.paramTypes = mapOf("url" to RouteRequest.ParamType.STRING)
    }

    private fun interceptFootPrint(request: RouteRequest) {
        val params: Map<String, RouteRequest.ParamType> = HashMap<String, RouteRequest.ParamType>().apply {
            put("segment", RouteRequest.ParamType.INT)
        }
        request.paramTypes = params
    }
}
