package com.tencent.nijigen.router;

import com.tencent.nijigen.anim.BoodoAnimationActivity;
import com.tencent.nijigen.download.ui.MyDownloadActivity;
import com.tencent.nijigen.hybrid.HybridActivity;
import com.tencent.nijigen.im.ChatListActivity;
import com.tencent.nijigen.login.LoginActivity;
import com.tencent.nijigen.msgCenter.interact.InteractActivity;
import com.tencent.nijigen.msgCenter.notice.NoticeListActivity;
import com.tencent.nijigen.navigation.NavigationActivity;
import com.tencent.nijigen.navigation.profile.FootPrintActivity;
import com.tencent.nijigen.navigation.profile.ProfileActivity;
import com.tencent.nijigen.navigation.profile.SettingActivity;
import com.tencent.nijigen.picker.CropperActivity;
import com.tencent.nijigen.picker.PickRichMediaActivity;
import com.tencent.nijigen.picker.PickerActivity;
import com.tencent.nijigen.publisher.PublisherActivity;
import com.tencent.nijigen.publisher.draft.DraftActivity;
import com.tencent.nijigen.reader.MangaReaderActivity;
import com.tencent.nijigen.recording.record.view.RecordActivity;
import com.tencent.nijigen.recording.sourcepage.RecordingMainActivity;
import com.tencent.nijigen.router.validator.HybridValidator;
import com.tencent.nijigen.router.validator.RouteValidator;
import com.tencent.nijigen.search.SearchActivity;
import com.tencent.nijigen.splash.SplashActivity;

import java.util.HashMap;

import kotlin.a.ah;
import kotlin.e.a.a_2;
import kotlin.e.a.b_2;
import kotlin.e.b.l;
import kotlin.t;

// Builds the route name to target map.
@kotlin.m(a = {1, 1, 15}, b = "\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u001e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001j\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0003`\u0004H\n\u00a2\u0006\u0002\b\u0005", c = {"<anonymous>", "Ljava/util/HashMap;", "", "Lcom/tencent/nijigen/router/RouteTarget;", "Lkotlin/collections/HashMap;", "invoke"})
final class RouteTable$routeTable$2 extends l<HashMap<String, RouteTarget>> implements a_2<HashMap<String, RouteTarget>> {
    public static final RouteTable$routeTable$2 INSTANCE = new RouteTable$routeTable$2();

    @Override
    public final HashMap<String, RouteTarget> invoke() {
        return ah.b(t.a("index", RouteTarget.Companion.from(NavigationActivity.class)),
                t.a("account/login", RouteTarget.Companion.from(LoginActivity.class)),
                t.a("MessageCenter", RouteTarget.Companion.from(InteractActivity.class)),
                t.a("publisher", RouteTarget.Companion.from(PublisherActivity.class)),
                t.a("media/picker", RouteTarget.Companion.from(PickerActivity.class)),
                t.a("media/cropper", RouteTarget.Companion.from(CropperActivity.class)),
                t.a("reader", RouteTarget.Companion.from(MangaReaderActivity.class)),
                t.a("player", RouteTarget.Companion.from(BoodoAnimationActivity.class)),
                t.a("search", RouteTarget.Companion.from(SearchActivity.class)),
                t.a("Setting", RouteTarget.Companion.from(SettingActivity.class)),
                t.a("Footprint", RouteTarget.Companion.from(FootPrintActivity.class)),
                t.a("DraftBox", RouteTarget.Companion.from(DraftActivity.class)),
                t.a("userCenter", RouteTarget.Companion.from(ProfileActivity.class)),
                t.a("interact", RouteTarget.Companion.from(InteractActivity.class)),
                t.a("chat", RouteTarget.Companion.from(ChatListActivity.class)),
                t.a("notice", RouteTarget.Companion.from(NoticeListActivity.class)),
                t.a("MyDownload", RouteTarget.Companion.from(MyDownloadActivity.class)),
                t.a("Splash", RouteTarget.Companion.from(SplashActivity.class)),
                t.a("dubPublish", RouteTarget.Companion.from(RecordActivity.class)),
                t.a("dubHomePage", RouteTarget.Companion.from(RecordingMainActivity.class)),
                t.a("bgMusicUploadPage", RouteTarget.Companion.from(PickRichMediaActivity.class)),
                t.a("hybrid", RouteTarget.Companion.from(HybridActivity.class, (RouteValidator) new HybridValidator())),
                t.a("AppStore", RouteTarget.Companion.from((b_2) RouteTable$routeTable$2$1.INSTANCE)));
    }

    RouteTable$routeTable$2() {
        super(0);
    }
}
