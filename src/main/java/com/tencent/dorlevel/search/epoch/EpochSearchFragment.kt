/*
 * Runs keyword search for one search tab and shows the results in a feed list that can be pulled
 * to refresh and paged. The view moves between three states: idle, loading and showing results. A
 * search starts either from an EpochSearchEvent of type 3 or from a direct call to search(), which
 * records the keyword, sets the loading state and calls doRefreshAction. The base class then
 * builds the request through createRequestParam, and the results come back through the onLoad
 * callbacks, which show the results, notify SearchModuleManager, send a report and may show the
 * end-of-list footer. The tab type read in onPageViewRefresh chooses the data source, the
 * recommendation modules and the footer rule.
 */
package com.tencent.dorlevel.search.epoch

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qq.taf.jce.JceStruct
import com.tencent.dorlevel.R
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.list.base.BaseFeedListFragment
import com.tencent.dorlevel.list.plugins.ExposureReportPlugin
import com.tencent.dorlevel.list.plugins.FeedQAPMPlugin
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.startup.step.ApmStep
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.datasource.SearchAllDataSource
import com.tencent.dorlevel.search.epoch.datasource.SearchDataSource
import com.tencent.dorlevel.search.epoch.event.EpochSearchEvent
import com.tencent.dorlevel.search.epoch.event.EpochSearchShowTypeChangedEvent
import com.tencent.dorlevel.search.epoch.plugin.SearchAdapterRecordAllDataPlugin
import com.tencent.dorlevel.search.epoch.plugin.SearchModuleManager
import com.tencent.dorlevel.search.epoch.plugin.SearchHotwordHistoryPlugin
import com.tencent.dorlevel.search.epoch.plugin.SearchRecommendMangaPlugin
import com.tencent.dorlevel.search.epoch.plugin.SearchRecommendPostPlugin
import com.tencent.dorlevel.search.epoch.plugin.SearchRedPacketPlugin
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ComplexUserData
import com.tencent.dorlevel.view.data.EmptyData
import com.tencent.dorlevel.view.data.MangaData
import com.tencent.dorlevel.view.data.TopCircleData
import com.tencent.dorlevel.event.rxbus.RxBus
import com.yan.pullrefreshlayout.PullRefreshLayout
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Also acts as the touch listener of the result list, so the first touch after an event-started
 * search closes the keyboard and saves the keyword to history.
 */
class EpochSearchFragment : BaseFeedListFragment<SearchReq, SearchResult, EpochSearchAdapter>(), View.OnTouchListener {

    companion object {
        /**
         * mState holds one of these three values, and setState turns each into a visibility for
         * refreshLayout and a start or finish call on the loading view.
         */
        private const val STATE_NORMAL = 0
        private const val STATE_LOADING = 1
        private const val STATE_SHOW_RESULT = 2

        //默认搜索类型
        private var currentSearchType = 1

        /**
         * Changes the search type sent by the next request of every instance, not only this one.
         */
        fun setCurrentSearchType(type: Int) {
            this.currentSearchType = type
        }
    }

    private var loadingView: LoadingProgress? = null

    /**
     * Set only when the base class calls addPagingCapacity, and passed to
     * SearchRecommendPostPlugin so that module can use the list's paging plugin.
     */
    private var paging: BaseAdapterPlugin<BaseData>? = null

    /**
     * Starts at 0, which equals STATE_NORMAL, and only setState writes to it.
     */
    private var mState: Int = 0

    /**
     * Tab type from the channel data. It stays 0 until onPageViewRefresh reads it, so anything
     * that runs earlier sees it as type 0.
     */
    private var type = 0

    /**
     * Reset to false only after an event-started search succeeds. onTouch sets it to true, so the
     * keyboard closes and the history is saved once per search.
     */
    private var mCloseInputByAutoSearch = false

    /**
     * Created only when the tab type is 1, so the show-type subscriber does nothing on other tabs.
     */
    private var searchAdapterDataPlugin: SearchAdapterRecordAllDataPlugin? = null

    private val searchAllSource = SearchAllDataSource()

