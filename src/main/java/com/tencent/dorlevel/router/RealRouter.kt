/*
 * Builds a route request through chained calls and sends it through interceptors. build creates
 * the request and must come first; requestCode, with and addFlags change that same stored request;
 * go runs the caller's interceptors, then RealRouteInterceptor.
 */
package com.tencent.dorlevel.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.tencent.dorlevel.router.interceptor.RealRouteInterceptor
import com.tencent.dorlevel.router.interceptor.RouteInterceptor
import com.tencent.dorlevel.router.interceptor.RouteInterceptorChain
import kotlin.properties.Delegates

class RealRouter(private val interceptorList: List<RouteInterceptor>) : IRouter {

    /**
     * Unset until build runs, so reading it earlier throws IllegalStateException; each build call
     * replaces the previous request.
     */
    private var mRouteRequest: RouteRequest by Delegates.notNull()

    override fun build(uri: Uri?): IRouter {
        mRouteRequest = RouteRequest(uri)
        mRouteRequest.bundle = Bundle().apply {
            putString("raw_uri", uri?.toString())
        }
        return this
    }

    override fun requestCode(requestCode: Int): IRouter {
        mRouteRequest.requestCode = requestCode
        return this
    }

    override fun with(key: String, value: Any): IRouter {
        // Creates a bundle only when the request has none, so extras are added next to raw_uri.
        mRouteRequest.bundle = (mRouteRequest.bundle ?: Bundle()).also {
            UriValidator.putExtra(it, key, value)
        }
        return this
    }

    override fun addFlags(flags: Int): IRouter {
        mRouteRequest.addFlags(flags)
        return this
    }

    override fun go(context: Context) {
        val handlerList = mutableListOf<RouteInterceptor>()
        handlerList.addAll(interceptorList)
        // Added last so every caller-supplied interceptor sees the request first; copying into a
        // new list leaves interceptorList unchanged.
        handlerList.add(RealRouteInterceptor())
        // the chain starts at the first interceptor
        val interceptorChain = RouteInterceptorChain(handlerList, context, mRouteRequest, 0)
        interceptorChain.proceed(mRouteRequest)
    }
}
