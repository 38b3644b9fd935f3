/*
 * Maps route names to RouteTarget destinations and lets callers walk the mapping as map entries.
 * Each RouteTable builds its map on the first iterator() call, when the Lazy field runs
 * RouteTableInitializer, and later calls reuse that same HashMap. Most entries point at an
 * Activity class. The hybrid entry adds a HybridValidator, and the AppStore entry has no class but
 * a function that builds its Intent from a Context. Several names share one Activity: index, home,
 * MessageCenter and chat all open NavigationActivity. The companion's getAbsoluteRoute and
 * addScheme turn a bare route name into a full uri by putting URI_PREFIX in front.
 */
package com.tencent.dorlevel.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.dorlevel.anim.BoodoAnimationActivity;
import com.tencent.dorlevel.download.ui.MyDownloadActivity;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.login.LoginActivity;
import com.tencent.dorlevel.mark.MarketMarkUtil;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.msgCenter.notice.NoticeListActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.navigation.profile.SettingActivity;
import com.tencent.dorlevel.picker.CropperActivity;
import com.tencent.dorlevel.picker.PickerActivity;
import com.tencent.dorlevel.picker.PickRichMediaActivity;
import com.tencent.dorlevel.publisher.draft.DraftActivity;
import com.tencent.dorlevel.publisher.PublisherActivity;
import com.tencent.dorlevel.pureReader.PureReaderActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.recording.record.view.RecordActivity;
import com.tencent.dorlevel.recording.sourcepage.RecordingMainActivity;
import com.tencent.dorlevel.router.validator.HybridValidator;
import com.tencent.dorlevel.router.validator.RouteValidator;
import com.tencent.dorlevel.search.SearchActivity;
import com.tencent.dorlevel.splash.SplashActivity;
import com.tencent.raftlog.feedback.RFLFeedbackActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.TuplesKt;

/**
 * Iteration follows HashMap order, so entries come in no fixed order and callers must not depend
 * on the order routes are listed in the initializer.
 */
