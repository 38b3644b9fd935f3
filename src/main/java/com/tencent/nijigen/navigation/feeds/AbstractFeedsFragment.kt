package com.tencent.nijigen.navigation.feeds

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
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.DataSyncManager
import com.tencent.nijigen.R
import com.tencent.nijigen.device.DeviceIdUtil
import com.tencent.nijigen.event.subscribeLoginEvent
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.list.base.IListFragment
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LeadLoginCofig
import com.tencent.nijigen.login.LoginGuideMapper
import com.tencent.dorlevel.navigation.NativeTabCommonUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.nijigen.navigation.feeds.classfy.CollectItemData
import com.tencent.nijigen.navigation.feeds.epoch.SearchStatus
import com.tencent.nijigen.navigation.feeds.tab.Tab2FeedsFragment
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.splash.SplashConfig
import com.tencent.nijigen.thread.scheduler.ThreadSchedulers
import com.tencent.nijigen.utils.AppLogger
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.nijigen.utils.ScrollToTopUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.view.data.CollectModuleData
import com.tencent.nijigen.view.data.ComicCardData
import com.tencent.nijigen.view.data.CoverImageData
import com.tencent.nijigen.view.data.EntranceData
import com.tencent.dorlevel.view.data.EntranceItem
import com.tencent.nijigen.view.data.FeedPostData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.nijigen.view.data.ModuleHeadData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.data.RankingComicItemData
import com.tencent.nijigen.view.data.RecommendItemData
import com.tencent.dorlevel.view.data.RecommendModuleData
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceReq
import com.tencent.dorlevel.wns.protocols.comic.SGetEntranceRsp
import com.tencent.nijigen.wns.protocols.toBundleData
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_manga_feeds.*
import org.json.JSONObject
import kotlin.properties.Delegates

