/*
 * Shows the user's manga browsing history as a paged list grouped by date, inside a parent history
 * fragment. When the view is created it requests the first page of 15 records over WNS. Scrolling
 * near the bottom requests the next page, starting from the cursor mCurrentStart saved from the
 * previous response; mIsRefreshing and mNoMoreData gate these requests. Each page is converted on
 * the main thread, and mShowedTimeSet lets only the first record of each date string show a date
 * header; StickyDateDecoration reads that data back through the adapter list. A long press opens a
 * delete popup, and after the server confirms, the item is removed locally and the date flags are
 * rebuilt. Merge, tips-close and clear-button updates reach the parent only if setParentFragment
 * was given a ProfileHistoryFragment.
 */
package com.tencent.nijigen.navigation.profile

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.adapter.MangaHistoryRecyclerViewAdapter
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.navigation.profile.ui.StickyDateDecoration
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.widget.visible.VisibleContainer
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.view.toMangaHistoryData
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.wns.protocols.community.SDelReq
import com.tencent.dorlevel.wns.protocols.community.SDelRsp
import com.tencent.dorlevel.wns.protocols.community.SGetReq
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates
import org.json.JSONObject
import com.tencent.dorlevel.navigation.profile.ProfileHistoryFragment

class MangaHistoryFragment : BaseFragment() {
    companion object {
        const val TAG = "MangaHistoryFragment"
        /**
         * Page size sent as the request size for both the first page and every later page.
         */
        const val HISTORY_SIZE = 15
        /**
         * History type sent in both the Get and the Del requests, so both act on the same history
         * list.
         */
        const val HISTORY_TYPE = 2
        /**
         * Sent as isFilterDeleted in every Get request.
         */
        const val FILTER_DELETED = 1
        const val WNS_SUCCESS = 0
        /**
         * Serves both as the popup's vertical offset when the row is covered and as the marker
         * that picks the top-arrow background.
         */
        const val Y_DEFAULT_OFFSET = 0
        const val EMPTY_ITEM_COUNT = 0
        /**
         * A start of 0 marks a first-page load or refresh, as opposed to paging; several branches
         * below test for it.
         */
        const val FIRST_HISTORY_START = 0
        /**
         * Row-count threshold: at or below it the no-more-data hint is faded instead of shown.
         */
        const val FIRST_REQUEST_LINES = 1
        const val TIPS_POSITION = 0
    }

    /**
     * Paging cursor, taken from the server's nextStart and advanced only when a response carries
     * at least one record.
     */
    private var mCurrentStart = 0
    /**
     * Date strings that already have a visible header among the records loaded so far; cleared on
     * a first-page load and when the list is rebuilt after a delete.
     */
    private val mShowedTimeSet = HashSet<String>()