public final class RouteTable implements Iterable<Map.Entry<? extends String, ? extends RouteTarget>>, KMappedMarker {
    public static final Companion Companion = new Companion(null);
    /**
     * Each ROUTE_ constant equals a key of the table. Keys are case-sensitive, so ROUTE_SETTING is
     * "Setting" while ROUTE_SEARCH is "search". The table also has keys with no constant here.
     */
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
    /**
     * getAbsoluteRoute joins this prefix and the route name with no separator added, so the
     * prefix's trailing slash is the only one; a name that starts with a slash would end up with
     * two.
     */
    public static final String URI_PREFIX = "boodo://dorlevel.tencent.com/";
    /**
     * One-element reflective description of the routeTable property, read at index 0 by
     * getRouteTable next to the Lazy field.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RouteTable.class), "routeTable", "getRouteTable()Ljava/util/Map;"))};
    /**
     * LazyKt.lazy without a mode is synchronized, so if threads race on the first iteration the
     * initializer still runs once and they all see the same map.
     */
    private final Lazy routeTable$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) RouteTableInitializer.INSTANCE);

    @Override
    public Iterator<Map.Entry<? extends String, ? extends RouteTarget>> iterator() {
        // The cast only widens the generic type; the iterator walks the live entry set of the
        // cached HashMap rather than a copy.
        return (Iterator) getRouteTable().entrySet().iterator();
    }

    // Route name to target map, built lazily on first access.
    private final Map<String, RouteTarget> getRouteTable() {
        Lazy lazy = this.routeTable$delegate;
        KProperty property = $$delegatedProperties[0];
        // The first getValue call invokes RouteTableInitializer and stores its HashMap; later
        // calls return the stored map without rebuilding it.
        return (Map) lazy.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used by the outer class.
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null routeName throws before concatenation. No scheme check happens here, so an
         * absolute uri passed in would gain a second prefix; addScheme does that check first.
         */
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

    // Builds the route name to target map.
    static final class RouteTableInitializer extends Lambda<HashMap<String, RouteTarget>> implements Function0<HashMap<String, RouteTarget>> {
        /**
         * Shared single instance handed to LazyKt.lazy as the map factory.
         */
        public static final RouteTableInitializer INSTANCE = new RouteTableInitializer();

        /**
         * hashMapOf builds a new mutable HashMap on each call, and if a key appeared twice the
         * later pair would win. from(Class) entries carry only an Activity class, the hybrid entry
         * also carries a fresh HybridValidator, and AppStore carries only the intent builder, so
         * callers must check which RouteTarget field is set.
         */
        @Override
        public final HashMap<String, RouteTarget> invoke() {
            // This version's message centre and chat list are home's message tab; "home", "Favorite",
            // "telecommunications", "pureReader" and "MiranaFeedback" are routes its callers open.
            return MapsKt.hashMapOf(TuplesKt.to("index", RouteTarget.Companion.from(NavigationActivity.class)),
                    TuplesKt.to("home", RouteTarget.Companion.from(NavigationActivity.class)),
                    TuplesKt.to("account/login", RouteTarget.Companion.from(LoginActivity.class)),
                    TuplesKt.to("MessageCenter", RouteTarget.Companion.from(NavigationActivity.class)),
                    TuplesKt.to("publisher", RouteTarget.Companion.from(PublisherActivity.class)),
                    TuplesKt.to("media/picker", RouteTarget.Companion.from(PickerActivity.class)),
                    TuplesKt.to("media/cropper", RouteTarget.Companion.from(CropperActivity.class)),
                    TuplesKt.to("reader", RouteTarget.Companion.from(MangaReaderActivity.class)),
                    TuplesKt.to("player", RouteTarget.Companion.from(BoodoAnimationActivity.class)),
                    TuplesKt.to("search", RouteTarget.Companion.from(SearchActivity.class)),
                    TuplesKt.to("Setting", RouteTarget.Companion.from(SettingActivity.class)),
                    TuplesKt.to("Footprint", RouteTarget.Companion.from(FootPrintActivity.class)),
                    TuplesKt.to("Favorite", RouteTarget.Companion.from(FootPrintActivity.class)),
                    TuplesKt.to("DraftBox", RouteTarget.Companion.from(DraftActivity.class)),
                    TuplesKt.to("userCenter", RouteTarget.Companion.from(ProfileActivity.class)),
                    TuplesKt.to("interact", RouteTarget.Companion.from(InteractActivity.class)),
                    TuplesKt.to("chat", RouteTarget.Companion.from(NavigationActivity.class)),
                    TuplesKt.to("notice", RouteTarget.Companion.from(NoticeListActivity.class)),
                    TuplesKt.to("telecommunications", RouteTarget.Companion.from(NoticeListActivity.class)),
                    TuplesKt.to("MyDownload", RouteTarget.Companion.from(MyDownloadActivity.class)),
                    TuplesKt.to("Splash", RouteTarget.Companion.from(SplashActivity.class)),
                    TuplesKt.to("dubPublish", RouteTarget.Companion.from(RecordActivity.class)),
                    TuplesKt.to("dubHomePage", RouteTarget.Companion.from(RecordingMainActivity.class)),
                    TuplesKt.to("bgMusicUploadPage", RouteTarget.Companion.from(PickRichMediaActivity.class)),
                    TuplesKt.to("pureReader", RouteTarget.Companion.from(PureReaderActivity.class)),
                    TuplesKt.to("MiranaFeedback", RouteTarget.Companion.from(RFLFeedbackActivity.class)),
                    TuplesKt.to("hybrid", RouteTarget.Companion.from(HybridActivity.class, (RouteValidator) new HybridValidator())),
                    TuplesKt.to("AppStore", RouteTarget.Companion.from((Function1) AppStoreIntentBuilder.INSTANCE)));
        }

        RouteTableInitializer() {
            // Argument 0 is the function's arity, matching invoke with no parameters.
            super(0);
        }
    }

    // Builds the intent that opens the app market page.
    static final class AppStoreIntentBuilder extends Lambda<Intent> implements Function1<Context, Intent> {
        /**
         * Single shared instance used as the AppStore route's intent builder; it holds no fields,
         * so one instance serves every call.
         */
        public static final AppStoreIntentBuilder INSTANCE = new AppStoreIntentBuilder();

        @Override
        public final Intent invoke(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A null context throws from the check above; the Intent is whatever
            // MarketMarkUtil.goToMarket returns for this context.
            return MarketMarkUtil.INSTANCE.goToMarket(context);
        }

        AppStoreIntentBuilder() {
            // Argument 1 is the arity, matching invoke's single Context parameter.
            super(1);
        }
    }
}
