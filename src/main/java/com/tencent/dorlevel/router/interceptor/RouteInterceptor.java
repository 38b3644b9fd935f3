/*
 * Contract for route interceptors: each one gets a Chain that supplies the context and request,
 * and passes the request on by calling proceed, returning a response.
 */
package com.tencent.dorlevel.router.interceptor;

import android.content.Context;

import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;

public interface RouteInterceptor {

    RouteResponse intercept(Chain chain);

    public static interface Chain {

        Context getContext();

        RouteRequest getRequest();

        /**
         * The short accessors delegate to the getters, so an implementation supplies only
         * getContext and getRequest.
         */
        default Context context() {
            return getContext();
        }

        default RouteRequest request() {
            return getRequest();
        }

        /**
         * Passes the request to the next link and returns its response.
         */
        RouteResponse proceed(RouteRequest request);
    }

}
