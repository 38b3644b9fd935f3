/*
 * Shows the recommend feed, either as a vertical single-row list or, when constructed with
 * singleRow false, as a grid, and fills it page by page from an EpochRecommendDataSource using
 * requests built in createRequestParam. A loop banner from RecommendDataPreloader's banner
 * provider is held in loopBanner and shown as an adapter header; this fragment registers as the
 * provider's callback at construction so onDataLoaded can add, replace or remove it. On
 * pull-to-refresh, the banner header is moved into the new data list right after the first feed
 * item. onCreate subscribes to account, voucher, gift, limited-time-free and pull-tips events,
 * which push new counts or free-limit info into RankingComicData items and redraw the adapter. The
 * companion keeps process-wide new-user and login-by-ranking flags and saves a loaded feed page to
 * preferences with a timestamp.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.gift.GiftEvent
import com.tencent.dorlevel.list.adapter.IPluggableAdapter
import com.tencent.dorlevel.list.plugins.EpochRecommendFeedPreloadPlugin
import com.tencent.dorlevel.list.plugins.ExposureReportPlugin
import com.tencent.dorlevel.list.plugins.FeedGridPlugin
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ChasingDataManager
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.FreeForLimitedTimeEvent
import com.tencent.dorlevel.navigation.FreeForLimitedTimeUtil
import com.tencent.dorlevel.navigation.NewUserTipType
import com.tencent.dorlevel.navigation.feeds.PullTipsEvent
import com.tencent.dorlevel.navigation.feeds.epoch.list.EpochRecommendAdapter
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.SinglerowRecommendTypeTransition
import com.tencent.dorlevel.navigation.feeds.epoch.source.EpochRecommendDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendFeedReq
import com.tencent.dorlevel.navigation.feeds.epoch.source.RecommendPreloadDataSource
import com.tencent.dorlevel.navigation.framework.component.recommend.RecommendDataPreloader
import com.tencent.dorlevel.navigation.RecommendCacheHelper
import com.tencent.dorlevel.navigation.framework.component.banner.IDataCallback
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.PageTracker
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.PostProtocols
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.LoopBannerData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.wns.protocols.comic_center.SGetComicVoucherListRsp
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @description 推荐tab: Feed流
 */
open class EpochRecommendFragment(private val singleRow: Boolean = true) : BaseRecommendFragment(), IDataCallback {
    /**
     * Returns the one source built with this fragment's row mode, the same instance on every call.
     */
    override fun getDataSource(): EpochRecommendDataSource = source

    override fun onLoadDataStart(request: RecommendFeedReq) {
        super.onLoadDataStart(request)
        // The same exposure id is also sent on load-more start and whenever the fragment becomes
        // invisible.
        RecommendUtil.sendExposureReport(6806678)
    }

    override fun onLoadMoreStart(request: RecommendFeedReq) {
        super.onLoadMoreStart(request)
        RecommendUtil.sendExposureReport(6806678)
    }

    override fun onLoadDataFailed(request: RecommendFeedReq, errorNo: Int, errorMsg: String?) {
        super.onLoadDataFailed(request, errorNo, errorMsg)
        // A failed load is closed as unsuccessful with nothing left to load.
        onLoadFinished(successful = false, remainCount = 0)
    }

    override fun onLoadMoreComplete(request: RecommendFeedReq) {
        super.onLoadMoreComplete(request)
        ReportHelper.report(ReportManager2, pageId = "", objType = "", objId = "", operName = "", extInfo = "")
    }

    /**
     * Captured at construction; the account handler uses compareAndSet so a LOGIN event acts only
     * on a logged-out to logged-in change, and LOGOUT sets it back to false.
     */
    private var isLogin = AtomicBoolean(AccountUtil.isLogin())

    override fun getPvParam(): PvExposureParam {
        return PvExposureParam(moduleId = "10001", isLogin = "1")
    }

    override fun enableImagePreload(): Boolean = true

    /**
     * Both row modes use a preload distance of 10.
     */
    override fun getPreloadDistance(): Int = if (singleRow) 10 else 10

    override fun onPageViewCreate(view: View?) {
        super.onPageViewCreate(view)
        // Elapsed milliseconds since onCreate stored startTime, e.g. start 1000 and now 1250 give
        // 250.
        RecommendUtil.createCostInfo.createCost = System.currentTimeMillis() - RecommendUtil.createCostInfo.startTime
    }

