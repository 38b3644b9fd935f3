/*
 * Runs a route request through an ordered list of interceptors, one chain object per step. Each
 * interceptor gets a chain for the next index and calls proceed on it to hand control onward,
 * possibly with a changed request. When the index runs past the list, a default response is
 * returned. All chains in one pass share the same list and context; only the request and index
 * differ.
 */
package com.tencent.dorlevel.router.interceptor;

import android.content.Context;

import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RouteInterceptorChain implements RouteInterceptor.Chain {
    private final List<RouteInterceptor> interceptors;
    private final Context context;
    private final RouteRequest request;
    /**
     * Position of the interceptor that proceed will call; a pass normally starts at 0.
     */
    private final int index;

    @Override
    public Context context() {
        return this.context;
    }

    @Override
    public RouteRequest request() {
        return this.request;
    }

    @Override
    public RouteResponse proceed(RouteRequest routeRequest) {
        Intrinsics.checkParameterIsNotNull(routeRequest, "request");
        // Past the last interceptor: nothing handled the request
        if (this.index >= this.interceptors.size()) {
            return new RouteResponse(false, 0, 2, null);
        }
        // The next chain carries the request given to proceed, not this.request, so an interceptor
        // can rewrite the request for those after it. With three interceptors, index 0 calls
        // interceptor 0 with a chain at 1, and so on, until the chain at 3 takes the size check
        // above.
        RouteInterceptorChain next = new RouteInterceptorChain(this.interceptors, this.context, routeRequest, this.index + 1);
        RouteResponse intercept = this.interceptors.get(this.index).intercept(next);
        Intrinsics.checkExpressionValueIsNotNull(intercept, "interceptors[index].intercept(next)");
        return intercept;
    }

    public RouteInterceptorChain(List<? extends RouteInterceptor> interceptors, Context context, RouteRequest routeRequest, int index) {
        Intrinsics.checkParameterIsNotNull(interceptors, "interceptors");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(routeRequest, "request");
        // A cast, not a copy, so every chain in the pass reads the caller's list.
        this.interceptors = (List<RouteInterceptor>) interceptors;
        this.context = context;
        this.request = routeRequest;
        this.index = index;
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getIndex() {
        return this.index;
    }

    public final RouteRequest getRequest() {
        return this.request;
    }
}
