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
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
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
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.getRuleId
import com.tencent.dorlevel.utils.view.toStringExt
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
import com.tencent.dorlevel.wns.protocols.search.toJson4DetailPage
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceReq
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.yan.pullrefreshlayout.PullRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_manga_feeds.view.*

import kotlin.properties.Delegates

import org.json.JSONException
import org.json.JSONObject

/**
 *
 * 功能：动漫画通用的 Feeds 页面
 * 1.配置刷新/加载更多动画
 * 2.统一适配器列表展示/请求
 * 3.提供统一事件上报 Helper
 */
abstract class ACFeedsFragment : BaseTabFeedsFragment(),
                                 View.OnClickListener,
                                 PullRefreshTipsProvider,
                                 PullRefreshLayout.OnRefreshListener {
    var isNewUser = false
    var isRefreshing = false
    var isLoading = false
    var isEnd = false
    private var needRefreshCollect = false
    /**
     * 业务类型，由子类提供
     */
    abstract fun getBizType(): Int
    /**
     * 我的收藏数据拉取标记
     */
    abstract fun getCollectPullFlag(): Int
    /**
     * feed 数据拉取标识
     */
    abstract fun getFeedsPullType(): Int
    //上报对象类型
    abstract fun getReportObjType(): String

    /**
     * Delegates.notNull throws IllegalStateException on read until initAdapter assigns it in
     * onCreate.
     */
    private var feedListAdapter: ModuleFeedAdapter<BaseData> by Delegates.notNull()
    private var mContext: Context by Delegates.notNull()
    var isFirstVisible = true

    private val leadLoginCofig: LeadLoginCofig = LeadLoginCofig()

    private var mTipsData: TipsData = TipsData()

    /**
     * Data source sent with collect pulls. It starts at 1 and then follows the last clicked item.
     */
    private var clickDataForm = 1

    companion object {
        private const val TAG = "ACFeedsFragment"

        /**
         * 动态添加的 View 的 ID 标记
         */
        private const val DYNAMIC_ADD_VIEW_ID = -1


        /**
         * 业务类型码 动漫画
         */
        private const val KEY_BUSINESS_TYPE = "businessType"
        const val VISITOR = "2"
        /**
         * 收藏列表拉取数量
         */
        const val LIMIT_FAV_MANGA_SIZE = 8

        //联想入口曝光
        const val REPORT_EXPOSURE_ENTRANCE_ITEM = 10
        //联想收藏模块曝光
        const val REPORT_EXPOSURE_COLLECT_MODULE = 11
        //联想收藏item曝光
        const val REPORT_EXPOSURE_COLLECT_ITEM = 12
        //运营模块曝光
        const val REPORT_EXPOSURE_OP_MODULE = 13
        //运营item曝光
        const val REPORT_EXPOSURE_OP_ITEM = 14
        //模块头曝光
        const val REPORT_EXPOSURE_MODULE_HEAD = 15
        //feed流item曝光
        const val REPORT_EXPOSURE_FEED_ITEM = 16
        //引导登陆曝光
        const val REPORT_EXPOSURE_LEAD_LOGIN = 19

        //联想入口点击
        const val REPORT_CLICK_ENTRANCE_ITEM = 2
        //更多收藏和全部联想收藏点击
        const val REPORT_CLICK_COLLECT_MODULE = 3
        //联想收藏点击
        const val REPORT_CLICK_COLLECT_ITEM = 4
        //运营入口点击
        const val REPORT_CLICK_OP_MODULE = 5
        //运营item点击
        const val REPORT_CLICK_OP_ITEM = 6
        //模块头点击
        const val REPORT_CLICK_MODULE_HEAD = 7
        //feed流item点击
        const val REPORT_CLICK_FEED_ITEM = 8
        //feed流item的link点击
        const val REPORT_CLICK_FEED_LINK = 9
        //引导登陆点击
        const val REPORT_CLICK_LEAD_LOGIN_LOGIN = 17
        //引导登陆关闭点击
        const val REPORT_CLICK_LEAD_LOGIN_CLOSE = 18
        //tab_pull刷新tab
        const val REPORT_CLICK_PULL_REFRESH = 1

        //PV
        const val REPORT_PV = 0

        //视频版
        const val PULL_COLLECT_FLAG_VIDEO = 2
        //全部拉取
        const val PULL_COLLECT_FLAG_ALL = 0
        //漫画版
        const val PULL_COLLECT_FLAG_COMIC = 13


    }

    /**
     * Preload shows the loading item, then asks for the next page. getFeedListData ignores the
     * call if a request is already running.
     */
    private val mOnPostScroll = object: OnRVVerticalScrollListener("NavigationActivity_ACFeeds") {
        override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
            RecommendUtil.sendExposureReport(
                if (getReportPageId() == "156") {
                    6806683
                } else {
                    6806682
                }
            )
        }

        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            loadingStart()
            getFeedListData(false)
        }

        override fun onItemVisibilityChanged(holder: RecyclerView.ViewHolder?) {
            super.onItemVisibilityChanged(holder)
            holder?.let { NativeTabCommonUtil.pauseVideoAudioPlay(it) }
        }
    }

    private var searchResultPostLoading: PostLoadingData = PostLoadingData()
    private var searchResultPostToBottomHint: PostToBottomHintData =
        PostToBottomHintData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a context the adapter and events are never set up. Any later read of
        // feedListAdapter or mContext then throws, because they are notNull delegates.
        mContext = context ?: return
        initAdapter()
        initEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val frameLayout = FrameLayout(context)
        val view = setOnCreateView(inflater, frameLayout, savedInstanceState)

        // The wrapper FrameLayout is returned, not the view from setOnCreateView, and only when
        // that view is non-null.
        return if (view != null) {
            frameLayout
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFeedRecyclerView()
        // Data is requested only on the first view creation. A recreated view only gets the
        // RecyclerView and refresh layout bound again.
        if (isFirstCreate) {
                isFirstCreate = false
            onFirstViewCreated()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_manga_feeds
    }

    override fun onFirstViewCreated() {
        requestData()
    }

    override fun leftClick() {

    }

    /**
     * 初始化运营入口数据
     */
    private fun initEntranceData(entranceItemList: ArrayList<EntranceItem>) {
        feedListAdapter.addSingleDataByType(EntranceItemData(entranceItemList), 0, true)
    }

    override fun onLoading() {

    }

    /**
     * A pull refresh also reports a refresh click; onRefreshClick does the same reset and request
     * without that report.
     */
    override fun onRefresh() {
        resetConfig()
        requestData()
        reportBizData("2", REPORT_CLICK_PULL_REFRESH)
    }

    override fun onRefreshClick() {
        super.onRefreshClick()
        resetConfig()
        requestData()
    }

    override fun onClick(v: View?) {

    }


    /**
     * The entrance request and the feed refresh start together; neither waits for the other.
     * Entrances are inserted at position 0 whenever their response lands. onErrorReturn turns
     * network errors into ret = -1, so a failed entrance call goes through the success consumer
     * and leaves the list unchanged.
     */
    private fun requestData() {
        val request = ToServiceMsg.build<SGetEntranceReq> {
            setCmd("comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance")
            setRequestPacket(SGetEntranceReq(getBizType()))
        }
        val disposable = WnsClient.INSTANCE.sendWnsRequest(request, SGetEntranceRsp::class.java)
                .map { it.response }
                .onErrorReturn { SGetEntranceRsp().apply { ret = -1 } }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    if (response.ret == 0) {
                        val entranceList: ArrayList<EntranceItem> = ArrayList()
                        response?.list?.forEach {
                            entranceList.add(
                                    EntranceItem(
                                            it.id,
                                            it.iconUrl,
                                            it.name,
                                            it.jumpUrl
                                    )
                            )
                        }
                        if (entranceList.isNotEmpty()) {
                            initEntranceData(entranceList)
                        }
                        LogUtil.d(TAG, "get entrace list success. size = ${entranceList.size}")
                    }
                }, Consumer { error ->
                    LogUtil.e(TAG, "get entrance list error: ${error.message}")
                })
        addDisposable(disposable)
        getFeedListData(true)
    }

    /**
     * 初始化Adapter
     */
    private fun initAdapter() {
        feedListAdapter = ModuleFeedAdapter(mContext)
        feedListAdapter.mContainer = this
        feedListAdapter.mOnViewClickListener = this
    }

    override fun initFeedRecyclerView() {

        // Software layer rendering is limited to ComicFeedsFragment on devices matched by
        // isNova2s9.
        if (this is ComicFeedsFragment && DeviceUtil.isNova2s9()) {
            LogUtil.e(TAG, "enable View.LAYER_TYPE_SOFTWARE ${Build.MODEL}")
            requireView().recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        requireView().recyclerView?.adapter = feedListAdapter
        requireView().recyclerView?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
        })
        requireView().recyclerView?.addOnScrollListener(mOnPostScroll)
        requireView().recyclerView?.setHasFixedSize(true)
        requireView().recyclerView?.itemAnimator = DefaultItemAnimator()


        // The header outlives the view. On recreation it is kept and only pointed at the new
        // refresh layout, so its tips provider stays set.
        if (pullRefreshHeader == null) {
            pullRefreshHeader = (PullRefreshAnimationView(context, requireView().refreshLayout, 0))
            pullRefreshHeader?.pullRefreshTipsProvider = this@ACFeedsFragment
        } else {
            pullRefreshHeader?.pullRefreshLayout = requireView().refreshLayout
        }
        requireView().refreshLayout.setOnRefreshListener(this)
        //下拉刷新的View(头)
        requireView().refreshLayout.headerView = (pullRefreshHeader as View)
        //上拉刷新的View（尾）
        requireView().refreshLayout.footerView = (NoMoreDataAnimationView(activity as Context, requireView().refreshLayout))
    }

    private fun initEvent() {
        DataSyncManager(this as RxBusObservable).setOnDataSync(
                object : DataSyncManager.OnDataSync {

                    override fun onMainTabSingleClick(b: JSONObject?) {
                        // A repeat tap on tab index 0 while visible scrolls to the top first, then
                        // triggers a refresh.
                        if (b?.optInt("index") == 0 && isFragmentVisible()) {
                            requireView().recyclerView.scrollToPosition(0)
                            requireView().refreshLayout.autoRefresh()
                        }
                    }

                    override fun onMangaFav(type: Boolean, b: JSONObject?) {
                        refreshCollectDataIfNeeded(type)
                    }

                    override fun onMangaCancelFav(type: Boolean, b: JSONObject?) {
                        refreshCollectDataIfNeeded(type)
                    }

                    override fun onMangaReadUpdate(type: Boolean, b: JSONObject?) {
                        refreshCollectDataIfNeeded(type)
                    }

                }
        )
        subscribeAccountChange(this) { }

    }

    /**
     * Each fav, cancel or read event overwrites the flag, so only the latest event decides. With
     * bizType 2 only animation events mark it; with bizType 1 only non-animation events do. The
     * pull itself waits until the fragment becomes visible.
     */
    private fun refreshCollectDataIfNeeded(isAnim: Boolean) {
        val bizType = getBizType()
        needRefreshCollect = (isAnim && bizType == 2) ||
                (!isAnim && bizType == 1)
    }


    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)

        if (needRefreshCollect && isVisible) {
            needRefreshCollect = false
            refreshCollectData()
        }

        // Icons in the first entrance container found are replayed once. isFirstVisible is cleared
        // even when no container is on screen.
        if (isFirstVisible && isVisible) {
            /*距离顶部最近的入口 加载动画*/
            for (i in 0..requireView().recyclerView.getChildCount() - 1) {
                if (requireView().recyclerView.getChildAt(i).id == R.id.entrance_container) {
                    requireView().recyclerView.getChildAt(i).findViewById<RecyclerView>(R.id.entrance_recycler_view)?.apply {
                        //循环这个入口列表
                        for (j in 0..childCount - 1) {
                            //获取到每个RecyclerView的子控件
                            getChildAt(j).findViewById<MultifunctionImageView>(R.id.entrance_icon)?.replayAnimation()
                        }
                    }
                    break
                }
            }
            isFirstVisible = false
        }

        // Becoming visible reports a PV and the visible rows. Becoming hidden flushes the pending
        // exposure report for this page.
        if (isVisible) {
            reportBizData("1", REPORT_PV)
            reportListItemExposure()
        } else {
            RecommendUtil.sendExposureReport(
                if (getReportPageId() == "156") {
                    6806683
                } else {
                    6806682
                }
            )
        }
    }

    private fun refreshCollectData() {
        LogUtil.i(TAG, "[feeds] refresh collect data.")
        // Pulls at most LIMIT_FAV_MANGA_SIZE (8) favorites from offset 0. A null result or a
        // non-zero wns code leaves the current module as it is.
        NativeTabNetworkUtil.pullCollectList(
            getCollectPullFlag(),
            0,
            LIMIT_FAV_MANGA_SIZE,
            0,
            AccountUtil.getUid(),
            0,
            0,
            null,
            clickDataForm) { collectList, code ->
            if (code == 0) {
                if (collectList != null) {
                    LogUtil.i(TAG, "[feeds] pulled collect list: ret=${collectList.ret} count=${collectList.mangaList.size}")
                    val favoriteMangas = arrayListOf<GroupMangaItemData>()
                    // When ret is non-zero or the list holds no GroupMangaItemData, favoriteMangas
                    // stays empty and handleCollectResult removes the module.
                    if (collectList.ret == 0) {
                        val mangaList = collectList.mangaList
                        if (!mangaList.isNullOrEmpty()) {
                            for (item in collectList.mangaList) {
                                val manga = item as? GroupMangaItemData
                                if (manga != null) {
                                    favoriteMangas.add(manga)
                                }
                            }
                        }
                    }
                    handleCollectResult(
                        favoriteMangas,
                        collectList.updateComicNum,
                        collectList.allCollectUrl ?: ""
                    )
                }
            } else {
                LogUtil.e(TAG, "[feeds] pulled collect data: wnsCode=$code.")
            }
        }


    }

    /**
     * Clears the end state, hint and loading item before a refresh, and empties the exposure set
     * so visible items report again.
     */
    private fun resetConfig() {
        isEnd = false
        bottomHintFade()
        loadingFinish()
        exposureItems.clear()
    }

    /**
     * Only one feed request runs at a time: a refresh or a load-more is dropped while either flag
     * is set. A refresh resets totalFeedCnt to 0 so the server counts from the start. A load-more
     * sends the count reached so far.
     */
    private fun getFeedListData(isPull: Boolean) {
        if (isLoading || isRefreshing) {
            return
        }
        if (isPull) {
            isRefreshing = true
            totalFeedCnt = 0L
        } else {
            isLoading = true
        }
        NativeTabNetworkUtil.fetchComicTabFeedsData(
                getFeedsPullType(),
                totalFeedCnt
        ) { code, resultList, endSwitch, newTotalFeedCnt ->
            if (code == 0 && resultList != null) {
                // totalFeedCnt only moves forward on success. After a failed refresh it stays at
                // 0, so the next load-more asks for the first page again.
                totalFeedCnt = newTotalFeedCnt
                // An empty but successful result leaves the current list untouched, even on
                // refresh, while the end hint below is still updated.
                if (resultList.isNotEmpty()) {
                    if (isPull) {
                        feedListAdapter.resetFeedListData(resultList)
                    } else {
                        feedListAdapter.addAdapterData(resultList)
                    }
                }

                if (endSwitch) {
                    bottomHintShow()
                } else {
                    bottomHintFade()
                }
                refreshUI()
            } else {
                LogUtil.e(TAG, "fetch comic tab feeds data error. code = $code.")
            }
            // This cleanup runs on success and failure alike. Clearing both scroll flags lets the
            // listener fire preload and exposure again on the next approach to the bottom.
            isLoading = false
            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
            dismissRefresh()
            loadingFinish()
        }
    }

    /**
     * A non-empty list inserts or replaces the favorites module after the item of type 39. An
     * empty list removes type 23.
     */
    private fun handleCollectResult(collectList: List<GroupMangaItemData>, updateNum: Int = 0, allCollectUrl: String = "") {
        if (collectList.isNotEmpty()) {
            val followTabFavMangaData = FollowTabFavMangaData()
            followTabFavMangaData.type = 2
            followTabFavMangaData.items.addAll(collectList)
            val collectDesc = resources.getString(R.string.my_collect)
            //不区分动画和漫画
            followTabFavMangaData.title = collectDesc
            // With updateNum = 3 the link text is collect_update formatted with 3; with 0 or less
            // it falls back to view_all.
            followTabFavMangaData.moreText = if (updateNum > 0) {
                resources.getString(R.string.collect_update, updateNum)
            } else {
                resources.getString(R.string.view_all)
            }
            followTabFavMangaData.jumpUrl = allCollectUrl
            followTabFavMangaData.dataFrom = clickDataForm
            feedListAdapter.addSingleDataByTypeAfter(39, followTabFavMangaData, true)
        } else {
            feedListAdapter.removeSingleDataByType(23)
        }
    }

    /**
     * Clicks go through two passes: the first when navigates, the second when reports. For the
     * listed ids, ReportSession.obj_ownerId is set before either pass, from the fragment's
     * concrete type.
     */
    override fun onViewClick(v: View, data: BaseData, position: Int) {
        if (setOf(
                R.id.entrance_item, R.id.moreLayout, R.id.layout_item_fav_manga,
                R.id.item_hot_recommend_layout, R.id.item_recommend_module_layout,
                R.id.item_comic_video, R.id.bigImg
            ).contains(v.id) || (v.id == DYNAMIC_ADD_VIEW_ID && v is SimpleDraweeView)
        ) {
            if (this is ComicFeedsFragment) {
                ReportSession.obj_ownerId = "155"
            } else {
                ReportSession.obj_ownerId = "156"
            }
        }
        // reportPosition is a string. Anything that doesn't parse gives 0. Some branches report
        // this value, others position + 1, and the ranking and banner branches the raw adapter
        // position.
        val showPosition = data.reportPosition.toIntOrDefault(0)
        when (v.id) {
            R.id.bigImg -> {
                val bean = data as? RecommendModuleData
                bean?.let {
                    jumpUrl(bean.imgJumpUrl)
                }
            }
            R.id.btn_tips_text -> {
                reportBizData(
                    "2",
                    REPORT_CLICK_LEAD_LOGIN_LOGIN,
                    hg = "2"
                )
                //引导登陆
                val fragmentActivity = activity ?: return
                AccountUtil.login(fragmentActivity)
            }
            R.id.comic_content_btn -> {
                if (data is ComicFeedItemData) {
                    jumpUrl(data.jumpUrl, data.toJson4DetailPage())
                }
            }
            R.id.entrance_item -> {
                val bean = data as? EntranceItem
                bean?.let {
                    bean.jumpUrl?.let {
                        jumpUrl(it)
                    }
                }
            }
            R.id.img_tips_close -> {
                reportBizData(
                    "2",
                    REPORT_CLICK_LEAD_LOGIN_CLOSE,
                    hg = "2"
                )
                //点击关闭，删除引导登陆数据
                addOrRemoveLeadLoginItem(false)
            }

            R.id.item_comic_video -> {
                if (data is ComicFeedItemData) {
                    jumpUrl(data.jumpUrl, data.toJson4DetailPage())
                }
            }
            R.id.item_hot_recommend_layout,
            R.id.item_recommend_module_layout -> {
                val bean = (data as? RecommendModuleItemData)
                bean?.let {
                    jumpUrl(bean.url, bean.toJson4DetailPage())
                }
            }
            R.id.moreLayout -> {
                //区分更多收藏
                if (data is FollowTabFavMangaData) {
                    jumpUrl(data.jumpUrl)
                } else if (data is RecommendModuleData) {
                    jumpUrl(data.jumpUrl)

                }
            }
            R.id.negative_feedback -> {
                showNegativeFeedbackMenu(v, data, position, locationOfAnchor = ViewUtil.getLocationOnScreen(v))
            }
        }


        when (v.id) {
            R.id.bigImg -> {
                val bean = data as? RecommendModuleData
                bean?.let {
                    reportBizData(
                        "2",
                        REPORT_CLICK_MODULE_HEAD,
                        bean.titleDesc,
                        bean.id
                    )
                }
            }
            R.id.comic_content_btn -> {
                if (data is ComicFeedItemData) {
                    if (data.comicType == 100) {
                        algorithmActionReport(
                            data,
                            showPosition,
                            117
                        )
                    } else {
                        algorithmActionReport(
                            data,
                            showPosition,
                            115
                        )
                    }
                }
            }
            R.id.entrance_item -> {
                val bean = data as? EntranceItem
                bean?.let {
                    reportBizData(
                        "2",
                        REPORT_CLICK_ENTRANCE_ITEM,
                        bean.name.orEmpty(),
                        bean.id.orEmpty()
                    )
                }
            }
            R.id.item_comic_video -> {
                if (data is ComicFeedItemData) {
                    reportBizData(
                        "2",
                        REPORT_CLICK_FEED_LINK,
                        data.id,
                        (position + 1).toString(), //index 从1开始
                        data.contentId ?: "",
                        data.algorithmInfo.getRuleId().toString()
                    )
                    if (data.comicType == 100) {
                        algorithmActionReport(
                            data,
                            showPosition,
                            117
                        )
                    } else {
                        algorithmActionReport(
                            data,
                            showPosition,
                            115
                        )
                    }
                }

            }
            R.id.item_hot_recommend_layout,
            R.id.item_recommend_module_layout -> {
                val bean =
                        data as? RecommendModuleItemData
                bean?.let {
                    reportBizData(
                        "2",
                        REPORT_CLICK_OP_ITEM,
                        bean.moduleName,
                        bean.moduleId,
                        bean.id
                    )
                    val newPosition = position + 1
                    if (bean.comicType == 100) {
                        algorithmActionReport(
                            data,
                            newPosition,
                            117
                        )
                    } else {
                        algorithmActionReport(
                            data,
                            newPosition,
                            115
                        )
                    }
                }
            }
            R.id.layout_item_fav_manga -> {
                val bean =
                        data as? GroupMangaItemData
                bean?.let {
                    val newPosition = position + 1
                    reportBizData(
                        "2",
                        REPORT_CLICK_COLLECT_ITEM,
                        workId = bean.mangaId,
                        thirdId = bean.source.toStringExt()
                    )
                    if (bean.isVideo) {
                        algorithmActionReport(
                            data,
                            newPosition,
                            117
                        )
                    } else {
                        algorithmActionReport(
                            data,
                            newPosition,
                            116
                        )
                    }
                }
            }
            R.id.moreDesc -> {
                if (data is GroupMangaData) {
                    reportBizData("2", REPORT_CLICK_COLLECT_MODULE)
                } else if (data is RecommendModuleData) {
                    reportBizData(
                        "2",
                        REPORT_CLICK_OP_MODULE,
                        data.titleDesc,
                        data.id
                    )
                }
            }
            R.id.my_collect_item -> {
                if (data is ClassifyItemData) {
                    val newPosition = position + 1
                    if (data.page_Id == "156") {
                        algorithmActionReport(
                            data,
                            newPosition,
                            117
                        )
                    } else {
                        algorithmActionReport(
                            data,
                            newPosition,
                            115
                        )
                    }
                }
            }
            R.id.post_img_left,
            R.id.post_img_middle,
            R.id.post_img_right -> {
                if (data is ComicFeedItemData) {
                    reportBizData(
                        "2",
                        REPORT_CLICK_FEED_ITEM,
                        data.id,
                        (position + 1).toString(), //index 从1开始
                        data.contentId ?: "",
                        data.algorithmInfo.getRuleId().toString()
                    )
                    // The image itself reports action 116; any other view with these ids reports
                    // 117.
                    if (v is SimpleDraweeView) {
                        algorithmActionReport(data, showPosition, 116)
                    } else {
                        algorithmActionReport(data, showPosition, 117)
                    }
                }
            }
            R.id.ranking_comic_item -> {
                if (data is RankingComicItemData) {
                    if (data.page_Id == "156") {
                        algorithmActionReport(data, position, 117)
                    } else {
                        algorithmActionReport(data, position, 115)
                    }
                }
            }
            R.id.videoView -> {
                val bean = data as? ComicFeedItemData
                bean?.let {
                    val url = bean.jumpUrl
                    if (url != null) {
                        // Without a BaseActivity host the URL opens as plain H5, without the
                        // detail bundle.
                        val activity = context as? BaseActivity
                        if (activity != null) {
                            WebBundleManager.openWebViewWithWebBundle(
                                activity,
                                url,
                                bean.toJson4DetailPage(),
                                bean.page_Id)
                        } else {
                            // activity 不存在则直接打开h5
                            context?.let { HybridHelper.openHybridActivity(it, url) }
                        }
                    }
                    RecommendUtil.algorithmReport(
                        true,
                        117,
                        bean.id,
                        bean.page_Id,
                        showPosition,
                        isNewUser,
                        bean.algorithmInfo,
                        itemType = if (bean.comicType == 100) 2 else 1,
                        feedType = bean.reportFeedType,
                        sceneId = bean.dispatchId
                    )
                }

            }
        }

        //轮播上报处理
        if (v is SimpleDraweeView && data is BannerItemData) {
            if (data.page_Id == "156") {
                algorithmActionReport(data, position, 117)
            } else {
                algorithmActionReport(data, position, 115)
            }
        }

        // Recorded after every click and sent as the data source on the next collect pull, so the
        // first pull uses the default 1.
        clickDataForm = data.dataFrom
    }

    override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
        data?.let {
            if (data is ComicFeedItemData) {
                reportAlgorithmAction(
                    false,
                    1,
                    data.reportPosition.toIntOrDefault(0),
                    id,
                    feedType,
                    data.reportFeedType,
                    0L,
                    data.algorithmInfo,
                    true,
                    if (data.comicType == 100) 6806683 else 6806682
                )
            }

            if (data is VecModuleData || data is RankingComicItemData || data is BannerItemData) {
                algorithmActionReport(data, position, 1)
            }

        }
        LogUtil.d("ACFeedsFragment_position", "position: ${(data?.reportPosition).toIntOrDefault(0)}")

        // Exposure is de-duplicated by adapter position, not by item. A position is only
        // remembered when reportDataItemExposure handled its type. resetConfig clears the set, so
        // items report again after a refresh.
        if (isFragmentVisible() && !exposureItems.contains(position)) {
            if (reportDataItemExposure(data, position)) {
                exposureItems.add(position)
            }
        }
    }

    protected fun jumpUrl(url: String?, bundleData: JSONObject? = null) {
        // Null or blank URLs are ignored, and so is a host activity that is not a BaseActivity.
        if (url.isNullOrBlank()) {
            return
        }
        (activity as? BaseActivity)?.let { activity ->
            if (bundleData != null) {
                WebBundleManager.openWebViewWithWebBundle(activity, url, bundleData, getReportPageId())
            } else {
                // 没有 bundleData 时直接打开h5
                HybridHelper.openHybridActivity(activity, url)
            }
        }
    }

    private fun dismissRefresh() {
        if (isRefreshing) {
            requireView().refreshLayout.refreshComplete()
            isRefreshing = false
        }
    }

    private fun loadingStart(): Boolean {
        LogUtil.d("ACFeedsFragmentloadingStart", "loadingStart")
        return feedListAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    open fun loadingFinish() {
        LogUtil.d("ACFeedsFragmentloadingFinish", "loadingFinish")
        feedListAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    /**
     * Lead-login status is queried every time the fragment becomes visible to the user, gated by
     * canLeadLoginShow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            queryLeadLoginStatus()
        }
    }

    private fun queryLeadLoginStatus() {

        if (leadLoginCofig.canLeadLoginShow()) {
            // When the real IMEI is empty, getIMEI is used instead. The flag tells the handler
            // which one it got.
            var imei =  DeviceUtil.getRealIMEI(context)
            val isGetReamIMEI = if (imei.isEmpty()) {
                imei = DeviceUtil.getIMEI(context)
                false
            } else {
                true
            }

            LeadLoginHandler.queryLeadLoginStatus(
                imei,
                isGetReamIMEI,
                if (getBizType() == 1) {
                    5
                } else {
                    6
                },
                { isExpose: Boolean, text: String? ->
                    if (isExpose) {
                        addOrRemoveLeadLoginItem(isExpose, text)
                    }
                },
                { _, _ -> })
        }
    }


    /**
     * 1.在数据源头部添加引导登陆item
     * 2.删除原有数据
     */
    private fun addOrRemoveLeadLoginItem(flag: Boolean, text: String? = "") {
        // The same mTipsData instance is added and removed, so removal matches exactly the
        // inserted item. It is inserted at position 0, so removal notifies position 0 and rebinds
        // the rest.
        if (flag) {
            reportBizData(
                "3",
                REPORT_EXPOSURE_LEAD_LOGIN,
                hg = "2"
            )
            mTipsData.leftImgResId = R.drawable.icon_kesai
            mTipsData.btnTextResId = R.string.foot_print_login
            mTipsData.tipsText = text ?: ""
            mTipsData.clickType = TipsData.CLICK_LOGIN_TYPE
            mTipsData.closeVisible = true
            // After the insert, position 0 is rebound so the new text and icons show.
            feedListAdapter.addSingleDataById(mTipsData, 0, true)
            feedListAdapter.notifyItemChanged(0)
        } else {
            if (feedListAdapter.removeAdapterDataItem(mTipsData, false)) {
                feedListAdapter.notifyItemRemoved(0)
                feedListAdapter.notifyItemRangeChanged(0, feedListAdapter.itemCount)
            }
        }
    }

    private fun bottomHintShow(type: Int = 0) {
        searchResultPostToBottomHint.bottomHintType = type
        // The footer view's hash code links the bottom hint to the footer that shows the
        // no-more-data animation.
        searchResultPostToBottomHint.noMoreDataEventId =
            (requireView().refreshLayout.footerView as NoMoreDataAnimationView).hashCode()
        feedListAdapter.addPostToBottomHintItem(searchResultPostToBottomHint)
    }

    private fun bottomHintFade() {
        feedListAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
        (requireView().refreshLayout.footerView as NoMoreDataAnimationView).setAnimationViewVisible(false)
    }

    override fun getRefreshTips(): String {
        return ""
    }

    override fun getRefreshViewTips(): CharSequence {
        return ""
    }

    override fun getTipsOffset(): Int {
        return 0
    }

    private fun reportBizData(
        operation: String,
        operationIdType: Int,
        ses_id: String = "",
        ex_oper: String = "",
        workId: String = "",
        algorithmId: String = "",
        hg: String = "",
        thirdId: String = ""
    ) {
        ReportManager.reportBizData(
            page_id = getReportPageId(),
            hg = hg,
            oper_obj_type = operation,
            oper_obj_id = getOperationId(operationIdType),
            ses_id = ses_id,
            ex_oper = ex_oper,
            obj_type = getReportObjType(),
            ret_id = workId,
            sec_id = algorithmId,
            third_id = thirdId
        )
    }


    /**
     * 列表曝光
     */
    private fun reportListItemExposure() {
        val layoutManager = requireView().recyclerView?.layoutManager
        (layoutManager as? LinearLayoutManager)?.run {
            val firstPosition = findFirstVisibleItemPosition()
            val lastPosition = findLastVisibleItemPosition()
            // LinearLayoutManager returns -1 when nothing is visible, so that case skips the loop.
            // getOrNull keeps a stale position from throwing; it reports null, which returns
            // false.
            if (firstPosition >= 0 && lastPosition >= 0 && lastPosition >= firstPosition) {
                for (position in firstPosition..lastPosition) {
                    reportDataItemExposure(feedListAdapter.getDataList().getOrNull(position), position)
                }
            }
        }
    }


    /**
     * 数据曝光上报
     */
    override fun reportDataItemExposure(data: BaseData?, position: Int): Boolean {
        // Fav and module items have no algorithm info of their own, so a fixed one (source 3, rule
        // 0) is built. Feed items use their own algorithmInfo.
        val algorithmInfo = AlgorithmInfo()
        algorithmInfo.algorithmSource =
            3
        algorithmInfo.rule = 0
        when (data) {
            is EntranceItemData -> {
                data.itemList.forEach { item ->
                    reportBizData("3", REPORT_EXPOSURE_ENTRANCE_ITEM, item.name.orEmpty(), item.id.orEmpty())
                }
            }

            is FollowTabFavMangaData -> {
                reportBizData("3", REPORT_EXPOSURE_COLLECT_MODULE)

                data.items.filterIsInstance<GroupMangaItemData>().forEach { item ->
                    reportBizData("3", REPORT_EXPOSURE_COLLECT_ITEM,
                            workId = item.mangaId,
                            thirdId = item.source.toString()
                    )
                }
                data.items.filterIsInstance<GroupMangaItemData>().forEachIndexed { index, item ->
                    reportAlgorithmAction(
                        false,
                        1,
                        index + 1,
                        item.mangaId,
                        if (item.isVideo) 2 else 1,
                        item.reportFeedType,
                        0L,
                        algorithmInfo,
                        false,
                        if (item.isVideo) 6806683 else 6806682
                    )
                }
            }
            is RecommendModuleData -> {
                reportBizData("3", REPORT_EXPOSURE_OP_MODULE, data.titleDesc, data.id)
                reportBizData("3", REPORT_EXPOSURE_MODULE_HEAD, data.titleDesc, data.id)

                data.itemList.filterIsInstance<RecommendModuleItemData>().forEach { item ->
                    reportBizData("3", REPORT_EXPOSURE_OP_ITEM, item.moduleName, item.moduleId, item.id)
                }

                // Positions inside a module are one-based: the first item is reported as 1.
                data.itemList.filterIsInstance<RecommendModuleItemData>().forEachIndexed { index, item ->
                    reportAlgorithmAction(
                        false,
                        1,
                        index + 1,
                        item.id,
                        if (item.isVideo) 2 else 1,
                        item.reportFeedType,
                        0L,
                        algorithmInfo,
                        false,
                        if (item.isVideo) 6806683 else 6806682
                    )

                }
            }
            is ComicFeedItemData -> {
                reportBizData("3", REPORT_EXPOSURE_FEED_ITEM,
                    data.id, (position + 1).toString(), data.contentId ?: "", data.algorithmInfo.getRuleId().toString())
            }
            else -> {
                // Unhandled types return false, so onViewShown does not mark their position as
                // exposed.
                return false
            }
        }
        return true
    }
    /**
     * 算法行为上报
     * @param data 具体数据，BaseData 的子类，可以根据data.xxx 类型具体化
     */
    override fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long) {
        val algorithmInfo = AlgorithmInfo()
        algorithmInfo.algorithmSource = 3
        algorithmInfo.rule = 0

        if (data is ComicFeedItemData) {
            reportAlgorithmAction(
                    true,
                    actionType,
                    position,
                    data.id,
                    if (data.comicType == 100) 2 else 1,
                    data.reportFeedType,
                    0L,
                    data.algorithmInfo,
                    true,
                    if (data.comicType == 100) 6806683 else 6806682
            )
        }
        if (data is GroupMangaItemData) {
            reportAlgorithmAction(true,
                actionType,
                position,
                data.mangaId,
                if (data.isVideo) 2 else 1,
                data.reportFeedType,
                0L,
                algorithmInfo,
                false,
                if (data.isVideo) 6806683 else 6806682)
        }
        if (data is RecommendModuleItemData) {
            reportAlgorithmAction(
                true, actionType, position, data.id,
                feedType = if (data.comicType == 100) 2 else 1,
                reportFeedType = data.reportFeedType,
                durationTime = 0L,
                algorithmInfo = algorithmInfo,
                isPostType = false,
                dispatchId = if (data.comicType == 100) 6806683 else 6806682)
        }
        if (data is VecModuleData || data is RankingComicItemData || data is BannerItemData) {
            // data cannot be null here: one of the is-checks above has passed.
            reportVecModule(data!!, actionType, position, algorithmInfo)
        }
        // This runs for every non-null item, in addition to any algorithm report above.
        data?.let {
            RecommendUtil.reportBizData(
                actionType,
                data,
                position = position
            )
        }

    }


    private fun reportVecModule(data: BaseData, actionType: Int, position: Int, algorithmInfo: AlgorithmInfo) {
        reportAlgorithmAction(
            true,
            actionType,
            position,
            data.sourceId,
            if (data.page_Id == "156") 2 else 1,
            0,
            0,
            algorithmInfo, false,
            if (data.page_Id == "156") 6806683 else 6806682
        )

    }


    private fun reportAlgorithmAction(
        needReportNow: Boolean,
        actionType: Int,
        position: Int, item_id: String,
        feedType: Int, reportFeedType: Int,
        durationTime: Long, algorithmInfo: AlgorithmInfo?,
        isPostType: Boolean,
        dispatchId: Int
    ) {
        // With a null algorithmInfo nothing is reported at all.
        algorithmInfo?.let {
            RecommendUtil.algorithmReport(
                needReportNow,
                actionType,
                if (isPostType) item_id else "3_" + item_id,
                getReportPageId(),
                position,
                isNewUser,
                it,
                feedType,
                reportFeedType,
                dispatchId,
                watchTime = durationTime
            )
        }
    }


    /**
     * Null data is ignored.
     */
    override fun removeFeedsListData(data: BaseData?) {
        data?.also { feedListAdapter.removeDataItem(it) }
    }


    abstract fun getOperationId(idType: Int): String
    /**
     * 处理收藏模块相关点击逻辑，不同Fragment不同处理
     */
    @Throws(JSONException::class)
    abstract fun onFavItemClick(data: GroupMangaItemData?)

}
