/*
 * Shows one user's collection in a single RecyclerView that swaps between two adapters: a grid of
 * works fetched page by page through NativeTabNetworkUtil, and a post feed loaded through
 * ProfileCollectFeedsDataSource. One private-switch item heads both lists, and its isPostChecked
 * flag decides which adapter, which LoadState and which loading and hint items are in use.
 * ProfileCollectEvent flips that flag. onViewCreated sends the first work request with whatever
 * mUin holds, so update(uin) sets the uin and visitor flags that request uses. Reaching the bottom
 * of the list loads the next page of the active list, guarded by its LoadState, and login-status
 * events reload or rebuild the lists.
 */
package com.tencent.nijigen.navigation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.nijigen.R
import com.tencent.nijigen.RxLoginStatusChangedEvent
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.navigation.NativeTabNetworkUtil
import com.tencent.nijigen.navigation.NavigationReportHelper
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.nijigen.navigation.profile.adapter.ProfileCollectRecyclerViewAdapter
import com.tencent.nijigen.navigation.profile.data.CollectListParam
import com.tencent.nijigen.navigation.profile.data.CollectRowData
import com.tencent.nijigen.navigation.profile.source.ProfileCollectFeedsDataSource
import com.tencent.nijigen.navigation.profile.ui.ProfileCollectEvent
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.nijigen.list.source.LoadMoreCallback
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.view.DataSyncUtil
import com.tencent.nijigen.view.PageSource
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.nijigen.view.data.CollectPrivateSwitchData
import com.tencent.nijigen.view.data.ErrorData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.nijigen.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.wns.FromServiceMsg
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.Observable
import org.json.JSONObject
import kotlin.properties.Delegates

/**
 * Implements the retry callback, so onRetryClick reloads whichever list the switch item currently
 * selects.
 */
class ProfileCollectFragment : ScrollableListFragment(), ProfileCollectFragmentRetryCallback {

    /**
     * Uin whose collection is requested; it stays 0 until update is called.
     */
    private var mUin: Long = 0
    /**
     * Offset of the next work page. Each response moves it forward by that response's item count,
     * and it is reset to 0 to reload from the top.
     */
    var mStartOfScreen: Int = 0
    private var mRefreshLayout: PullRefreshLayout? = null
    private var mVisitorView: NativeErrorView? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * True when the shown uin differs from the logged-in account's uin; it is copied into the
     * switch item.
     */
    private var mIsVisitor: Boolean = false
    private var mIsGuest: Boolean = true
    /**
     * Set from the first work page's privateFlag, and it picks between hint types 9 and 8 for an
     * empty list.
     */
    private var mIsHiddenCollectList: Boolean = false
    /**
     * Scratch list used only when a login failure event rebuilds the grid: rows are flattened into
     * it, edited, then regrouped by updateCollectList.
     */
    private var mangaItemList: ArrayList<GroupMangaItemData> = ArrayList()

    private val postDataSource = ProfileCollectFeedsDataSource()

    /**
     * A single instance is shared, so removeItem in loadingFinish finds the exact object that
     * loadingStart added.
     */
    private var searchResultPostLoading = PostLoadingData()
    /**
     * Shared hint instance, added by showFadeHint and removed by hideFooterAnimation.
     */
    private var searchResultPostToBottomHint = PostToBottomHintData()

    /**
     * Reading either adapter before onCreate assigns it throws IllegalStateException. onCreate
     * assigns both only when an activity is attached.
     */
    private var mWorkAdapter by Delegates.notNull<ProfileCollectRecyclerViewAdapter<BaseData>>()
    private var mPostAdapter by Delegates.notNull<ProfileCollectRecyclerViewAdapter<BaseData>>()

    /**
     * Each list keeps its own LoadState, so switching between works and posts keeps each list's
     * paging status.
     */
    private val workLoadState = LoadState(false, false)
    private val postLoadState = LoadState(false, false)
    /**
     * Every showBottomHint call overwrites bottomHintType on this one instance.
     */
    private val errorData = ErrorData().apply { inProfile = true }
    override fun getRecyclerView(): RecyclerView? {
        return mRecyclerView
    }

