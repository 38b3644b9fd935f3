/*
 * Turns page names and URLs into routers and resolves URIs against the route table. String paths
 * become router URIs, with web URLs wrapped into the hybrid page and an optional origin added as a
 * query parameter, then go to a new RealRouter holding the shared interceptor list. match tries
 * the sorted matchers in turn and classifies the first accepted entry by which target field is
 * set.
 */
package com.tencent.nijigen.router

import android.net.Uri
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.router.interceptor.BoodoFeedsInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoParseTypeInterceptor
import com.tencent.dorlevel.router.interceptor.BoodoReportInterceptor
import com.tencent.nijigen.router.interceptor.DubInterceptor
import com.tencent.nijigen.router.interceptor.ExtraParamInterceptor
import com.tencent.nijigen.router.interceptor.LoginInterceptor
import com.tencent.dorlevel.router.interceptor.RouteInterceptor
import com.tencent.nijigen.router.interceptor.SchemeInterceptor
import com.tencent.dorlevel.router.matcher.AbsMatcher
import com.tencent.dorlevel.router.matcher.ExactMatcher
import com.tencent.dorlevel.router.matcher.HierarchyMatcher
import com.tencent.nijigen.router.matcher.IMatcher
import com.tencent.nijigen.utils.ImageUrlUtils

object Router {
    private val routeTable = RouteTable()
    /**
     * Sorted once by the matchers' own ordering, so match tries them in that order and the first
     * matcher with any hit decides the result.
     */
    private val matcherList: ArrayList<AbsMatcher> = arrayListOf(
        ExactMatcher(10),
        HierarchyMatcher(5)
    ).apply {
        sort()
    }
    /**
     * The same list instance is handed to every RealRouter built here.
     */
    private var interceptorList: ArrayList<RouteInterceptor> = arrayListOf(
        SchemeInterceptor(),
        BoodoReportInterceptor(),
        LoginInterceptor(),
        DubInterceptor(),
        BoodoParseTypeInterceptor(),
        ExtraParamInterceptor(),
        BoodoFeedsInterceptor()
    )

    fun getAbsoluteUrl(pageName: String): String {
        val builder = StringOptimizer.obtainStringBuilder()
            .append("boodo://router.example/")
            .append(pageName)
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    fun buildRelative(path: String, from: String? = null): IRouter {
        val url = getAbsoluteUrl(path)
        return build(url, from)
    }

    fun build(path: String?, from: String? = null): IRouter {
        // web urls are opened through the hybrid page
        val hybridUrl =
            if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
                val builder = StringOptimizer.obtainStringBuilder()
                    .append("boodo://router.example/hybrid?url=")
                    .append(ImageUrlUtils.encodeUrl(path))
                StringOptimizer.recycleStringBuilder(builder)
                builder.toString()
            } else {
                path
            }
        // route_from is added only when both a path and an origin exist; a null path reaches
        // build(Uri?) as null.
        return build(if (hybridUrl != null && from != null) {
            UrlHelper.instance.appendQueryParam(hybridUrl, "route_from", from)
        } else {
            hybridUrl
        }?.let {
            Uri.parse(it)
        })
    }

    fun build(uri: Uri?): IRouter {
        return RealRouter(interceptorList).build(uri)
    }

    fun match(context: Any, uri: Uri): IMatcher.RouterMatchResult {
        for (item in matcherList) {
            // Entries are scanned in table order; a target with both intentBuilder and
            // activityClass is reported as INTENT.
            return routeTable.firstOrNull { item.match(context, uri, it.key) }?.run {
                IMatcher.RouterMatchResult(
                    when {
                        value.intentBuilder != null -> IMatcher.MatchType.INTENT
                        value.activityClass != null -> IMatcher.MatchType.ACTIVITY
                        else -> IMatcher.MatchType.NONE
                    },
                    value
                )
            } ?: continue
        }
        // Reached when no matcher accepts any entry, including when the table is empty.
        return IMatcher.RouterMatchResult(IMatcher.MatchType.NONE)
    }
}
