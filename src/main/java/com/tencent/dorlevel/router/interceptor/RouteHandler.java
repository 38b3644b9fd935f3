/*
 * A handler gets a Chain that exposes the Context and the current RouteRequest, and whose proceed
 * takes a RouteRequest and yields a RouteResponse.
 */
package com.tencent.dorlevel.router.interceptor;

import android.content.Context;

import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;

public interface RouteHandler {
    RouteResponse handle(Chain chain);

    interface Chain {
        Context getContext();
        RouteRequest getRequest();
        RouteResponse proceed(RouteRequest request);
    }
}
