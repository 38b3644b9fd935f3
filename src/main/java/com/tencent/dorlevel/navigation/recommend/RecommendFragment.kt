/*
 * Shows the recommend tab's feed: a pull-to-refresh list of posts, comics, banners and tips that
 * pages in more items as the user nears the bottom. A refresh resets the paging cursor and takes
 * feed data from RecommendDataProvider's preload when it is valid (or waits for a preload still
 * running), and otherwise asks NativeTabNetworkUtil. Either way the result reaches onFeedDataBack,
 * which replaces or appends adapter data and updates the paging state and the refresh tips. A
 * weakly held Handler turns scroll events into load-more and loading-item removal. Visibility and
 * foreground changes record timestamps that force a refresh after thirty minutes away, and item
 * exposures and actions are sent as algorithm and business reports.
 */
package com.tencent.dorlevel.navigation.recommend

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.DataSyncManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.gift.GiftEvent
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil.RecommendPostInfo
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.feeds.BaseTabFeedsFragment
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.search.SearchActivity
import com.tencent.dorlevel.startup.LazySplashDownloadUtils
import com.tencent.dorlevel.startup.LazyStartUpUtils
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MonitorUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.DataSyncFromType
import com.tencent.dorlevel.view.dataSyncCommentDelete
import com.tencent.dorlevel.view.dataSyncCommentReply
import com.tencent.dorlevel.view.dataSyncPostDelete
import com.tencent.dorlevel.view.dataSyncPostFollow
import com.tencent.dorlevel.view.dataSyncPostPrise
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.BaseAlgorithmData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.view.data.GuessYouChasingItemData
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.data.RankingComicData
import com.tencent.dorlevel.view.data.RecommendTabOperateData
import com.tencent.dorlevel.view.data.RecommendTipData
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsView
import com.yan.pullrefreshlayout.PullRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.fragment_recommend.*

import org.json.JSONObject

/**
 * Fragment for the recommend tab. It listens to its own refresh layout, tips header and item
 * clicks, and feeds every list change through one RecommendFeedAdapter.
 */
