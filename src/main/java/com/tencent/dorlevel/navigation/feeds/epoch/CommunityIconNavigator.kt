package com.tencent.dorlevel.navigation.feeds.epoch

import android.content.Context
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.view.data.ChannelData

/**
 * The community entrance of the feeds pages: the operator's icon in the title bar opens its
 * jumpUrl, the channel editor shows the fixed tabs of the AC area, and the feed lists' image
 * plug-ins are switched by the remote common config.
 */
object CommunityIconNavigator {
    private const val TAG = "CommunityIconNavigator"

    /** The AC area's tabs, in the order of its tab bar: the name shown and the tab's key. */
    private val acFixedTabs = listOf(
            R.string.tab_collect to "collect",
            R.string.tab_recommend to "ac_recommend",
            R.string.tab_manga to "comic",
            R.string.tab_animation to "anim",
            R.string.tab_recommend_wall to "recommend_wall")

    /**
     * Opens the icon's page through the app's router; a blank jumpUrl opens nothing. status and
     * actName are only logged (the callers report the exposure of an activity icon, status 2).
     */
    fun navigate(context: Context?, jumpUrl: String?, status: Int, actName: String?) {
        LogUtil.info(TAG, "navigate: jumpUrl=$jumpUrl, status=$status, actName=$actName")
        if (context == null || jumpUrl.isNullOrBlank()) {
            return
        }
        Router.build(jumpUrl).open(context)
    }

    /**
     * The tabs that lead the channel editor's "my channels" list and cannot be moved or removed:
     * the AC area's tabs when [showAc], else none. They are marked selected so the editor does not
     * save them among the user's channels.
     */
    fun buildFixedTabs(showAc: Boolean): List<ChannelData> {
        if (!showAc) {
            return emptyList()
        }
        return acFixedTabs.map { (nameRes, key) ->
            ChannelData(53).apply {
                name = ResourceUtil.getString(nameRes)
                behavTabId = key
                isFixTab = true
                isSelect = true
            }
        }
    }

    /**
     * The feed lists' image plug-ins (Fresco list plug-in, image preload): on when the common
     * config's "feeds_image_plugin" entry has "enable" true; off by default.
     */
    fun isEnabled(): Boolean = CommonConfig.optBoolean("feeds_image_plugin", "enable", false)
}
