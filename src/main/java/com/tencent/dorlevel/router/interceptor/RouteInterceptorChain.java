package com.tencent.dorlevel.router.interceptor;

import android.content.Context;

import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B+\u0012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u0014\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011\u00a8\u0006\u0014", d2 = {"Lcom/tencent/dorlevel/router/interceptor/RouteInterceptorChain;", "Lcom/tencent/dorlevel/router/interceptor/RouteInterceptor$Chain;", "interceptors", "", "Lcom/tencent/dorlevel/router/interceptor/RouteInterceptor;", "context", "Landroid/content/Context;", "request", "Lcom/tencent/dorlevel/router/RouteRequest;", "index", "", "(Ljava/util/List;Landroid/content/Context;Lcom/tencent/dorlevel/router/RouteRequest;I)V", "getContext", "()Landroid/content/Context;", "getIndex", "()I", "getRequest", "()Lcom/tencent/dorlevel/router/RouteRequest;", "proceed", "Lcom/tencent/dorlevel/router/RouteResponse;", "app_release"})
public final class RouteInterceptorChain implements RouteInterceptor.Chain {
    private final List<RouteInterceptor> interceptors;
    private final Context context;
    private final RouteRequest request;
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
        RouteInterceptorChain next = new RouteInterceptorChain(this.interceptors, this.context, routeRequest, this.index + 1);
        RouteResponse intercept = this.interceptors.get(this.index).intercept(next);
        Intrinsics.checkExpressionValueIsNotNull(intercept, "interceptors[index].intercept(next)");
        return intercept;
    }

    public RouteInterceptorChain(List<? extends RouteInterceptor> interceptors, Context context, RouteRequest routeRequest, int index) {
        Intrinsics.checkParameterIsNotNull(interceptors, "interceptors");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(routeRequest, "request");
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
