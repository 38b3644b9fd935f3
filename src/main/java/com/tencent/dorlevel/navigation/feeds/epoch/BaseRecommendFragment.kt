package com.tencent.dorlevel.navigation.feeds.epoch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.list.adapter.IPluggableAdapter
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.dorlevel.list.base.BaseFeedListFragment
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.feeds.epoch.list.EpochRecommendAdapter
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.RecommendCacheHelper
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendPreloadDataSource
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView

/**
 * Base of the recommend feed tabs: a paged feed list of [EpochRecommendAdapter] fed by a recommend
 * data source. The first page is taken from the tab's preload source when that source has a page
 * (from its cache or the server); while it is still loading, the page is taken when it arrives;
 * otherwise the first page is requested.
 */
abstract class BaseRecommendFragment : BaseFeedListFragment<RecommendFeedReq, RecommendPostInfo, EpochRecommendAdapter>() {

    /**
     * Posted when the user's interest labels were saved ([isChanged]); [from] tells where (1: the
     * label picker of the feed).
     */
    class LabelChangeEvent(val isChanged: Boolean, val from: Int) : RxBaseEvent()

    private var recommendAdapter: EpochRecommendAdapter? = null

    /** Set once the first page was taken (from the preload source or a request). */
    private var firstPageTaken = false

    /** Set while this fragment waits for the preload source to finish loading the first page. */
    private var waitingPreload = false

    abstract override fun getDataSource(): FeedsWnsDataSource<RecommendFeedReq, RecommendPostInfo, *, *, *>

    /** The source that preloads this tab's first page while the app starts. */
    abstract fun getRecommendPreloadDataSource(): RecommendPreloadDataSource

    /** The name this tab's performance samples are tagged with. */
    abstract fun getQAPMTagName(): String

    /** Sets up the list (layout manager, adapter plugins) once its view is made. */
    open fun onAddAdapterPlugin(recyclerView: RecyclerView, adapter: IPluggableAdapter<BaseData>?) {
    }

    /** Lets the tab add its plugins to the feed adapter when it is made. */
    open fun onRecommendAdapterCreated(adapter: EpochRecommendAdapter) {
    }

    open fun getPvParam(): PvExposureParam = PvExposureParam()

    override fun createFeedAdapter(): EpochRecommendAdapter {
        val feedAdapter = EpochRecommendAdapter()
        recommendAdapter = feedAdapter
        onRecommendAdapterCreated(feedAdapter)
        return feedAdapter
    }

    override fun initRecyclerView(view: View): RecyclerView {
        val recyclerView = super.initRecyclerView(view)
        onAddAdapterPlugin(recyclerView, recommendAdapter)
        return recyclerView
    }

    override fun onPageViewRefresh() {
        super.onPageViewRefresh()
        if (!firstPageTaken) {
            firstPageTaken = true
            loadFirstPage()
        }
    }

    override fun onDestroy() {
        if (waitingPreload) {
            getRecommendPreloadDataSource().preloadCallback = null
            waitingPreload = false
        }
        super.onDestroy()
    }

    private fun loadFirstPage() {
        val preloadSource = getRecommendPreloadDataSource()
        val preloaded = preloadSource.preloadedFeedsData
        when (preloadSource.getState()) {
            RecommendPreloadDataSource.STATE_USE_CACHE, RecommendPreloadDataSource.STATE_USE_SERVER -> {
                if (preloaded != null) {
                    LogUtil.info(TAG, "use preloaded feeds: ${preloaded.dataList.size}")
                    showPreloadedPage(preloaded)
                    // a page kept from the last start is shown first, then asked for afresh
                    val refresh = RecommendCacheHelper.needRefresh
                    RecommendCacheHelper.needRefresh = false
                    if (refresh && preloadSource.getState() == RecommendPreloadDataSource.STATE_USE_CACHE) {
                        doRefreshAction()
                    }
                } else {
                    doRefreshAction()
                }
            }
            RecommendPreloadDataSource.STATE_LOADING -> {
                waitingPreload = true
                preloadSource.preloadCallback = { succ, data ->
                    preloadSource.preloadCallback = null
                    waitingPreload = false
                    if (succ && data != null) showPreloadedPage(data) else doRefreshAction()
                }
            }
            else -> doRefreshAction()
        }
    }

    private fun showPreloadedPage(data: RecommendPostInfo) {
        val dataList = parseDataListFromResult(data)
        onLoadFinished(true, dataList.size)
        if (dataList.isNotEmpty()) {
            setAdapterData(getNewDataList(dataList, isPullToRefresh = true, withOldData = false, noNeedCache = true))
        }
    }

    override fun parseDataListFromResult(data: RecommendPostInfo): List<BaseData> = data.dataList

    override fun onLoadDataSuccess(param: RecommendFeedReq, data: RecommendPostInfo) {
        val dataList = parseDataListFromResult(data)
        onLoadFinished(true, dataList.size)
        if (dataList.isNotEmpty()) {
            setAdapterData(getNewDataList(dataList, isPullToRefresh = true, withOldData = false, noNeedCache = false))
        }
    }

    /**
     * The list a loaded page shows: the new page, followed by the items shown before when
     * [withOldData] (a refresh that keeps the old feed under the new one).
     */
    open fun getNewDataList(newData: List<BaseData>, isPullToRefresh: Boolean, withOldData: Boolean, noNeedCache: Boolean): ArrayList<BaseData> {
        val list = ArrayList<BaseData>(newData)
        if (withOldData) {
            recommendAdapter?.getDataList()?.filterNotTo(list) { newData.contains(it) }
        }
        return list
    }

    override fun onLoadFinished(successful: Boolean, remainCount: Int) = super.onLoadFinished(successful, remainCount)

    /** The feed list's adapter (with its header and footer rows). */
    @JvmName("getWrapperAdapter")
    fun getAdapter(): HeaderFooterWrapperAdapter<BaseData>? = adapter

    /** How many header rows (e.g. the loop banner) stand above the feed. */
    fun getHeaderCount(): Int = adapter?.getHeaderCount() ?: 0

    /** The first item of the feed itself (below the headers), or null when the feed is empty. */
    fun getFirstFeedItem(): BaseData? = recommendAdapter?.getDataList()?.firstOrNull()

    /** Shows or hides the loading row at the bottom of the feed. */
    fun updateLoading(show: Boolean) {
        if (show) showBottomLoadingView() else hideBottomLoadingView()
    }

    fun isLogged(): Boolean = AccountUtil.isLogin()

    /** The source code a tab's requests carry (RecommendFeedReq.source); 0 unless a tab gives its own. */
    open fun getSourceCode(): Int = 0

    fun getPullRefreshHeader(): PullRefreshAnimationView? = pullRefreshHeader as? PullRefreshAnimationView

    override fun getRefreshViewTips(): CharSequence = ""

    override fun getTipsOffset(): Int = 0

    companion object {
        private const val TAG = "BaseRecommendFragment"
    }
}