abstract class AbstractFeedsFragment(enableRefresh: Boolean = true)
    : BaseTabFeedsFragment(), View.OnClickListener,
        IListFragment, PullRefreshTipsProvider, PullRefreshLayout.OnRefreshListener {
    private var needRefreshCollect = false
    private var needCollectRefresh = false//当前fragment在非频道间切换时是否执行刷新本地收藏
    private var isNewUser = false
    var isEnd: Boolean = false
    private var isLoading: Boolean = false
    var totalFeedCnt = 0L
    private val enableRefresh: Boolean
    protected var feedListAdapter: ModuleFeedAdapter<BaseData> by Delegates.notNull()
    private var mContext: Context by Delegates.notNull()

    companion object {
    }

    init {
        this.enableRefresh = enableRefresh
    }

    override fun getRefreshTips(): CharSequence {
        return getRefreshTipsText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context ?: return
        initAdapter()
        initEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = FrameLayout(context)
        return if (doOnCreateView(inflater, layout, savedInstanceState) != null) layout else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initFeedRecyclerView()
        if (isVisibleOfComponent()) {
            setNeedLoadOnVisible(false)
            leftClick2()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_manga_feeds
    }

    override fun leftClick2() {
        loadEntranceData()
    }

    override fun leftClick() {
        //nothing
    }

    private fun loadEntranceData() {
        val request = ToServiceMsg.newInstance {
            cmd = "comic.AppMainPageMtServer.AppMainPageMtObj/GetEntrance"
            requestPacket = SGetEntranceReq(getFeedsPullType())
        }
        val subscription = WnsClient.getInstance()
                .sendRequest(request, SGetEntranceRsp::class.java)
                .map { it.data }
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (response.ret == 0) {
                                val list: ArrayList<EntranceItem> = ArrayList()
                                response.list?.forEach {
                                    list.add(EntranceItem(it.id, it.iconUrl, it.name, it.jumpUrl))
                                }
                                if (list.isNotEmpty()) {
                                    addEntranceModule(list)
                                }
                                AppLogger.debug("ACFeedsFragment", "get entrace list success. size = ${list.size}")
                            }
                        }, {
                }
                )
        addDisposable(subscription)
        requestData(true)
    }

    private fun addEntranceModule(list: ArrayList<EntranceItem>) {
        val item = EntranceData(list)
        feedListAdapter.addPostLoadingItem(item, 86, loginLeadPos + 1)
    }

    override fun leftClick2Stub() {
        //nothing
    }
    private  fun initAdapter() {
        feedListAdapter = ModuleFeedAdapter(mContext)
        feedListAdapter.setFeedsListListener(this)
        feedListAdapter.setOnViewListener(this)
    }

    override fun initFeedRecyclerView() {
        if (this is Tab2FeedsFragment && DeviceUtil.shouldUseSoftwareLayer()) {
            AppLogger.error("ACFeedsFragment", "enable View.LAYER_TYPE_SOFTWARE ${Build.MODEL}")
            recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        /*绑定数据*/
        recyclerView.adapter = this.feedListAdapter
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
        if (pullRefreshHeader == null) {
            pullRefreshHeader = PullRefreshAnimationView(context, refreshLayout, 0)
            pullRefreshHeader?.setPullRefreshTipsProvider(this)
        } else {
            pullRefreshHeader?.setPullRefreshLayout(refreshLayout)
        }
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setHeaderView(pullRefreshHeader)
        refreshLayout.setFooterView(
                NoMoreDataAnimationView(activity, refreshLayout))
    }

    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ACFeeds") {
        override fun onScrolledToBottom() {
            RecommendUtil.reportAlgorithm(if (getReportPageId() == "156") 6806683 else 6806682)
        }

        override fun onScrolledToTop() {
            loadingStartInternal()
            requestData(false)
        }

        override fun onScrolledDown(holder: RecyclerView.ViewHolder) {
            super.onScrolledDown(holder)
            NativeTabCommonUtil.pauseVideoAudioPlay(holder)
        }
    }

    open fun initEvent() {
        DataSyncManager(this).apply {
            subscribe(object : DataSyncManager.Callback {
                override fun onLoginSuccess(isNewUser: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(isNewUser)
                }

                override fun onLoginFail(errorCode: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(errorCode)
                }

                override fun onLogout(isNewUser: Boolean, any: JSONObject?) {
                    refreshCollectDataIfNeededInternal(isNewUser)
                }

                override fun onRefreshAnimationEnd(any: JSONObject?) {
                    if (any != null) {
                        if (any.optInt("index") == 0) {
                            if (isFragmentVisible()) {
                                ScrollToTopUtil.doTopOrRefresh(recyclerView, refreshLayout)
                            }
                        }
                    }
                }
            })
        }

        //检查是否需要加上登录引导
        addOrRemoveLeadLoginItem(!AccountUtil.isLogin()
                && SplashConfig.hasGuide() && SplashConfig.getLaunchCount().toInt() != SplashConfig.getVersionCode())

        subscribeLoginEvent { _, _ -> }
        subscribe(FeedsTabChangeEvent::class.java) {
            recyclerView.scrollToPosition(0)
        }
    }

    private var isFirstVisible = true

    private fun refreshCollectDataIfNeededInternal(result: Boolean) {
        val pullType = getFeedsPullType()
        needCollectRefresh = result && pullType == 2 || !result && pullType == 1
        if (needCollectRefresh && isFragmentVisible()) {
            needCollectRefresh = false
            refreshCollectData()
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        super.onFragmentVisibilityChanged(visible)
        if (needCollectRefresh && visible) {
            needCollectRefresh = false
            refreshCollectData()
        }
        if (isFirstVisible && visible) {
            recyclerView?.let {
                for (i in 0 until it.childCount) {
                    val holder = it.getChildAt(i)
                    if (holder.id == R.id.entrance_container) {
                        holder.findViewById<RecyclerView>(R.id.recycler_view)?.let { recycler ->
                            for (j in 0 until recycler.childCount) {
                                val holder2 = recycler.getChildAt(j)
                                holder2.findViewById<MultifunctionImageView>(R.id.entrance_icon)?.let { icon ->
                                    icon.reloadImage()
                                }
                            }
                        }
                        break
                    }
                }
            }
            isFirstVisible = false
        }
        if (visible) {
            loadingFinish2()
        } else {
            RecommendUtil.reportAlgorithm(if (getReportPageId() == "156") 6806683 else 6806682)
        }
    }

    private fun refreshCollectData() {
        AppLogger.info("ACFeedsFragment", "[feeds] refresh collect data.")
        NativeTabNetworkUtil.getCollectList(getCollectPullFlag(), count = 8,
                uin = AccountUtil.getUid(), dataFrom = dataFrom) { collect, wnsCode ->
            if (wnsCode == 0) {
                if (collect != null) {
                    AppLogger.info("ACFeedsFragment", "[feeds] pulled collect list: ret=${collect.ret} count=${collect.list.size}")
                    val ret = ArrayList<GroupMangaItemData>();
                    if (collect.ret == 0) {
                        collect.list.forEach {
                            if (it is GroupMangaItemData) {
                                ret.add(it)
                            }
                        }
                    }
                    handleCollectResult(ret, collect.updateNum, collect.allCollectUrl ?: "")
                }
            } else {
                AppLogger.error("ACFeedsFragment", "[feeds] pulled collect data: wnsCode=$wnsCode.")
            }
        }
    }

    private fun clearFeeds() {
        needRefreshCollect = false
        hideSearchFooter()
        loadingFinish()
        exposureItems.clear()
    }

    private fun requestData(isPull: Boolean) {
        if (isEnd || isLoading) {
            return
        }
        if (isPull) {
            isLoading = true
            totalFeedCnt = 0L
        } else {
            isEnd = true
        }
        NativeTabNetworkUtil.getFeeds(getBizType(), totalFeedCnt) { i, localPostFeeds, isEnd, totalNum ->
            if (i == 0 && localPostFeeds != null) {
                totalFeedCnt = totalNum
                if (localPostFeeds.isNotEmpty()) {
                    if (isPull) {
                        feedListAdapter.setData(localPostFeeds)
                    } else {
                        feedListAdapter.appendData(localPostFeeds)
                    }
                }
                if (isEnd) { // 到底了, 显示没有数据
                    bottomHintShow()
                } else {
                    hideSearchFooter()
                }
                loadingStart2()
            } else {
                AppLogger.error("ACFeedsFragment", "fetch comic tab feeds data error. code = $i.")
            }
            this.isEnd = false
            mOnPostScroll.setLoading(false)
            mOnPostScroll.setLoadingMore(false)
            dismissRefresh()
            loadingFinish()
        }
    }

    private var dataFrom = 1

    private fun handleCollectResult(collectList: List<GroupMangaItemData>, updateNum: Int, allCollectUrl: String) {
        if (collectList.isNotEmpty()) {
            //更新列表
            val adapter = feedListAdapter
            val newData = CollectModuleData().apply {
                sourceType = 2
                items.addAll(collectList)
                title = resources.getString(R.string.my_collect)
                subTitle = if (updateNum > 0) resources.getString(R.string.collect_update, updateNum)
                else resources.getString(R.string.view_all)
                jumpUrl = allCollectUrl
                dataFrom = this@AbstractFeedsFragment.dataFrom
            }
            adapter.updateModule(39, newData, true)
        } else {
            feedListAdapter.removeModule(23)
        }
    }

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
            if ((this is Tab2FeedsFragment)) {
                ReportSession.obj_ownerId = "155"
            } else {
                ReportSession.obj_ownerId = "156"
            }
        }
        val reportPosition = data.reportPosition.toIntOrDefault()
        when (view.id) {
            R.id.bigImg -> {
                val topic = data as? RecommendModuleData
                topic?.let { jumpUrl(it.imageJumpUrl) }
            }
            R.id.comic_content_btn -> {
                (data as? FeedPostData)?.let {
                    jumpUrl(it.jumpUrl, it.toBundleData())
                }
            }
            R.id.entrance_item -> {
                val item = data as? EntranceItem
                item?.jumpUrl?.let { jumpUrl(it) }
            }
            R.id.su_common_tips_button,
            R.id.su_strong_tips_button -> {
                reportBizData("2", 17, hg = "2")
                val activity = activity ?: return
                AccountUtil.login(activity)
            }
            R.id.item_comic_video -> {
                (data as? FeedPostData)?.let { jumpUrl(it.jumpUrl, it.toBundleData()) }
            }
            R.id.item_hot_recommend_layout,
            R.id.item_recommend_module_layout -> {
                val item = data as? RecommendItemData
                item?.let { jumpUrl(it.jumpUrl, item.toBundleData()) }
            }
            R.id.moreLayout -> {
                if (data is CollectModuleData) {
                    jumpUrl(data.jumpUrl)
                } else if (data is RecommendModuleData) {
                    jumpUrl(data.moreJumpUrl)
                }
            }
            R.id.negative_feedback -> {
                showNegativeFeedbackMenu(view, data, position,
                        location = ScreenUtil.getLocationOnScreen(view))
            }
            R.id.su_common_tips_close,
            R.id.su_strong_tips_close -> {
                reportBizData("2", 18, hg = "2")
                addOrRemoveLeadLoginItem(false)
            }
        }

        //点击上报
        when (view.id) {
            R.id.bigImg -> {
                (data as? RecommendModuleData)?.let {
                    reportBizData("2", 7, it.coverUrl, it.title)
                }
            }
            R.id.comic_content_btn -> {
                (data as? FeedPostData)?.let {
                    if (it.recommendType == 100) {
                        algorithmActionReport(it, reportPosition, 117)
                    } else {
                        algorithmActionReport(it, reportPosition, 115)
                    }
                    ReportManager.reportAction(
                            pageId = data.page_Id,
                            position = data.reportPosition,
                            operation = "",
                            operId = "",
                            exOper = data.sourceId,
                            objId = "",
                            objType = data.reportObjType,
                            workId = data.reportRetId,
                            algorithmId = data.reportFourthId,
                            ext1 = "",
                            ext2 = data.reportExt2,
                            ext3 = data.itemState.toString()
                    )
                }
            }
            R.id.entrance_item -> {
                (data as? EntranceItem)?.let {
                    reportBizData("2", 2, it.name)
                }
            }
            R.id.item_comic_video -> {
                (data as? FeedPostData)?.let {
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
                (data as? RecommendItemData)?.let {
                    reportBizData("2", 6, it.title, it.coverUrl, it.id)
                    if (it.type == 100) {
                        algorithmActionReport(data, position + 1, 117)
                    } else {
                        algorithmActionReport(data, position + 1, 115)
                    }
                }
            }
            R.id.layout_item_fav_manga -> {
                (data as? GroupMangaItemData)?.let {
                    reportBizData(
                            "2", 4, workId = it.id,
                            thirdId = FeedDataConverter.convert(it.source)
                    )
                    if (it.isNew()) {
                        algorithmActionReport(data, position + 1, 117)
                    } else {
                        algorithmActionReport(data, position + 1, 116)
                    }
                }
            }
            R.id.moreDesc -> {
                if (data is ModuleHeadData) {
                    reportBizData("2", 3)
                } else if (data is RecommendModuleData) {
                    reportBizData("2", 5, data.coverUrl, data.title)
                }
            }
            R.id.my_collect_item -> {
                (data as? CollectItemData)?.let {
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
                (data as? FeedPostData)?.let {
                    val id = it.id
                    val commentUin = it.commentUin
                    reportBizData("2", 8, id, "", commentUin ?: "", "")
                    if (view is SimpleDraweeView) {
                        algorithmActionReport(it, reportPosition, 116)
                    } else {
                        algorithmActionReport(it, reportPosition, 117)
                    }
                }
            }
            R.id.ranking_comic_item -> {
                (data as? RankingComicItemData)?.let {
                    if (data.page_Id == "156") {
                        algorithmActionReport(data, position, 117)
                    } else {
                        algorithmActionReport(data, position, 115)
                    }
                }
            }
            R.id.videoView -> {
                (data as? FeedPostData)?.let {
                    val jumpUrl = it.jumpUrl
                    if (jumpUrl != null) {
                        val activity = context as? BaseActivity
                        if (activity != null) {
                            HybridPageOpener.openHybridPage(activity, jumpUrl, data.toBundleData(),
                                    data.page_Id
                            )
                        } else {
                            context?.let { context ->
                                HybridHelper.openHybridActivity(context, jumpUrl)
                            }
                        }
                    }
                    // 算法上报
                    RecommendUtil.algorithmReportWithExtend(
                            true,
                            117,
                            it.id,
                            it.page_Id,
                            reportPosition,
                            SearchStatus.source,
                            it.algorithmInfo,
                            if (it.recommendType == 100) 2 else 1,
                            it.sectionId,
                            it.dispatchId,
                            durationTime = 0L
                    )
                }
            }
        }

        if (view is SimpleDraweeView) {
            if (data is CoverImageData) {
                if (data.page_Id == "156") {
                    algorithmActionReport(data, position, 117)
                } else {
                    algorithmActionReport(data, position, 115)
                }
            }
        }
        dataFrom = data.dataFrom
    }

    override fun reportListItemExposureInternal(it: BaseData?, position: Int): Boolean {
        val algorithmInfo = RecommendUtil.getAlgorithmInfo()
        if (it is EntranceData) {
            for (item in it.entranceList) {
                reportBizData("3", 10, "", item.id)
            }
        } else if (it is CollectModuleData) {
            reportBizData("3", 11)
            for (item in it.items.mapNotNull { data -> data as? GroupMangaItemData }) {
                reportBizData("3", 12, workId = item.id, thirdId = item.source.toString())
                it.items.mapNotNull { data -> data as? GroupMangaItemData }.forEachIndexed { index, _ ->
                    onFeedExposure(false, 1, index + 1, item.id, if (item.isNew()) 2 else 1,
                            item.sectionId, 0L, algorithmInfo, false,
                            if (item.isNew()) 6806683 else 6806682)
                }
            }
        } else if (it is RecommendModuleData) {
            reportBizData("3", 13, it.coverUrl, it.title)
            reportBizData("3", 15, it.coverUrl, it.title)
            it.items.mapNotNull { data -> data as? RecommendItemData }.forEach { item ->
                reportBizData("3", 14, item.title, item.coverUrl, item.id)
            }
            val list = it.items.mapNotNull { data -> data as? RecommendItemData }
            for (i in 0 until list.size) {
                val item = list[i]
                onFeedExposure(false, 1, i + 1, item.id, if (item.isReward()) 2 else 1,
                        item.sectionId, 0L, algorithmInfo, false,
                        if (item.isReward()) 6806683 else 6806682)
            }
        } else {
            if (it !is FeedPostData) {
                return false
            }
            val commentUin = it.commentUin
            reportBizData("3", 16, it.id, (position + 1).toString(), commentUin ?: "", "")
        }
        return true
    }

    override fun onViewShown(type: String, position: Int, innerPosition: Int, data: BaseData?) {
        if (data != null) {
            if (data is FeedPostData) {
                onFeedExposure(false, 1,
                        data.reportPosition.toIntOrDefault(),
                        type,
                        innerPosition,
                        data.sectionId,
                        0L, data.algorithmInfo, true,
                        if (data.recommendType == 100) 6806683 else 6806682)
            }
            if (data is ComicCardData
                    || data is RankingComicItemData || data is CoverImageData) {
                algorithmActionReport(data, position, 1)
            }
        }
        AppLogger.debug("ACFeedsFragment_position", "position: " + data?.reportPosition.toIntOrDefault())
        if (isFragmentVisible() && !exposureItems.contains(position)) {
            if (reportListItemExposureInternal(data, position)) {
                exposureItems.add(position)
            }
        }
    }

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

    private fun dismissRefresh() {
        if (isLoading) {
            refreshLayout.refreshComplete()
            isLoading = false
        }
    }

    private var mTipsData: TipsData = TipsData()

    private var loginLeadPos = -1

    private val leadLoginCofig = LeadLoginCofig()

    private val searchResultPostLoading = PostLoadingData()

    private val searchResultPostToBottomHint = PostToBottomHintData()

    private fun loadingStartInternal(): Boolean {
        AppLogger.debug("ACFeedsFragmentloadingStart", "loadingStart")
        return feedListAdapter.startLoading(searchResultPostLoading)
    }

    open fun loadingFinish() {
        AppLogger.debug("ACFeedsFragmentloadingFinish", "loadingFinish")
        feedListAdapter.finishLoading(searchResultPostLoading)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            queryLeadLoginStatus()
        }
    }

    private fun queryLeadLoginStatus() {
        if (leadLoginCofig.isLogin()) {
            var imei = DeviceIdUtil.getQimei(context)
            val hasQIMEI = if (imei.isEmpty()) {
                imei = DeviceIdUtil.getIMEI(context)
                false
            } else {
                true
            }
            LoginGuideMapper.queryLeadLoginStatus(imei, hasQIMEI, if (getFeedsPullType() == 1)
                5 else 6, { r1, r2 ->
                if (r1) addOrRemoveLeadLoginItem(r1, r2)
            }, { _, _ -> })
        }
    }

    private fun addOrRemoveLeadLoginItem(isShow: Boolean, content: String? = null) {
        if (isShow) {
            loginLeadPos = 0
            reportBizData("3", 19, hg = "2")
            mTipsData.icon = R.drawable.base_guide_tip_wait_icon
            mTipsData.title = R.string.foot_print_login
            mTipsData.text = content ?: BaseApplicationLike.getBaseApplication().application.resources
                    .getString(R.string.login_lead_text)
            mTipsData.type = TipsData.loginType()
            mTipsData.visible = true
            feedListAdapter.addPostToBottomHintItem(mTipsData, loginLeadPos, true)
            feedListAdapter.notifyItemChanged(loginLeadPos)
        } else {
            if (feedListAdapter.removePostLoadingItem(mTipsData, notify = false)) {
                if (loginLeadPos != -1) {
                    feedListAdapter.notifyItemRemoved(loginLeadPos)
                    feedListAdapter.notifyItemRangeChanged(loginLeadPos,
                            feedListAdapter.itemCount)
                    loginLeadPos = -1
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun getPullRefreshLayout(): PullRefreshLayout? {
        return null
    }

    // 列表到底时展示底部提示
    private fun bottomHintShow(type: Int = 0) {
        val adapter = feedListAdapter
        adapter.showBottomHint(searchResultPostToBottomHint.apply {
            setBottomHintType(type)
            setNoMoreDataEventId((refreshLayout.footerView as NoMoreDataAnimationView).hashCode())
        })
    }

    override fun onRefreshClick() {
        super.onRefreshClick()
        clearFeeds()
        loadEntranceData()
    }

    private fun hideSearchFooter() {
        feedListAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
        refreshLayout?.let {
            (it.footerView as NoMoreDataAnimationView?)?.setAnimationViewVisible(false)
        }
    }

    override fun doRefreshAction2() {
        clearFeeds()
        loadEntranceData()
        reportBizData("2", 1)
    }

    override fun doRefreshAction(): Boolean {
        doRefreshAction2()
        return true
    }

    open fun getRefreshTipsText(): String {
        return ""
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
        ReportManager.reportAction(
                pageId = getReportPageId(),
                moduleId = getReportPageId() + "",
                hg = hg,
                operation = operation,
                operId = getOperationId(operationIdType),
                sesId = ses_id,
                exOper = ex_oper,
                objType = getReportObjType(),
                workId = workId,
                thirdId = thirdId,
                algorithmId = algorithmId
        )
    }

    // 对当前可见的列表项做曝光上报
    private fun loadingFinish2() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        if (manager != null) {
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first >= 0 && last >= 0 && last >= first) {
                for (i in first..last) {
                    reportListItemExposureInternal(feedListAdapter.dataList.getOrNull(i), i)
                }
            }
        }
    }

    override fun algorithmActionReport(data: BaseData?, position: Int, actionType: Int, durationTime: Long) {
        val algorithmInfo = RecommendUtil.getAlgorithmInfo()
        if (data is FeedPostData) {
            onFeedExposure(true, actionType, position, data.id,
                    if (data.recommendType == 100) 2 else 1,
                    data.sectionId, 0L, data.algorithmInfo, true,
                    if (data.recommendType == 100) 6806683 else 6806682)
        }
        if (data is GroupMangaItemData) {
            onFeedExposure(true, actionType, position, data.id, if (data.isNew()) 2 else 1,
                    data.sectionId, 0L, algorithmInfo, false, if (data.isNew()) 6806683 else 6806682)
        }
        if (data is RecommendItemData) {
            onFeedExposure(true, actionType, position, data.id, if (data.type == 100) 2 else 1,
                    data.sectionId, 0L, algorithmInfo, false,
                    if (data.type == 100) 6806683 else 6806682)
        }
        val reportToRecommend = if (data !is ComicCardData && data !is RankingComicItemData
                && data !is CoverImageData) {
            true
        } else {
            reportCommonItemAction(data!!, actionType, position, algorithmInfo)
            data !is RankingComicItemData && data !is CoverImageData
        }
        if (data != null && reportToRecommend) {
            RecommendUtil.algorithmReportItem(actionType, data, position = position)
        }
    }

    private fun reportCommonItemAction(data: BaseData, actionType: Int, position: Int,
                                       algorithmInfo: AlgorithmInfo?) {
        onFeedExposure(true, actionType, position, data.sourceId, if (data.page_Id == "156") 2 else 1,
                0, 0L, algorithmInfo, false, if (data.page_Id == "156") 6806683 else 6806682)
    }

    abstract fun getFeedsPullType(): Int

    abstract fun getBizType(): Int

    abstract fun getCollectPullFlag(): Int

    abstract fun getReportObjType(): String

    abstract fun getOperationId(operationIdType: Int): String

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
            RecommendUtil.algorithmReportWithExtend(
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
                    durationTime = durationTime)
        }
    }

    override fun removeFeedsListData(item: BaseData?) {
        item?.let {
            feedListAdapter.remove(item)
        }
    }

    override fun onVisible2() {
        super.onVisible2()
        addOrRemoveLeadLoginItem(!AccountUtil.isLogin()
                && SplashConfig.hasGuide() && SplashConfig.getLaunchCount().toInt() != SplashConfig.getVersionCode())
    }

    override fun getPageId(): String {
        return getReportPageId()
    }
}