    /**
     * Example: isLoading=false and noMoreData=false gives canLoadMore()=true; if either flag is
     * true, the scroll listener starts no request.
     */
    class LoadState(var isLoading: Boolean, var noMoreData: Boolean) {
        fun canLoadMore(): Boolean = !isLoading && !noMoreData
    }

    /**
     * Updates the visitor and guest flags for a new uin. It does not reload data by itself.
     */
    fun update(uin: Long) {
        val currentUin = AccountUtil.getUin()
        mUin = uin
        // the owner viewing their own page without being logged in
        mIsGuest = currentUin == mUin && !AccountUtil.isLogin()
        mIsVisitor = currentUin != mUin
        mCollectPrivateSwitchData.isVisitor = mIsVisitor
        // Returns early while the view is not yet created; onViewCreated calls it again later.
        refreshVisitorView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            mWorkAdapter = ProfileCollectRecyclerViewAdapter<BaseData>(this@ProfileCollectFragment)
            mPostAdapter = ProfileCollectRecyclerViewAdapter<BaseData>(this@ProfileCollectFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_collect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_collect)
        // The work adapter is shown first; setMWorkAdapterLoaded swaps adapters later.
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mWorkAdapter
            addOnScrollListener(mOnPostScroll)
        }

        mRefreshLayout = view.findViewById<PullRefreshLayout>(R.id.collect_refresh_layout)
        mRefreshLayout?.apply {
            // This footer is cast back to NoMoreDataAnimationView in showFadeHint and
            // hideFooterAnimation.
            val footerView = NoMoreDataAnimationView(context, this)
            setFooterView(footerView)
        }

        mVisitorView = view.findViewById<NativeErrorView>(R.id.collect_visitor_view)

        // Applies guest state that update may have set before mVisitorView existed.
        refreshVisitorView()

        // The returned Observable is not kept. The results reach the adapters through the callback
        // passed inside loadCollectListData.
        loadCollectListData(mUin, mStartOfScreen)

        RxLoginStatusChangedEvent(this)
                .subscribe(object : RxLoginStatusChangedEvent.Callback() {
                    override fun onLogin(data: JSONObject?) {
                        DataSyncUtil.dataSyncPostCollect(mPostAdapter, data, PageSource.RECOMMEND_TAB)
                    }

                    override fun onLogout(data: JSONObject?) {
                        // Marks posts stale, so the next switch to posts reloads them. If posts
                        // are on screen, that switch happens at once and reloads right away.
                        mPostDataLoaded = false
                        if (mCollectPrivateSwitchData.isPostChecked) {
                            setMWorkAdapterLoaded(true)
                        }
                    }

                    override fun onSuccess(isLogin: Boolean, data: JSONObject?) {
                        LogUtil.debug(TAG, data.toString())
                        // Reloads the work list from offset 0, which replaces the adapter
                        // contents.
                        mStartOfScreen = 0
                        loadCollectListData(mUin, mStartOfScreen)
                    }

                    override fun onFailure(isLogin: Boolean, data: JSONObject?) {
                        LogUtil.debug(TAG, data.toString())
                        // Rebuilds the grid locally: it flattens every row, drops the first item
                        // whose id equals the string read from data, and regroups the rest into
                        // rows of three.
                        mangaItemList.clear()

                        val adapterDataList = mWorkAdapter.getDataList()
                        val postId = data?.optString("")
                        adapterDataList.asSequence().filter { it is CollectRowData }.forEach { mangaItemList.addAll((it as CollectRowData).items) }
                        var position = mangaItemList.indexOfFirst { it.id == postId }
                        if (position != -1) {
                            mangaItemList.remove(mangaItemList[position])
                        }

                        updateCollectList()

                    }
                })

