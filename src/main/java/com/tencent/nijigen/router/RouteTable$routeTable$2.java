package com.tencent.nijigen.router;

import com.tencent.nijigen.anim.BoodoAnimationActivity;
import com.tencent.nijigen.download.ui.MyDownloadActivity;
import com.tencent.nijigen.hybrid.HybridActivity;
import com.tencent.nijigen.im.ChatListActivity;
import com.tencent.dorlevel.login.LoginActivity;
import com.tencent.nijigen.msgCenter.interact.InteractActivity;
import com.tencent.nijigen.msgCenter.notice.NoticeListActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.nijigen.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.nijigen.navigation.profile.SettingActivity;
import com.tencent.dorlevel.picker.CropperActivity;
import com.tencent.nijigen.picker.PickRichMediaActivity;
import com.tencent.nijigen.picker.PickerActivity;
import com.tencent.nijigen.publisher.PublisherActivity;
import com.tencent.nijigen.publisher.draft.DraftActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.nijigen.recording.record.view.RecordActivity;
import com.tencent.nijigen.recording.sourcepage.RecordingMainActivity;
import com.tencent.nijigen.router.validator.HybridValidator;
import com.tencent.nijigen.router.validator.RouteValidator;
import com.tencent.nijigen.search.SearchActivity;
import com.tencent.dorlevel.splash.SplashActivity;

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
        return MapsKt.hashMapOf(TuplesKt.to("index", RouteTarget.Companion.from(NavigationActivity.class)),
                TuplesKt.to("account/login", RouteTarget.Companion.from(LoginActivity.class)),
                TuplesKt.to("MessageCenter", RouteTarget.Companion.from(InteractActivity.class)),
                TuplesKt.to("publisher", RouteTarget.Companion.from(PublisherActivity.class)),
                TuplesKt.to("media/picker", RouteTarget.Companion.from(PickerActivity.class)),
                TuplesKt.to("media/cropper", RouteTarget.Companion.from(CropperActivity.class)),
                TuplesKt.to("reader", RouteTarget.Companion.from(MangaReaderActivity.class)),
                TuplesKt.to("player", RouteTarget.Companion.from(BoodoAnimationActivity.class)),
                TuplesKt.to("search", RouteTarget.Companion.from(SearchActivity.class)),
                TuplesKt.to("Setting", RouteTarget.Companion.from(SettingActivity.class)),
                TuplesKt.to("Footprint", RouteTarget.Companion.from(FootPrintActivity.class)),
                TuplesKt.to("DraftBox", RouteTarget.Companion.from(DraftActivity.class)),
                TuplesKt.to("userCenter", RouteTarget.Companion.from(ProfileActivity.class)),
                TuplesKt.to("interact", RouteTarget.Companion.from(InteractActivity.class)),
                TuplesKt.to("chat", RouteTarget.Companion.from(ChatListActivity.class)),
                TuplesKt.to("notice", RouteTarget.Companion.from(NoticeListActivity.class)),
                TuplesKt.to("MyDownload", RouteTarget.Companion.from(MyDownloadActivity.class)),
                TuplesKt.to("Splash", RouteTarget.Companion.from(SplashActivity.class)),
                TuplesKt.to("dubPublish", RouteTarget.Companion.from(RecordActivity.class)),
                TuplesKt.to("dubHomePage", RouteTarget.Companion.from(RecordingMainActivity.class)),
                TuplesKt.to("bgMusicUploadPage", RouteTarget.Companion.from(PickRichMediaActivity.class)),
                TuplesKt.to("hybrid", RouteTarget.Companion.from(HybridActivity.class, (RouteValidator) new HybridValidator())),
                TuplesKt.to("AppStore", RouteTarget.Companion.from((Function1) RouteTable$routeTable$2$1.INSTANCE)));
    }

    RouteTable$routeTable$2() {
        super(0);
    }
}
