package com.tencent.dorlevel.router.interceptor

import android.net.Uri
import com.tencent.dorlevel.router.RouteResponse
import com.tencent.dorlevel.router.Router

/**
 * The first interceptor: a web (http/https) uri is not a route, so it is turned into the hybrid
 * route with the web url as its "url" parameter (the route_from parameter moves along); every other
 * uri goes on unchanged.
 */
class BoodoRouteInterceptor : RouteInterceptor {

    override fun intercept(chain: RouteInterceptor.Chain): RouteResponse {
        val request = chain.request
        val uri = request.uri
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            val hybrid = Uri.parse(Router.getAbsoluteUrl("hybrid")).buildUpon()
                    .appendQueryParameter("url", uri.toString())
            uri.getQueryParameter(Router.FROM)?.let { hybrid.appendQueryParameter(Router.FROM, it) }
            request.uri = hybrid.build()
            request.extras.putString(Router.HYBRID_URL, uri.toString())
        }
        return chain.proceed(request)
    }
}
