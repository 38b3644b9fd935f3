package com.tencent.dorlevel.router;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

public final class RouteTable implements Iterable<Map.Entry<? extends String, ? extends RouteTarget>>, KMappedMarker {
    public static final Companion Companion = new Companion(null);
    public static final String ROUTE_APP_STORE = "AppStore";
    public static final String ROUTE_AUDIO_PICKER = "bgMusicUploadPage";
    public static final String ROUTE_CHAT = "chat";
    public static final String ROUTE_CROPPER = "media/cropper";
    public static final String ROUTE_DRAFT = "DraftBox";
    public static final String ROUTE_DUB_HOME_PAGE = "dubHomePage";
    public static final String ROUTE_DUB_PUBLISH = "dubPublish";
    public static final String ROUTE_FOOTPRINT = "Footprint";
    public static final String ROUTE_HYBRID = "hybrid";
    public static final String ROUTE_INDEX = "index";
    public static final String ROUTE_INTERACT = "interact";
    public static final String ROUTE_LOGIN = "account/login";
    public static final String ROUTE_MESSAGE_CENTER = "MessageCenter";
    public static final String ROUTE_MY_DOWNLOAD = "MyDownload";
    public static final String ROUTE_NOTICE = "notice";
    public static final String ROUTE_PICKER = "media/picker";
    public static final String ROUTE_PLAYER = "player";
    public static final String ROUTE_PUBLISH = "publisher";
    public static final String ROUTE_READER = "reader";
    public static final String ROUTE_SEARCH = "search";
    public static final String ROUTE_SETTING = "Setting";
    public static final String ROUTE_SPLASH = "Splash";
    public static final String ROUTE_USER_CENTER = "userCenter";
    public static final String URI_PREFIX = "boodo://dorlevel.tencent.com/";
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RouteTable.class), "routeTable", "getRouteTable()Ljava/util/Map;"))};
    private final Lazy routeTable$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) RouteTable$routeTable$2.INSTANCE);

    @Override
    public Iterator<Map.Entry<? extends String, ? extends RouteTarget>> iterator() {
        return (Iterator) getRouteTable().entrySet().iterator();
    }

    // Route name to target map, built lazily on first access.
    private final Map<String, RouteTarget> getRouteTable() {
        Lazy lazy = this.routeTable$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Map) lazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class.
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getAbsoluteRoute(String routeName) {
            Intrinsics.checkParameterIsNotNull(routeName, "routeName");
            return URI_PREFIX + routeName;
        }

    }

    /** A route name without a scheme as the absolute route uri; an absolute uri unchanged. */
    public static String addScheme(String route) {
        Intrinsics.checkParameterIsNotNull(route, "route");
        return route.contains("://") ? route : Companion.getAbsoluteRoute(route);
    }
}