class RecommendFragment : BaseTabFeedsFragment(), View.OnClickListener, OnSpecialClickListener,
        PullRefreshTipsProvider, PullRefreshTipsView.Callback, PullRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(): RecommendFragment {
            return RecommendFragment()
        }

        /** An action ([actionType]: 113 a video's, 114 an audio's play) on the feed item [data] at the 1-based [position], with its play [duration] (ms). */
        fun actionReport(data: BaseData, position: Int, actionType: Int, duration: Long) {
            val algorithmInfo = when (data) {
                is PostData -> data.algorithmInfo
                is BaseAlgorithmData -> data.algorithmInfo
                else -> null
            }
            RecommendUtil.algorithmReport(operType = actionType, itemId = data.getReportRetId(), pageId = data.getPage_Id(),
                    position = position, algorithmInfo = algorithmInfo, watchTime = duration)
        }

        /**
         * Scroll step, in dp, above which a single downward scroll event also clears the loading
         * item (see onScrolledDown).
         */
        private const val MAX_POST_HEIGHT_DP = 250f

        /**
         * Handler message that removes the loading item (loadingFinish). Despite the name, it is
         * sent after data returns, at the end of the feed, and on large scroll jumps.
         */
        private const val MSG_SCROLL_UP = 1

        /**
         * Handler message for nearing the bottom: it loads the next page, or shows the end hint
         * when isEnd is set.
         */
        private const val MSG_SCROLL_BOTTOM = 2

        /**
         * Handler message that smooth-scrolls the list to position 0.
         */
        private const val MSG_SMOOTH_SCROLL_UP = 3

        const val TAG = "RecommendFragment"

        const val SP_NAME_RECOMMEND_TIP = "recommend_tip"

        const val SP_KEY_ITEM_RECOMMEND_TIP = "item_recommend_tip"

        /**
         * 是否是新用户
         */
        var isNewUser = false

        /**
         * 当页面隐藏时，超过该时长切换回来时会直接刷新数据；
         */
        private var LEFT_TIME = 1000 * 60 * 30 // 半个小时；
    }

    /**
     * Delegates.notNull fields throw IllegalStateException if read before they are assigned. This
     * one is set in initFeedRecyclerView. The adapter and handler below are set only inside
     * onCreate's context?.let.
     */
    private var linearLayoutManager: LinearLayoutManager by Delegates.notNull()

    internal var feedListAdapter: RecommendFeedAdapter<BaseData> by Delegates.notNull()

    var mContext: Context by Delegates.notNull()

    private var mFollowTabFragmentSafeHandler: RecommendFragmentSafeHandler by Delegates.notNull()

    /**
     * Paging list id sent with each pull. pullData negates it before a request, and onFeedDataBack
     * then overwrites it with the server's listId.
     */
    private var listId: Int = 0

    /**
     * Last feed response kept as the cache copy. removeFeedsListData edits it, and its
     * isCacheTimeOut flag feeds the time-out decision.
     */
    private var currentFeedsData: RecommendPostInfo? = null

    private var frontBackgroundSwitchObserver: ((Boolean) -> Unit)? = null

    /**
     * Running sum of vertical scroll deltas from mOnPostScroll.
     */
    private var topOffset: Int = 0

    private var idList = ArrayList<ArrayList<String>>()

    /**
     * Set only when a banner response had errorCode 0. When it is set, refreshAction removes the
     * operate item instead of asking for a new banner.
     */
    private var hasOperationBannerData: Boolean = false

    /**
     * Paging cursor sent as the last feed id. It is emptied by resetConfig so a refresh starts
     * from the top.
     */
    private var currentLastFeedId: String = ""

    /**
     * True once the server reports no more pages. pullData and the handler then show the bottom
     * hint instead of requesting.
     */
    private var isEnd: Boolean = false

    private var isCurrentTabInForeground: Boolean = true

    /**
     * Post ids whose tag row should show. updateFeedTags syncs each PostData.showFeedTag to this
     * list, and refreshAction clears it.
     */
    private var showTagFeedIds = ArrayList<String>()

    /**
     * Sent with each network pull and cleared by the first onFeedDataBack, so only the first
     * request carries true.
     */
    private var isFirstLoadFeedList = true

    /**
     * Set when the tab was away for at least LEFT_TIME. refreshForTimeOut consumes it, and
     * refreshAction clears it.
     */
    private var isNeedReFreshForTimeOut = false

    /**
     * Time the tab or app last went to the background or became hidden. Read by both time-out
     * checks.
     */
    private var recommendTabLeftTime: Long = 0

    private var recommendTabStartTime: Long = 0

    /**
     * Once the user closes the login tip, this stays true so onFeedDataBack never re-adds
     * RecommendTipData(2).
     */
    private var closeLoginTip = AtomicBoolean(false)

    private var dataProvider = RecommendDataProvider()

    /**
     * Guards refreshAction against reentry. Cleared by dismissRefresh or by the tips branch of
     * onFeedDataBack. While it is true, toGetData sends a feed count of 0.
     */
    private var isRefreshing = false

    override fun rightClick() {
    }

    override fun onViewClick(v: View, data: BaseData, position: Int) {
        activity?.let {
            LogUtil.d("RecommendFragmentonViewClick", "v: $v data: $data")
            RecommendClickUtil.onViewClick(it, v, data, position, "101", this)
        }
    }

    override fun showFeedbackMenuImpl(view: View, data: BaseData, position: Int) {
        // Anchors the negative-feedback menu at the tapped view's on-screen location.
        showNegativeFeedbackMenu(view, data, position, locationOfAnchor = ViewUtil.getLocationOnScreen(view))
    }

    override fun insertTagFeedImpl(data: BaseData, position: Int) {
        insertTagFeed(data, position)
    }

    /**
     * 个性化推荐添加标签
     */
    fun insertTagFeed(data: BaseData, position: Int) {
        // Only posts with tags can add a tag feed. TagJumpHelper gets showTagFeedIds and the live
        // adapter list so it can record the id and change the list.
        if (data is PostData && data.tagList.isNotEmpty()) {
            TagJumpHelper.insetTagFeedAction(showTagFeedIds, feedListAdapter.mData, data, position)
        }
        LogUtil.d(TAG, showTagFeedIds.toString())
    }

    override fun clickRefreshBtnImpl() {
        // Jumps to the top before starting the refresh, so the pull header is visible.
        feedRecyclerView.scrollToPosition(0)
        refreshLayout.autoRefresh()
    }

    override fun removeRecommendTipDataImpl(data: BaseData) {
        // Only tip type 2, the login tip, is handled. The lookup and removal match a new
        // RecommendTipData(2) through equals, not the tapped instance.
        if (data is RecommendTipData && data.tipType == 2) {
            if (feedListAdapter.mData.contains(RecommendTipData(2))) {
                // Remembered so later feed responses don't show the tip again.
                closeLoginTip.set(true)
                feedListAdapter.removeListData(RecommendTipData(2))
            }
            //推荐tab点击关闭登录提示
            ReportManager.reportBizData("101", obj_type = "2", oper_obj_id = "29907")
        }
    }

    /**
     * 更新通用抢票券数量
     */
    internal fun updateVoucherCount() {
        // On resultCode 0 with a body, each RankingComicData in the list gets the account's common
        // voucher count. The whole list is then redrawn, since any number of rows may have
        // changed.
        addDisposable(NativeTabNetworkUtil.requestComicVoucherList { resultCode, rsp ->
            if (resultCode == 0 && rsp != null) {
                val rankingCommonVoucherCount = rsp.accountCommVoucherCnt
                feedListAdapter.mData.forEach {
                    if (it is RankingComicData) {
                        it.updateTicketCount(rankingCommonVoucherCount)
                    }
                }
                feedListAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * 回到前台或者TAB切换到前台时更新展示界面的tag
     */
    private fun updateFeedTags() {
        // Derives each post's flag from showTagFeedIds alone. After refreshAction clears that
        // list, every tag is hidden.
        feedListAdapter.mData.forEach {
            if (it is PostData) {
                it.showFeedTag = showTagFeedIds.contains(it.postId)
            }
        }
        LogUtil.d(TAG, showTagFeedIds.toString())
        feedListAdapter.notifyDataSetChanged()
    }

    override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
        RecommendClickUtil.onLabelClick("101", activity, v, jumpUrl, tag, data, position)
    }

    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {

        if (data is PostData) {
            // Posts and comic items go to the algorithm exposure report, delayed (needReportNow
            // false), with action type 1. The three "guess you chase" types go to the business
            // exposure queue, each under its own object id. Any other type isn't reported.
            exposureReport(false, 1, data.reportPosition.toIntOrDefault(), id, feedType, data.reportFeedType, 0L,
                    algorithmInfo = data.getAlgorithmInfo(), itemState = data.itemState)
            LogUtil.d("${TAG}_position", "position: $position")
        } else if (data is ComicFeedItemData) {
            exposureReport(false, 1, data.reportPosition.toIntOrDefault(), id, feedType, data.reportFeedType, 0L,
                    algorithmInfo = data.algorithmInfo, itemState = data.itemState)
            LogUtil.d("${TAG}_position", "position: $position")
        } else if (data is GuessYouChasingData) { //猜你追动更
            bizExposureReport(data, "30500", position)
        } else if (data is GuessYouChasingItemData) {
            bizExposureReport(data, "30501", position)
        } else if (data is GuessYouChasingMoreItemData) {
            bizExposureReport(data, "30502", position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the load monitor that loadingFinish ends.
        MonitorUtil.startMonitor("tab-feed-recommend")
        super.onCreate(savedInstanceState)
        // Start point for createCost, which onFirstViewCreated computes.
        RecommendUtil.createCostInfo.startTime = System.currentTimeMillis()
        // All setup, including the adapter, handler and tips header, runs only when a context is
        // attached. Without one, those notNull fields stay unset and later reads throw.
        context?.let {
            mContext = it
            DataSyncManager(this).setOnDataSync(
                    object : DataSyncManager.OnDataSync {
                        override fun onMainTabSingleClick(json: JSONObject?) {
                            json?.let {
                                // Index 0 is the recommend tab. A repeat tap on it, while the
                                // fragment is visible, scrolls to the top and refreshes.
                                if (json.optInt("index") == 0) {
                                    //当前为推荐tab
                                    if (this@RecommendFragment.isFragmentVisible()) {
                                        feedRecyclerView.scrollToPosition(0)
                                        refreshLayout.autoRefresh()
                                    }
                                }
                            }
                        }

                        override fun onPostPrise(json: JSONObject?) {
                            // Each sync callback hands the JSON to an adapter extension, tagged as
                            // coming from the recommend tab, so matching rows update in place.
                            feedListAdapter.dataSyncPostPrise(json, DataSyncFromType.RECOMMEND_TAB, false)
                        }

                        override fun onPostDelete(json: JSONObject?) {
                            feedListAdapter.dataSyncPostDelete(json, DataSyncFromType.RECOMMEND_TAB)
                        }

                        override fun onCommentReply(json: JSONObject?) {
                            feedListAdapter.dataSyncCommentReply(json, DataSyncFromType.RECOMMEND_TAB)
                        }

                        override fun onCommentDelete(json: JSONObject?) {
                            feedListAdapter.dataSyncCommentDelete(json, DataSyncFromType.RECOMMEND_TAB)
                        }

                        override fun onPostFollow(json: JSONObject?) {
                            feedListAdapter.dataSyncPostFollow(json, DataSyncFromType.RECOMMEND_TAB, false)
                        }
                    })
            //订阅用户登录或者登出
            subscribeAccountChange(this, {
            })
            //监听boodoCoin的变化,当通用抢票券消耗之后，更新票券数量
            val consumeTicketDisposable = RxBus.toFlowable(StateSyncEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Matches only a pay event whose extra has payByBoodoCoin explicitly
                        // false. A missing key reads as the default true, and a null extra
                        // compares null to false, so neither case refreshes the vouchers.
                        if (it.eventName == "EVENT_BOOCOIN_CHANGE_EVENT" && it.op == "pay" && it.extra?.optBoolean("payByBoodoCoin", true) == false) {
                            LogUtil.d(TAG, "receive consume ticket event.")
                            updateVoucherCount()
                        }
                    })
            addDisposable(consumeTicketDisposable)

            // This subscription has no observeOn. updateVoucherCount then starts its request from
            // whatever thread posts the GiftEvent.
            val getGiftVoucherDisposable = RxBus.toFlowable(GiftEvent::class.java).subscribe({
                if (TextUtils.equals(it.eventName, "get_new_user_gift")) {
                    LogUtil.d(TAG, "receive get new user gift event.")
                    updateVoucherCount()
                }
            })
            addDisposable(getGiftVoucherDisposable)
            //订阅前后台切换
            frontBackgroundSwitchObserver = GlobalEventManager.addFrontOrBackgroundSwitchObserver { isForeground ->
                if (isForeground) {//后台到前台
                    // Coming back: example, left at 10:00 and back at 10:31, 31 min ≥ 30 min, so
                    // the next refreshForTimeOut (in onResume) refreshes. Going away only records
                    // the time.
                    isNeedReFreshForTimeOut = (System.currentTimeMillis() - recommendTabLeftTime) >= LEFT_TIME
                } else {//前台到后台
                    recommendTabLeftTime = System.currentTimeMillis() // 更新离开的时间
                }
            }

            // Created here, so Handler() binds to the looper of the thread running onCreate.
            mFollowTabFragmentSafeHandler = RecommendFragmentSafeHandler(this@RecommendFragment)
            feedListAdapter = RecommendFeedAdapter(this@RecommendFragment.mContext)
            feedListAdapter.mContainer = this
            feedListAdapter.mOnViewClickListener = this
            // Second refresh header that shows the result tips. It swaps in for pullRefreshHeader
            // after a refresh and is swapped back in onTipsReset.
            pullRefreshTipsHeader = PullRefreshTipsView(this@RecommendFragment.mContext, refreshLayout, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wraps the base view in a new FrameLayout. The wrapper is returned when setOnCreateView
        // gives a view, and null when it gives none.
        val rootView = FrameLayout(context)
        val view = setOnCreateView(inflater, rootView, savedInstanceState)
        if (view != null) {
            return rootView
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFeedRecyclerView()
        // isFirstCreate keeps onFirstViewCreated, and its automatic first load, to the first view
        // creation. Later views only rebuild the list.
        if (isFirstCreate) {
            isFirstCreate = false
            onFirstViewCreated()
        }
    }

    override fun onTipsDismiss() {
        LogUtil.d(TAG, "onTipsDismiss")
        // The tips header finished, so the refresh completes and isRefreshing is released.
        dismissRefresh()
    }

    override fun onTipsReset() {
        // Puts the pull animation header back after the tips header was shown.
        refreshLayout?.apply {
            setHeaderView(pullRefreshHeader)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same lambda instance that was registered in onCreate.
        frontBackgroundSwitchObserver?.let {
            GlobalEventManager.removeFrontOrBackgroundSwitchObserver(it)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recommend
    }

    override fun onFirstViewCreated() {
        // Starts the first load as a programmatic pull refresh, then stamps both tab times with
        // now.
        refreshLayout.autoRefresh()
        recommendTabStartTime = System.currentTimeMillis()//记录推荐tab打开的时间；
        recommendTabLeftTime = System.currentTimeMillis()//记录退出的时间；
        RecommendUtil.createCostInfo.createCost = System.currentTimeMillis() - RecommendUtil.createCostInfo.startTime
    }

    override fun onResume() {
        super.onResume()
        LazyStartUpUtils.startUp()
        LazySplashDownloadUtils.startDownload()
        // Applies a refresh owed from returning to the foreground after LEFT_TIME.
        refreshForTimeOut()
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        if (isVisible) {
            // Becoming visible restarts the visit clock and resyncs tags. It also re-checks the
            // time away, since the foreground observer doesn't see tab switches.
            recommendTabStartTime = System.currentTimeMillis()// 记录进入推荐的时间
            ReportManager.reportBizData("101", obj_type = "1", oper_obj_id = "10001", ret_id = "1")
            updateFeedTags()
            if (System.currentTimeMillis() - recommendTabLeftTime >= LEFT_TIME) {//从不可见到可见
                isNeedReFreshForTimeOut = true
            }
            refreshForTimeOut()
        } else {//不可见时上报已经曝光的数据；
            // When hidden, closes the exposure collector and flushes pending algorithm exposures
            // before recording the leave time.
            ExposureReportUtils.close()
            RecommendUtil.sendExposureReport(6806678)
            recommendTabLeftTime = System.currentTimeMillis() // 记录离开推荐的时间
            LogUtil.d("RecommendFragment", "report fragment switch for algorithm report")
        }
    }

    fun requestDataAdvance() {
        // Starts the feed and banner preloads early, so that getFeedListData and
        // getOperationBanner can find valid data in dataProvider.
        dataProvider.requestFeedData()
        dataProvider.requestOperationBanner()
    }

    /**
     * 初始化列表
     */
    override fun initFeedRecyclerView() {
        // This one device check forces software rendering of the list.
        if (DeviceUtil.isNova2s9()) {
            LogUtil.e(TAG, "enable View.LAYER_TYPE_SOFTWARE " + Build.MODEL)
            feedRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        feedRecyclerView.adapter = feedListAdapter
        linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        feedRecyclerView.layoutManager = linearLayoutManager
        // Item changes don't resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        feedRecyclerView.setHasFixedSize(true)
        feedRecyclerView.addOnScrollListener(mOnPostScroll)
        feedRecyclerView.itemAnimator = DefaultItemAnimator()
        // The header outlives a recreated view. When it already exists, it is only pointed at the
        // new refreshLayout; when it doesn't, it is built with this fragment supplying its tips.
        if (pullRefreshHeader == null) {
            pullRefreshHeader = PullRefreshAnimationView(context, refreshLayout, 0).apply {
                pullRefreshTipsProvider = this@RecommendFragment
            }
        } else {
            pullRefreshHeader?.pullRefreshLayout = refreshLayout
        }
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setHeaderView(pullRefreshHeader)
    }

    private fun resetConfig() {
        // Clears the end flag and cursor so the next pull starts from the first page. It also
        // removes any bottom hint and loading item left from paging.
        isEnd = false
        currentLastFeedId = ""
        bottomHintFade()
        loadingFinish()
    }

    internal fun refreshAction(isTimeOut: Boolean = false) {
        // Reentry is ignored, so a pull during a running refresh starts no second request.
        if (!isRefreshing) {
            isRefreshing = true
            resetConfig()
            // With a banner already loaded, its item is removed. Without one, a banner request is
            // made.
            if (hasOperationBannerData) {
                feedListAdapter.removeOperateItemData()
            } else {
                getOperationBanner()
            }
            // The isTimeOut value reaches resetFeedListData through onFeedDataBack.
            pullData(true, isTimeOut)
            isNeedReFreshForTimeOut = false
            ReportManager.reportBizData("101", obj_type = "2", oper_obj_id = "20001", oper_obj_type = "3", ret_id = "1")
            val activity = context as? NavigationActivity
            // Tells the hosting NavigationActivity, when it is one, that the recommend tab was
            // reset.
            activity?.resetRecommend(true)
            // Clearing the ids and then syncing hides every post's tag row after a refresh.
            showTagFeedIds.clear()
            updateFeedTags()
        }
    }

    private fun pullData(isPullRefresh: Boolean, isTimeOut: Boolean = false) {
        // At the end of the feed, no request is made. The loading item is removed through the
        // handler, and the end hint is shown.
        if (isEnd) {
            LogUtil.d("RecommendFragmentend", "it is end")
            mFollowTabFragmentSafeHandler.sendEmptyMessage(MSG_SCROLL_UP)
            bottomHintShow()
        } else {
            //上报已经曝光的数据
            RecommendUtil.sendExposureReport(6806678)
            // Example: listId 7 becomes -7 for this request. The response then replaces it.
            listId = -listId
            getFeedListData(isPullRefresh, isTimeOut)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> {
                ReportManager.reportBizData("101", obj_type = "2", oper_obj_id = "20240", ret_id = "1")
                val searchIntent = Intent()
                searchIntent.setClass(this.context, SearchActivity::class.java)
                startActivity(searchIntent)
            }
        }
    }

    private var mRefreshTips: CharSequence? = null

    private var pullRefreshTipsHeader: PullRefreshTipsView? = null

    override fun onRefresh() {
        refreshAction()
    }

    override fun onLoading() {
    }

    override fun onRefreshClick() {
        super.onRefreshClick()
        //在页面没有信息的时候点击刷新按钮；
        pullData(true)
        if (!hasOperationBannerData) {
            getOperationBanner()
        }
    }

    private fun getFeedListData(isPullRefresh: Boolean = false, isTimeOut: Boolean) {
        LogUtil.d(TAG, "getFeedListData isPullRefresh $isPullRefresh")
        val startTimeStamp = System.currentTimeMillis()
        // Three paths. Valid preloaded data is used at once. When the provider state is 0, the
        // request waits on feedsPreloadListener and then uses the preload or falls back to the
        // network. Any other state goes straight to the network.
        if (dataProvider.isFeedDataValid()) {
            usePreloadData(startTimeStamp, isPullRefresh, isTimeOut)
        } else if (dataProvider.state == 0) {
            dataProvider.feedsPreloadListener = {
                if (dataProvider.isFeedDataValid()) {
                    LogUtil.d(TAG, "i waited valid data")
                    usePreloadData(startTimeStamp, isPullRefresh, isTimeOut)
                } else {
                    LogUtil.d(TAG, "i waited unValid data")
                    toGetData(startTimeStamp, isPullRefresh, isTimeOut)
                }
            }
            LogUtil.d(TAG, "dataProvider is waiting data so i wait")
        } else {
            toGetData(startTimeStamp, isPullRefresh, isTimeOut)
        }
    }

    private fun usePreloadData(startTimeStamp: Long, isPullRefresh: Boolean, isTimeOut: Boolean) {
        LogUtil.i(TAG, "preloaded feeds recommend data is valid.")
        currentFeedsData = dataProvider.getFeedData()
        val data = dataProvider.getFeedData()
        val code = dataProvider.getFeedCode()
        // An explicit time-out refresh forces true. Otherwise the preloaded info's isCacheTimeOut
        // decides, and a null info means false.
        val timeOut = if (!isTimeOut) {
            currentFeedsData?.isCacheTimeOut ?: false
        } else {
            true
        }
        // Preloaded results are always passed as local data, so no refresh tip text is set for
        // them.
        onFeedDataBack(isPullRefresh, data, code, startTimeStamp, true, timeOut)
    }

    private fun toGetData(startTimeStamp: Long, isPullRefresh: Boolean, isTimeOut: Boolean) {
        LogUtil.i(TAG, "toGetData")
        // A refresh reports 0 current feeds, and paging sends the adapter's count. Cached top
        // comic and post ids go only with a pull refresh; paging sends the empty id list.
        val feedsNum = if (isRefreshing) 0 else feedListAdapter.getCurrentFeedsCount()
        val top10CachedFeedsData = feedListAdapter.getTop10CachedFeedsData()
        val cacheComicId = if (isPullRefresh) top10CachedFeedsData["cacheComicId"]
                else RecommendFeedAdapter.EMPTY_RECOMMEND_CACHED_ID_LIST
        val cachePostId = if (isPullRefresh) top10CachedFeedsData["cachePostId"]
                else RecommendFeedAdapter.EMPTY_RECOMMEND_CACHED_ID_LIST
        NativeTabNetworkUtil.pullRecommendPostId(listId, currentLastFeedId, 1, false,
                feedsNum, isFirstLoadFeedList, isPullRefresh, cacheComicId, cachePostId) { data, code, useLocalData ->
            //拉取结束了
            if (feedsNum == 0 && code == 0) {//返回数据有效时，进行缓存处理
                if (data != null) {
                    currentFeedsData = data
                }
            }

            val timeOut = if (!isTimeOut) {
                currentFeedsData?.isCacheTimeOut ?: false
            } else {
                true
            }
            //handle data
            onFeedDataBack(isPullRefresh, data, code, startTimeStamp, useLocalData, timeOut)
        }
    }

    private fun onFeedDataBack(isPullRefresh: Boolean, data: RecommendPostInfo?, code: Int,
                               startTimeStamp: Long, usedLocalData: Boolean = false, isTimeOut: Boolean) {
        // After any response, later requests go out with isFirstLoadFeedList false.
        if (isFirstLoadFeedList) {
            isFirstLoadFeedList = false
        }
        LogUtil.d(TAG, "onFeedDataBack........... usedLocalData:$usedLocalData")
        data?.dataList?.forEach {
            LogUtil.d(TAG, "onFeedDataBack........... $it")
        }
        RecommendUtil.createCostInfo.requestFeedCost = System.currentTimeMillis() - startTimeStamp
        if (code == 0 && data != null) {
            // 成功获取数据
            if (feedListAdapter.mData.size == 0 && data.dataList.size == 0) {
                showErrorView(NativeErrorView.EMPTY_INTERACT)
            } else {
                refreshUI()
            }
            // Tips are built only for data fetched now. Local or cached results keep the previous
            // text.
            if (!usedLocalData) {
                updateRefreshTips(true, data.dataList.size)
            }
            // Paging state always follows the latest response. isEnd set here makes pullData and
            // the handler stop asking.
            listId = data.listId
            currentLastFeedId = data.lastFeedId
            isEnd = data.isEnd
            isNewUser = data.isNewUser
            val feedDataList = data.dataList
            ThreadManager.getUIHandler().postDelayed({ }, 200)
            // A refresh replaces the list, passing the time-out flag. Paging appends.
            if (isPullRefresh) {
                feedListAdapter.resetFeedListData(feedDataList, isTimeOut)
            } else {
                feedListAdapter.addAdapterData(feedDataList)
            }
            LogUtil.d(TAG, "loginCount = ${AccountUtil.getLoginCount()}" + "  closeLoginTip = ${closeLoginTip.get()}")
            // The login tip is shown only for a logged-out user with a login count of 0 who hasn't
            // closed it.
            if (!AccountUtil.isLogin() && AccountUtil.getLoginCount() == 0L && !closeLoginTip.get()) {
                //当前为未登录状态且用户从来没登陆过
                feedListAdapter.addFeedTipData(RecommendTipData(2))
            }
            if (isEnd) {
                bottomHintShow()
            }
        } else {
            LogUtil.e(TAG, "getFeedListId business error : errorCode" + code)
            // On failure, the full error view replaces the list only when the single item left is
            // the operation banner. Otherwise the existing items stay. The tip records the
            // failure.
            if (feedListAdapter.mData.size == 1 && feedListAdapter.hasAddOperation.get()) {//feed数据只有运营位数据的时候和请求失败，显示全局失败界面
                showErrorView(NativeErrorView.NETWORK_ERROR)
            }
            updateRefreshTips(false, 0)
        }
        //清除是否优先上报滑动最底部数据的标志位；
        mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
        mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
        // Removes the loading item after every response.
        mFollowTabFragmentSafeHandler.sendEmptyMessage(MSG_SCROLL_UP)
        if (isRefreshing) {
            val header = pullRefreshTipsHeader
            // If the layout isn't pulled down (moveDistance 0), the refresh simply completes.
            if (refreshLayout != null && refreshLayout.moveDistance == 0) {
                dismissRefresh()
            } else {
                // Otherwise, the layout is held open at 44 dp and the animation header is replaced
                // with the tips header carrying the new text. When the tips end, onTipsDismiss
                // completes the refresh.
                pullRefreshHeader?.onPullReset()
                refreshLayout?.autoRefresh(false, ConvertUtil.dp2px(40f + 4f))
                refreshLayout?.apply {
                    header?.setTips(getRefreshViewTips())
                    setHeaderView(header)
                }
                isRefreshing = false
            }
        }
        LogUtil.d(TAG + "_timeStamp", "feedData current time : " + System.currentTimeMillis())
    }

    private fun dismissRefresh() {
        refreshLayout?.refreshComplete()
        isRefreshing = false
    }

    private fun refreshForTimeOut() {
        // Refreshes only when a time-out refresh is owed and isCurrentTabInForeground is true.
        // refreshAction then clears the flag.
        if (isNeedReFreshForTimeOut && isCurrentTabInForeground) {
            refreshAction(true)
            LogUtil.d(TAG, "pull data success for background to foreground")
        }
    }

    /**
     * One loading item and one end-hint item are reused, so add and remove always target the same
     * instance.
     */
    private var searchResultPostLoading: PostLoadingData = PostLoadingData()
    private var searchResultPostToBottomHint = PostToBottomHintData()

    fun loadingStart(): Boolean {
        LogUtil.d("RecommendFragment" + "loadingStart", "loadingStart")
        // Returns what the adapter reports for adding the loading row.
        return feedListAdapter.addPostLoadingItem(searchResultPostLoading)
    }


    fun loadingFinish() {
        LogUtil.d("RecommendFragment" + "loadingFinish", "loadingFinish")
        feedListAdapter.removePostLoadingItem(searchResultPostLoading)
        // Ending both monitors here marks the feed load as done, since this runs after each
        // response.
        MonitorUtil.endMonitor("tab-feed-recommend", true)
        MonitorUtil.endMonitor("tab-main-feeds", true)

    }

    fun bottomHintShow(type: Int = 0) {
        val data = searchResultPostToBottomHint
        // The shared hint object gets the type before it is added. The default is 0.
        data.bottomHintType = type
        feedListAdapter.addPostToBottomHintItem(data)
    }

    fun bottomHintFade() {
        feedListAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
    }

    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_RecommendTab") {
        override fun onItemVisibilityChanged(holder: RecyclerView.ViewHolder?) {
            super.onItemVisibilityChanged(holder)
            holder?.let {
                // Lets the adapter react to each row entering or leaving view.
                feedListAdapter.handleItemVisibleChanged(holder)
            }
        }

        override fun onScrolledToTop() {
            //滑动到顶部

        }

        override fun onScrolledUp(dy: Int) {
            topOffset += dy
        }

        override fun onScrolledDown(dy: Int) {
            topOffset += dy
            // A jump of more than 250 dp in one event also removes the loading item. Example: on a
            // density of 3, that is 750 px.
            if (Math.abs(dy) > ConvertUtil.dp2px(MAX_POST_HEIGHT_DP)) {
                mFollowTabFragmentSafeHandler.sendEmptyMessage(MSG_SCROLL_UP)
            }
        }


        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            // Nearing the bottom triggers load-more through the handler and reports the preload
            // action.
            mFollowTabFragmentSafeHandler.sendEmptyMessage(MSG_SCROLL_BOTTOM)
            ReportManager.reportBizData("101", oper_obj_id = "20003",
                    obj_type = "2", ret_id = "1",
                    oper_obj_type = "3")
        }

        override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
            // Reaching the exposure trigger point flushes pending exposure reports early.
            RecommendUtil.sendExposureReport(6806678)
        }

    }

    private fun updateRefreshTips(success: Boolean, updatedSize: Int) {
        // Success with new items gives a count message: -0x10000 is ARGB 0xFFFF0000, red, spanning
        // from index 12, where the count begins, to three characters before the end. Success with
        // no items, or failure, gives fixed text.
        mRefreshTips = if (success) {
            if (updatedSize > 0) {
                SpannableStringBuilder("嘿咻嘿咻，赛音为你推荐了${updatedSize}条新内容").apply {
                    setSpan(ForegroundColorSpan(-0x10000), 12, length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                "探索已达尽头，波洞无货了..."
            }
        } else {
            "404，肯定是doge咬断了电波..."
        }
    }

    override fun getRefreshViewTips(): CharSequence {
        // Both tip getters fall back to an empty string before any response has set a tip.
        return mRefreshTips ?: ""
    }

    override fun getRefreshTips(): CharSequence {
        return mRefreshTips ?: ""
    }

    override fun getTipsOffset(): Int {
        // Offsets the tips below the title bar.
        return titleBar.getTitleBarHeight()
    }

    override fun removeFeedsListData(data: BaseData?) {
        data?.let {
            feedListAdapter.removeListData(it)
            // Besides the adapter, the removed item is taken out of the kept feed info, which is
            // passed to NativeTabNetworkUtil.updateRecommendData. When no info is kept, only the
            // adapter changes.
            currentFeedsData ?: return
            val index = currentFeedsData!!.dataList.indexOf(it)
            if (index >= 0) {
                currentFeedsData!!.dataList.removeAt(index)
                NativeTabNetworkUtil.updateRecommendData(currentFeedsData!!)
            }
        }
    }

    /**
     * Holds the fragment weakly, so queued messages don't keep it alive. Messages arriving after
     * it is collected are dropped.
     */
    class RecommendFragmentSafeHandler(recommendFragment: RecommendFragment) : Handler() {
        private val ref = WeakReference(recommendFragment)

        override fun handleMessage(msg: Message) {
            ref.get() ?: return
            ref.get()?.let {
                when (msg.what) {
                    MSG_SCROLL_UP -> {
                        it.loadingFinish()
                    }
                    MSG_SCROLL_BOTTOM -> {
                        // Loads the next page only before the end. At the end, it shows the end
                        // hint.
                        if (!it.isEnd) {
                            LogUtil.d("RecommendFragmentScrollBottom", "to bottom but not in the end")
                            //滑动到底部了，就真正去加载feed数据
                            it.loadingStart()
                            it.pullData(false)
                        } else {
                            LogUtil.d("RecommendFragmentScrollBottom", "to bottom and in the end")
                            //如果已经加载完了，就将已经存在的touchBottomHint显示
                            it.bottomHintShow()
                        }
                    }
                    MSG_SMOOTH_SCROLL_UP -> {
                        it.feedRecyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun getReportPageId(): String {
        return "101"
    }

    override fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long) {
        // The report position comes from the item's reportPosition. A null item gives
        // toIntOrDefault's default.
        val reportPos = data?.reportPosition.toIntOrDefault()
        if (data is PostData) {
            exposureReport(true, actionType, reportPos, data.postId, data.postItemType, data.reportFeedType,
                    durationTime, algorithmInfo = data.getAlgorithmInfo(), itemState = data.itemState)
        } else if (data is ComicFeedItemData) {
            // Comics with comicType 100 report feed type 2, and all others report 1. Both post and
            // comic actions are reported at once (needReportNow true).
            exposureReport(true, actionType, reportPos, data.id, if (data.comicType == 100) 2 else 1,
                    data.reportFeedType, durationTime, algorithmInfo = data.algorithmInfo, itemState = data.itemState)
        }
        // Every non-null item also gets a business report, including types with no algorithm
        // report.
        data?.let {
            //report bizdata
            RecommendUtil.reportBizData(actionType, it, position = reportPos)
        }
    }

    fun exposureReport(needReportNow: Boolean, actionType: Int, position: Int, item_id: String, feedType: Int,
                       reportFeedType: Int, durationTime: Long, algorithmInfo: AlgorithmInfo?, itemState: Int = 0) {
        // Feed types 3, 11, 12, 13 and 14 get a "1_" prefix. Example: type 13 with id "abc"
        // reports "1_abc", while type 2 reports "abc".
        val reportItemId = if (feedType == 3 || feedType == 13 || feedType == 14 || feedType == 11 || feedType == 12) "1_$item_id" else item_id
        RecommendUtil.algorithmReport(needReportNow, actionType, reportItemId, "101", position, isNewUser,
                algorithmInfo, feedType, reportFeedType, 6806678, durationTime)
    }

    private fun bizExposureReport(data: BaseData, oper_obj_id: String, position: Int) {
        // Queues a business exposure. The list position becomes the location field, and the item
        // supplies the page, object type and ret id.
        ExposureReportUtils.addReportData(BizReportData().apply {
            pageId = data.page_Id
            operObjType = "3"
            operObjId = oper_obj_id
            objType = data.reportObjType
            retId = data.reportRetId
            resLocation = position.toString()
        })
    }

    private fun getOperationBanner() {
        LogUtil.d(TAG, "getOperationBanner: ")
        // Uses the preloaded banner and its code when valid. Otherwise requests the "big_activity"
        // strip.
        if (dataProvider.isOperationBannerValid()) {
            LogUtil.d(TAG, "operation banner data valid")
            onOperationBannerDataBack(dataProvider.getBannerData(), dataProvider.getBannerCode())
        } else {
            RecommendUtil.getNotificationStripData({ data, errorCode ->
                onOperationBannerDataBack(data, errorCode)
            }, "big_activity")
        }
    }

    private fun onOperationBannerDataBack(data: NotificationStripData?, errorCode: Int) {
        // Only errorCode 0 marks the banner as loaded. Any non-null data is still added as an
        // operate item, whatever the code.
        if (errorCode == 0) {
            hasOperationBannerData = true
            LogUtil.d(TAG, "get operation banner data success")
        } else {
            LogUtil.e(TAG, "get operation banner data fail errorCode:$errorCode")
        }

        data?.let {
            val operateData = RecommendTabOperateData().also {
                it.operationBannerData = data
            }
            LogUtil.d(TAG + "_timeStamp", "add operation banner data current time : " + System.currentTimeMillis())
            feedListAdapter.addOperateData(operateData)
            // Scrolls to the top so a newly added banner is in view.
            feedRecyclerView?.smoothScrollToPosition(0)
        }
    }

    override fun getFeedbackExt2(data: BaseData?): String {
        // Returns an empty string both for a null item and when RecommendUtil gives no value.
        if (data == null) return ""
        return RecommendUtil.getRecommendTabExt2(data) ?: return ""
    }

}
