package com.tencent.dorlevel.router;

import com.tencent.dorlevel.anim.BoodoAnimationActivity;
import com.tencent.dorlevel.download.ui.MyDownloadActivity;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.login.LoginActivity;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.msgCenter.notice.NoticeListActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.navigation.profile.SettingActivity;
import com.tencent.dorlevel.picker.CropperActivity;
import com.tencent.dorlevel.picker.PickRichMediaActivity;
import com.tencent.dorlevel.picker.PickerActivity;
import com.tencent.dorlevel.publisher.PublisherActivity;
import com.tencent.dorlevel.publisher.draft.DraftActivity;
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

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.TuplesKt;

// Builds the route name to target map.
final class RouteTable$routeTable$2 extends Lambda<HashMap<String, RouteTarget>> implements Function0<HashMap<String, RouteTarget>> {
    public static final RouteTable$routeTable$2 INSTANCE = new RouteTable$routeTable$2();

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
                TuplesKt.to("AppStore", RouteTarget.Companion.from((Function1) RouteTable$routeTable$2$1.INSTANCE)));
    }

    RouteTable$routeTable$2() {
        super(0);
    }
}
