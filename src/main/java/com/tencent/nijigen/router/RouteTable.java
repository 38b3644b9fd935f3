package com.tencent.nijigen.router;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\u001c\n\u0002\u0010&\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0005\n\u0002\u0010(\n\u0002\b\u0002\u0018\0 \u000e2\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u0001:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0005J\u001b\u0010\f\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\rH\u0096\u0002R'\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00078BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\n\u0010\u000b\u001a\u0004\b\b\u0010\t\u00a8\u0006\u000f", d2 = {"Lcom/tencent/nijigen/router/RouteTable;", "", "", "", "Lcom/tencent/nijigen/router/RouteTarget;", "()V", "routeTable", "", "getRouteTable", "()Ljava/util/Map;", "routeTable$delegate", "Lkotlin/Lazy;", "iterator", "", "Companion", "app_release"})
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
    public static final String URI_PREFIX = "boodo://router.example/";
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

    @kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u001a\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001c\u001a\u00020\u00042\u0006\u0010\u001d\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u001e", d2 = {"Lcom/tencent/nijigen/router/RouteTable$Companion;", "", "()V", "ROUTE_APP_STORE", "", "ROUTE_AUDIO_PICKER", "ROUTE_CHAT", "ROUTE_CROPPER", "ROUTE_DRAFT", "ROUTE_DUB_HOME_PAGE", "ROUTE_DUB_PUBLISH", "ROUTE_FOOTPRINT", "ROUTE_HYBRID", "ROUTE_INDEX", "ROUTE_INTERACT", "ROUTE_LOGIN", "ROUTE_MESSAGE_CENTER", "ROUTE_MY_DOWNLOAD", "ROUTE_NOTICE", "ROUTE_PICKER", "ROUTE_PLAYER", "ROUTE_PUBLISH", "ROUTE_READER", "ROUTE_SEARCH", "ROUTE_SETTING", "ROUTE_SPLASH", "ROUTE_USER_CENTER", "URI_PREFIX", "getAbsoluteRoute", "routeName", "app_release"})
    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class.
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getAbsoluteRoute(String routeName) {
            Intrinsics.checkParameterIsNotNull(routeName, "routeName");
            return "boodo://router.example/" + routeName;
        }
    }
}