    private val searchSource = SearchDataSource()

    /**
     * Last keyword searched. search() uses it to skip repeated searches, requests use it, and the
     * first touch saves it to history. A type 1 event clears it.
     */
    private var mLastKeyword = ""

    private val moduleManager = SearchModuleManager()

    //历史记录和热词
    private var historyPlugin: SearchHotwordHistoryPlugin? = null

    /**
     * Checked on every call, so it uses the current type: 0 picks searchAllSource and any other
     * value picks searchSource.
     */
    override fun getDataSource(): FeedsWnsDataSource<SearchReq, SearchResult, out JceStruct, out JceStruct, out Any> =
            (if (type == 0) searchAllSource else searchSource)

    // Adapter Module
    init {
        moduleManager.addModule(SearchRedPacketPlugin(this))//红包布局相关
        historyPlugin = SearchHotwordHistoryPlugin(type, this)
        moduleManager.addModule(historyPlugin!!)//热词&历史布局
        emptyErrorType = 10
    }

    /**
     * Keeps the plugin the base class returns so that a later onPageViewRefresh can pass it to the
     * post recommendation module.
     */
    override fun addPagingCapacity(adapter: EpochSearchAdapter): BaseAdapterPlugin<BaseData> {
        val plugin = super.addPagingCapacity(adapter)
        paging = plugin
        return plugin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleManager.onCreate(savedInstanceState)
        //搜索页面事件
        subscribe(EpochSearchEvent::class.java) {
            // Type 1 cancels any load in progress, returns to idle and clears mLastKeyword, so
            // searching the same word again is not skipped as a repeat.
            when (it.type) {
                1 -> {
                    getDataSource().cancel()
                    setState(STATE_NORMAL)
                    mLastKeyword = ""
                }
                3 -> {
                    //事件属于当前频道时按关键字搜索
                    if (it.getParameter<String>() == getChannelName()) {
                        val keyWord = FeedDataConverter.convert(it.getParameter2<Any>())
                        val forceRefresh = it.getParameter3<Boolean>() ?: false
                        val isManualSearch = it.getParameter4<Boolean>() ?: false
                        val result = search(keyWord, forceRefresh, isManualSearch)
                        // Only a search that actually started turns the one-time keyboard closing
                        // back on.
                        if (result) {
                            mCloseInputByAutoSearch = false
                        }
                    }
                }
                5 -> {
                    //事件属于当前频道时滚动到顶部
                    onListScrollToTop(it.getParameter<String>())
                }
            }
        }
        // When the show type changes, the record plugin gets the new type and its recorded data is
        // added to the adapter again. Events are handled on the main thread, and addDisposable
        // registers the subscription.
        val subscribe = RxBus.toFlowable(EpochSearchShowTypeChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<EpochSearchShowTypeChangedEvent> {
                    searchAdapterDataPlugin?.chnageShowType(it.type)
                    searchAdapterDataPlugin?.mAllData?.let {
                        addAdapterData(it)
                    }
                }, Consumer<Throwable> {
                    LogUtil.e("EpochSearchFragment", "receive EpochSearchShowTypeChnagedEvent error", it)
                })

        addDisposable(subscribe)
    }

    private fun onListScrollToTop(channel: String?) {
        if (channel == getChannelName()) {
            getRecyclerView()?.scrollToPosition(0)
        }
    }

    override fun onPageViewCreate(view: View?) {
        super.onPageViewCreate(view)
        LogUtil.d("EpochSearchFragment", "onPageCreateView $context")
        loadingView = view?.findViewById(R.id.search_result_loading)
        historyPlugin?.onPageCreateView(view)
    }

