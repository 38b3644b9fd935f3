/*
 * Shows a pull-to-refresh feed list in a RecyclerView, with the data source, report ids and
 * collection behaviour supplied by abstract hooks in subclasses. onCreate builds the adapter and
 * subscribes to sync, account and tab events, and onViewCreated binds the adapter to the list, so
 * the adapter must exist before the view is bound. When the view is first created,
 * loadEntranceData sends a WNS entrance request and at the same time starts requestData(true);
 * scrolling near the bottom calls requestData(false) to append pages. The isEnd, isLoading and
 * totalFeedCnt fields coordinate paging between the scroll listener and the fetch callback. Clicks
 * open hybrid pages and send business and algorithm reports, and exposures are deduplicated per
 * adapter position through exposureItems.
 */
package com.tencent.dorlevel.navigation.feeds

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.list.base.IListFragment
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LeadLoginCofig
import com.tencent.dorlevel.login.LeadLoginHandler
import com.tencent.dorlevel.navigation.NativeTabCommonUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.feeds.classfy.ClassifyItemData
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.navigation.recommend.reportBizData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BannerItemData
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.data.EntranceItem
import com.tencent.dorlevel.view.data.EntranceItemData
import com.tencent.dorlevel.view.data.FollowTabFavMangaData
import com.tencent.dorlevel.view.data.GroupMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.dorlevel.view.data.RecommendModuleData
import com.tencent.dorlevel.view.data.RecommendModuleItemData
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.view.data.VecModuleData
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceReq
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.dorlevel.wns.protocols.search.toJson4DetailPage
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_manga_feeds.*
import org.json.JSONException
import org.json.JSONObject
import kotlin.properties.Delegates

/**
 * Abstract feed fragment; enableRefresh switches pull refresh, twink and load-more of
 * refreshLayout together in initFeedRecyclerView.
 */
