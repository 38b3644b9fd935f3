/*
 * A singleton that starts the home page's warm-up loads in one call: the recommended feed, banner,
 * function and operation entrances, the top-tab AC index, search-box hot words and AC-tab
 * recommendations. Each holder is created once with the object and reused. The public ones can be
 * read later by other code, while the private ones are only triggered here.
 */
package com.tencent.nijigen.navigation.framework.component.banner

import com.tencent.dorlevel.navigation.feeds.epoch.source.AcTabRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.EpochRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendPreloadDataSource
import com.tencent.nijigen.navigation.feeds.epoch.source.RecommendSpDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.SelectedTabDataSource
import com.tencent.dorlevel.navigation.framework.component.searchhotword.TabDataAcManager
import com.tencent.nijigen.navigation.framework.component.tabs.TitleBarDataManager
import com.tencent.dorlevel.search.epoch.datasource.HotWordSource
import com.tencent.dorlevel.navigation.framework.component.banner.FunctionEntryDataProvider

object FeedsDataPreloader {

    /**
     * Each preload source pairs a network source with its own storage key, kept distinct from the
     * AC-tab key below.
     */
    val preloadSource = RecommendPreloadDataSource(
        RecommendSpDataSource("boodo_feeds_epoch_recommend_data"),
            EpochRecommendDataSource(),
            "preload recommand")

    /**
     * Kept private, so only preload() starts their loads.
     */
    private val funEntryDataProvider = FunctionEntryDataProvider()
    private val opEntryDataProvider = OperateEntryDataProvider()

    val bannerDataProvider = LoopBannerDataProvider()

    // 顶部tab ac区域的初始化管理
    val tabDataAcManager = TabDataAcManager(SelectedTabDataSource())

    // 预加载搜索框文案
    private val titleBarAcManager = TitleBarDataManager(HotWordSource())

    // 首页ac Tab推荐数据的预加载
    val acTabPreloadSource = RecommendPreloadDataSource(
            RecommendSpDataSource("boodo_feeds_ac_tab_recommend_data"),
            AcTabRecommendDataSource(),
            "preload ac tab recommand")

    /**
     * Nothing here waits for results; each load finishes through its own source or callback.
     */
    fun preload() {
        // 预加载推荐信息流
        preloadSource.startPreload(RecommendFeedReq())

        bannerDataProvider.updateBannerData()

        // Uses the default isRefresh of false.
        funEntryDataProvider.updateFunEntranceData()
        opEntryDataProvider.updateOpEntranceData()

        tabDataAcManager.loadInitedAcTabIndex()
        titleBarAcManager.load()

        // 首页Tab预加载
        acTabPreloadSource.startPreload(RecommendFeedReq())
    }
}
