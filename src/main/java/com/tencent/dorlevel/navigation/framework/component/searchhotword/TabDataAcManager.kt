/*
 * Builds the fixed list of five feed tabs and picks which of them opens first. Four of the tabs
 * carry page URLs, taken from remote config or from built-in defaults. The first tab's key starts
 * as "ac_recommend". loadInitedAcTabIndex asks selectedTabSource for a stored key, and on success
 * the key is replaced and updateCallback is notified. getInitTabIndex turns the current key into a
 * position in tabDataList, so initTabDataList must fill the list before that call gives a useful
 * answer.
 */
package com.tencent.dorlevel.navigation.framework.component.searchhotword

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.feeds.data.RedPointData
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.feeds.epoch.source.SelectedTabDataSource
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil

/**
 * selectedTabSource may be null; loading and cancelling then do nothing, and the default first tab
 * stays.
 */
class TabDataAcManager(private val selectedTabSource: SelectedTabDataSource? = null)
    : BaseTabDataManager(), LoadDataCallback<String, String> {

    companion object {
        private const val TAG = "TabDataAcManager"

        /**
         * Built-in URLs keyed by the same names getTabUrl receives; used whenever the remote value
         * is missing or invalid.
         */
        private val tabUrlMap = hashMapOf(
            "collect_url" to "https://pages.example/gc/pages/app/pgc/tab/collect.html?asyncMode=3&_bdwv=257&_bdwvx=3",
            "comic_url" to "https://pages.example/gc/pages/app/pgc/tab/comic.html?asyncMode=3&_bdwv=257&_bdwvx=3",
            "anim_url" to "https://pages.example/gc/pages/app/pgc/tab/video.html?asyncMode=3&_bdwv=257&_bdwvx=3",
            "recommend_wall_url" to "https://pages.example/gc/pages/app/ugc/recommend-wall.html?asyncMode=3&_bdwv=257&_bdwvx=3")

        // Remote config "feeds.ac_tab" may override the built-in tab URL if it holds a valid one
        fun getTabUrl(tabKey: String): String {
            val config = CommonConfig.RemoteConfig.getConfig() // 获取远程配置
            val feedsConfig = config?.optJSONObject("feeds")
            val acTabConfig = feedsConfig?.optJSONObject("ac_tab")
            // url is null only when the config, its "feeds" object or its "ac_tab" object is
            // absent; otherwise the configured string is checked next.
            var url = if(config != null && feedsConfig != null && acTabConfig != null) {
                acTabConfig.optString(tabKey)
            } else {
               null
            }
            // Example: with no "ac_tab" object, url is null and getTabUrl("comic_url") returns the
            // built-in comic URL; a key absent from tabUrlMap returns an empty string.
            if(url == null || !ImageUrlUtils.isValidUrl(url)) {
                url = tabUrlMap[tabKey] ?: ""
            }
            val builder = StringOptimizer.obtainStringBuilder()
                .append("getTabUrl, tabKey=").append(tabKey).append(", url=").append(url)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            return url
        }

        /**
         * Reads the "enable_sub_tab_preload" flag, giving false whenever any level of the config
         * is absent.
         */
        fun enableSubTabPreloaded(): Boolean {
            val config = CommonConfig.RemoteConfig.getConfig() // 获取远程配置
            val feedsConfig = config?.optJSONObject("feeds")
            val acTabConfig = feedsConfig?.optJSONObject("ac_tab")
            val enableSubTabPreload = if(config != null && feedsConfig != null &&
                acTabConfig != null) {
                acTabConfig.optBoolean("enable_sub_tab_preload")
            } else {
                false
            }
            val builder = StringOptimizer.obtainStringBuilder()
                .append("enableSubTabPreloaded=").append(enableSubTabPreload)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            return enableSubTabPreload
        }
    }

    /**
     * Tab key that getInitTabIndex looks up; it changes only on a successful load.
     */
    private var selectedAcTabName: String = "ac_recommend"

    /**
     * The list is cleared first so repeated calls do not add the tabs twice; the order of the adds
     * fixes the indices getInitTabIndex returns.
     */
    override fun initTabDataList() {
        tabDataList.clear()

        tabDataList.add(TabData.create(
            ResourceUtil.getString4(R.string.tab_collect),
            "collect",
            5,
            "303",
            url = getTabUrl("collect_url"),
            redPointData = RedPointData(R.drawable.collect_tab_red_point, reportKey =
                "comic.collect")))
        // Has no URL, unlike the other four tabs. Example: the default key "ac_recommend" matches
        // this second entry, so getInitTabIndex returns 1.
        tabDataList.add(TabData.create(
            ResourceUtil.getString4(R.string.tab_recommend),
            "ac_recommend",
            12,
            "304"))
        tabDataList.add(TabData.create(
            ResourceUtil.getString4(R.string.tab_manga),
            "comic",
            5,
            "155",
            url = getTabUrl("comic_url")))
        tabDataList.add(TabData.create(
            ResourceUtil.getString4(R.string.tab_animation),
            "anim",
            5,
            "156",
            url = getTabUrl("anim_url")))
        tabDataList.add(TabData.create(
            ResourceUtil.getString4(R.string.tab_recommend_wall),
            "recommend_wall",
            5,
            "312",
            url = getTabUrl("recommend_wall_url")))
    }

    /**
     * data is taken as the new tab key without checking that any tab in the list has it.
     */
    override fun onLoadDataSuccess(param: String, data: String) {
        val builder = StringOptimizer.obtainStringBuilder()
            .append("loadInitedAcTabIndex, onLoadDataSuccess, selectedAcTabName=")
            .append(data)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn(TAG, builder.toString())
        selectedAcTabName = data

        // The listener is optional; the key is stored even when none is set.
        updateCallback?.onInitedTabNameUpdated(selectedAcTabName)
    }

    /**
     * On failure the previous key is kept, so the first tab does not change.
     */
    override fun onLoadDataFailed(param: String, errorCode: Int, errorMsg: String?) {
        val builder = StringOptimizer.obtainStringBuilder()
            .append("loadInitedAcTabIndex, onLoadDataFailed, errorCode=")
            .append(errorCode)
            .append(", errorMsg=")
            .append(errorMsg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.warn(TAG, builder.toString())
    }

    fun loadInitedAcTabIndex() {
        // The result comes back through this object's onLoadDataSuccess or onLoadDataFailed.
        selectedTabSource?.loadData("comic", this)
    }

    /**
     * Returns the first matching index, or -1 when the list is empty or no tab has the stored key.
     */
    override fun getInitTabIndex(): Int {
        tabDataList.forEachIndexed { index, tabData ->
            if (tabData.tabKey == selectedAcTabName) {
                return index
            }
        }
        return -1
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedTabSource?.cancel()
    }
}