abstract class ACFeedsFragment(enableRefresh: Boolean = true)
    : BaseTabFeedsFragment(), View.OnClickListener,
        IListFragment, PullRefreshTipsProvider, PullRefreshLayout.OnRefreshListener {
    private var needRefreshCollect = false
    /**
     * Set by refreshCollectDataIfNeededInternal and consumed either at once, when the fragment is
     * visible, or later in onFragmentVisibilityChanged when it becomes visible.
     */
    private var needCollectRefresh = false//当前fragment在非频道间切换时是否执行刷新本地收藏
    /**
     * Private and never assigned here, so every algorithm report from this class sends false.
     */
    private var isNewUser = false
    /**
     * True once the server reported the last page, and also set to true while a load-more request
     * is in flight so that repeated preload triggers return early.
     */
    var isEnd: Boolean = false
    /**
     * Set only for pull requests; while true, requestData ignores both pulls and load-mores, and
     * dismissRefresh clears it.
     */
    private var isLoading: Boolean = false
    private val enableRefresh: Boolean
    /**
     * notNull delegate assigned in initAdapter during onCreate; reading it before that throws
     * IllegalStateException.
     */
    protected var feedListAdapter: ModuleFeedAdapter<BaseData> by Delegates.notNull()
    private var mContext: Context by Delegates.notNull()

    companion object {
    }

    /**
     * Keeps the constructor flag for initFeedRecyclerView, which runs after construction.
     */
    init {
        this.enableRefresh = enableRefresh
    }

    /**
     * Delegates to the open getRefreshTipsText, which returns an empty string unless a subclass
     * overrides it.
     */
    override fun getRefreshTips(): CharSequence {
        return getRefreshTipsText()
    }

    /**
     * If context is null, the method returns before initAdapter and initEvent, so the adapter and
     * event subscriptions are never set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context ?: return
        initAdapter()
        initEvent()
    }

    /**
     * The inflated content goes into a new FrameLayout; when the base setOnCreateView returns
     * null, this returns null as well and no view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = FrameLayout(requireContext())
        return if (setOnCreateView(inflater, layout, savedInstanceState) != null) layout else null
    }

    /**
     * The list is rebound on every view creation, but the first-load path runs only once per
     * fragment instance because isFirstCreate is cleared here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFeedRecyclerView()
        if (isFirstCreate) {
            isFirstCreate = false
            onFirstViewCreated()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_manga_feeds
    }

    /**
     * Starts the entrance request, which also starts the first feed pull.
     */
    override fun onFirstViewCreated() {
        loadEntranceData()
    }

    override fun leftClick() {
        //nothing
    }

    /**
     * The entrance request and requestData(true) run concurrently, so the entrance module and the
     * feed list can arrive in either order. The entrance response is handled on the main thread,
     * and errors go to EntranceErrorLogger.
     */
    private fun loadEntranceData() {
        val request = ToServiceMsg.build<SGetEntranceReq> {
            setCmd("comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance")
            setRequestPacket(SGetEntranceReq(getFeedsPullType()))
        }
        val subscription = WnsClient.INSTANCE
                .sendWnsRequest(request, SGetEntranceRsp::class.java)
                .map { it.response }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { response ->
                            if (response.ret == 0) {
                                // A null response list produces an empty list, and in that case no
                                // entrance module is inserted.
                                val list: ArrayList<EntranceItem> = ArrayList()
                                response.list?.forEach {
                                    list.add(EntranceItem(it.id, it.iconUrl, it.name, it.jumpUrl))
                                }
                                if (list.isNotEmpty()) {
                                    addEntranceModule(list)
                                }
                                LogUtil.d("ACFeedsFragment", "get entrace list success. size = ${list.size}")
                            }
                        }, EntranceErrorLogger
                )
        addDisposable(subscription)
        // Fires the feed pull right away instead of waiting for the entrance response.
        requestData(true)
    }

    /**
     * The module is placed just after the login tip: with the tip shown, loginLeadPos is 0 and the
     * module goes to index 1; without it, loginLeadPos is -1 and the module goes to index 0.
     */
    private fun addEntranceModule(list: ArrayList<EntranceItem>) {
        val item = EntranceItemData(list)
        feedListAdapter.addSingleDataByType(item, loginLeadPos + 1, true)
    }

    /**
     * Setting this fragment as the container and click listener is what routes item clicks to
     * onViewClick.
     */
    private  fun initAdapter() {
        feedListAdapter = ModuleFeedAdapter(mContext)
        feedListAdapter.mContainer = this
        feedListAdapter.mOnViewClickListener = this
    }

    /**
     * Runs on every view creation, so the adapter and scroll listener are reattached to the new
     * RecyclerView and a new footer view is created each time.
     */
    override fun initFeedRecyclerView() {
        // Software layer rendering is applied only for ComicFeedsFragment on devices matched by
        // DeviceUtil.isNova2s9.
        if (this is ComicFeedsFragment && DeviceUtil.isNova2s9()) {
            LogUtil.e("ACFeedsFragment", "enable View.LAYER_TYPE_SOFTWARE ${Build.MODEL}")
            recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        /*绑定数据*/
        recyclerView.adapter = this.feedListAdapter
        // loadingFinish2 casts the layout manager to LinearLayoutManager, so it finds visible
        // items only while this manager type is used.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false).apply {
            isSmoothScrollbarEnabled = true
        }
        recyclerView.addOnScrollListener(mOnPostScroll)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        //初始化刷新控件
        refreshLayout.setRefreshEnable(enableRefresh)
        refreshLayout.setTwinkEnable(enableRefresh)
        refreshLayout.setLoadMoreEnable(enableRefresh)
        // The header is created once and kept across view recreation; on later views only its
        // layout reference is pointed at the new refreshLayout.
        if (pullRefreshHeader == null) {
            pullRefreshHeader = PullRefreshAnimationView(context, refreshLayout, 0)
            pullRefreshHeader?.pullRefreshTipsProvider = this
        } else {
            pullRefreshHeader?.pullRefreshLayout = refreshLayout
        }
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.headerView = pullRefreshHeader as View
        refreshLayout.footerView = NoMoreDataAnimationView(activity as Context, refreshLayout)
    }

    /**
     * The reports use dispatch id 6806683 when getReportPageId() returns "156" and 6806682
     * otherwise. requestData resets the listener's target-position flags, so both triggers can
     * fire again after each fetch.
     */
    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ACFeeds") {
        override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
            RecommendUtil.sendExposureReport(if (getReportPageId() == "156") 6806683 else 6806682)
        }

        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            // Checks the field through this@ACFeedsFragment because the listener is an anonymous
            // object; this also skips adding the loading row once the end is reached.
            if (this@ACFeedsFragment.isEnd) return
            loadingStartInternal()
            requestData(false)
        }

        override fun onItemVisibilityChanged(holder: RecyclerView.ViewHolder?) {
            super.onItemVisibilityChanged(holder)
            // Pauses video and audio playback in an item whenever its visibility changes while
            // scrolling.
            holder?.let { NativeTabCommonUtil.pauseVideoAudioPlay(it) }
        }
    }

    /**
     * Favourite, cancel-favourite and read-update sync events all go to
     * refreshCollectDataIfNeededInternal with their isAnim flag. Runs from onCreate, before the
     * view exists, so only adapter work happens here directly; recyclerView is touched only inside
     * later callbacks.
     */
    open fun initEvent() {
        DataSyncManager(this as RxBusObservable).apply {
            setOnDataSync(object : DataSyncManager.OnDataSync {
                override fun onMangaFav(isAnim: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(isAnim)
                }

                override fun onMangaCancelFav(isAnim: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(isAnim)
                }

                override fun onMangaReadUpdate(isAnim: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(isAnim)
                }

                override fun onMainTabSingleClick(any: JSONObject?) {
                    if (any != null) {
                        // JSONObject.optInt returns 0 when the key is missing, so a payload
                        // without "index" is treated as a click on the first tab.
                        if (any.optInt("index") == 0) {
                            // Scrolling and auto-refresh happen only when this fragment is
                            // visible, which keeps hidden tabs from refreshing.
                            if (isFragmentVisible()) {
                                recyclerView.scrollToPosition(0)
                                refreshLayout.autoRefresh()
                            }
                        }
                    }
                }
            })
        }

        //检查是否需要加上登录引导
        addOrRemoveLeadLoginItem(!AccountUtil.isLogin()
                && GuideUtils.hasGuide() && GuideUtils.getLaunchCount() != AppSettings.versionCode)

        // Account changes go to InitEventAccountHandler, and each FeedsTabChangeEvent scrolls the
        // list back to the top.
        subscribeAccountChange(this, InitEventAccountHandler)
        subscribe(FeedsTabChangeEvent::class.java) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Ensures the entrance icon animations are replayed only on the first time the fragment
     * becomes visible.
     */
    private var isFirstVisible = true

    /**
     * The flag is overwritten on every event: with pull type 1 and isAnim false, or pull type 2
     * and isAnim true, it becomes true; any other combination clears a refresh that was still
     * pending.
     */
    private fun refreshCollectDataIfNeededInternal(result: Boolean) {
        val pullType = getFeedsPullType()
        needCollectRefresh = result && pullType == 2 || !result && pullType == 1
        if (needCollectRefresh && isFragmentVisible()) {
            needCollectRefresh = false
            refreshCollectData()
        }
    }

    /**
     * Order of steps: a pending collection refresh runs first, then the one-time entrance
     * animation replay, then the exposure work for the new visibility state.
     */
    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        if (needCollectRefresh && visible) {
            needCollectRefresh = false
            refreshCollectData()
        }
        if (isFirstVisible && visible) {
            // recyclerView can be null when the view is gone; only attached children are scanned,
            // and the loop stops at the first entrance container it finds.
            recyclerView?.let {
                for (i in 0 until it.childCount) {
                    val holder = it.getChildAt(i)
                    if (holder.id == R.id.entrance_container) {
                        holder.findViewById<RecyclerView>(R.id.entrance_recycler_view)?.let { recycler ->
                            for (j in 0 until recycler.childCount) {
                                val holder2 = recycler.getChildAt(j)
                                holder2.findViewById<MultifunctionImageView>(R.id.entrance_icon)?.let { icon ->
                                    icon.replayAnimation()
                                }
                            }
                        }
                        break
                    }
                }
            }
            // Cleared even when no entrance container was attached, so the replay is attempted
            // only once.
            isFirstVisible = false
        }
        // When the fragment becomes visible, items on screen get exposure reports; when it is
        // hidden, the exposure report is sent with the page-dependent dispatch id.
        if (visible) {
            loadingFinish2()
        } else {
            RecommendUtil.sendExposureReport(if (getReportPageId() == "156") 6806683 else 6806682)
        }
    }

    /**
     * Pulls the collection with the subclass flag, the current uid and dataFrom. A null result or
     * a nonzero wnsCode leaves the list unchanged, while a nonzero ret passes an empty list, which
     * removes the module.
     */
    internal fun refreshCollectData() {
        LogUtil.i("ACFeedsFragment", "[feeds] refresh collect data.")
        NativeTabNetworkUtil.pullCollectList(getCollectPullFlag(), 0, 8, 0,
                AccountUtil.getUid(), 0, 0, null, dataFrom) { collect, wnsCode ->
            if (wnsCode == 0) {
                if (collect != null) {
                    LogUtil.i("ACFeedsFragment", "[feeds] pulled collect list: ret=${collect.ret} count=${collect.mangaList.size}")
                    val ret = ArrayList<GroupMangaItemData>();
                    if (collect.ret == 0) {
                        collect.mangaList.forEach {
                            // Only GroupMangaItemData entries are kept; other list elements are
                            // dropped silently.
                            if (it is GroupMangaItemData) {
                                ret.add(it)
                            }
                        }
                    }
                    // A null allCollectUrl is replaced with an empty string so the module's
                    // jumpUrl is never null.
                    handleCollectResult(ret, collect.updateComicNum, collect.allCollectUrl ?: "")
                }
            } else {
                LogUtil.e("ACFeedsFragment", "[feeds] pulled collect data: wnsCode=$wnsCode.")
            }
        }
    }

    /**
     * Clearing exposureItems lets items be reported again after a refresh, even when they stay at
     * the same positions.
     */
    private fun clearFeeds() {
        needRefreshCollect = false
        hideSearchFooter()
        loadingFinish()
        exposureItems.clear()
    }

    /**
     * A load-more is skipped once the end is reached, and any request is skipped during a pull. A
     * pull is not blocked by a load-more already in flight, because isLoading is set only for
     * pulls.
     */
    private fun requestData(isPull: Boolean) {
        if (isEnd && !isPull || isLoading) {
            return
        }
        // A pull resets totalFeedCnt to 0, so fetching starts from the first item and the result
        // replaces the list.
        if (isPull) {
            isLoading = true
            totalFeedCnt = 0L
        } else {
            // Marks the end during the load-more so the scroll listener cannot start a second one;
            // the callback sets the real value afterwards.
            isEnd = true
        }
        NativeTabNetworkUtil.fetchComicTabFeedsData(getBizType(), totalFeedCnt) { i, localPostFeeds, isEnd, totalNum ->
            if (i == 0 && localPostFeeds != null) {
                totalFeedCnt = totalNum
                // An empty page leaves the adapter as it was, even on a pull.
                if (localPostFeeds.isNotEmpty()) {
                    if (isPull) {
                        feedListAdapter.resetFeedListData(localPostFeeds)
                    } else {
                        feedListAdapter.addAdapterData(localPostFeeds)
                    }
                }
                if (isEnd) { // 到底了, 显示没有数据
                    bottomHintShow()
                } else {
                    hideSearchFooter()
                }
                refreshUI()
            } else {
                LogUtil.e("ACFeedsFragment", "fetch comic tab feeds data error. code = $i.")
            }
            // The lambda parameter isEnd shadows the field, so this.isEnd is the field. Any
            // failure sets it to false: a load-more that returns a nonzero code clears the
            // temporary true so the next scroll retries.
            this.isEnd = i == 0 && localPostFeeds != null && isEnd
            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
            // Completes the pull animation only for pulls; the loading row is removed in both
            // cases.
            dismissRefresh()
            loadingFinish()
        }
    }

    /**
     * Starts at 1 and is replaced by the dataFrom of each clicked item; the collection pull and
     * the collection module both read it.
     */
    private var dataFrom = 1

    /**
     * A non-empty list builds a collection module with type 2 and inserts it through
     * addSingleDataByTypeAfter(39); an empty list removes data of type 23.
     */
    private fun handleCollectResult(collectList: List<GroupMangaItemData>, updateNum: Int, allCollectUrl: String) {
        if (collectList.isNotEmpty()) {
            //更新列表
            val adapter = feedListAdapter
            val newData = FollowTabFavMangaData().apply {
                type = 2
                items.addAll(collectList)
                title = resources.getString(R.string.my_collect)
                // With updateNum 3, the header shows collect_update formatted with 3; with 0 or a
                // negative value, it shows view_all.
                moreText = if (updateNum > 0) resources.getString(R.string.collect_update, updateNum)
                else resources.getString(R.string.view_all)
                jumpUrl = allCollectUrl
                // The qualified name is needed because inside apply the unqualified dataFrom
                // refers to the module's own property.
                dataFrom = this@ACFeedsFragment.dataFrom
            }
            adapter.addSingleDataByTypeAfter(39, newData, true)
        } else {
            feedListAdapter.removeSingleDataByType(23)
        }
    }

    /**
     * Sets the report owner id, navigates, sends click reports, handles banners, and finally
     * records dataFrom. Listed navigating views, and SimpleDraweeViews without an id, set the
     * owner id to "155" in ComicFeedsFragment and to "156" otherwise.
     */
    override fun onViewClick(view: View, data: BaseData, position: Int) {
        if (view.id in listOf(
                        R.id.entrance_item,
                        R.id.moreLayout,
                        R.id.layout_item_fav_manga,
                        R.id.item_hot_recommend_layout,
                        R.id.item_recommend_module_layout,
                        R.id.item_comic_video,
                        R.id.bigImg
                ) || view.id == View.NO_ID && view is SimpleDraweeView
        ) {
            if ((this is ComicFeedsFragment)) {
                ReportSession.obj_ownerId = "155"
            } else {
                ReportSession.obj_ownerId = "156"
            }
        }
        // Feed items are reported with their own reportPosition, while module and collection items
        // use position + 1 below.
        val reportPosition = data.reportPosition.toIntOrDefault()
        when (view.id) {
            R.id.bigImg -> {
                val topic = data as? RecommendModuleData
                topic?.let { jumpUrl(it.imgJumpUrl) }
            }
            R.id.comic_content_btn -> {
                (data as? ComicFeedItemData)?.let {
                    jumpUrl(it.jumpUrl, it.toJson4DetailPage())
                }
            }
            R.id.entrance_item -> {
                val item = data as? EntranceItem
                item?.jumpUrl?.let { jumpUrl(it) }
            }
            R.id.btn_tips_text -> {
                reportBizData("2", 17, hg = "2")
                // With no activity, this returns from the whole onViewClick, so the click reports
                // and the dataFrom update below are skipped as well.
                val activity = activity ?: return
                AccountUtil.login(activity)
            }
            R.id.item_comic_video -> {
                (data as? ComicFeedItemData)?.let { jumpUrl(it.jumpUrl, it.toJson4DetailPage()) }
            }
            R.id.item_hot_recommend_layout,
            R.id.item_recommend_module_layout -> {
                val item = data as? RecommendModuleItemData
                item?.let { jumpUrl(it.url, item.toJson4DetailPage()) }
            }
            R.id.moreLayout -> {
                if (data is FollowTabFavMangaData) {
                    jumpUrl(data.jumpUrl)
                } else if (data is RecommendModuleData) {
                    jumpUrl(data.jumpUrl)
                }
            }
            R.id.negative_feedback -> {
                // Passes the anchor's on-screen location so the feedback menu can be placed next
                // to the tapped view.
                showNegativeFeedbackMenu(view, data, position,
                        locationOfAnchor = ViewUtil.getLocationOnScreen(view))
            }
            R.id.img_tips_close -> {
                reportBizData("2", 18, hg = "2")
                // Closing the tip removes it and shifts the following rows up.
                addOrRemoveLeadLoginItem(false)
            }
        }

        //点击上报
        when (view.id) {
            // Click reports: for example, a ComicFeedItemData with recommendType 100 is reported
            // with action type 117, and any other value gives 115.
            R.id.bigImg -> {
                (data as? RecommendModuleData)?.let {
                    reportBizData("2", 7, it.imgUrl, it.titleDesc)
                }
            }
            R.id.comic_content_btn -> {
                (data as? ComicFeedItemData)?.let {
                    if (it.recommendType == 100) {
                        algorithmActionReport(it, reportPosition, 117)
                    } else {
                        algorithmActionReport(it, reportPosition, 115)
                    }
                    // A second report is built from the item's own report fields, with ext3 taken
                    // from its itemState.
                    ReportManager.reportBizData(
                            page_id = data.page_Id,
                            obj_pos = data.reportPosition,
                            oper_obj_type = "",
                            oper_obj_id = "",
                            ex_oper = data.sourceId,
                            obj_id = "",
                            obj_type = data.reportObjType,
                            ret_id = data.reportRetId,
                            sec_id = data.reportFourthId,
                            ext1 = "",
                            ext2 = data.reportExt2,
                            ext3 = data.itemState.toString()
                    )
                }
            }
            R.id.entrance_item -> {
                (data as? EntranceItem)?.let {
                    reportBizData("2", 2, it.name.orEmpty())
                }
            }
            R.id.item_comic_video -> {
                (data as? ComicFeedItemData)?.let {
                    val id = it.id
                    val commentUin = it.commentUin
                    reportBizData("2", 9, id, "", commentUin ?: "", "")
                    if (it.recommendType == 100) {
                        algorithmActionReport(it, reportPosition, 117)
                    } else {
                        algorithmActionReport(it, reportPosition, 115)
                    }
                }
            }
            R.id.item_hot_recommend_layout,
            R.id.item_recommend_module_layout -> {
                (data as? RecommendModuleItemData)?.let {
                    reportBizData("2", 6, it.title, it.coverUrl, it.id)
                    // Module items are reported 1-based: a tap at adapter position 2 is sent as 3,
                    // with 117 for comicType 100 and 115 otherwise.
                    if (it.comicType == 100) {
                        algorithmActionReport(data, position + 1, 117)
                    } else {
                        algorithmActionReport(data, position + 1, 115)
                    }
                }
            }
            R.id.layout_item_fav_manga -> {
                (data as? GroupMangaItemData)?.let {
                    reportBizData(
                            "2", 4, workId = it.mangaId,
                            thirdId = FeedDataConverter.convert(it.source)
                    )
                    // Video collection items are reported with 117 and other collection items with
                    // 116.
                    if (it.isVideo) {
                        algorithmActionReport(data, position + 1, 117)
                    } else {
                        algorithmActionReport(data, position + 1, 116)
                    }
                }
            }
            R.id.moreDesc -> {
                if (data is GroupMangaData) {
                    reportBizData("2", 3)
                } else if (data is RecommendModuleData) {
                    reportBizData("2", 5, data.imgUrl, data.titleDesc)
                }
            }
            R.id.my_collect_item -> {
                (data as? ClassifyItemData)?.let {
                    // Action type 117 is used when the item's page_Id is "156", otherwise 115.
                    if (data.page_Id == "156") {
                        algorithmActionReport(data, position + 1, 117)
                    } else {
                        algorithmActionReport(data, position + 1, 115)
                    }
                }
            }
            R.id.post_img_left,
            R.id.post_img_middle,
            R.id.post_img_right -> {
                (data as? ComicFeedItemData)?.let {
                    val id = it.id
                    val commentUin = it.commentUin
                    reportBizData("2", 8, id, "", commentUin ?: "", "")
                    // The action type depends on the clicked view: a SimpleDraweeView gives 116,
                    // any other post-image view gives 117.
                    if (view is SimpleDraweeView) {
                        algorithmActionReport(it, reportPosition, 116)
                    } else {
                        algorithmActionReport(it, reportPosition, 117)
                    }
                }
            }
            // Unlike module items, ranking items use the raw adapter position.
            R.id.ranking_comic_item -> {
                (data as? RankingComicItemData)?.let {
                    if (data.page_Id == "156") {
                        algorithmActionReport(data, position, 117)
                    } else {
                        algorithmActionReport(data, position, 115)
                    }
                }
            }
            // Opens the page from context rather than activity and passes the item's own page_Id.
            // The algorithm report with action 117 is sent immediately even when jumpUrl is null.
            R.id.videoView -> {
                (data as? ComicFeedItemData)?.let {
                    val jumpUrl = it.jumpUrl
                    if (jumpUrl != null) {
                        val activity = context as? BaseActivity
                        if (activity != null) {
                            HybridPageOpener.openHybridPage(activity, jumpUrl, data.toJson4DetailPage(),
                                    data.page_Id
                            )
                        } else {
                            context?.let { context ->
                                HybridHelper.openHybridActivity(context, jumpUrl)
                            }
                        }
                    }
                    // 算法上报
                    RecommendUtil.algorithmReport(
                            true,
                            117,
                            it.id,
                            it.page_Id,
                            reportPosition,
                            isNewUser,
                            it.algorithmInfo,
                            if (it.recommendType == 100) 2 else 1,
                            it.reportFeedType,
                            it.dispatchId,
                            watchTime = 0L
                    )
                }
            }
        }

        // Banner images are reported through algorithmActionReport, with 117 when page_Id is "156"
        // and 115 otherwise.
        if (view is SimpleDraweeView) {
            if (data is BannerItemData) {
                if (data.page_Id == "156") {
                    algorithmActionReport(data, position, 117)
                } else {
                    algorithmActionReport(data, position, 115)
                }
            }
        }
        // Runs for every click that did not return early, so the next collection pull uses the
        // source of the last clicked item.
        dataFrom = data.dataFrom
    }

    /**
     * Returns true only for entrance, collection, recommend-module and feed items, and false for
     * null or other types. A false result keeps the position out of exposureItems, so it can be
     * reported again later.
     */
    override fun reportDataItemExposure(it: BaseData?, position: Int): Boolean {
        val algorithmInfo = RecommendUtil.getAlgorithmInfo()
        if (it is EntranceItemData) {
            for (item in it.itemList) {
                reportBizData("3", 10, "", item.id.orEmpty())
            }
        } else if (it is FollowTabFavMangaData) {
            reportBizData("3", 11)
            // Indexes count only the kept GroupMangaItemData, so reported positions start at 1
            // among collection items.
            it.items.mapNotNull { data -> data as? GroupMangaItemData }.forEachIndexed { index, item ->
                reportBizData("3", 12, workId = item.mangaId, thirdId = item.source.toString())
                onFeedExposure(false, 1, index + 1, item.mangaId, if (item.isVideo) 2 else 1,
                        item.reportFeedType, 0L, algorithmInfo, false,
                        if (item.isVideo) 6806683 else 6806682)
            }
        } else if (it is RecommendModuleData) {
            // The module header sends two reports, types 13 and 15, with the same image and title.
            reportBizData("3", 13, it.imgUrl, it.titleDesc)
            reportBizData("3", 15, it.imgUrl, it.titleDesc)
            it.itemList.mapNotNull { data -> data as? RecommendModuleItemData }.forEach { item ->
                reportBizData("3", 14, item.title, item.coverUrl, item.id)
            }
            val list = it.itemList.mapNotNull { data -> data as? RecommendModuleItemData }
            for (i in 0 until list.size) {
                val item = list[i]
                onFeedExposure(false, 1, i + 1, item.id, if (item.isVideo) 2 else 1,
                        item.reportFeedType, 0L, algorithmInfo, false,
                        if (item.isVideo) 6806683 else 6806682)
            }
        } else {
            if (it !is ComicFeedItemData) {
                return false
            }
            val commentUin = it.commentUin
            // The feed exposure carries the 1-based adapter position, for example position 4 is
            // sent as "5".
            reportBizData("3", 16, it.id, (position + 1).toString(), commentUin ?: "", "")
        }
        return true
    }

    /**
     * The algorithm exposure for feed items and vec, ranking or banner items runs every time the
     * item is shown; only the business exposure below is deduplicated.
     */
    override fun onViewShown(type: String, position: Int, innerPosition: Int, data: BaseData?) {
        if (data != null) {
            if (data is ComicFeedItemData) {
                onFeedExposure(false, 1,
                        data.reportPosition.toIntOrDefault(),
                        data.id,
                        if (data.recommendType == 100) 2 else 1,
                        data.reportFeedType,
                        0L, data.algorithmInfo, true,
                        if (data.recommendType == 100) 6806683 else 6806682)
            }
            if (data is VecModuleData
                    || data is RankingComicItemData || data is BannerItemData) {
                algorithmActionReport(data, position, 1)
            }
        }
        LogUtil.d("ACFeedsFragment_position", "position: " + data?.reportPosition.toIntOrDefault())
        // Deduplication is by adapter position, so after rows are inserted or removed a different
        // item at a reported position is not reported.
        if (isFragmentVisible() && !exposureItems.contains(position)) {
            if (reportDataItemExposure(data, position)) {
                exposureItems.add(position)
            }
        }
    }

    /**
     * Nothing happens when the schema is null or blank or when the host activity is not a
     * BaseActivity. With a bundle, a hybrid page opens with this fragment's report page id;
     * without one, a plain hybrid activity opens.
     */
    protected fun jumpUrl(schema: String?, bundle: JSONObject? = null) {
        if (schema.isNullOrBlank()) return
        val activity = activity as? BaseActivity
        if (activity != null) {
            if (bundle != null) {
                HybridPageOpener.openHybridPage(
                        activity,
                        schema,
                        bundle,
                        getReportPageId())
            } else {
                HybridHelper.openHybridActivity(activity, schema)
            }
        }
    }

    /**
     * isLoading is true only for pulls, so a load-more never completes the refresh header.
     */
    private fun dismissRefresh() {
        if (isLoading) {
            refreshLayout.refreshComplete()
            isLoading = false
        }
    }

    /**
     * A single instance is reused so that removal in addOrRemoveLeadLoginItem finds the same
     * object that was added.
     */
    private var mTipsData: TipsData = TipsData()

    /**
     * Set to 0 while the login tip is in the list and to -1 when it is absent; addEntranceModule
     * places the entrance module one row after it.
     */
    private var loginLeadPos = -1

    private val leadLoginCofig = LeadLoginCofig()

    /**
     * Single instances for the loading and end-of-list rows let the adapter add and remove the
     * exact row each time.
     */
    private val searchResultPostLoading = PostLoadingData()

    private val searchResultPostToBottomHint = PostToBottomHintData()

    /**
     * The adapter's boolean result is returned, but the scroll listener ignores it.
     */
    private fun loadingStartInternal(): Boolean {
        LogUtil.d("ACFeedsFragmentloadingStart", "loadingStart")
        return feedListAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    open fun loadingFinish() {
        LogUtil.d("ACFeedsFragmentloadingFinish", "loadingFinish")
        feedListAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            queryLeadLoginStatus()
        }
    }

    /**
     * The real IMEI is used when it is non-empty; otherwise the code falls back to getIMEI and
     * sends hasQIMEI as false. The scene is 5 for pull type 1 and 6 otherwise; only a positive
     * result adds the tip, and failures are ignored.
     */
    private fun queryLeadLoginStatus() {
        if (leadLoginCofig.canLeadLoginShow()) {
            var imei = DeviceUtil.getRealIMEI(context)
            val hasQIMEI = if (imei.isEmpty()) {
                imei = DeviceUtil.getIMEI(context)
                false
            } else {
                true
            }
            LeadLoginHandler.queryLeadLoginStatus(imei, hasQIMEI, if (getFeedsPullType() == 1)
                5 else 6, { r1, r2 ->
                if (r1) addOrRemoveLeadLoginItem(r1, r2)
            }, { _, _ -> })
        }
    }

    /**
     * Showing the tip sends exposure report 19 on every call, fills mTipsData and inserts it at
     * position 0. Removing it sends notifications only when the adapter actually removed it and a
     * position was recorded, then resets the position to -1.
     */
    internal fun addOrRemoveLeadLoginItem(isShow: Boolean, content: String? = null) {
        if (isShow) {
            loginLeadPos = 0
            reportBizData("3", 19, hg = "2")
            mTipsData.leftImgResId = R.drawable.icon_kesai
            mTipsData.btnTextResId = R.string.foot_print_login
            mTipsData.tipsText = content ?: BaseApplicationLike.getBaseApplication().application.resources
                    .getString(R.string.login_lead_text)
            mTipsData.clickType = TipsData.CLICK_LOGIN_TYPE
            mTipsData.closeVisible = true
            feedListAdapter.addSingleDataById(mTipsData, loginLeadPos, true)
            feedListAdapter.notifyItemChanged(loginLeadPos)
        } else {
            if (feedListAdapter.removeAdapterDataItem(mTipsData, false)) {
                if (loginLeadPos != -1) {
                    feedListAdapter.notifyItemRemoved(loginLeadPos)
                    // Rebinds every row from the removed position to the end so their positions
                    // match the shifted list.
                    feedListAdapter.notifyItemRangeChanged(loginLeadPos,
                            feedListAdapter.itemCount)
                    loginLeadPos = -1
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onLoading() {
    }

    /**
     * Returns the view-bound list, which is null when no view exists; getPullRefreshLayout below
     * returns null even while refreshLayout exists.
     */
    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getPullRefreshLayout(): PullRefreshLayout? {
        return null
    }

    // 列表到底时展示底部提示
    private fun bottomHintShow(type: Int = 0) {
        val adapter = feedListAdapter
        adapter.addPostToBottomHintItem(searchResultPostToBottomHint.apply {
            bottomHintType = type
            noMoreDataEventId = (refreshLayout.footerView as NoMoreDataAnimationView).hashCode()
        })
    }

    /**
     * Reloads the same way as onRefresh but without sending the refresh click report.
     */
    override fun onRefreshClick() {
        super.onRefreshClick()
        clearFeeds()
        loadEntranceData()
    }

    /**
     * refreshLayout is null-checked because this can run from a fetch callback after the view is
     * gone.
     */
    private fun hideSearchFooter() {
        feedListAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
        refreshLayout?.let {
            (it.footerView as NoMoreDataAnimationView?)?.setAnimationViewVisible(false)
        }
    }

    /**
     * A pull-to-refresh clears state, reloads the entrance module and the first page, and reports
     * action 1.
     */
    override fun onRefresh() {
        clearFeeds()
        loadEntranceData()
        reportBizData("2", 1)
    }

    override fun doRefreshAction(): Boolean {
        onRefresh()
        return true
    }

    open fun getRefreshTipsText(): String {
        return ""
    }

    override fun getRefreshViewTips(): CharSequence {
        return ""
    }

    override fun getTipsOffset(): Int {
        return 0
    }

    // 上报参数未传的统一为空串
    private fun reportBizData(
            operation: String,
            operationIdType: Int,
            ses_id: String = "",
            ex_oper: String = "",
            workId: String = "",
            algorithmId: String = "",
            hg: String = "",
            thirdId: String = "") {
        ReportManager.reportBizData(
                page_id = getReportPageId(),
                hg = hg,
                oper_obj_type = operation,
                oper_obj_id = getOperationId(operationIdType),
                ses_id = ses_id,
                ex_oper = ex_oper,
                obj_type = getReportObjType(),
                ret_id = workId,
                third_id = thirdId,
                sec_id = algorithmId
        )
    }

    // 对当前可见的列表项做曝光上报
    private fun loadingFinish2() {
        // When the list is empty, findFirstVisibleItemPosition returns -1 and nothing is reported.
        // getOrNull skips positions outside the data list, and exposureItems is bypassed, so the
        // visible items are reported on each call.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        if (manager != null) {
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first >= 0 && last >= 0 && last >= first) {
                for (i in first..last) {
                    reportDataItemExposure(feedListAdapter.getDataList().getOrNull(i), i)
                }
            }
        }
    }

    /**
     * Feed items use their own algorithmInfo, while collection and module items use the global
     * one. Vec, ranking and banner items also get a common action report; only vec items, and all
     * other types, are then forwarded to RecommendUtil. For null data, nothing is reported,
     * because the non-null check below is false.
     */
    override fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long) {
        val algorithmInfo = RecommendUtil.getAlgorithmInfo()
        if (data is ComicFeedItemData) {
            onFeedExposure(true, actionType, position, data.id,
                    if (data.recommendType == 100) 2 else 1,
                    data.reportFeedType, 0L, data.algorithmInfo, true,
                    if (data.recommendType == 100) 6806683 else 6806682)
        }
        if (data is GroupMangaItemData) {
            onFeedExposure(true, actionType, position, data.mangaId, if (data.isVideo) 2 else 1,
                    data.reportFeedType, 0L, algorithmInfo, false, if (data.isVideo) 6806683 else 6806682)
        }
        if (data is RecommendModuleItemData) {
            onFeedExposure(true, actionType, position, data.id, if (data.comicType == 100) 2 else 1,
                    data.reportFeedType, 0L, algorithmInfo, false,
                    if (data.comicType == 100) 6806683 else 6806682)
        }
        val reportToRecommend = if (data !is VecModuleData && data !is RankingComicItemData
                && data !is BannerItemData) {
            true
        } else {
            reportCommonItemAction(data!!, actionType, position, algorithmInfo)
            data !is RankingComicItemData && data !is BannerItemData
        }
        if (data != null && reportToRecommend) {
            RecommendUtil.reportBizData(actionType, data, position = position)
        }
    }

    /**
     * Uses the item's sourceId as the id, and feed type 2 with dispatch 6806683 when page_Id is
     * "156", otherwise 1 with 6806682.
     */
    private fun reportCommonItemAction(data: BaseData, actionType: Int, position: Int,
                                       algorithmInfo: AlgorithmInfo?) {
        onFeedExposure(true, actionType, position, data.sourceId, if (data.page_Id == "156") 2 else 1,
                0, 0L, algorithmInfo, false, if (data.page_Id == "156") 6806683 else 6806682)
    }

    /**
     * Pull type selects the entrance request, the collection refresh condition and the login-tip
     * scene; biz type and collect flag go to the feed and collection requests.
     */
    abstract fun getFeedsPullType(): Int

    abstract fun getBizType(): Int

    abstract fun getCollectPullFlag(): Int

    abstract fun getReportObjType(): String

    /**
     * Maps the numeric operation types used by reportBizData to the subclass's operation id
     * strings.
     */
    abstract fun getOperationId(operationIdType: Int): String

    /**
     * 处理收藏模块相关点击逻辑，不同Fragment不同处理
     */
    @Throws(JSONException::class)
    abstract fun onFavItemClick(data: GroupMangaItemData?)

    // 非帖子类型的条目 id 加上 "3_" 前缀
    private fun onFeedExposure(
            needReportNow: Boolean,
            actionType: Int,
            position: Int,
            itemId: String,
            reportFeedType: Int,
            sectionId: Int,
            durationTime: Long,
            algorithmInfo: AlgorithmInfo?,
            isPostType: Boolean,
            dispatchId: Int) {
        if (algorithmInfo != null) {
            RecommendUtil.algorithmReport(
                    needReportNow,
                    actionType,
                    if (!isPostType) "3_$itemId" else itemId,
                    getReportPageId(),
                    position,
                    isNewUser,
                    algorithmInfo,
                    reportFeedType,
                    sectionId,
                    dispatchId,
                    watchTime = durationTime)
        }
    }

    /**
     * A null item is ignored.
     */
    override fun removeFeedsListData(item: BaseData?) {
        item?.let {
            feedListAdapter.removeDataItem(item)
        }
    }

    /**
     * Re-evaluates the login tip each time the fragment becomes visible, so it is removed after
     * the user logs in and shown again while the condition holds.
     */
    override fun onVisible() {
        super.onVisible()
        addOrRemoveLeadLoginItem(!AccountUtil.isLogin()
                && GuideUtils.hasGuide() && GuideUtils.getLaunchCount() != AppSettings.versionCode)
    }

    /**
     * Public accessor for the report page id used by this fragment.
     */
    fun getPageId(): String {
        return getReportPageId()
    }
}