    /**
     * Besides setting up the list, this method installs NoMoreDataAnimationView as the refresh
     * footer, and showBottomHintView and hideBottomHintView cast the footer back to that type.
     */
    override fun initRecyclerView(view: View): RecyclerView {
        val recycler = view.findViewById<RecyclerView>(R.id.search_result_rv)
        recycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler?.setOnTouchListener(this)
        refreshLayout = view.findViewById<PullRefreshLayout?>(R.id.refreshLayout)

        refreshLayout?.let {
            it.setFooterView(NoMoreDataAnimationView(context, it))
        }

        // The performance plugin is added only when ApmStep.ENABLE is set, while the exposure
        // report plugin is always added.
        if (ApmStep.ENABLE) {
            LogUtil.d("EpochSearchFragment", "add FeedQAPMPlugin")
            adapter?.addAdapterPlugin(FeedQAPMPlugin("EpochSearchFragment_onScroll"))
        }
        adapter?.addAdapterPlugin(ExposureReportPlugin())
        return recycler
    }

    /**
     * 读取当前tab类型
     * 并按类型添加对应插件
     *
     */
    override fun onPageViewRefresh() {
        // If the channel model or its SearchTabInfo is missing, the type falls back to 0.
        type = getChannelModel()?.getChannelData<SearchTabInfo>()?.type ?: 0
        //类型为1时，记录全部数据的插件
        if (type == 1) {
            val plugin = SearchAdapterRecordAllDataPlugin(0)
            adapter?.addAdapterPlugin(plugin)
            searchAdapterDataPlugin = plugin
        }
        historyPlugin?.type = type
        //按类型添加推荐模块
        when (type) {
            0 -> {
                moduleManager.addModule(SearchRecommendMangaPlugin(adapter))
                moduleManager.addModule(SearchRecommendPostPlugin(adapter, this, paging))
            }
            1 -> moduleManager.addModule(SearchRecommendMangaPlugin(adapter))
            2 -> moduleManager.addModule(SearchRecommendPostPlugin(adapter, this, paging))
        }
        historyPlugin?.onPageViewRefresh()
    }


    override fun getLayoutResID(): Int = R.layout.epoch_search_result_fragment

    override fun getRefreshViewTips(): CharSequence = ""

    override fun getTipsOffset(): Int = 0

    override fun createFeedAdapter(): EpochSearchAdapter = EpochSearchAdapter()

    /**
     * Returns the result's own list object, which onLoadDataSuccess may already have given an
     * EmptyData entry.
     */
    override fun parseDataListFromResult(data: SearchResult): ArrayList<BaseData> {
        return data.mDataList
    }

    override fun enableImagePreload(): Boolean = true


    /**
     * 列表滑动监听，点击输入框外的RecyclerView时，收起键盘
     *
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (!mCloseInputByAutoSearch) {
            mCloseInputByAutoSearch = true
            context?.let {
                ViewUtil.closeInputMethod(it)
            }
            //保存最新历史记录
            historyPlugin?.saveHistory(mLastKeyword)
        }
        return false

    }

    /**
     * state1 向服务端发起搜索请求
     *
     */
    override fun triggerRefreshWithAnimation() {
        // Runs a forced search with the last keyword and then sets the loading state without
        // checking whether the search started.
        search(mLastKeyword, true, false)
        setState(STATE_LOADING)
    }

    /**
     * 回到页面时：初始状态下重置状态，已展示结果时按输入框关键字重新搜索。
     */
    override fun onResume() {
        super.onResume()
        // In the idle state the idle view is applied again. In the results state the search is
        // rerun with the activity's input text without forcing, so if that text equals
        // mLastKeyword, search() returns false and nothing reloads. In the loading state nothing
        // happens.
        when (mState) {
            STATE_NORMAL -> {
                setState(STATE_NORMAL)
            }
            STATE_SHOW_RESULT -> {
                val searchAct = activity as? EpochSearchActivity
                search(FeedDataConverter.convert(searchAct?.mEdtKeyword), false, false)
            }
        }
    }

    /**
     *  state equal STATE_NORMAL、STATE_LOADING、STATE_SHOW_RESULT
     *
     */
    private fun setState(state: Int) {
        // The views change first, then the modules receive the new state through onSetState.
        mState = state
        when (mState) {
            STATE_NORMAL -> {
                refreshLayout?.visibility = View.GONE
                loadingView?.loadingFinish()
            }
            STATE_LOADING -> {
                refreshLayout?.visibility = View.GONE
                loadingView?.loadingStart()
            }
            STATE_SHOW_RESULT -> {
                refreshLayout?.visibility = View.VISIBLE
                loadingView?.loadingFinish()
            }
        }
        moduleManager.onSetState(state)
    }

