/*
 * Redirects certain home and feeds routes to the "home/route" destination with tab parameters,
 * based on the feeds configuration. A redirected request returns a successful response and does
 * not proceed down the chain. Any other request continues down the chain unchanged. The
 * interceptor acts only on URIs that the router itself reports as matched.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.param
import com.tencent.dorlevel.router.start
import com.tencent.dorlevel.utils.view.getQueryParameterSafely

class BoodoFeedsInterceptor : RouteInterceptor {

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val context = chain.context
        val request = chain.request
        val uri = request.uri
        // URIs the router does not match go straight down the chain, so the redirects below apply
        // only to known routes.
        if (!Router.match(context, uri).matched) return chain.proceed(request)
        when (uri.path?.trim(*charArrayOf())) {
            "home", "index" -> {
                // The tab_name query parameter wins, and extras are read only when the URI lacks
                // it.
                val flag = request.uri.getQueryParameterSafely("tab_name")
                        ?: request.extras?.getString("tab_name")
                if (flag == "follow" && FeedsConfigHelper.useOldWithFollow()) {
                    val scrollToFollowTop = request.extras?.getBoolean("key_of_scroll_to_follow_top") ?: false
                    Router.build("home", "route")
                            .param("tabName", "feed")
                            .param("subTabName", "follow")
                            .param("key_of_scroll_to_follow_top", scrollToFollowTop)
                            .start(context)
                    // Returning here without proceeding ends the chain, so the original home route
                    // never starts.
                    return RouteResponse(true)
                }
            }
            "feeds" -> {
                val typeStr = request.uri.getQueryParameterSafely("type")
                // For example, type=anime maps to the subtab "anim", and a missing or unknown type
                // gives an empty subtab.
                val feedsType = when (typeStr) {
                    "comic" -> "comic"
                    "anime" -> "anim"
                    else -> ""
                }

                // Old follow mode takes precedence over show mode. For example, with old mode off
                // and currentShowMode 1 the tab is empty, so the request proceeds unchanged.
                val tabName = when {
                    FeedsConfigHelper.useOldWithFollow() -> "follow"
                    FeedsConfigHelper.currentShowMode == 0 -> "feed"
                    else -> ""
                }
                if (tabName.isNotEmpty()) {
                    Router.build("home", "route")
                            .param("tabName", tabName)
                            .param("subTabName", feedsType).start(context)
                    return RouteResponse(true)
                }
            }
        }
        return chain.proceed(request)
    }
}