    override fun onAddAdapterPlugin(recyclerView: RecyclerView, adapter: IPluggableAdapter<BaseData>?) {
        // Single-row mode sets a vertical linear layout and adds the exposure plugin, plus the
        // preload plugin only when refresh tips are enabled; grid mode adds only FeedGridPlugin.
        if (singleRow) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            if (BaseAdapterPlugin.isShowRefreshTips) {
                getAdapter()?.addAdapterPlugin(EpochRecommendFeedPreloadPlugin(recyclerView))
            }
            adapter?.addAdapterPlugin(ExposureReportPlugin())
        } else {
            adapter?.addAdapterPlugin(FeedGridPlugin(2, 1, 0, 0, 0, 0, 0, true))
        }
    }

    override fun getRecommendPreloadDataSource(): RecommendPreloadDataSource {
        return RecommendCacheHelper.preloadSource
    }

    override fun getQAPMTagName(): String = if (singleRow) "NavigationActivity_EpochSingleRowRecommendTab" else "NavigationActivity_EpochRecommendTab"

    /**
     * Only a successful base refresh sends the report and hides loading; a failed one returns
     * false with neither.
     */
    override fun doRefreshAction(): Boolean {
        val isRefreshSucceeded = super.doRefreshAction()
        if (isRefreshSucceeded) {
            ReportHelper.report(ReportManager2, pageId = "", objType = "", objId = if (isNewUser()) "" else "", operName = "", extInfo = "")
            updateLoading(false)
        }
        return isRefreshSucceeded
    }

    /**
     * On pull-to-refresh, a banner still in the adapter is taken out of the headers unless it is
     * the only header, so it can be put back inside the merged list instead.
     */
    override fun getNewDataList(newData: List<BaseData>, isPullToRefresh: Boolean, withOldData: Boolean, noNeedCache: Boolean): ArrayList<BaseData> {
        var needInsertLoopBanner = false
        if (isPullToRefresh) {
            val oldLoopBanner = loopBanner
            if (oldLoopBanner != null) {
                val adapter = getAdapter()
                if (adapter?.contains(oldLoopBanner) == true) {
                    if (getHeaderCount() != 1) {
                        getAdapter()?.removeHeader(oldLoopBanner)
                        needInsertLoopBanner = true
                    }
                }
            }
        }

        val newDataList = super.getNewDataList(newData, isPullToRefresh, withOldData, noNeedCache)

        // 插入轮播banner
        if (needInsertLoopBanner && !noNeedCache) {
            insertLooperData(newDataList)
        }
        return newDataList
    }

    /**
     * Puts the held banner after the first feed item when that item sits past index 0 and is not
     * last, else appends it; e.g. in a 5-item list with the first feed item at 2 the banner goes
     * to 3, while at index 0 or not found (-1) it lands at 5. loopBanner is then cleared so it is
     * inserted only once.
     */
    private fun insertLooperData(listData: ArrayList<BaseData>) {
        val firstItemIndex = listData.indexOf(getFirstFeedItem())
        val oldLoopBanner = loopBanner
        if (oldLoopBanner != null) {
            if (firstItemIndex > 0 && firstItemIndex < listData.size - 1) {
                listData.add(firstItemIndex + 1, oldLoopBanner)
            } else {
                listData.add(oldLoopBanner)
            }
            loopBanner = null
        }
    }

    override fun createRequestParam(isPullRefreshEvent: Boolean): RecommendFeedReq {
        val req = RecommendFeedReq(pageable = true)
        req.pullRefreshEvent = isPullRefreshEvent
        // Pull-to-refresh restarts at 0; load-more continues from the adapter's item count, e.g.
        // 20 items give offset 20, and no adapter gives 0.
        val offset = if (isPullRefreshEvent) 0 else getAdapter()?.itemCount ?: 0
        req.dataOffset = offset
        req.newUser = isNewUser()
        req.logged = isLogged()
        req.source = getSourceCode()
        LogUtil.d(TAG, "caches topIdsSize ${req.cachedTopicIds?.size} comicIdsSize ${req.cachedComicIds?.size}")
        return req
    }

    /**
     * Only single-row adapters get the single-row type transition.
     */
    override fun onRecommendAdapterCreated(adapter: EpochRecommendAdapter) {
        if (singleRow) {
            adapter.addItemTypeTransition(SinglerowRecommendTypeTransition())
        }
    }

    /**
     * Banner provider callback: with items, a fresh banner is built and forced into the header
     * even if one was shown before; without items, any banner header is removed and dropped.
     */
    override fun onDataLoaded() {
        if (RecommendDataPreloader.bannerDataProvider.bannerItems.isNotEmpty()) {
            loopBanner = generateLoopBannerHeader()
            setLoopBannerHeader(true)
        } else {
            LogUtil.d(TAG, "onDataLoaded: banner is loaded and empty")
            loopBanner?.let {
                getAdapter()?.removeHeader(it)
            }
            loopBanner = null
        }
    }

    private var isFirstLoadFeedList = true

    private val source = EpochRecommendDataSource(singleRow)

    /**
     * Banner items are marked for exposure again so they are counted on the next show, then
     * pending Phegda reports are sent.
     */
    override fun onPageHide() {
        super.onPageHide()
        loopBanner?.items?.forEach { it.needExposure = true }
        PhegdaReportManager.reportToServer()
    }

    override fun onPageViewDestroy() {
        super.onPageViewDestroy()
        PhegdaReportManager.reportListClear()
    }

    /**
     * Becoming invisible flushes buffered exposure reports.
     */
    override fun onFragmentVisibilityChanged(visibility: Boolean) {
        super.onFragmentVisibilityChanged(visibility)
        if (!visibility) {
            ExposureReportUtils.sendBufferReport()
            RecommendUtil.sendExposureReport(6806678)
        }
    }

    /**
     * Set by init and onDataLoaded, cleared by insertLooperData after moving it into the list.
     */
    private var loopBanner: LoopBannerData? = null
    /**
     * One-shot flag: the first header insertion clears it, after which only forced calls from
     * onDataLoaded can add the banner.
     */
    private var shouldShowBanner = true

    private fun initLoopBanner() {
        if (RecommendDataPreloader.bannerDataProvider.bannerItems.isNotEmpty()) {
            loopBanner = generateLoopBannerHeader()
        }
        // Registered even when no items exist yet, so later banner data still reaches
        // onDataLoaded.
        RecommendDataPreloader.bannerDataProvider.callback = this
    }

    /**
     * Kotlin runs initializers and init blocks in textual order; this block must follow the
     * loopBanner declaration, or that property's null initializer would overwrite the banner built
     * here.
     */
    init {
        initLoopBanner()
    }

    /**
     * Builds a new LoopBannerData on each call, or null when the provider has no items.
     */
    private fun generateLoopBannerHeader(): LoopBannerData? {
        val dataList = RecommendDataPreloader.bannerDataProvider.bannerItems
        if (dataList.isEmpty()) {
            LogUtil.w(TAG, "generateLoopBannerHeader: banner is empty")
            return null
        }
        val newData = LoopBannerData(dataList, singleRow)
        return newData
    }

    /**
     * The flag is cleared only when a banner exists; with loopBanner null it returns early and the
     * flag stays true for a later attempt. Scrolling to position 0 brings the new header into
     * view.
     */
    private fun setLoopBannerHeader(force: Boolean = false) {
        if (shouldShowBanner(force)) {
            val banner = loopBanner ?: return
            shouldShowBanner = false
            getAdapter()?.addOrReplaceHeaderData(banner)
            recycler?.smoothScrollToPosition(0)
        }
    }

    /**
     * True only when (flag set or forced) and an adapter exists holding data with no error view;
     * e.g. force true with an empty adapter still gives false.
     */
    private fun shouldShowBanner(force: Boolean): Boolean {
        val adapterData = getAdapter()?.getDataList()
        val isHaveFeedsData = !adapterData.isNullOrEmpty() && !isShowErrorView()
        LogUtil.d(TAG, "setLoopBannerHeader: shouldShow=$shouldShowBanner, force=$force, adapter=${getAdapter()?.hashCode() ?: 0}"
                + " isHaveFeedsData = $isHaveFeedsData")
        return when {
            shouldShowBanner || force -> {
                when {
                    getAdapter() == null -> false
                    !isHaveFeedsData -> false
                    else -> true
                }
            }
            else -> false
        }
    }

    /**
     * Each data set tries a non-forced banner insertion; only the first one ends the three launch
     * page traces.
     */
    override fun setAdapterData(list: List<BaseData>) {
        super.setAdapterData(list)
        setLoopBannerHeader()
        if (isFirstLoadFeedList) {
            isFirstLoadFeedList = false
            PageTracker.end("tab-feed-recommend", true)
            PageTracker.end("tab-main-feeds", true)
            PageTracker.end("app_launch", true)
        }
    }

    companion object {
        private const val TAG = "EpochRecommendFragment"

        /**
         * Keeps a loaded page of the recommend feed as its local history (the preference the feed's
         * JSON reader uses), with the time it was saved; as the AC tab's source does for its pages.
         */
        @JvmStatic
        fun saveCacheFeeds(data: NativeTabNetworkUtil.RecommendPostInfo) {
            // The JSON gets the save time in milliseconds before being stored under the feeds
            // history group and key.
            val json = PostProtocols.toJson(data)
            json.put("timestamp", System.currentTimeMillis())
            SpConfigManager.setValue("boodo_feeds_history", "boodo_feeds_epoch_recommend_data", json.toString(), false)
        }

        /**
         * Companion state, shared by every instance; read into each request and the refresh
         * report.
         */
        private var newUser = false

        /**
         * The getter hands out the AtomicBoolean itself so others can set it; the login handler
         * consumes it once with compareAndSet(true, false).
         */
        private val loginByRanking = AtomicBoolean(false)

        @JvmStatic
        fun getLoginByRankingValue() = loginByRanking

        @JvmStatic
        fun setNewUser(value: Boolean) {
            newUser = value
        }

        @JvmStatic
        fun isNewUser() = newUser
    }

    private fun subscribeEvents() {
        // A login flagged as coming from ranking only refreshes voucher counts; any other login
        // redraws the adapter and refreshes the whole feed.
        subscribeAccountChange {
            if (it.type == GlobalEventManager.AccountStateType.LOGIN && isLogin.compareAndSet(false, true)) {
                if (getLoginByRankingValue().compareAndSet(true, false)) {
                    LogUtil.d(TAG, "subscribeAccountChange login by rank ")
                    updateVoucherCount()
                } else {
                    LogUtil.d(TAG, "subscribeAccountChange login by normal ")
                    getAdapter()?.notifyDataSetChanged()
                    doRefreshAction()
                }
            } else if (it.type == GlobalEventManager.AccountStateType.LOGOUT) {
                LogUtil.d(TAG, "subscribeAccountChange logout ")
                // Logout clears chasing data and re-reads vouchers for the logged-out state.
                ChasingDataManager.resetChasingData()
                isLogin.set(false)
                updateVoucherCount()
            }
        }

        subscribe(StateSyncEvent::class.java) {
            // Acts only on a pay op whose extra says payByBoodoCoin is false; a missing key
            // defaults to true and a null extra is ignored, so neither triggers an update.
            if (it.eventName == "EVENT_BOOCOIN_CHANGE_EVENT" && it.op == "pay") { // 发生了牛票的消耗
                it.extra?.let { exData ->
                    if (!exData.optBoolean("payByBoodoCoin", true)) {
                        LogUtil.d(TAG, "receive consume ticket event.")
                        updateVoucherCount()
                    }
                }
            }
        }

        subscribe(GiftEvent::class.java) {
            if (TextUtils.equals(it.eventName, "get_new_user_gift")) {
                LogUtil.d(TAG, "receive get new user gift event.")
                updateVoucherCount()
            }
        }

        // Any limited-time-free event re-applies free-limit info to ranking items.
        subscribe(FreeForLimitedTimeEvent::class.java) {
            LogUtil.d(TAG, "receive free for limited time event.")
            updateRankingFreeLimitInfo()
        }
    }

    private fun addPullTipsEvent() {
        // Sets the header's tips trigger if it is not already set, then shows tips; with no header
        // the safe calls do nothing.
        subscribe(PullTipsEvent::class.java) {
            if (getPullRefreshHeader() != null) {
                if (getPullRefreshHeader()?.tipsTrigger == true) {
                } else {
                    LogUtil.d("pullRefreshHeader", "set trigger true")
                    getPullRefreshHeader()?.tipsTrigger = true
                }
            }
            getPullRefreshHeader()?.showTips()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page trace starts before super.onCreate, while the cost start time is taken after it
        // and read in onPageViewCreate.
        PageTracker.start("tab-feed-recommend")
        super.onCreate(savedInstanceState)
        RecommendUtil.createCostInfo.startTime = System.currentTimeMillis()
        addPullTipsEvent()
        subscribeEvents()
    }

    private fun updateVoucherCount() {
        // The request is tracked with addDisposable; only code 0 with a response pushes the
        // voucher count into every RankingComicData and redraws, and any other result leaves the
        // list unchanged.
        addDisposable(NativeTabNetworkUtil.requestComicVoucherList { code, rsp: SGetComicVoucherListRsp? ->
            if (code == 0 && rsp != null) {
                val count = rsp.accountCommVoucherCnt
                getAdapter()?.getDataList()?.forEach {
                    if (it is RankingComicData) {
                        it.updateTicketCount(count)
                    }
                }
                getAdapter()?.notifyDataSetChanged()
            }
        })
    }

    private fun updateRankingFreeLimitInfo() {
        var isNeedRefresh: Boolean = false
        // FREE_FOR_LIMIT_TIP shows free with the util's expire time, NEW_STYLE_LOGIN_TYPE shows
        // free with expire time 0, and any other type hides it with 0.
        val tipType = FreeForLimitedTimeUtil.getShowNewUserTipType()
        var isShowFree = false
        var expireTime = 0L
        if (tipType == NewUserTipType.FREE_FOR_LIMIT_TIP) {
            isShowFree = true
            expireTime = FreeForLimitedTimeUtil.expireTime
        } else if (tipType == NewUserTipType.NEW_STYLE_LOGIN_TYPE) {
            isShowFree = true
        }
        getAdapter()?.getDataList()?.forEach {
            if (it is RankingComicData) {
                it.updateFreeLimitInfo(isShowFree, expireTime)
                isNeedRefresh = true
            }
        }
        // The adapter is redrawn only if at least one RankingComicData was updated.
        if (isNeedRefresh) {
            getAdapter()?.notifyDataSetChanged()
        }
    }
}