    /**
     * 首次加载请求有效数据时，
     * 处理搜索数据的页面展示
     *
     */
    override fun onLoadDataSuccess(param: SearchReq, data: SearchResult) {
        // isEmpty is worked out before the placeholder is added. For example, an empty list
        // becomes [EmptyData], the adapter shows the empty item, and the reports still see isEmpty
        // as true. A result that has data scrolls the list back to the top instead.
        val isEmpty = data.mDataList.isEmpty()
        if (isEmpty) {
            data.mDataList.add(EmptyData())
        } else {
            getRecyclerView()?.scrollToPosition(0)
        }
        super.onLoadDataSuccess(param, data)
        onLoadSuccess(isLoadInitial = true, isEmpty = isEmpty, param = param, data = data, isLastPage = data.mIsLastPage)
    }

    /**
     * 搜索加载失败
     *
     */
    override fun onLoadDataFailed(param: SearchReq, errorCode: Int, errorMsg: String?) {
        super.onLoadDataFailed(param, errorCode, errorMsg)
        // A failed first load still moves to the results state, so the refresh layout becomes
        // visible again and the user can pull to refresh.
        setState(STATE_SHOW_RESULT)
        onLoadFailed(param, errorCode, errorMsg)
    }

    /**
     * 无限下拉
     *
     */
    override fun onLoadMoreSuccess(param: SearchReq, data: SearchResult, isLastPage: Boolean) {
        super.onLoadMoreSuccess(param, data, isLastPage)
        // isEmpty here refers only to this page's list.
        onLoadSuccess(isLoadInitial = false, isEmpty = data.mDataList.isEmpty(), param = param, data = data, isLastPage = isLastPage)
    }

    /**
     * 无限下拉请求失败
     *
     */
    override fun onLoadMoreFailed(param: SearchReq, errorCode: Int, errorMsg: String?) {
        super.onLoadMoreFailed(param, errorCode, errorMsg)
        onLoadFailed(param, errorCode, errorMsg)
    }

    /**
     * 请求有效数据时处理
     *
     */
    private fun onLoadSuccess(isLoadInitial: Boolean, isEmpty: Boolean, param: SearchReq, data: SearchResult, isLastPage: Boolean) {
        // The report's third argument is "2" when the result is empty and "1" when it has data,
        // and an empty result sends zero counts.
        LogUtil.d("EpochSearchFragment", "search ${data.mKeyword} @page#${data.mPage} for type($type) success. result: $data")
        setState(STATE_SHOW_RESULT)
        moduleManager.onDataLoaded(isLoadInitial, isEmpty)
        if (isEmpty) {
            report("4", "40014", "2", "", "", "", "", param.keyword, "", 0, "",
                    0, "", "2")
        } else {
            val activity = activity as? EpochSearchActivity
            activity?.updateSearchResultNum(data.mMangaCount, data.mCircleCount, data.mUserCount, param.keyword)

            // first() cannot fail here because this branch runs only when the list has items.
            // TopCircleData or ComplexUserData gives "1", MangaData gives "1" only if isNewManga
            // is true, and any other first item gives "2".
            val resId = data.mDataList.first().let {
                when (it) {
                    is TopCircleData, is ComplexUserData -> {
                        "1"
                    }
                    is MangaData -> {
                        if (it.isNewManga) {
                            "1"
                        } else {
                            "2"
                        }
                    }
                    else -> {
                        "2"
                    }
                }
            }
            report("4", "40014", "1", "", "", "", "", param.keyword, "", data.mMangaCount.toLong(), data.mUserCount.toString(), data.mCircleCount, data.mTotalCount.toString(), resId)
        }
        // The footer shows only on the last page and only when the count for this tab is not zero.
        // For example, on type 2 with mCircleCount 0 it stays hidden. Types other than 0, 1, 2 and
        // 4 never show it.
        if (isLastPage) {
            //最后一页且当前类型有结果时显示底部提示
            val isShouldShowBottomText = when (type) {
                1 -> data.mMangaCount != 0
                2 -> data.mCircleCount != 0
                0 -> (data.mCircleCount != 0) || (data.mMangaCount != 0)
                4 -> data.mUserCount != 0
                else -> false
            }
            if (isShouldShowBottomText) showBottomHintView()
        }
    }

