/*
 * Turns a page name, URL string or Uri into an IRouter, and resolves a Uri against the route
 * table. Each build call creates a RealRouter that is handed the current interceptor list. match
 * tries each matcher in turn over the table's entries. The interceptor list is mutable shared
 * state, so routers built after a change receive the changed list.
 */
package com.tencent.dorlevel.router

import android.net.Uri

import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.router.interceptor.BoodoAccountInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoDubInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoExtraParamInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoParseTypeInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoReportInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoRouteInterceptor
import com.tencent.dorlevel.router.interceptor.RouteInterceptor
import com.tencent.dorlevel.router.matcher.AbsMatcher
import com.tencent.dorlevel.router.matcher.DirectMatcher
import com.tencent.dorlevel.router.matcher.IMatcher
import com.tencent.dorlevel.router.matcher.HierarchyMatcher

object Router {

    const val FROM = "route_from"
    const val RAW_URI = "raw_uri"
    const val HYBRID_URL = "hybrid_url"
    const val TAB_NAME = "tab_name"

    const val FROM_EXTERNAL = "external"
    const val FROM_APP = "app"
    const val FROM_JSAPI = "jsapi"
    const val FROM_PUSH = "push"
    const val FROM_ROUTE = "route"

    private val routeTable: RouteTable = RouteTable()
    private val matcherList: ArrayList<IMatcher> = arrayListOf(
        DirectMatcher(10),
        HierarchyMatcher(5)
    )
    private var interceptorList: ArrayList<RouteInterceptor> = arrayListOf(
        BoodoRouteInterceptor(),
        BoodoReportInterceptor(),
        BoodoAccountInterceptor(),
        BoodoDubInterceptor(),
        BoodoParseTypeInterceptor(),
        BoodoExtraParamInterceptor()
    )

    init {
        // Runs once when the object is first used, so match tries HierarchyMatcher before
        // DirectMatcher.
        matcherList.reverse()
    }

    fun getAbsoluteUrl(pageName: String): String =
        "boodo://dorlevel.tencent.com/$pageName"

    fun buildRelative(path: String, from: String? = null): IRouter {
        return build(getAbsoluteUrl(path), from)
    }

    fun build(path: String?, from: String? = null): IRouter {
        // A non-null from is added as a route_from query parameter before parsing. A null path
        // yields a null Uri, which still reaches build(uri).
        return build((path?.let { if (from != null) UrlHelper.addUrlParams(path, FROM, from) else path })?.let { Uri.parse(it) })
    }

    fun build(uri: Uri?): IRouter {
        return RealRouter(interceptorList).build(uri)
    }

    fun addInterceptor(interceptor: RouteInterceptor) {
        interceptorList.add(interceptor)
    }

    fun addInterceptors(interceptors: List<RouteInterceptor>) {
        interceptorList.addAll(interceptors)
    }

    fun setInterceptors(interceptors: ArrayList<RouteInterceptor>) {
        // Stores the caller's list itself rather than a copy, so later addInterceptor calls also
        // change that list.
        interceptorList = interceptors
    }

    fun match(context: Any, uri: Uri): IMatcher.RouterMatchResult {
        for (matcher in matcherList) {
            // Find the first route whose key this matcher accepts
            var t: Map.Entry<String, RouteTarget>? = null
            // The table's iteration order decides which entry wins when several keys are accepted,
            // because only the first one is kept.
            for (routeMap in routeTable) {
                if (matcher.match(context, uri, routeMap.key)) {
                    t = routeMap
                    break
                }
            }
            t?.let {
                // An intentBuilder takes precedence over an activityClass. An entry with neither
                // still returns NONE, together with its target, and later matchers are not tried.
                val matchType = if (it.value.intentBuilder != null) {
                    IMatcher.MatchType.INTENT
                } else {
                    if (it.value.activityClass != null) {
                        IMatcher.MatchType.ACTIVITY
                    } else {
                        IMatcher.MatchType.NONE
                    }
                }
                return IMatcher.RouterMatchResult(matchType, it.value)
            }
        }
        // Reached only when no matcher accepts any key.
        return IMatcher.RouterMatchResult(IMatcher.MatchType.NONE)
    }
}