    /**
     * Assigned in onCreate only when an activity is attached; reading it before assignment throws
     * IllegalStateException.
     */
    private var mMangaHistoryRecyclerViewAdapter: MangaHistoryRecyclerViewAdapter<BaseData> by Delegates.notNull()
    private var mRefreshLayout: PullRefreshLayout? = null
    private var mEmptyHintView: LinearLayout? = null
    private var mTipsData: TipsData = TipsData()
    /**
     * Set true only by the scroll preload path and reset by both the success and error handlers,
     * so at most one page request from scrolling is in flight.
     */
    private var mIsRefreshing = false
    /**
     * Mirrors the last response's isEnd flag and stops further preload requests once set.
     */
    private var mNoMoreData = false
    /**
     * Fires when scrolling reaches the preload position near the bottom; the listener's
     * reached-target flag is cleared in the response handlers so it can fire again.
     */
    private val mOnPostScroll = object : OnRVVerticalScrollListener("NavigationActivity_ProfileTab_MangaHistory") {
        override fun onScrolledUpToBottomByTargetPosition4Preload() {
            if (!mIsRefreshing && !mNoMoreData) {
                pullMangaHistoryListData(HISTORY_TYPE, mCurrentStart, HISTORY_SIZE)
                // The loading row added here is removed by loadingFinish in both the success and
                // error handlers for non-first pages.
                loadingStart()
                mIsRefreshing = true
            }
        }
    }
    /**
     * Single instances reused for every add and remove call, so each call refers to the same
     * loading row and the same bottom-hint row.
     */
    private var searchResultPostLoading = PostLoadingData()
    private var searchResultPostToBottomHint = PostToBottomHintData()
    private var mParentFragment: Fragment? = null
    private var mViewClickListener = object : MangaHistoryRecyclerViewAdapter.OnMangaItemViewClickListener {
        // Returns false without an activity, so the long press is not consumed; otherwise returns
        // true for any view id, including ids it does not handle.
        override fun onLongViewClick(v: View, data: BaseData, position: Int): Boolean {
            activity ?: return false
            when (v.id) {
                R.id.layout_item_manga_history -> {
                    activity?.let {
                        val view = LayoutInflater.from(it).inflate(R.layout.layout_popup_delete_manga_item, null)
                        val popup = PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

                        // Measuring with zero (unspecified) specs gives measuredWidth and
                        // measuredHeight before the popup is shown, and both offsets below depend
                        // on them.
                        view.measure(0, 0)
                        popup.run {
                            // A transparent background together with outside-touchable and
                            // focusable lets a touch outside or the back key dismiss the popup.
                            setBackgroundDrawable(ColorDrawable(0))
                            isOutsideTouchable = true
                            isFocusable = true
                            // Tapping the popup dismisses it and sends a delete request for this
                            // one manga id; the row is removed only later, in deleteItem, after
                            // the server returns ret 0.
                            contentView.setOnClickListener {
                                dismiss()
                                if (data is MangaHistoryData) {
                                    val arrayListOf = arrayListOf<String>()
                                    arrayListOf.add(data.mangaId)
                                    deleteHistory(HISTORY_TYPE, arrayListOf)
                                }
                                val reportObjType = data.reportObjType
                                val reportRetId = data.reportRetId
                                val strSource = if (data is MangaHistoryData) {
                                    data.source.toStringExt()
                                } else {
                                    ""
                                }
                                ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20411",
                                        obj_type = reportObjType, ret_id = reportRetId,
                                        ext2 = strSource,
                                        ext6 = "足迹tab")
                            }
                        }

                        // A covered row gets no shift, so the popup hangs below it; otherwise the
                        // popup is raised by its own height plus the item-height dimension, e.g.
                        // 120px + 300px gives offsetY -420.
                        val popupYOffset =
                                if (ViewUtil.isViewCovered(v)) {
                                    Y_DEFAULT_OFFSET
                                } else {
                                    view.measuredHeight + it.resources.getDimension(R.dimen.search_result_manga_item_height).toInt()
                                }

                        // The background is chosen by comparing against Y_DEFAULT_OFFSET: a top
                        // arrow when the popup hangs below the row, a bottom arrow when it is
                        // raised.
                        view.setBackgroundResource(if (popupYOffset == Y_DEFAULT_OFFSET) R.drawable.bg_top_arrow_popup else R.drawable.bg_bottom_arrow_popup)

                        // Centers the popup horizontally on the row, e.g. a 1080px row and a 200px
                        // popup give (1080 - 200) / 2 = 440.
                        val offsetX = (v.width - view.measuredWidth) / 2
                        val offsetY = -popupYOffset

                        popup.showAsDropDown(v, offsetX, offsetY)
                        // Highlights the row while the popup is open; the dismiss listener
                        // restores white, whether the popup closes by a tap inside or outside.
                        v.setBackgroundResource(R.color.history_tab_color)
                        popup.setOnDismissListener {
                            v.setBackgroundResource(R.color.white)
                        }

                        // Two reports are sent each time the popup is shown, separate from the
                        // report sent when delete is tapped.
                        var reportObjType = data.reportObjType
                        var reportRetId = data.reportRetId
                        ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20410",
                                obj_type = reportObjType, ret_id = reportRetId,
                                ext6 = "足迹tab")

                        reportObjType = data.reportObjType
                        reportRetId = data.reportRetId
                        val strSource = if (data is MangaHistoryData) {
                            data.source.toStringExt()
                        } else {
                            ""
                        }
                        ReportManager.reportBizData("168", oper_obj_type = "3", oper_obj_id = "30140",
                                obj_type = reportObjType, ret_id = reportRetId,
                                ext2 = strSource,
                                ext6 = "足迹tab")
                    }
                }
                else -> {
                }
            }
            return true
        }

        // Does nothing without an attached activity; every algorithm report from a click uses the
        // same AlgorithmInfo with source 3 and rule 0.
        override fun onViewClick(v: View, data: BaseData, position: Int) {
            activity?.let {
                val algorithmInfo = AlgorithmInfo()
                algorithmInfo.algorithmSource = 3
                algorithmInfo.rule = 0
                when (v.id) {
                    R.id.continue_read -> {
                        if (data is MangaHistoryData) {
                            // Video records open their jumpUrl in a hybrid page; external-source
                            // records with a non-blank quickJumpUrl open that URL instead; all
                            // others open the native reader at the saved chapter and page.
                            if (data.isVideo()) {
                                HybridHelper.openHybridActivity(it, data.jumpUrl)
                            } else {
                                if (data.isOutSource() && data.quickJumpUrl.isNotBlank()) {
                                    HybridHelper.openHybridActivity(it, data.quickJumpUrl)
                                } else {
                                    val mangaId = data.mangaId
                                    // The reader's source id argument is filled from
                                    // reportFeedType.
                                    val sourceId = data.reportFeedType
                                    val epiId = data.chapterId
                                    val page = data.pageId
                                    val fromModuleName = "from_me_tab"
                                    // Extra reader parameters are passed as a JSON string holding
                                    // the origin tag and the current time in milliseconds.
                                    val params = JSONObject().apply {
                                        put("from", fromModuleName)
                                        put("timeStamp", System.currentTimeMillis())
                                    }
                                    MangaReaderActivity.openReader(it, mangaId, sourceId, epiId, page, params.toString())
                                }
                            }

                            ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20409", obj_type = data.reportObjType, ret_id = data.reportRetId, ext2 = data.source.toStringExt(),
                                    ext6 = "足迹tab")


                            // The operation type is 117 for video and 116 otherwise, and the item
                            // type is 2 or 1 to match.
                            RecommendUtil.algorithmReport(operType = if (data.isVideo()) 117 else 116, itemId = data.sourceId, pageId = "168", position = data.reportPosition.toIntOrDefault(), algorithmInfo = algorithmInfo, itemType = if (data.isVideo()) 2 else 1, feedType = data.reportFeedType, sceneId = 6806548)
                        }
                    }
                    // Tapping the row body always opens jumpUrl, video or not, and reports
                    // operation type 115 for non-video records.
                    R.id.layout_item_manga_history -> {
                        if (data is MangaHistoryData) {
                            HybridHelper.openHybridActivity(it, data.jumpUrl)

                            ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20408", obj_type = data.reportObjType, ret_id = data.reportRetId, ext2 = data.source.toStringExt(),
                                    ext6 = "足迹tab")

                            RecommendUtil.algorithmReport(operType = if (data.isVideo()) 117 else 115, itemId = data.sourceId, pageId = "168", position = data.reportPosition.toIntOrDefault(), algorithmInfo = algorithmInfo, itemType = if (data.isVideo()) 2 else 1, feedType = data.reportFeedType, sceneId = 6806548)
                        }
                    }
                    R.id.btn_tips_text -> {
                        if (data is TipsData) {
                            // Only the login and merge click types act; the merging type and any
                            // others fall through to the empty branch.
                            when (data.clickType) {
                            // 点击登陆
                                TipsData.CLICK_LOGIN_TYPE -> {
                                    showLoginDiLogUtil()
                                }
                            // 立即合并
                                TipsData.CLICK_MERGE_TYPE -> {
                                    // The merge request and its report happen only when the parent
                                    // is a ProfileHistoryFragment; otherwise the tap does nothing.
                                    if (mParentFragment is ProfileHistoryFragment) {
                                        val parentFragment: ProfileHistoryFragment? = mParentFragment as? ProfileHistoryFragment
                                        parentFragment?.mergeHistory()

                                        ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20459")
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // Closing the tip asks the parent to record the guest watch point and hide the
                    // merge tip; without that parent the tap has no effect.
                    R.id.img_tips_close -> {
                        if (data is TipsData) {
                            val parentFragment = mParentFragment
                            if (parentFragment is ProfileHistoryFragment) {
                                parentFragment.run {
                                    setGuestWatchPoint()
                                    showMergeHistoryTips(false)

                                    ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20460")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sends an exposure report for each non-null item shown; items that are not
        // MangaHistoryData report feed type 0.
        override fun onViewShown(id: String, position: Int, feedType: Int, data: BaseData?) {
            data ?: return
            val algorithmInfo = AlgorithmInfo()
            algorithmInfo.algorithmSource = 3
            algorithmInfo.rule = 0
            RecommendUtil.algorithmReport(false, 1, data.sourceId, "168", data.reportPosition.toIntOrDefault(), algorithmInfo = algorithmInfo, itemType = data.postItemType, feedType = (data as? MangaHistoryData)?.reportFeedType ?: 0, sceneId = 6806548)
        }
    }

    /**
     * The adapter is created only when an activity is attached and is given this fragment as its
     * visibility container and the click listener above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            mMangaHistoryRecyclerViewAdapter = MangaHistoryRecyclerViewAdapter(it)
        }
        mMangaHistoryRecyclerViewAdapter.mContainer = this as VisibleContainer
        mMangaHistoryRecyclerViewAdapter.mOnProfileViewClickListener = mViewClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manga_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 请求历史记录数据
        pullMangaHistoryListData(HISTORY_TYPE, FIRST_HISTORY_START, HISTORY_SIZE)
        requireView().run {
            findViewById<RecyclerView>(R.id.recycler_view_manga_history).run {
                layoutManager = LinearLayoutManager(activity)
                adapter = mMangaHistoryRecyclerViewAdapter
                addOnScrollListener(mOnPostScroll)
                // The decoration looks rows up by position; positions outside the adapter's list
                // return null instead of throwing.
                addItemDecoration(StickyDateDecoration(this.context, object : StickyDateDecoration.ItemDataCallback {
                    override fun getItemData(position: Int): BaseData? {
                        return if (position in 0 until mMangaHistoryRecyclerViewAdapter.getDataList().size) {
                            mMangaHistoryRecyclerViewAdapter.getDataList()[position]
                        } else {
                            null
                        }
                    }
                }))
            }

            mRefreshLayout = findViewById(R.id.manga_history_refreshlayout)

            mRefreshLayout?.run {
                // The footer's hashCode is later used as the no-more-data event id in
                // bottomHintShow.
                setFooterView(NoMoreDataAnimationView(context, this))
            }

            mEmptyHintView = findViewById(R.id.empty_manga_history_list_hint)
        }
    }

    /**
     * Closes exposure reporting whenever the fragment is hidden from the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            ExposureReportUtils.close()
        }
    }

    /**
     * Sends the exposure reports collected for this scene when the fragment becomes invisible.
     */
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            RecommendUtil.sendExposureReport(6806548)
        }
    }

    /**
     * Builds a Get request from type, start and size, sends it over WNS, and applies the result to
     * the list in its own subscription. The returned value is the raw response observable, not the
     * mapped chain.
     */
    fun pullMangaHistoryListData(historyType: Int, historyStart: Int, historySize: Int): Observable<FromServiceMsg<SGetRsp>> {
        val request = SGetReq().apply {
            type = historyType
            start = historyStart
            size = historySize
            isFilterDeleted = FILTER_DELETED
        }

        val msg = ToServiceMsg.build<SGetReq> {
            setCmd("community.BrowsingHistoryServer.BrowsingHistoryObj/Get")
            setRequestPacket(request)
        }
        val source: Observable<FromServiceMsg<SGetRsp>> = WnsClient.INSTANCE.sendWnsRequest(msg, SGetRsp::class.java)

        // This mapping runs on the main thread, before the consumer. It updates the
        // cursor and the date flags as the page is built.
        source.observeOn(AndroidSchedulers.mainThread()).map { it ->
            val mangaHistoryList = arrayListOf<BaseData>()
            // Each raw history record is converted to MangaHistoryData and stored as BaseData so
            // the adapter list can also hold tip and hint rows.
            val originHistoryList = it.data.originHistory
            originHistoryList.forEach {
                mangaHistoryList.add(it.toMangaHistoryData())
            }
            val nextStartIndex = it.data.nextStart
            // An empty page leaves the cursor and the date set unchanged, so the next request uses
            // the same start.
            if (mangaHistoryList.size > 0) {
                // 每次刷新数据前需要清空记录日期的set
                if (historyStart == FIRST_HISTORY_START) {
                    mShowedTimeSet.clear()
                }
                mCurrentStart = nextStartIndex
                // 依据日期的去重逻辑: 本条记录日期在recyclerView数据中是否存在
                mangaHistoryList.forEach { mangaHistoryData ->
                    if (mangaHistoryData is MangaHistoryData) {
                        if (mShowedTimeSet.contains(mangaHistoryData.historyTimeString)) {
                            mangaHistoryData.showDate = false
                        } else {
                            mangaHistoryData.showDate = true
                            mShowedTimeSet.add(mangaHistoryData.historyTimeString)
                        }
                    }
                }
            }
            // Any nonzero isEnd marks the last page, even when the page is empty.
            mNoMoreData = it.data.isEnd.toInt() != 0
            mangaHistoryList
        }.subscribeOn(ThreadManager.Schedulers.wns)
                .subscribe(
                        Consumer { itemList ->
                            LogUtil.d(TAG, "MangaHistoryFragment pullMangaHistoryListData itemList is $itemList")
                            // A first-page load replaces or clears the adapter data, adds the
                            // login tip for guests, toggles the empty hint and lets the parent
                            // refresh its clear button; later pages drop the loading row and
                            // append.
                            if (historyStart == FIRST_HISTORY_START) {
                                if (itemList.isNotEmpty()) {
                                    mMangaHistoryRecyclerViewAdapter.resetAdapterData(itemList)
                                } else {
                                    mMangaHistoryRecyclerViewAdapter.removeAllAdapterData()
                                }
                                if (!AccountUtil.isLogin()) {
                                    showHeaderTips(TipsData.CLICK_LOGIN_TYPE)
                                }
                                mEmptyHintView?.visibility = if (itemList.size > 0) View.GONE else View.VISIBLE
                                updateClearButtonState()
                            } else {
                                loadingFinish()
                                if (itemList.size > 0) {
                                    mMangaHistoryRecyclerViewAdapter.addAdapterData(itemList)
                                }
                            }
                            mIsRefreshing = false
                            // Clears the preload flag so the scroll listener can trigger the next
                            // page.
                            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
                            if (mNoMoreData) {
                                // Posting defers the hint until after the adapter updates above.
                                // On a first page with at most one adapter row, e.g. a single
                                // record, the hint is faded; otherwise the no-more-data row is
                                // added.
                                ThreadManager.getUIHandler().post {
                                    if (historyStart == FIRST_HISTORY_START && mMangaHistoryRecyclerViewAdapter.itemCount <= FIRST_REQUEST_LINES) {
                                        bottomHintFade()
                                    } else {
                                        bottomHintShow()
                                    }
                                }
                            }
                        },
                        Consumer<Throwable> {
                            // Errors are logged, and mIsRefreshing and the loading row are reset
                            // so paging can be retried. Non-WNS throwables get ReadHelper.UN_WNS_ERROR_CODE.
                            val errCode = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                            // Falls back from the WNS message to the throwable's message, then to
                            // an empty string.
                            val errMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                            LogUtil.d(TAG, "errorCode = $errCode,errorMsg = $errMsg")
                            // Only paging requests added a loading row, so only they remove it
                            // here.
                            if (historyStart != FIRST_HISTORY_START) {
                                loadingFinish()
                            }
                            mIsRefreshing = false
                            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
                        })
        return source
    }

    /**
     * Returns whatever the adapter reports for adding the shared loading row.
     */
    fun loadingStart(): Boolean {
        return mMangaHistoryRecyclerViewAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    fun loadingFinish() {
        mMangaHistoryRecyclerViewAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    fun bottomHintShow(type: Int = 0) {
        this.searchResultPostToBottomHint.bottomHintType = type
        // The event id is the footer view's hashCode, or 0 when there is no refresh layout or
        // footer.
        searchResultPostToBottomHint.noMoreDataEventId = (mRefreshLayout?.footerView as NoMoreDataAnimationView?)?.hashCode() ?: 0
        mMangaHistoryRecyclerViewAdapter.addPostToBottomHintItem(searchResultPostToBottomHint)
    }

    fun bottomHintFade() {
        mMangaHistoryRecyclerViewAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
        (mRefreshLayout?.footerView as NoMoreDataAnimationView?)?.run {
            setAnimationViewVisible(false)
        }
    }

    fun isEmptyViewShow(): Boolean {
        return if (mEmptyHintView?.visibility == View.VISIBLE) true else false
    }

    /**
     * Asks the parent to re-evaluate its clear-dialog state; does nothing without a
     * ProfileHistoryFragment parent.
     */
    fun updateClearButtonState() {
        (mParentFragment as? ProfileHistoryFragment)?.isShowClearDialog()
    }

    /**
     * Clears only the local list and views; no server request is made here.
     */
    fun clearAllMangaData() {
        if (mMangaHistoryRecyclerViewAdapter != null) {
            mMangaHistoryRecyclerViewAdapter?.clearAllMangaHistoryData()
            mEmptyHintView?.visibility = View.VISIBLE
            bottomHintFade()
            updateClearButtonState()
        }
    }

    /**
     * Called only after the server confirms a delete. It shows the toast first, then removes rows
     * and rebuilds date headers from the remaining records.
     */
    fun deleteItem(deleteIds: ArrayList<String>) {
        activity?.let {
            ToastUtil.show(it, "已经删除这条记录啦~")
        }
        val dataList = mMangaHistoryRecyclerViewAdapter.getDataList()
        // 删除dataList里面的对应条目
        deleteIds.forEach { id ->
            for (i in 0 until dataList.size) {
                val item = dataList[i]
                // Only the first matching row per id is removed, because the loop breaks right
                // after removing it.
                if (item is MangaHistoryData && item.mangaId == id) {
                    mMangaHistoryRecyclerViewAdapter.removeAdapterDataItem(i, item)
                    break
                }
            }
        }
        // 重新设置dataList的日期
        var filterDataList = mMangaHistoryRecyclerViewAdapter.getDataList()
        // The rebuilt list holds only MangaHistoryData, so the tips, loading and bottom-hint rows
        // are not carried over. The bottom hint is added back below when more than one record
        // remains and the server has no more pages.
        var itemList = arrayListOf<BaseData>()
        // Counts the remaining history records, which drive the hint and empty-state choices
        // below.
        var dataNum = 0
        mShowedTimeSet.clear()
        // Date flags are rebuilt from scratch, so a header removed with the deleted row passes to
        // the next record with the same date.
        filterDataList.forEach { item ->
            if (item is MangaHistoryData) {
                dataNum++
                if (mShowedTimeSet.contains(item.historyTimeString)) {
                    item.showDate = false
                } else {
                    item.showDate = true
                    mShowedTimeSet.add(item.historyTimeString)
                }
                itemList.add(item)
            }
        }
        mMangaHistoryRecyclerViewAdapter.resetAdapterData(itemList)
        // 剩余记录多于一条且没有更多数据时,底部展示没有更多数据的提示,否则隐藏上拉样式
        if (dataNum > FIRST_REQUEST_LINES && mNoMoreData) {
            bottomHintShow()
        } else {
            bottomHintFade()
        }
        // When no records remain, the empty hint is shown and the parent's clear button is
        // refreshed.
        if (dataNum == EMPTY_ITEM_COUNT) {
            mEmptyHintView?.visibility = View.VISIBLE
            bottomHintFade()
            updateClearButtonState()
        }
    }

    /**
     * Sends a Del request for the given ids; only a ret of 0 leads to local removal, and errors
     * are only logged, leaving the list unchanged.
     */
    fun deleteHistory(historyType: Int, deleteIds: ArrayList<String>) {
        val request = SDelReq().apply {
            this.type = historyType
            this.ids = deleteIds
        }

        val msg = ToServiceMsg.build<SDelReq> {
            setCmd("community.BrowsingHistoryServer.BrowsingHistoryObj/Del")
            setRequestPacket(request)
        }
        // The response is reduced to its ret code before it reaches the main-thread consumer.
        WnsClient.INSTANCE.sendWnsRequest(msg, SDelRsp::class.java).map {
            it.data.ret
        }.subscribeOn(ThreadManager.Schedulers.wns).observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer {
                    if (it != WNS_SUCCESS) return@Consumer
                    deleteItem(deleteIds)
                },
                Consumer<Throwable> {
                    val errCode = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d("NativeTabNetworkUtil", "errorCode = $errCode,errorMsg = $errMsg")
                })
    }

    /**
     * Fills the single shared mTipsData for the given type: the login tip has no close button,
     * while the merge and merging tips have one. An unknown type leaves mTipsData unchanged but
     * still refreshes it.
     */
    fun showHeaderTips(clickType: Int) {
        when (clickType) {
            TipsData.CLICK_LOGIN_TYPE -> {
                mTipsData.run {
                    leftImgResId = R.drawable.icon_kesai
                    btnTextResId = R.string.foot_print_login
                    tipsTextResId = R.string.foot_print_login_hint
                    this.clickType = TipsData.CLICK_LOGIN_TYPE
                    closeVisible = false
                }
            }
            TipsData.CLICK_MERGE_TYPE -> {
                mTipsData.run {
                    leftImgResId = R.drawable.icon_saiyin
                    btnTextResId = R.string.foot_print_merge
                    tipsTextResId = R.string.foot_print_merge_hint
                    this.clickType = TipsData.CLICK_MERGE_TYPE
                    closeVisible = true
                }
            }
            TipsData.CLICK_MERGING_TYPE -> {
                mTipsData.run {
                    leftImgResId = R.drawable.icon_saiyin
                    btnTextResId = R.string.foot_print_merging
                    tipsTextResId = R.string.foot_print_merging_hint
                    this.clickType = TipsData.CLICK_MERGING_TYPE
                    closeVisible = true
                }
            }
            else -> {
            }
        }

        if (mMangaHistoryRecyclerViewAdapter != null) {
            mMangaHistoryRecyclerViewAdapter?.refreshHeaderTips(mTipsData)
        }
    }

    /**
     * Removes the first row only if it is a tip row; an empty list or a history row at position 0
     * is left alone.
     */
    fun hideHeaderTips() {
        val dataList = mMangaHistoryRecyclerViewAdapter.getDataList()
        if (dataList.isNotEmpty()) {
            val item = dataList[TIPS_POSITION]
            if (item is TipsData) {
                mMangaHistoryRecyclerViewAdapter.removeAdapterDataItem(TIPS_POSITION, item)
            }
        }
    }

    /**
     * Must be set to a ProfileHistoryFragment for merge, tip close and clear-button updates to
     * take effect.
     */
    fun setParentFragment(parentFragment: Fragment) {
        mParentFragment = parentFragment
    }

    /**
     * Opens the login dialog; only a successful login hides the tip row, while cancel and failure
     * leave it visible.
     */
    private fun showLoginDiLogUtil() {
        activity?.let {
            AccountUtil.login(it, loginCallback = object : LoginDialog.LoginCallback {
                override fun onCancel() {
                }

                override fun onFailure() {
                }

                override fun onSuccess() {
                    hideHeaderTips()
                }
            })
        }
    }
}
