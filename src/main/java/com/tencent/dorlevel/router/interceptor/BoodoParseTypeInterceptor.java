/*
 * Before proceeding, attaches a type map to "reader" and "hybrid" requests so their parameters get
 * declared types. Any other path proceeds with the request untouched.
 */
package com.tencent.dorlevel.router.interceptor;

import android.net.Uri;

import com.tencent.dorlevel.router.RouteRequest;
import com.tencent.dorlevel.router.RouteResponse;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class BoodoParseTypeInterceptor implements RouteInterceptor {

    private static final String TAG = "BoodoParseTypeInterceptor";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public RouteResponse intercept(Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        RouteRequest request = chain.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        Uri uri = request.getUri();
        Intrinsics.checkExpressionValueIsNotNull(uri, "request.uri");
        String path = uri.getPath();
        // Throws if the URI has no path, so a path-less URI never reaches the switch.
        Intrinsics.checkExpressionValueIsNotNull(path, "request.uri.path");

        // Trimming with an empty set leaves the path as it is, so only the exact strings "reader"
        // and "hybrid" match.
        switch (StringsKt.trim(path, new char[0])) {
            case "reader":
                BoodoParseTypeInterceptor readerReceiver = this;
                readerReceiver.interceptMangaReader(request);
                break;

            case "hybrid":
                BoodoParseTypeInterceptor hybridReceiver = this;
                hybridReceiver.interceptHybrid(request);
                break;
        }
        RouteResponse proceed = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
        return proceed;
    }

    /**
     * sectionId and pageId are typed as strings and report_feed_type as an int, replacing any type
     * map set earlier.
     */
    private final void interceptMangaReader(RouteRequest request) {
        Map<String, RouteRequest.ParamsType> typeMap = (Map<String, RouteRequest.ParamsType>) new HashMap();
        typeMap.put("", RouteRequest.ParamsType.STRING);
        typeMap.put("sectionId", RouteRequest.ParamsType.STRING);
        typeMap.put("pageId", RouteRequest.ParamsType.STRING);
        typeMap.put("report_feed_type", RouteRequest.ParamsType.INT);
        request.setTypeMap(typeMap);
    }

    private final void interceptHybrid(RouteRequest request) {
        // Only the url parameter is typed, as a string; the single-entry map replaces any earlier
        // type map.
        request.setTypeMap(MapsKt.mapOf(TuplesKt.to("url", RouteRequest.ParamsType.STRING)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
