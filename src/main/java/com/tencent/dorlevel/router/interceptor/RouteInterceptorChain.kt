/*
 * Runs a list of interceptors in order. Each proceed call builds a chain for the next index and
 * hands it to the interceptor at the current index, which continues by calling proceed on that
 * chain. Going past the end returns a failed RouteResponse.
 */
package com.tencent.dorlevel.router.interceptor

import android.content.Context
import com.tencent.dorlevel.router.RouteRequest
import com.tencent.dorlevel.router.RouteResponse

internal class RouteInterceptorChain(private val interceptors: List<RouteInterceptor>,
                                     private val chainContext: Context,
                                     private val chainRequest: RouteRequest,
                                     val index: Int
) : RouteInterceptor.Chain {

    override fun getContext(): Context = chainContext

    override fun getRequest(): RouteRequest = chainRequest

    override fun proceed(request: RouteRequest): RouteResponse {
        if (index >= interceptors.size) return RouteResponse(false)

        // The request passed to proceed, possibly changed by the caller, replaces the chain's own,
        // while the context and the list stay fixed.
        val next: RouteInterceptor.Chain = RouteInterceptorChain(interceptors, chainContext, request, index + 1)
        val interceptor = interceptors[index]
        return interceptor.intercept(next)
    }
}
