package com.tencent.dorlevel.router

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.download.ui.MyDownloadActivity
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.login.LoginActivity
import com.tencent.dorlevel.msgCenter.interact.InteractActivity
import com.tencent.dorlevel.msgCenter.notice.NoticeListActivity
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.profile.FootPrintActivity
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.publisher.PublisherActivity
import com.tencent.dorlevel.pureReader.PureReaderActivity
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.recording.record.view.RecordActivity
import com.tencent.dorlevel.search.epoch.EpochSearchActivity
import com.tencent.raftlog.feedback.RFLFeedbackActivity

/**
 * Exposes the route names and their targets for iteration only; the table itself cannot be changed
 * from outside.
 */
class RouteTable : Iterable<Map.Entry<String, RouteTarget>> {

    companion object {

        /**
         * Ends with "/", so route names are appended without a leading slash.
         */
        const val URI_PREFIX = "boodo://dorlevel.tencent.com/"

        /** A route name without a scheme as the absolute route uri; an absolute one unchanged. */
        fun addScheme(route: String): String = if (route.contains("://")) route else getAbsoluteRoute(route)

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
     * Built on first iteration, not at construction. Keys are case-sensitive and mix styles
     * ("Setting", "userCenter", "media/picker"), so lookups must match exactly. A repeated key
     * would silently replace the earlier entry.
     */
    private val routerTable: Map<String, RouteTarget> by lazy {
        // Routes whose screens stand in neither version of the tree are not registered: media/picker,
        // media/cropper, player, Setting, DraftBox, telecommunications, dubHomePage, bgMusicUploadPage, feeds, AppStore.
        hashMapOf<String, RouteTarget>().apply {
            // "home", "index", "MessageCenter" and "chat" all open NavigationActivity with no
            // route-specific extras here.
            put("home", RouteTarget.create(NavigationActivity::class.java))
            put("index", RouteTarget.create(NavigationActivity::class.java))
            put("account/login", RouteTarget.create(LoginActivity::class.java))
            put("MessageCenter", RouteTarget.create(NavigationActivity::class.java))

            // 发布
            put("publisher", RouteTarget.create(PublisherActivity::class.java))

            // 阅读器
            put("reader", RouteTarget.create(MangaReaderActivity::class.java))
            put("dubPublish", RouteTarget.create(RecordActivity::class.java))
            put("search", RouteTarget.create(EpochSearchActivity::class.java))
            put("userCenter", RouteTarget.create(ProfileActivity::class.java))
            // "Favorite" opens the same screen on its favorites segment (segment=0).
            put("Footprint", RouteTarget.create(FootPrintActivity::class.java))
            put("Favorite", RouteTarget.create(FootPrintActivity::class.java))
            put("chat", RouteTarget.create(NavigationActivity::class.java))
            put("interact", RouteTarget.create(InteractActivity::class.java))
            put("notice", RouteTarget.create(NoticeListActivity::class.java))
            put("pureReader", RouteTarget.create(PureReaderActivity::class.java))
            put("MiranaFeedback", RouteTarget.create(RFLFeedbackActivity::class.java))
            put("MyDownload", RouteTarget.create(MyDownloadActivity::class.java))

            // h5
            put("hybrid", RouteTarget.create(HybridActivity::class.java))
        }
    }

    /**
     * Backed by a HashMap, so entries come in no fixed order; callers must not rely on
     * registration order.
     */
    override fun iterator(): Iterator<Map.Entry<String, RouteTarget>> = routerTable.entries.iterator()

}