        // The switch item's toggle arrives as this event and selects the list to show.
        subscribe(ProfileCollectEvent::class.java) {
            setMWorkAdapterLoaded(it.isPostChecked)
        }
    }

    /**
     * true shows the post list and false shows the work list. Both branches reset the scroll
     * listener's loading block from the chosen LoadState.
     */
    private fun setMWorkAdapterLoaded(loaded: Boolean) {
        mCollectPrivateSwitchData.isPostChecked = loaded
        if (loaded) {
            mRecyclerView?.adapter = mPostAdapter
            // Posts are fetched only the first time, or again after logout has cleared
            // mPostDataLoaded.
            if (!mPostDataLoaded) {
                loadInitialPostData()
            }
            // setLoading(true) keeps the scroll listener from starting a load while one is running
            // or the list has ended.
            mOnPostScroll.setLoading(!postLoadState.canLoadMore())
            // The end hint shows only when loading has finished, real items exist and no pages
            // remain.
            updateBottomHint(!postLoadState.isLoading && !isVisitor(mPostAdapter) && postLoadState.noMoreData)
            ReportManager2.send(
                    pageId = "",
                    operObjType = "",
                    operObjId = "",
                    selfUserClick = if (mUin == AccountUtil.getUin()) "" else "")
        } else {
            mRecyclerView?.adapter = mWorkAdapter
            mOnPostScroll.setLoading(!workLoadState.canLoadMore())
            updateBottomHint(!workLoadState.isLoading && !isVisitor(mPostAdapter) && workLoadState.noMoreData)
        }
    }

    /**
     * true reloads the post feed from its first page, and false restarts the work list at offset
     * 0.
     */
    private fun refreshData(test: Boolean) {
        // Before the reload, the active adapter is cut down to just the switch item.
        showLoadingOnly(getCurrentAdapter())
        if (test) {
            loadInitialPostData()
        } else {
            mStartOfScreen = 0
            loadCollectListData(mUin, mStartOfScreen)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            var extendInfo = ""
            if (isVisitor(mWorkAdapter)) {
                // The extra report value is set only when the work adapter holds real items, and
                // mIsHiddenCollectList picks which value.
                extendInfo = if (!mIsHiddenCollectList) "2" else "3"
            }
            ReportManager2.send(
                    pageId = "",
                    operObjType = "",
                    operObjId = "",
                    extendReportType = extendInfo)
            LogUtil.debug(TAG, "[mine_tab_report] page_id = 119, oper_obj_type = 3 , oper_obj_id = \"30079\",ses_id = $extendInfo")
        } else {
            NavigationReportHelper.onTabHide()
        }
    }

    // true when the adapter holds any item other than the switch and error placeholders
    private fun isVisitor(adapter: ProfileCollectRecyclerViewAdapter<BaseData>): Boolean {
        return adapter.getDataList().any { it !is ErrorData && it !is CollectPrivateSwitchData }
    }

    /**
     * Sets mPostDataLoaded before the request, so a second toggle during loading does not start
     * another first-page load. The adapter is reset to the switch item plus the loading item.
     */
    private fun loadInitialPostData() {
        mPostDataLoaded = true
        mPostAdapter.clearAdapterData()
        mPostAdapter.insertUniqueItem(0, mCollectPrivateSwitchData)
        loadingStart()

        postLoadState.isLoading = true
        // Asks for 18 posts per page for mUin.
        postDataSource.loadInitial(CollectListParam(mUin, 18),
                object : LoadDataCallback<CollectListParam, List<BaseData>> {
                    override fun onLoadDataSuccess(param: CollectListParam, data: List<BaseData>) {
                        LogUtil.info(TAG, StringBuilder().append("onLoadDataSuccess: data=").append(data.size).toString())
                        // An empty first page ends paging. The hint replaces the list only while
                        // the post tab is visible.
                        if (!data.isEmpty()) {
                            mPostAdapter.addUniqueItemToLast(data)
                        } else {
                            if (mCollectPrivateSwitchData.isPostChecked) {
                                showBottomHint(mPostAdapter, if (mIsHiddenCollectList) 9 else 8)
                            }
                            postLoadState.noMoreData = true
                        }
                    }

                    override fun onLoadDataFailed(param: CollectListParam, errorCode: Int, errorMsg: String?) {
                        LogUtil.error(TAG, StringBuilder().append("onLoadDataFailed: errorcode=").append(errorCode).append(", errorMsg=").append(errorMsg).toString())

                        if (mCollectPrivateSwitchData.isPostChecked) {
                            showBottomHint(mPostAdapter, 1)
                        }
                        // A failed first page also ends paging, so scrolling will not retry;
                        // onRetryClick is the only way back.
                        postLoadState.noMoreData = true
                    }

                    // Runs after success or failure. Scrolling is re-enabled only if posts are on
                    // screen, and the loading item is removed from the current adapter.
                    override fun onLoadDataComplete(param: CollectListParam) {
                        postLoadState.isLoading = false
                        if (mCollectPrivateSwitchData.isPostChecked) {
                            mOnPostScroll.setLoading(false)
                        }
                        loadingFinish()
                    }
                }
        )
    }

    /**
     * The callback's third argument is logged as isLastPage and stored as noMoreData, so true ends
     * paging.
     */
    private fun loadMorePostData() {
        postDataSource.loadAfter(
                CollectListParam(mUin, 18),
                object : LoadMoreCallback<CollectListParam, List<BaseData>> {
                    override fun onLoadMoreSuccess(param: CollectListParam, data: List<BaseData>, next: Boolean) {
                        LogUtil.info(TAG, StringBuilder().append("onLoadMoreSuccess: data=").append(data.size).append(", isLastPage=").append(next).toString())
                        mPostAdapter.addUniqueItemToLast(data)
                        postLoadState.noMoreData = next
                        // After the last page, the end hint shows only if the adapter holds real
                        // items.
                        updateBottomHint(next && !isVisitor(mPostAdapter))
                    }

                    override fun onLoadMoreFailed(param: CollectListParam, errorCode: Int, errorMsg: String?) {
                        LogUtil.error(TAG, StringBuilder().append("onLoadMoreFailed: errorcode=").append(errorCode).append(", errorMsg=").append(errorMsg).toString())
                    }

                    // Clears the loading state whichever tab is visible, so the next bottom-scroll
                    // can load again.
                    override fun onLoadMoreComplete(param: CollectListParam) {
                        postLoadState.isLoading = false
                        mOnPostScroll.setLoading(false)
                        loadingFinish()
                    }
                }
        )
    }

    /**
     * One instance heads both adapters. Its isPostChecked is the single flag that
     * getCurrentAdapter, the scroll listener and the load callbacks read.
     */
    private var mCollectPrivateSwitchData = CollectPrivateSwitchData()

    /**
     * On reaching the bottom, starts the next page of the active list, appends the loading item
     * and marks that list as loading. Completion handlers later clear that mark.
     */
    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ProfileTab_Collection") {
        override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
            val isPostChecked = mCollectPrivateSwitchData.isPostChecked
            // Despite its name, this holds the active list's LoadState rather than an adapter.
            val currentAdapter = if (isPostChecked) postLoadState else workLoadState

            if (currentAdapter.canLoadMore()) {
                if (isPostChecked) {
                    loadMorePostData()
                } else {
                    loadCollectListData(mUin, mStartOfScreen)
                }
                loadingStart()

                // Any further bottom-scroll events skip this block until a completion handler
                // clears isLoading.
                currentAdapter.isLoading = true
            }
        }
    }

    /**
     * Replaces the whole list with only the switch item and the error item that carries the hint
     * type.
     */
    private fun showBottomHint(adapter: ProfileCollectRecyclerViewAdapter<BaseData>, type: Int) {
        errorData.bottomHintType = type
        adapter.setAdapterData(arrayListOf<BaseData>(mCollectPrivateSwitchData, errorData))
    }

    private fun showLoadingOnly(adapter: ProfileCollectRecyclerViewAdapter<BaseData>) {
        adapter.setAdapterData(listOf<BaseData>(mCollectPrivateSwitchData))
    }

    /**
     * true appends the fade hint item, and false removes it and hides the footer animation.
     */
    private fun updateBottomHint(show: Boolean) {
        if (show) {
            showFadeHint()
        } else {
            hideFooterAnimation()
        }
    }

    /**
     * Picks the adapter named by the switch item's flag, whichever adapter the RecyclerView is
     * showing.
     */
    private fun getCurrentAdapter(): ProfileCollectRecyclerViewAdapter<BaseData> {
        return if (mCollectPrivateSwitchData.isPostChecked) mPostAdapter else mWorkAdapter
    }

    /**
     * Given to the guest view. None of its callbacks does anything.
     */
    inner class VisitorStateListener : NativeErrorView.OnStateChangeListener {

        override fun onRefreshClick() {}

        override fun onLoginSuccess() {
            // do nothing
        }

        override fun onLoginFailure() {
            // do nothing
        }
    }

    /**
     * Requests the work range [startOfScreen, startOfScreen + 18). Example: startOfScreen=18 asks
     * for 18..36 with count 18, and a wnsCode of 0 marks success.
     */
    fun loadCollectListData(uin: Long, startOfScreen: Int): Observable<FromServiceMsg<SCollectListWebRsp>> {
        LogUtil.debug("MeTabFragment.timeLog", "MeTabFragment collectList request server time: " + System.currentTimeMillis())
        return NativeTabNetworkUtil.requestCollectList(
                0,
                startOfScreen, startOfScreen + PAGE_SIZE_COLLECT,
                PAGE_SIZE_COLLECT,
                uin
        ) { collectData, wnsCode ->
            if (wnsCode == 0) {
                if (collectData != null) {
                    // Advances the offset for later pages. Example: a second page of 18 items
                    // moves it from 18 to 36.
                    mStartOfScreen += collectData.items.size

                    // 将数据转成本地使用的数据结构
                    val collectFeedList = collectFeeds(collectData)

                    // The first page replaces the adapter contents and puts the switch item at the
                    // head. Later pages are appended instead.
                    if (startOfScreen == 0) {
                        if (collectFeedList.isNotEmpty()) {
                            mCollectPrivateSwitchData.privateFlag = collectData.privateFlag
                            mCollectPrivateSwitchData.isVisitor = mIsVisitor
                            collectFeedList.add(0, mCollectPrivateSwitchData)
                            mWorkAdapter.setAdapterData(collectFeedList)
                        } else {
                            mWorkAdapter.clearAdapterData()
                        }

                        // The first page sets the offset outright, overriding the increment above.
                        mStartOfScreen = collectData.items.size

                        // A visitor treats a private list as empty even when items are returned;
                        // the owner's list is empty only with zero items. Example: visitor with
                        // privateFlag=1 gives true and hint type 9.
                        val isEmpty = if (mIsVisitor) (collectData.privateFlag != 0 || collectData.items.isEmpty()) else collectData.items.isEmpty()
                        mIsHiddenCollectList = collectData.privateFlag != 0
                        if (isEmpty) {
                            showBottomHint(mWorkAdapter, if (mIsHiddenCollectList) 9 else 8)
                        }
                    } else {
                        // Removes the loading item that the scroll listener added before the
                        // append.
                        loadingFinish()
                        mWorkAdapter.addUniqueItemToLast(collectFeedList)
                    }

                    workLoadState.isLoading = false
                    mOnPostScroll.setLoading(false)

                    // Records whether the server reported the end of the list and may show the end
                    // hint.
                    updateLoadingFooter(collectData, startOfScreen)
                }
                LogUtil.debug("MeTabFragment.timeLog", "MeTabFragment collectList refresh UI time: " + System.currentTimeMillis())
            } else {
                // A failed request only removes the loading item.
                loadingFinish()
            }
        }
    }

    /**
     * The end hint is shown only while the work tab is visible. It is posted to the UI thread's
     * handler.
     */
    private fun updateLoadingFooter(collectData: NativeTabNetworkUtil.CollectList, startOfScreen: Int) {
        workLoadState.noMoreData = collectData.isEnd
        if (collectData.isEnd && !mCollectPrivateSwitchData.isPostChecked) {
            ThreadManager.getUIHandler().post {
                // The hint appears on a later page, or on the first page when the adapter has more
                // than the switch item. Example: an empty first page with itemCount 1 hides it.
                val showloadingFooter = startOfScreen != 0 || mWorkAdapter.itemCount > 1
                updateBottomHint(showloadingFooter)
            }
        }
    }

    /**
     * Groups GroupMangaItemData into rows of three and skips any other item type. Example: 7 items
     * give rows of 3, 3 and 1.
     */
    private fun collectFeeds(collectData: NativeTabNetworkUtil.CollectList): ArrayList<BaseData> {
        val collectFeedList = ArrayList<BaseData>()
        var rowData = CollectRowData()

        var i = 0
        collectData.items.forEach {
            if (it is GroupMangaItemData) {
                rowData.items.add(it)
                i++
                if (i == 3) {
                    collectFeedList.add(rowData)
                    rowData = CollectRowData()
                    i = 0
                }
            }
        }

        if (rowData.items.isNotEmpty()) {
            collectFeedList.add(rowData)
        }

        return collectFeedList
    }

    /**
     * Regroups mangaItemList into rows of three in the same way. An empty result clears the
     * adapter and shows hint type 8.
     */
    fun updateCollectList() {
        val collectFeedList = ArrayList<BaseData>()
        var collectData = CollectRowData()

        var i = 0
        mangaItemList.forEach {
            collectData.items.add(it)
            i++
            if (i == 3) {
                collectFeedList.add(collectData)
                collectData = CollectRowData()
                i = 0
            }
        }

        if (collectData.items.isNotEmpty()) {
            collectFeedList.add(collectData)
        }

        if (collectFeedList.isNotEmpty()) {
            collectFeedList.add(0, mCollectPrivateSwitchData)
            mWorkAdapter.setAdapterData(collectFeedList)
            // itemCount > 1 means at least one row follows the switch item.
            updateBottomHint(mWorkAdapter.itemCount > 1)
        } else {
            mWorkAdapter.clearAdapterData()
            showBottomHint(mWorkAdapter, 8)
        }

    }

    /**
     * Shows the error view in guest state and hides it otherwise. It does nothing before the view
     * exists.
     */
    private fun refreshVisitorView() {

        if (mVisitorView == null) return

        if (mIsGuest) {

            mVisitorView!!.visibility = View.VISIBLE
            mVisitorView!!.setGap(false)
            mVisitorView!!.errorType = 2
            mVisitorView!!.setOnStateListener(VisitorStateListener())
        } else {

            mVisitorView!!.visibility = View.GONE

        }

    }

    /**
     * Returns addItem's result for the current adapter.
     */
    fun loadingStart(): Boolean {
        return getCurrentAdapter().addItem(searchResultPostLoading)
    }

    fun loadingFinish() {
        getCurrentAdapter().removeItem(searchResultPostLoading)
    }

    /**
     * Stamps the hint with the footer view's hashCode, or 0 when no footer is set, then appends it
     * to the current adapter.
     */
    private fun showFadeHint(type: Int = 0) {
        val adapter = getCurrentAdapter()
        val hintData = searchResultPostToBottomHint
        hintData.type = type
        val refreshLayout = mRefreshLayout
        val footerView = refreshLayout?.footerView as NoMoreDataAnimationView?
        hintData.footerViewHashCode = footerView?.hashCode() ?: 0
        adapter.addItem(hintData)
    }

    /**
     * Removes the hint item first, then hides the footer animation only when a refresh layout
     * exists.
     */
    private fun hideFooterAnimation() {
        getCurrentAdapter().removeItem(searchResultPostToBottomHint)
        val refreshLayout = mRefreshLayout ?: return
        val footerView = refreshLayout.footerView as NoMoreDataAnimationView?
        footerView?.setAnimationViewVisible(false)
    }

    override fun getPageId(): String {
        return ""
    }

    override fun onRetryClick() {
        refreshData(mCollectPrivateSwitchData.isPostChecked) // 加载列表数据
    }

    /**
     * True once posts have started loading; logout sets it back to false.
     */
    private var mPostDataLoaded: Boolean = false

    companion object {
        private const val TAG = "ProfileCollectFragment"
        /**
         * Page size for work requests. Post requests pass their own literal 18.
         */
        private const val PAGE_SIZE_COLLECT = 18
    }

}
