/*
 * Collects one navigation request through chained calls and dispatches it through an interceptor
 * chain. build creates the RouteRequest, and every other setter and go reads it, so build must be
 * called first. Setters write into that single request: extras are merged into one Bundle, while
 * data, type, action, animations and options are set on the request directly. go runs the caller's
 * interceptors in list order, then a final RealRouteInterceptor, all sharing the same request and
 * Context.
 */
package com.tencent.dorlevel.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.AnimRes;

import com.tencent.dorlevel.router.interceptor.RealRouteInterceptor;
import com.tencent.dorlevel.router.interceptor.RouteInterceptor;
import com.tencent.dorlevel.router.interceptor.RouteInterceptorChain;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class RealRouter implements IRouter {

    /**
     * Caller-supplied interceptors; go runs them before RealRouteInterceptor and never adds to
     * this list itself.
     */
    private final List<RouteInterceptor> interceptorList;

    public static final String TAG = "RealRouter";

    /**
     * Property metadata handed to the delegate; the getter and setter both pass element 0, which
     * names mRouteRequest.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RealRouter.class), "mRouteRequest",
            "getMRouteRequest()Lcom/tencent/dorlevel/router/RouteRequest;"))};

    public static final Companion Companion = new Companion(null);

    // Not-null delegate: reading the request before build() throws
    private final ReadWriteProperty mRouteRequest$delegate;

    private RouteRequest getMRouteRequest() {
        return (RouteRequest) mRouteRequest$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private void setMRouteRequest(RouteRequest request) {
        mRouteRequest$delegate.setValue(this, $$delegatedProperties[0], request);
    }

    public RealRouter(List<? extends RouteInterceptor> interceptorList) {
        Intrinsics.checkParameterIsNotNull(interceptorList, "interceptorList");
        this.interceptorList = (List<RouteInterceptor>) interceptorList;
        // Each router instance gets its own empty not-null delegate, so one router's request is
        // never visible to another.
        this.mRouteRequest$delegate = Delegates.INSTANCE.notNull();
    }

    @Override
    public IRouter build(Uri uri) {
        // Calling build again replaces the whole request, so extras, flags, callback and other
        // settings from earlier calls are dropped.
        this.setMRouteRequest(new RouteRequest(uri));
        Bundle bundle = new Bundle();
        // The original URI is kept as a string under raw_uri; a null uri stores a null value under
        // that key.
        bundle.putString("raw_uri", uri != null ? uri.toString() : null);
        this.getMRouteRequest().setExtras(bundle);
        return this;
    }

    @Override
    public IRouter callback(RouteCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.getMRouteRequest().setRouteCallback(callback);
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        this.getMRouteRequest().setRequestCode(requestCode);
        return this;
    }


    @Override
    public IRouter with(Bundle bundle) {
        // A null or empty bundle changes nothing; otherwise putAll overwrites same-named keys, so
        // a bundle holding raw_uri replaces the value build stored.
        if (bundle != null && !bundle.isEmpty()) {
            Bundle extras = this.getMRouteRequest().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putAll(bundle);
            this.getMRouteRequest().setExtras(extras);
        }
        return this;
    }

    @Override
    public IRouter with(String key, Object value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Bundle extras = this.getMRouteRequest().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // RouteUtil decides how the Object value is written into the Bundle under key.
        RouteUtil.INSTANCE.addParamToBundle(extras, key, value);
        this.getMRouteRequest().setExtras(extras);
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        this.getMRouteRequest().addFlags(flags);
        return this;
    }

    @Override
    public IRouter setData(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "data");
        this.getMRouteRequest().setData(uri);
        return this;
    }

    @Override
    public IRouter setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.getMRouteRequest().setType(type);
        return this;
    }

    @Override
    public IRouter setDataAndType(Uri uri, String type) {
        Intrinsics.checkParameterIsNotNull(uri, "data");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.getMRouteRequest().setData(uri);
        this.getMRouteRequest().setType(type);
        return this;
    }

    @Override
    public IRouter setAction(String action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.getMRouteRequest().setAction(action);
        return this;
    }

    @Override
    public IRouter anim(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        this.getMRouteRequest().setEnterAnim(enterAnim);
        this.getMRouteRequest().setExitAnim(exitAnim);
        return this;
    }

    @Override
    public IRouter activityOptionsBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "activityOptionsBundle");
        this.getMRouteRequest().setActivityOptionsBundle(bundle);
        return this;
    }


    @Override
    public void go(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A fresh list is built on each call, so repeated go calls never add RealRouteInterceptor
        // to interceptorList more than once.
        ArrayList interceptors = new ArrayList();
        interceptors.addAll(this.interceptorList);
        // Appended last, so it runs only after every caller interceptor has called proceed.
        interceptors.add(new RealRouteInterceptor());
        // The chain starts at index 0 and is given the same request both at construction and in
        // proceed.
        new RouteInterceptorChain(interceptors, context, this.getMRouteRequest(), 0).proceed(this.getMRouteRequest());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
