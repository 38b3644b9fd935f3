/*
 * Shows one user's collected manga as a paged RecyclerView, packing three items per row, with
 * pages fetched through NativeTabNetworkUtil.pullCollectList. onViewCreated requests the first
 * page. Later pages come from the scroll listener, which is gated by mIsRefreshing and
 * mNoMoreData. The response callback in initCollectListData groups the items, then either replaces
 * or appends the adapter rows and clears those flags. DataSyncManager callbacks reload from the
 * start when a manga is newly collected, or drop the cancelled item locally and regroup it through
 * updateCollectList. update(uin) sets the uin used by every request and decides between visitor
 * and guest display.
 */
package com.tencent.dorlevel.navigation.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.navigation.profile.adapter.ProfileCollectRecyclerViewAdapter
import com.tencent.dorlevel.navigation.profile.data.ProfileCollectItemData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.CollectPrivateSwitchData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.wns.protocols.comic_collect.SCollectListWebRsp
import com.tencent.wns.FromServiceMsg
import com.yan.pullrefreshlayout.PullRefreshLayout

import io.reactivex.Observable

import kotlin.properties.Delegates

import org.json.JSONObject

class ProfileCollectFragment : BaseFragment() {

    /**
     * 外面tab的startOfScreen
     */
    var mStartOfScreen = FIRST_START_OF_SCREEN

    private var mRecyclerView: RecyclerView? = null

    private var mRefreshLayout: PullRefreshLayout? = null

    private var mVisitorView: NativeErrorView? = null

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it,
     * so every use must come after onCreate.
     */
    private var mProfileCollectRecyclerViewAdapter: ProfileCollectRecyclerViewAdapter<BaseData> by Delegates.notNull()

    /**
     * Flat item list that onMangaCancelFav rebuilds from the adapter rows; updateCollectList then
     * regroups it into rows of three.
     */
    private var mangaItemList = ArrayList<GroupMangaItemData>()

    /**
     * One instance is reused as the header row for non-guests; the first page response copies
     * rsp.isShow into its showAll.
     */
    private var mCollectPrivateSwitchData = CollectPrivateSwitchData()

    /**
     * Starts true, so the login view stays shown until update() decides otherwise.
     */
    private var mIsVisitor = true

    private var mEmptyCollectListHint: View? = null

    /**
     * Stays 0 until update() is called, and every request passes this value.
     */
    private var mUin = 0L

    /**
     * 是否是访客模式
     */
    private var mIsGuest = false

    /**
     * 是否隐藏收藏列表
     */
    private var mIsHiddenCollectList = false

    /**
     * 控制列表点赞的时候是否正在刷新表示
     * 防止刷新途中，有进行中的刷新而造成冲突的标识
     */
    private var mIsRefreshing = false

    /**
     * Set when a response reports isEndOfScreen, and cleared by any later non-end response; while
     * true, scrolling requests no more pages.
     */
    private var mNoMoreData = false

    /**
     * A single instance is kept so the adapter can find and remove the same loading row it added.
     */
    private var searchResultPostLoading: PostLoadingData = PostLoadingData()