    /**
     * 请求失败时处理
     *
     */
    private fun onLoadFailed(param: SearchReq, errorCode: Int, errorMsg: String?) {
        // Sends the same report as an empty result.
        LogUtil.e("EpochSearchFragment", "search failed: errorCode=$errorCode, errorMsg=$errorMsg")
        report("4", "40014", "2", "", "", "", "", param.keyword, "", 0, "",
                0, "", "2")

    }

    /**
     * 显示底部提示动画
     *
     */
    override fun showBottomHintView() {
        super.showBottomHintView()

        (refreshLayout?.footerView as NoMoreDataAnimationView?)?.let {
            it.visibility = View.VISIBLE
            it.setAnimationViewVisible(true)
            it.startAnimation()
        }

    }

    override fun hideBottomHintView() {
        super.hideBottomHintView()
        (refreshLayout?.footerView as NoMoreDataAnimationView?)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Left empty. Empty results are shown through the EmptyData placeholder added in
     * onLoadDataSuccess.
     */
    override fun onRefreshEmpty() {
    }

    /** Hides the page's loading view. */
    fun hideLoading() {
        loadingView?.loadingFinish()
    }

    /**
     *  搜索
     *
     *  显示加载状态、记录搜索关键字、重新加载数据
     */
    fun search(keyword: String, force: Boolean = false, isManualClick: Boolean = false): Boolean {
        if (keyword.isBlank()) {
            return false
        }
        //未强制刷新时，前后两次关键字相同就不执行搜索
        if (keyword == mLastKeyword && !force) {
            return false
        } else {
            setState(STATE_LOADING)
        }
        mLastKeyword = keyword
        (getChannelModel() as? SearchChannel)?.searchWord = keyword
        //刷新
        doRefreshAction()
        moduleManager.onSearch(keyword, force, isManualClick)
        return true
    }
    
    /**
     * Passes every field to ReportManager2 with this page's id and an empty second argument.
     */
    fun report(operObjType: String = "", operObjId: String = "", sesId: String = "", bizSubId: String = "", objType: String = "", retId: String = "", secId: String = "", thirdId: String = "", toUin: String = "", duration: Long = 0L, ft: String = "",
               qt: Int = 0, ext1: String = "", exOper: String = "") {
        ReportManager2.report(getPageId(), "", operObjType = operObjType, operObjId = operObjId, sesId = sesId, exOper = exOper, bizSubId = bizSubId, objType = objType, retId = retId, secId = secId, thirdId = thirdId, toUin = toUin, duration = duration, ft = ft, qt = qt, ext1 = ext1)
    }

    fun getPvParam(): PvExposureParam {
        return PvExposureParam("10031")
    }

    override fun onPageShow() {
        // The base class's onPageShow and the modules' onPageShow both run 250 ms later on the UI
        // thread, not during this call.
        ThreadManager2.postOnUiThreadDelayed(Runnable {
            super.onPageShow()
            moduleManager.onPageShow()
        }, 250L)
    }

    override fun onPageHide() {
        super.onPageHide()
        moduleManager.onPageHide()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        moduleManager.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        historyPlugin?.onPause()
    }

    override fun onDestroy() {
        // The modules are destroyed before the base class tears down the fragment.
        moduleManager.onDestroy()
        super.onDestroy()
    }

    override fun getPageId(): String = "130"

    /**
     * isLoadInitial is not used, so first loads and load-more requests carry the same type,
     * keyword and search type.
     */
    override fun createRequestParam(isLoadInitial: Boolean): SearchReq = SearchReq(type, mLastKeyword, currentSearchType)

}
