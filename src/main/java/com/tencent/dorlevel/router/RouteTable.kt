/*
 * Maps route names to launch targets and builds absolute route URIs from those names. The table is
 * filled lazily on first use and can only be read by iterating over its entries. Several names
 * lead to the same activity, so the name alone does not tell them apart in this class. The
 * "hybrid" route pairs its activity with a HybridExtrasFactory, and "AppStore" has no activity:
 * its target is a lambda that opens the app market from a context.
 */
package com.tencent.dorlevel.router

import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.av.business.anim.BoodoAnimeActivity
import com.tencent.nijigen.download.ui.MyDownloadActivity
import com.tencent.nijigen.hybrid.HybridActivity
import com.tencent.nijigen.launch.AppMarketLauncher
import com.tencent.nijigen.login.LoginActivity
import com.tencent.nijigen.msgCenter.interact.InteractActivity
import com.tencent.nijigen.msgCenter.notice.NoticeListActivity
import com.tencent.nijigen.navigation.NavigationActivity
import com.tencent.nijigen.navigation.feeds.epoch.FeedsActivity
import com.tencent.nijigen.navigation.profile.FootPrintActivity
import com.tencent.nijigen.navigation.profile.ProfileActivity
import com.tencent.nijigen.navigation.profile.SettingActivity
import com.tencent.nijigen.picker.CropperActivity
import com.tencent.nijigen.picker.PickRichMediaActivity
import com.tencent.nijigen.picker.PickerActivity
import com.tencent.nijigen.publisher.PublisherActivity
import com.tencent.nijigen.publisher.draft.DraftActivity
import com.tencent.nijigen.pureReader.PureReaderActivity
import com.tencent.nijigen.reader.MangaReaderActivity
import com.tencent.nijigen.recording.record.view.RecordActivity
import com.tencent.nijigen.recording.sourcepage.RecordingMainActivity
import com.tencent.nijigen.router.extras.HybridExtrasFactory
import com.tencent.nijigen.search.epoch.EpochSearchActivity
import com.tencent.raftlog.feedback.RFLFeedbackActivity

/**
 * Iterating an instance yields each route name with its target.
 */
class RouteTable : Iterable<Map.Entry<String, RouteTarget>> {

    companion object {

        /**
         * Every absolute route is this prefix followed directly by the route name, with no
         * separator added.
         */
        const val URI_PREFIX = "boodo://app.example/"

        fun getAbsoluteRoute(routeName: String): String {
            val builder = StringOptimizer
                    .obtainStringBuilder()
                    .append(URI_PREFIX)
                    .append(routeName)
            StringOptimizer.recycleStringBuilder(builder)
            return builder.toString()
        }
    }

    /**
     * Built once, on the first iteration; Kotlin's default lazy mode synchronizes that first build
     * across threads. It is a HashMap, so iteration order is not insertion order. Keys are matched
     * exactly, so "Setting" and "setting" are different names. Each key is put only once, so no
     * later put overwrites an earlier one.
     */
    private val routerTable: Map<String, RouteTarget> by lazy {
        hashMapOf<String, RouteTarget>().apply {
            // "home", "index", "MessageCenter" and "chat" all map to NavigationActivity.
            put("home", RouteTarget.create(NavigationActivity::class.java))
            put("index", RouteTarget.create(NavigationActivity::class.java))
            put("account/login", RouteTarget.create(LoginActivity::class.java))
            put("MessageCenter", RouteTarget.create(NavigationActivity::class.java))

            // 发布
            put("publisher", RouteTarget.create(PublisherActivity::class.java))

            // 媒体选择器
            put("media/picker", RouteTarget.create(PickerActivity::class.java))

            // 图像裁剪
            put("media/cropper", RouteTarget.create(CropperActivity::class.java))

            // 阅读器
            put("reader", RouteTarget.create(MangaReaderActivity::class.java))
            put("player", RouteTarget.create(BoodoAnimeActivity::class.java))
            put("search", RouteTarget.create(EpochSearchActivity::class.java))
            put("Setting", RouteTarget.create(SettingActivity::class.java))
            // "Footprint" and "Favorite" share FootPrintActivity.
            put("Footprint", RouteTarget.create(FootPrintActivity::class.java))
            put("DraftBox", RouteTarget.create(DraftActivity::class.java))
            put("userCenter", RouteTarget.create(ProfileActivity::class.java))
            put("interact", RouteTarget.create(InteractActivity::class.java))
            put("chat", RouteTarget.create(NavigationActivity::class.java))
            put("telecommunications", RouteTarget.create(NoticeListActivity::class.java))
            put("MyDownload", RouteTarget.create(MyDownloadActivity::class.java))
            put("dubPublish", RouteTarget.create(RecordActivity::class.java))
            put("dubHomePage", RouteTarget.create(RecordingMainActivity::class.java))
            put("bgMusicUploadPage", RouteTarget.create(PickRichMediaActivity::class.java))
            put("Favorite", RouteTarget.create(FootPrintActivity::class.java))
            put("feeds", RouteTarget.create(FeedsActivity::class.java))
            put("pureReader", RouteTarget.create(PureReaderActivity::class.java))
            put("MiranaFeedback", RouteTarget.create(RFLFeedbackActivity::class.java))

            // h5
            put("hybrid", RouteTarget.create(HybridActivity::class.java, HybridExtrasFactory()))

            // app store
            put("AppStore", RouteTarget.create { context ->
                AppMarketLauncher.goToMarket(context)
            })

        }
    }

    /**
     * Each call starts a new pass over the entries. The first call triggers the lazy build of the
     * table.
     */
    override fun iterator(): Iterator<Map.Entry<String, RouteTarget>> = routerTable.entries.iterator()

}