    /**
     * A single instance is kept so bottomHintFade removes exactly the row that bottomHintShow
     * added.
     */
    private var searchResultPostToBottomHint: PostToBottomHintData = PostToBottomHintData()

    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ProfileTab_Collection") {
        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            // Only one page request runs at a time, and none after the server reports the end. The
            // flag is set here and cleared when the response arrives.
            if (!mIsRefreshing && !mNoMoreData) {
                // Requests from the current offset, which the previous response advanced by its
                // item count; the loading row is appended to the adapter right after.
                initCollectListData(mUin, mStartOfScreen)
                loadingStart()
                mIsRefreshing = true
            }
        }
    }

    /**
     * Rebuilds the adapter rows from mangaItemList in chunks of three; for example, 7 items give
     * rows of 3, 3 and 1. A non-guest also gets the privacy switch row at index 0.
     */
    fun updateCollectList() {
        val list = ArrayList<BaseData>()
        var jsonArray = ProfileCollectItemData()
        var index = 0
        for (jsonObject in mangaItemList) {
            jsonArray.list.add(jsonObject)
            index++
            if (index == 3) {
                list.add(jsonArray)
                jsonArray = ProfileCollectItemData()
                index = 0
            }
        }
        if (jsonArray.list.isNotEmpty()) {
            list.add(jsonArray)
        }
        // An empty list removes every row, including the switch row, and shows the empty hint
        // instead.
        if (list.isNotEmpty()) {
            if (!mIsGuest) list.add(0, mCollectPrivateSwitchData)
            mProfileCollectRecyclerViewAdapter.resetAdapterData(list)
            // 先全部重建数据然后根据列表数据来确定是否淡出底部刷新到底了的提示
            // 如果列表数据量很少（不能滚动）同时已经在底部了，则淡出提示，否则显示提示
            if (mProfileCollectRecyclerViewAdapter.itemCount <= 1) {
                bottomHintFade()
            } else {
                bottomHintShow()
            }
            mEmptyCollectListHint?.visibility = View.GONE

        } else {
            mProfileCollectRecyclerViewAdapter.removeAllAdapterData()
            mEmptyCollectListHint?.visibility = View.VISIBLE
        }
    }

    /**
     * For example, a uin equal to the login uid with nobody logged in gives visitor mode, and any
     * other uin gives guest mode; viewing one's own profile while logged in leaves both false.
     */
    fun update(uin: Long) {
        val loginUid = AccountUtil.getUid()
        this.mUin = uin
        mIsVisitor = loginUid == mUin && !AccountUtil.isLogin()
        mIsGuest = loginUid != mUin
        // Before onViewCreated mVisitorView is null and this does nothing; onViewCreated calls it
        // again once the view exists.
        refreshVisitorView()
    }

    companion object {

        private const val TAG = "ProfileCollectFragment"

        private const val IS_SHOW_ALL = 0
        private const val FIRST_REQUEST_LINES = 1

        // webserver 请求returnCode成功
        private const val WNS_SUCCESS = 0

        private const val FIRST_START_OF_SCREEN = 0
        /**
         * Six rows of three per request; each request asks for targetPosition up to targetPosition
         * plus this value.
         */
        private const val LIST_SIZE_PER_SCREEN = 18
        private const val END_OF_FAVINFO = LIST_SIZE_PER_SCREEN
    }

    /**
     * 点击事件监听器
     */
    private val mViewClickListener = object : OnViewClickListener {

        override fun onViewClick(v: View, data: BaseData, position: Int) {
            val activity = activity ?: return
            // Any of the three cell views in a row sets the report owner id before the click is
            // handled.
            if (setOf(R.id.collect_manga_item0, R.id.collect_manga_item1, R.id.collect_manga_item2).contains(v.id)) {
                ReportSession.obj_ownerId = "119"
            }
            when (v.id) {
                R.id.collect_manga_item0, R.id.collect_manga_item1, R.id.collect_manga_item2 -> {
                    if (data is GroupMangaItemData) {
                        // Only GroupMangaItemData carries the url; other data types are ignored.
                        HybridHelper.openHybridActivity(activity, data.url)
                    }
                }
            }
        }

        override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
            super.onLabelClick(v, jumpUrl, tag, data, position)
        }

        override fun onViewShown(trac_id: String, position: Int, subPosition: Int, data: BaseData?) {
            super.onViewShown(trac_id, position, subPosition, data)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The adapter is only created when an activity is attached; otherwise the next line
            // reads the unset delegate.
            mProfileCollectRecyclerViewAdapter = ProfileCollectRecyclerViewAdapter(it as Context)
        }
        mProfileCollectRecyclerViewAdapter.mOnViewClickListener = mViewClickListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_collect, container, false)
    }

    /**
     * Order matters: the adapter and scroll listener are attached before the first request, so its
     * callback can fill the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRecyclerView = view.findViewById(R.id.recycler_view_collect)
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mProfileCollectRecyclerViewAdapter
            addOnScrollListener(mOnPostScroll)
        }

        mEmptyCollectListHint = view.findViewById(R.id.empty_collect_list_hint)
        mEmptyCollectListHint?.findViewById<TextView>(R.id.txt_empty_hint_small)?.apply {
            text = getString(R.string.empty_collect_hint)
        }

        mRefreshLayout = view.findViewById(R.id.collect_refresh_layout)

        mRefreshLayout?.apply {
            // The footer is created here because bottomHintShow and bottomHintFade read it back
            // from the layout.
            footerView = NoMoreDataAnimationView(this.context, this)
        }

        mVisitorView = view.findViewById(R.id.collect_visitor_view)
        refreshVisitorView()
        initCollectListData(mUin, mStartOfScreen)
        DataSyncManager(this@ProfileCollectFragment).setOnDataSync(object : DataSyncManager.OnDataSync {
            override fun onMangaFav(data: Boolean, json: JSONObject?) {
                LogUtil.d(TAG, json.toString())
                // Resetting to zero makes the callback treat the reply as a first page and replace
                // the whole list.
                mStartOfScreen = FIRST_START_OF_SCREEN
                initCollectListData(mUin, mStartOfScreen)
            }

            override fun onMangaCancelFav(data: Boolean, json: JSONObject?) {
                LogUtil.d(TAG, json.toString())
                // Flattens the current rows back into items, skipping the switch, loading and hint
                // rows, which are not ProfileCollectItemData.
                mangaItemList.clear()
                val list = mProfileCollectRecyclerViewAdapter.getDataList()
                val targetId = json?.getString("id")
                val length = list.size
                for (i in 0 until length) {
                    val data = list[i]
                    when (data) {
                        is ProfileCollectItemData -> {
                            mangaItemList.addAll(data.list)
                        }
                    }
                }
                // Linear search for the first item whose mangaId matches the json id; with no
                // match the list is regrouped unchanged.
                var position = -1
                val length2 = mangaItemList.size
                for (j in 0 until length2) {
                    if (mangaItemList[j].mangaId == targetId) {
                        position = j
                        break
                    }
                }
                if (position >= 0) {
                    mangaItemList.remove(mangaItemList[position])
                    mStartOfScreen--
                }
                // Regroups locally without another network request. mStartOfScreen drops by one
                // when an item is removed, matching the server's shorter list.
                updateCollectList()
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // ses_id is 1 when the list is shown, 2 when the empty hint shows for a visible list,
            // and 3 when the owner has hidden the list.
            var sesId: String = "1"
            if (mEmptyCollectListHint?.visibility == View.VISIBLE) {
                sesId = if (!mIsHiddenCollectList) {
                    "2"
                } else {
                    "3"
                }
            }
            ReportManager.reportBizData(page_id = "119", oper_obj_type = "3", oper_obj_id = "30079", ses_id = sesId)
            LogUtil.d(TAG, "[mine_tab_report] page_id = 119, oper_obj_type = 3 , oper_obj_id = \"30079\",ses_id = $sesId")
        } else {
            // Exposure reporting is closed whenever the tab becomes hidden.
            ExposureReportUtils.close()
        }
    }

    /**
     * 拉取收藏列表数据
     * @param uin 用户id
     * @param targetPosition 下次拉取开始位置
     */
    fun initCollectListData(uin: Long, targetPosition: Int): Observable<FromServiceMsg<SCollectListWebRsp>> {
        LogUtil.d("MeTabFragment.timeLog", "MeTabFragment collectList request server time: ${System.currentTimeMillis()} ms")
        // Asks for the range starting at targetPosition, for example 18 to 36 for the second page;
        // the lambda runs with the response and its return code.
        return NativeTabNetworkUtil.pullCollectList(0, targetPosition, targetPosition + LIST_SIZE_PER_SCREEN, END_OF_FAVINFO, uin) { rsp, returnCode ->
            if (returnCode == WNS_SUCCESS) {
                if (rsp != null) {
                    // Advances the offset; after two full pages it becomes 18 + 18 = 36. A first
                    // page overwrites it below.
                    mStartOfScreen += rsp.mangaList.size
                    val items = ArrayList<BaseData>()
                    var jsonArray = ProfileCollectItemData()
                    var index = 0
                    // Entries that are not GroupMangaItemData are skipped here but were still
                    // counted in mStartOfScreen.
                    rsp.mangaList.forEach { item ->
                        if (item is GroupMangaItemData) {
                            jsonArray.list.add(item)
                            index++
                            if (index == 3) {
                                items.add(jsonArray)
                                jsonArray = ProfileCollectItemData()
                                index = 0
                            }
                        }
                    }
                    if (jsonArray.list.isNotEmpty()) {
                        items.add(jsonArray)
                    }

                    // Offset zero means a fresh load that replaces all rows; any other offset
                    // appends a page below the loading row's removal.
                    if (targetPosition == 0) {
                        if (items.isNotEmpty()) {
                            if (!mIsGuest) {
                                mCollectPrivateSwitchData.showAll = rsp.isShow
                                items.add(0, mCollectPrivateSwitchData)
                            }
                            mProfileCollectRecyclerViewAdapter.resetAdapterData(items)
                        } else {
                            mProfileCollectRecyclerViewAdapter.removeAllAdapterData()
                        }
                        mStartOfScreen = rsp.mangaList.size
                        val listNum: Int
                        // For a guest, a hidden list (isShow not zero) shows the hidden image and
                        // keeps the hint visible even when items came back.
                        if (mIsGuest) {
                            mEmptyCollectListHint?.findViewById<ImageView>(R.id.img_empty_hint_small)?.apply {
                                if (rsp.isShow == 0) {
                                    setImageResource(R.drawable.search_result_nothing)
                                } else {
                                    setImageResource(R.drawable.collect_list_hide)
                                }
                            }
                            if (rsp.isShow == 0) {
                                listNum = if (rsp.mangaList.size > 0) View.GONE else View.VISIBLE
                            } else {
                                listNum = View.VISIBLE
                            }
                        } else {
                            mEmptyCollectListHint?.findViewById<ImageView>(R.id.img_empty_hint_small)?.apply {
                                setImageResource(R.drawable.search_result_nothing)
                            }
                            listNum = if (rsp.mangaList.size > 0) View.GONE else View.VISIBLE
                        }
                        mEmptyCollectListHint?.visibility = listNum
                        // Read by setUserVisibleHint to choose ses_id 3.
                        mIsHiddenCollectList = rsp.isShow != 0
                    } else {
                        loadingFinish()
                        mProfileCollectRecyclerViewAdapter.addAdapterData(items)
                    }
                    mIsRefreshing = false
                    // Re-arms the listener's preload trigger so reaching the bottom again can
                    // start the next page.
                    mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
                    if (rsp.isEndOfScreen) {
                        mNoMoreData = true
                        // Posted to the UI handler, so the item count is read after the rows set
                        // above are in place.
                        ThreadManager.getUIHandler().post {
                            // 如果列表数据量很少（不能滚动）同时已经在底部了，则淡出提示，否则显示提示
                            if (targetPosition == 0 && mProfileCollectRecyclerViewAdapter.itemCount <= 1) {
                                bottomHintFade()
                            } else {
                                bottomHintShow()
                            }
                        }
                    } else {
                        mNoMoreData = false
                    }
                } else {
                    // A null body only clears the flag, so a later scroll can request the same
                    // offset again.
                    mIsRefreshing = false
                }
                LogUtil.d("MeTabFragment.timeLog", "MeTabFragment collectList refresh UI time: ${System.currentTimeMillis()} ms")
            } else {
                // A failed return code removes the loading row and allows a retry; mNoMoreData is
                // left as it was.
                loadingFinish()
                mIsRefreshing = false
            }
        }
    }

    private fun refreshVisitorView() {
        mVisitorView?.apply {
            // Visitors see the logout-type error view over the list; its state callbacks do
            // nothing here.
            if (mIsVisitor) {
                visibility = View.VISIBLE
                showGap(false)
                setErrorType(NativeErrorView.LOGOUT)
                setOnStateListener(object : NativeErrorView.OnStateChangeListener {
                    override fun onLoginSuccess() {
                    }

                    override fun onLoginFailure() {
                    }

                    override fun onRefreshClick() {
                    }
                })
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 开始下拉加载更多
     */
    fun loadingStart(): Boolean {
        // Returns whatever the adapter reports for adding the loading row.
        return mProfileCollectRecyclerViewAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    /**
     * 结束下拉加载更多
     */
    fun loadingFinish() {
        mProfileCollectRecyclerViewAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    /**
     * @param bottomHintType 底部提示样式
     * 显示已经到底的提示
     */
    fun bottomHintShow(bottomHintType: Int = 0) {
        val adapter = mProfileCollectRecyclerViewAdapter
        searchResultPostToBottomHint.apply {
            this.bottomHintType = bottomHintType
            // The footer's hashCode ties the hint row to that footer; without a footer the id is
            // 0.
            this.noMoreDataEventId =
                    (mRefreshLayout?.footerView as NoMoreDataAnimationView?)?.hashCode() ?: 0
        }
        adapter.addPostToBottomHintItem(searchResultPostToBottomHint)
    }

    fun bottomHintFade() {
        // Besides removing the hint row, this also hides the footer's no-more-data animation.
        mProfileCollectRecyclerViewAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
        (mRefreshLayout?.footerView as NoMoreDataAnimationView?)?.setAnimationViewVisible(false)
    }
}
