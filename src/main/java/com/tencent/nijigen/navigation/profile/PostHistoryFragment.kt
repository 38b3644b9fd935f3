/*
 * Shows a paged list of post-history entries grouped under date headers, and handles taps on them.
 * Pages are fetched through WnsClient in pullPostHistoryListData and turned into adapter items on
 * the main thread. They are then passed to PullHistoryResultHandler, which, like the scroll
 * listener, is given this fragment and can read its paging fields mCurrentStart, mNoMoreData and
 * mIsRefreshing. showedTimeSet decides which entry shows a date header; it is rebuilt whenever
 * entries are removed, whether by a local delete or by a DataSyncManager event. The adapter is
 * created in onCreate, and every other method reads it, so onCreate must run first.
 */
package com.tencent.nijigen.navigation.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.navigation.profile.adapter.PostHistoryRecyclerViewAdapter
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.navigation.profile.ui.StickyDateDecoration
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.view.DataSyncFromType
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.view.dataSyncCommentDelete
import com.tencent.dorlevel.view.dataSyncCommentReply
import com.tencent.dorlevel.view.dataSyncPostDelete
import com.tencent.dorlevel.view.dataSyncPostPrise
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.view.toPostHistoryData
import com.tencent.dorlevel.widget.pullrefresh.NoMoreDataAnimationView
import com.tencent.dorlevel.wns.protocols.community.SDelReq
import com.tencent.dorlevel.wns.protocols.community.SDelRsp
import com.tencent.dorlevel.wns.protocols.community.SGetReq
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates
import org.json.JSONObject
import com.tencent.dorlevel.navigation.profile.DeleteErrorLogger
import com.tencent.dorlevel.navigation.profile.DeleteHistoryRequestBuilder
import com.tencent.dorlevel.navigation.profile.DeleteResultCodeMapper
import com.tencent.dorlevel.navigation.profile.LikeResultHandler
import com.tencent.dorlevel.navigation.profile.PostHistoryScrollListener
import com.tencent.dorlevel.navigation.profile.ProfileActivity
import com.tencent.dorlevel.navigation.profile.ProfileHistoryFragment
import com.tencent.dorlevel.navigation.profile.PullHistoryResultHandler
import com.tencent.dorlevel.navigation.profile.PullPostHistoryListDataErrorHandler
import com.tencent.dorlevel.navigation.profile.PullPostHistoryListDataRequest
import com.tencent.dorlevel.navigation.profile.UnlikeResultHandler

class PostHistoryFragment : BaseFragment() {

    /**
     * Set by setParentFragment; only a ProfileHistoryFragment parent is acted on, and while it is
     * null the merge, close-tip and clear-button actions do nothing.
     */
    private var mParentFragment: Fragment? = null
    private var mRefreshLayout: PullRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * The notNull delegate throws IllegalStateException if this is read before onCreate has
     * assigned it.
     */
    var mPostHistoryRecyclerViewAdapter: PostHistoryRecyclerViewAdapter<BaseData> by Delegates.notNull()
        private set
    /**
     * Cleared here when a page request fails, so that a later scroll can start a new request.
     */
    var mIsRefreshing = false
    private var mTipsData = TipsData()
    /**
     * Set from the server's isEnd on every response; it also decides whether the bottom hint is
     * shown after a delete.
     */
    var mNoMoreData = false
    var mEmptyHintView: LinearLayout? = null
    /**
     * Offset for the next page, taken from the server's nextStart. It is advanced only when a
     * response contains at least one entry.
     */
    var mCurrentStart = FIRST_HISTORY_START
    /**
     * Created with this fragment, so the listener can reach the paging fields and the loading
     * methods. pullPostHistoryListData resets its preload flag when a request fails.
     */
    val mOnPostScroll = PostHistoryScrollListener(this, "NavigationActivity_ProfileTab_PostHistory")
    private var mPersonalInfoData: ProfileInfoData? = null
    /**
     * One shared instance, so that loadingStart and loadingFinish add and remove the same row.
     */
    private var searchResultPostLoading = PostLoadingData()
    /**
     * One shared instance for the same reason; bottomHintShow changes it in place before adding
     * it.
     */
    private var searchResultPostToBottomHint = PostToBottomHintData()
    /**
     * Holds each historyTimeString that already has a visible header. Only the first entry of each
     * date shows a header: the strings A, A, B give showDate true, false, true.
     */
    private val showedTimeSet = hashSetOf<String>()
    /**
     * Every report sent here sets algorithmSource 3 and rule 0 on a new AlgorithmInfo and takes
     * reportPosition as an Int, using 0 when it does not parse.
     */
    private var mViewClickListener: OnViewClickListener = object : OnViewClickListener {
        // Sends one exposure report for each shown item. A null item sends nothing, and a
        // non-profile item reports feed type 0.
        override fun onViewShown(id: String, index: Int, position: Int, data: BaseData?) {
            val algorithmInfo = AlgorithmInfo()
            algorithmInfo.algorithmSource = 3
            algorithmInfo.rule = 0
            data?.run {
                RecommendUtil.algorithmReport(false, 1,
                        data.sourceId, "168",
                        data.reportPosition.toIntOrDefault(0), false, algorithmInfo,
                        this.postItemType, (data as? ProfileDynamicItemData)?.reportFeedType ?: 0,
                        6806548)
            }
        }

        // Dispatches on the clicked view's id. Nothing happens once the fragment is detached from
        // its activity.
        override fun onViewClick(v: View, data: BaseData, position: Int) {
            val activity = activity ?: return
            when (v.id) {
                // When the author is the current uid, a toast appears instead of opening that
                // profile. The report is sent in both cases.
                R.id.profile_head, R.id.profile_name -> {
                    if (data is ProfileDynamicItemData) {
                        activity?.run {
                            if (data.author == AccountUtil.getUid()) {
                                ToastUtil.show(this, this.resources.getString(R.string.click_myself_post_hint))
                            } else {
                                ProfileActivity.openProfileActivity(this, data.author)
                            }
                        }
                        val algorithmInfo_del_profileHead = AlgorithmInfo()
                        algorithmInfo_del_profileHead.algorithmSource = 3
                        algorithmInfo_del_profileHead.rule = 0
                        RecommendUtil.algorithmReport(false, 102,
                                data.sourceId, "168",
                                data.reportPosition.toIntOrDefault(0), false, algorithmInfo_del_profileHead,
                                data.postItemType, (data as? ProfileDynamicItemData)?.reportFeedType ?: 0,
                                6806548)
                    }
                }

                // A tap on the item body opens the detail page, not the comment section.
                R.id.profile_dynamic_item_container -> {
                    gotoHybridActivity(data, activity, position, false)
                }

                R.id.profile_dynamic_item_comments -> {

                    activity?.run {
                        val algorithmInfo_comment = AlgorithmInfo()
                        algorithmInfo_comment.algorithmSource = 3
                        algorithmInfo_comment.rule = 0
                        RecommendUtil.algorithmReport(false, 112,
                                data.sourceId, "168",
                                data.reportPosition.toIntOrDefault(0), false, algorithmInfo_comment,
                                data.postItemType, (data as? ProfileDynamicItemData)?.reportFeedType ?: 0,
                                6806548)
                        gotoHybridActivity(data, this, position, true)
                    }
                }

                // For a profile item this first calls AccountUtil.login, and then sends the like
                // request only if AccountUtil.isLogin is true.
                R.id.profile_dynamic_item_prise -> {
                    if (data is ProfileDynamicItemData) {
                        activity?.run { AccountUtil.login(this) }

                        if (AccountUtil.isLogin()) {
                            (v as? TextView)?.apply {
                                // The like TextView stops taking clicks while the request is in
                                // flight, so repeated taps cannot send duplicate requests.
                                isClickable = false
                            }

                            // The icon view is carried in the clicked view's tag. A tag that is
                            // not a SimpleDraweeView yields null, and the handlers receive null.
                            val iconViewTag = v.tag
                            val iconView = iconViewTag as? SimpleDraweeView

                            val algorithmInfo_like = AlgorithmInfo()
                            algorithmInfo_like.algorithmSource = 3
                            algorithmInfo_like.rule = 0
                            var dataPrise = 0
                            // The current state picks the action: hasPrise == 1 sends operation 2
                            // with UnlikeResultHandler, and any other value sends operation 1 with
                            // LikeResultHandler. The report code and report id follow the same
                            // choice.
                            if (data.hasPrise == 1) {
                                dataPrise = 111
                            } else {
                                dataPrise = 110
                            }
                            RecommendUtil.algorithmReport(false, dataPrise,
                                    data.sourceId, "168",
                                    data.reportPosition.toIntOrDefault(0), false, algorithmInfo_like,
                                    data.postItemType, data.reportFeedType,
                                    6806548)
                            var mAppId = "168"
                            val mReportInfo = NativeTabNetworkUtil.createReportInfo(mAppId, if (data.hasPrise == 1) "40042" else "40037")
                            if (data.hasPrise == 1) {
                                NativeTabNetworkUtil.like(data.postId, 2, mReportInfo, data.reportRetId, data.reportObjType, data.reportToUin, UnlikeResultHandler(data, v, iconView))
                            } else {
                                NativeTabNetworkUtil.like(data.postId, 1, mReportInfo, data.reportRetId, data.reportObjType, data.reportToUin, LikeResultHandler(data, v, iconView))
                            }
                        }
                    }
                }

                // The button's action depends on the tip's clickType. CLICK_MERGING_TYPE has no
                // branch here, so tapping the button while a merge runs does nothing.
                R.id.btn_tips_text -> {
                    if (data is TipsData) {
                        when (data.clickType) {
                            TipsData.CLICK_LOGIN_TYPE -> {
                                showLoginDiLogUtil()
                            }
                            // The merge is started only when the parent is a
                            // ProfileHistoryFragment.
                            TipsData.CLICK_MERGE_TYPE -> {
                                mParentFragment?.run {
                                    if (this is ProfileHistoryFragment) {
                                        this.mergeHistory()
                                        ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20459")
                                    }
                                }
                            }
                        }
                    }
                }
                // Closing the tip records the guest watch point on the parent and hides the merge
                // tip there, rather than removing the item from this list.
                R.id.img_tips_close -> {
                    if (data is TipsData) {
                        mParentFragment?.run {
                            if (this is ProfileHistoryFragment) {
                                this.setGuestWatchPoint()
                                this.showMergeHistoryTips(false)
                                ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20460")
                            }
                        }

                    }
                }
                // Sends a one-id delete for this entry's postId. The entry stays in the list until
                // deleteHistory's success callback runs deleteItem.
                R.id.img_delete_post -> {
                    if (data is ProfileDynamicItemData) {
                        val mDeleteIds: ArrayList<String> = ArrayList()
                        mDeleteIds.add(data.postId)
                        deleteHistory(HISTORY_TYPE, mDeleteIds)
                        ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20413",
                                obj_type = data.reportObjType, ret_id = data.reportRetId, ext6 = "足迹tab")
                    }
                }
                -1 -> {
                    if (data is ProfileDynamicItemData) {
                        val algorithmInfo_expose = AlgorithmInfo()
                        algorithmInfo_expose.algorithmSource = 3
                        algorithmInfo_expose.rule = 0
                        var rType = -1
                        when (data.dataType) {
                            1 -> rType = 106
                            4 -> rType = 108
                        }
                        RecommendUtil.algorithmReport(false, rType,
                                data.sourceId, "168",
                                data.reportPosition.toIntOrDefault(0), false, algorithmInfo_expose,
                                data.postItemType, data.reportFeedType,
                                6806548)
                    }
                }
                // Only the first tag is used. A missing tag or an empty jumpUrl opens nothing.
                R.id.tag_topic_type -> {
                    if (data is ProfileDynamicItemData) {
                        val profileTagItem = data.tagList.firstOrNull()
                        if (profileTagItem != null && !TextUtils.isEmpty(profileTagItem.jumpUrl)) {
                            val conductUrl = profileTagItem.jumpUrl
                            conductUrl?.run {
                                LogUtil.d(TAG, "conduct url is $conductUrl")
                                HybridHelper.openHybridActivity(activity, this)
                            }
                        }
                    }
                }
            }
        }

        // An empty jumpUrl does nothing. The reports are sent only for profile items, but the
        // hybrid page opens for any item.
        override fun onLabelClick(v: View, jumpUrl: String, tag: PostData.TagItem, data: BaseData, position: Int) {
            if (jumpUrl.isNotEmpty()) {
                val algorithmInfo_like = AlgorithmInfo()
                algorithmInfo_like.algorithmSource = 3
                algorithmInfo_like.rule = 0
                if (data is ProfileDynamicItemData) {
                    ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20415",
                            obj_type = data.reportObjType, ret_id = data.reportRetId, ext1 = tag.name, ext6 = "足迹tab")
                    RecommendUtil.algorithmReport(false, 109,
                            data.sourceId, "168",
                            data.reportPosition.toIntOrDefault(0), false, algorithmInfo_like,
                            data.postItemType, data.reportFeedType, 6806548)
                }
                activity?.run { HybridHelper.openHybridActivity(this, jumpUrl) }
            }
        }
    }

    /**
     * When the fragment becomes invisible, ExposureReportUtils.close is called; becoming visible
     * changes nothing here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            ExposureReportUtils.close()
        }
    }

    /**
     * The stored profile is passed on to the detail and comment pages in gotoHybridActivity. It
     * may still be null when those pages open.
     */
    fun setPersonalInfo(profileInfoData: ProfileInfoData) {
        mPersonalInfoData = profileInfoData
    }

    /**
     * Creates the adapter and connects it to this fragment and its click listener, then registers
     * for the data-sync events that other screens send.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is assigned only when an activity is attached. Otherwise the next line reads
        // the unassigned delegate and throws.
        activity?.run { mPostHistoryRecyclerViewAdapter = PostHistoryRecyclerViewAdapter(this) }
        mPostHistoryRecyclerViewAdapter.mContainer = this
        mPostHistoryRecyclerViewAdapter.mOnViewClickListener = mViewClickListener
        DataSyncManager(this).run {
            setOnDataSync(object : DataSyncManager.OnDataSync {
                override fun onPostPrise(jsonObject: JSONObject?) {
                    mPostHistoryRecyclerViewAdapter.dataSyncPostPrise(jsonObject, DataSyncFromType.ME_TAB)
                }

                // After the adapter applies the delete, the list is rebuilt with profile items
                // only and their date headers are recomputed. The bottom hint and the empty view
                // are then brought into line with the remaining count.
                override fun onPostDelete(jsonObject: JSONObject?) {
                    mPostHistoryRecyclerViewAdapter.dataSyncPostDelete(jsonObject, DataSyncFromType.ME_TAB)

                    val dataList = mPostHistoryRecyclerViewAdapter.getDataList()
                    // Only ProfileDynamicItemData items are kept, so tips, loading and bottom-hint
                    // rows are dropped from the list. The bottom hint is added back below if it
                    // applies.
                    var resultPostItems = arrayListOf<BaseData>()
                    var postCount = 0
                    showedTimeSet.clear()
                    for (data in dataList) {
                        if (data is ProfileDynamicItemData) {
                            postCount++
                            if (showedTimeSet.contains(data.historyTimeString)) {
                                data.showDate = false
                            } else {
                                data.showDate = true
                                showedTimeSet.add(data.historyTimeString)
                            }
                            resultPostItems.add(data)
                        }
                    }

                    mPostHistoryRecyclerViewAdapter.resetAdapterData(resultPostItems)
                    // The "reached the bottom" hint is shown only when more than one post remains
                    // and the server has no more pages. Otherwise it is removed.
                    if (postCount > 1 && mNoMoreData) {
                        bottomHintShow()
                    } else {
                        bottomHintFade()
                    }

                    // Unlike deleteItem, this also hides the empty view whenever at least one post
                    // remains.
                    mEmptyHintView?.visibility = if (postCount > 0) View.GONE else View.VISIBLE
                    updateClearButtonState()
                }

                override fun onCommentReply(jsonObject: JSONObject?) {
                    mPostHistoryRecyclerViewAdapter.dataSyncCommentReply(jsonObject, DataSyncFromType.ME_TAB)
                }

                override fun onCommentDelete(jsonObject: JSONObject?) {
                    mPostHistoryRecyclerViewAdapter.dataSyncCommentDelete(jsonObject, DataSyncFromType.ME_TAB)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_post_history, container, false)
    }

    /**
     * The first page is requested before the views are looked up. Its result comes back later on
     * the main thread, once the adapter is already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 第一次请求
        pullPostHistoryListData(HISTORY_TYPE, FIRST_HISTORY_START, HISTORY_SIZE)
        mRecyclerView = view.findViewById(R.id.recycler_view_post_history)
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mPostHistoryRecyclerViewAdapter
            addOnScrollListener(mOnPostScroll)
            // 添加标题背景
            addItemDecoration(StickyDateDecoration(context, object : StickyDateDecoration.ItemDataCallback {
                // Positions outside the adapter's list return null, so the decoration has no item
                // to read there.
                override fun getItemData(position: Int): BaseData? {
                    return if (position >= 0 && position < mPostHistoryRecyclerViewAdapter.getDataList().size) {
                        mPostHistoryRecyclerViewAdapter.getDataList()[position]
                    } else {
                        null
                    }
                }
            }))
        }

        mRefreshLayout = view.findViewById(R.id.refresh_layout_post_history)
        mRefreshLayout?.run {
            // The footer is created as a NoMoreDataAnimationView, and bottomHintShow and
            // bottomHintFade cast the footer to that type.
            setFooterView(NoMoreDataAnimationView(context, this))
        }
        mEmptyHintView = view.findViewById(R.id.empty_post_history_list_hint)
        mEmptyHintView?.run {
            findViewById<TextView>(R.id.txt_empty_hint)?.apply {
                text = getString(R.string.empty_dynamic_hint)
            }
        }
    }

    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        // 不可见时发送曝光上报
        if (!isVisible) {
            // An exposure report is sent when the fragment becomes invisible; becoming visible
            // sends nothing.
            RecommendUtil.sendExposureReport(6806548)
        }
    }

    /**
     * Builds an SGetReq and sends it on the wns scheduler. On the main thread it maps the response
     * to adapter items and subscribes PullHistoryResultHandler with the start offset. The returned
     * Observable is the raw request stream, without the mapping and error handling added here.
     */
    fun pullPostHistoryListData(type: Int, start: Int, size: Int): Observable<FromServiceMsg<SGetRsp>> {
        val getReq = SGetReq()
        getReq.type = type
        getReq.start = start
        getReq.size = size
        // FILTER_DELETED is sent with every page request, including refreshes.
        getReq.isFilterDeleted = FILTER_DELETED
        val toServiceMsg = ToServiceMsg.build(PullPostHistoryListDataRequest(getReq))
        val observable = WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SGetRsp::class.java)
        observable.subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map({ response ->
            val resultPostItems = arrayListOf<BaseData>()
            // Each server record becomes one adapter item through toPostHistoryData, so the page
            // size equals the number of records returned.
            response.data.postHistory.forEach {
                resultPostItems.add(it.toPostHistoryData())
            }

            // 迭代Start
            val nextStart = response.data.nextStart
            // 通过Start判断是否为刷新
            if (resultPostItems.size > 0) {
                // A start of 0 means a refresh, so the header set is cleared and the first date
                // gets a header again. A later page keeps the set, so a date that continues from
                // the previous page gets no second header.
                if (start == 0) {
                    showedTimeSet.clear()
                }
                // An empty page leaves mCurrentStart unchanged. The next request therefore asks
                // for the same offset again.
                mCurrentStart = nextStart
                for (data in resultPostItems) {
                    if (data is ProfileDynamicItemData) {
                        if (showedTimeSet.contains(data.historyTimeString)) {
                            data.showDate = false
                        } else {
                            data.showDate = true
                            showedTimeSet.add(data.historyTimeString)
                        }
                    }
                }
            }
            // 返回0表示还有数据，返回非0表示没数据了
            mNoMoreData = response.data.isEnd != 0
            return@map resultPostItems
        }).doOnError {
            // A failed page resets the loading row and mIsRefreshing so paging can be retried.
            if (start != FIRST_HISTORY_START) {
                // The loading row is removed only for later pages, because a first request (start
                // 0) has no such row.
                loadingFinish()
            }
            mIsRefreshing = false
            // Resets the scroll listener's preload flag, so that scrolling near the bottom can
            // start another page request.
            mOnPostScroll.setMScrolledToTargetPositionApartFromBottom4Preload(false)
        }.subscribe(PullHistoryResultHandler(this, start), PullPostHistoryListDataErrorHandler)
        return observable
    }

    /**
     * Sends an SDelReq with the given type and ids on the wns scheduler. DeleteResultCodeMapper
     * turns the response into an Int, which the success Consumer ignores before calling deleteItem
     * on the main thread.
     */
    fun deleteHistory(historyType: Int, deleteIds: ArrayList<String>) {
        val deleteRequest = SDelReq()
        deleteRequest.type = historyType
        deleteRequest.ids = deleteIds
        var toServiceMsg = ToServiceMsg.build(DeleteHistoryRequestBuilder(deleteRequest))
        // Local items are removed only after the server confirms the delete. On failure
        // DeleteErrorLogger runs instead, and the list is left untouched.
        WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SDelRsp::class.java)
                .map(DeleteResultCodeMapper)
                .subscribeOn((ThreadManager.Schedulers.wns))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Int> {
                    // 删除完了以后移除内存中的数据
                    deleteItem(deleteIds)
                }, DeleteErrorLogger)
    }

    // 在主线程删除item
    private fun deleteItem(mDeleteIds: ArrayList<String>?) {
        // The toast is shown before any list change, and also when mDeleteIds is null.
        activity?.run { ToastUtil.show(this, "已经删除这条记录啦~") }
        mDeleteIds?.run {
            // 以id数组遍历，以列表的item进行判断
            val data = mPostHistoryRecyclerViewAdapter.getDataList()
            // For each id, only the first matching profile item is removed, and the scan stops
            // there. An id with no match leaves the list unchanged.
            for (id in this) {
                for (index in 0..(data.size - 1)) {
                    val ele = data[index]
                    if (ele is ProfileDynamicItemData) {
                        if (ele.postId == id) {
                            mPostHistoryRecyclerViewAdapter.removeAdapterDataItem(index, ele)
                            break
                        }
                    }
                }
            }

            // The list is rebuilt the same way as in onPostDelete, so date headers move to the
            // first remaining entry of each date.
            val dataList = mPostHistoryRecyclerViewAdapter.getDataList()
            var resultPostItems = arrayListOf<BaseData>()
            var postCount = 0
            showedTimeSet.clear()
            for (data in dataList) {
                if (data is ProfileDynamicItemData) {
                    postCount++
                    if (showedTimeSet.contains(data.historyTimeString)) {
                        data.showDate = false
                    } else {
                        data.showDate = true
                        showedTimeSet.add(data.historyTimeString)
                    }
                    resultPostItems.add(data)
                }
            }
            mPostHistoryRecyclerViewAdapter.resetAdapterData(resultPostItems)
            // With exactly one post left, or while more pages may exist, the bottom hint is
            // removed rather than shown.
            if (postCount > 1 && mNoMoreData) {
                bottomHintShow()
            } else {
                bottomHintFade()
            }

            // Only a list that is now empty shows the empty view and updates the parent's clear
            // button. A list that still has posts leaves both as they were.
            if (postCount == 0) {
                mEmptyHintView?.run {
                    visibility = View.VISIBLE
                }
                bottomHintFade()
                updateClearButtonState()
            }
        }
    }

    /**
     * Returns the adapter's result for adding the shared loading row; the adapter decides whether
     * it was added.
     */
    fun loadingStart(): Boolean {
        return mPostHistoryRecyclerViewAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    fun loadingFinish() {
        mPostHistoryRecyclerViewAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    /**
     * 到底了提示
     */
    fun bottomHintShow(bottomHintType: Int = 0) {
        mPostHistoryRecyclerViewAdapter.run {
            searchResultPostToBottomHint.apply {
                this.bottomHintType = bottomHintType
                noMoreDataEventId = ((mRefreshLayout?.footerView) as NoMoreDataAnimationView?)?.hashCode() ?: 0
            }
            addPostToBottomHintItem(searchResultPostToBottomHint)
        }
    }

    /**
     * Removes the shared hint item and hides the footer animation, so the list and the footer both
     * stop showing the end state.
     */
    fun bottomHintFade() {
        mPostHistoryRecyclerViewAdapter.run {
            removePostToBottomHintItem(searchResultPostToBottomHint)
            mRefreshLayout?.run {
                (this.footerView as NoMoreDataAnimationView?)?.apply {
                    this.setAnimationViewVisible(false)
                }
            }
        }
    }


    /**
     * True only when the empty view exists and is VISIBLE. Before onViewCreated this is always
     * false.
     */
    fun isEmptyViewShow(): Boolean {
        return (mEmptyHintView?.visibility == View.VISIBLE)
    }

    /**
     * Asks the parent to re-check whether its clear dialog applies. Without a
     * ProfileHistoryFragment parent, nothing happens.
     */
    fun updateClearButtonState() {
        (mParentFragment as? ProfileHistoryFragment)?.isShowClearDialog()
    }

    /**
     * Empties the adapter's history data, then shows the empty view, removes the bottom hint and
     * updates the parent's clear button.
     */
    fun clearAllPostData() {
        mPostHistoryRecyclerViewAdapter.clearAllPostHistoryData()
        mEmptyHintView?.run {
            visibility = View.VISIBLE
        }
        bottomHintFade()
        updateClearButtonState()
    }

    /**
     * Fills the single mTipsData for login, merge or merging. Only the login tip hides its close
     * button. An unknown clickType leaves the previous content in place but still refreshes the
     * header.
     */
    fun showHeaderTips(clickType: Int) {
        if (clickType == TipsData.CLICK_LOGIN_TYPE) {
            mTipsData.leftImgResId = R.drawable.icon_kesai
            mTipsData.btnTextResId = R.string.foot_print_login
            mTipsData.tipsTextResId = R.string.foot_print_login_hint
            mTipsData.clickType = TipsData.CLICK_LOGIN_TYPE
            mTipsData.closeVisible = false
        } else if (clickType == TipsData.CLICK_MERGE_TYPE) {
            mTipsData.leftImgResId = R.drawable.icon_saiyin
            mTipsData.btnTextResId = R.string.foot_print_merge
            mTipsData.tipsTextResId = R.string.foot_print_merge_hint
            mTipsData.clickType = TipsData.CLICK_MERGE_TYPE
            mTipsData.closeVisible = true
        } else if (clickType == TipsData.CLICK_MERGING_TYPE) {
            mTipsData.leftImgResId = R.drawable.icon_saiyin
            mTipsData.btnTextResId = R.string.foot_print_merging
            mTipsData.tipsTextResId = R.string.foot_print_merging_hint
            mTipsData.clickType = TipsData.CLICK_MERGING_TYPE
            mTipsData.closeVisible = true
        }
        mPostHistoryRecyclerViewAdapter?.run {
            refreshHeaderTips(mTipsData)
        }
    }

    /**
     * Removes the first item only when it is a TipsData. An empty list, or a first item of another
     * type, is left unchanged.
     */
    fun hideHeaderTips() {
        val data = mPostHistoryRecyclerViewAdapter.getDataList()
        if (data.isNotEmpty()) {
            if (data[TIPS_POSITION] is TipsData) {
                mPostHistoryRecyclerViewAdapter.removeAdapterDataItem(TIPS_POSITION, data[0])
            }
        }
    }

    fun setParentFragment(parentFragment: Fragment) {
        this.mParentFragment = parentFragment
    }

    /**
     * Opens the login dialog with a callback. Only a successful login removes the header tip;
     * cancel and failure leave the list unchanged.
     */
    private fun showLoginDiLogUtil() {
        activity?.run {
            AccountUtil.login(this, null, null, 0, 0, object : LoginDialog.LoginCallback {
                override fun onSuccess() {
                    hideHeaderTips()
                }

                override fun onCancel() {
                }

                override fun onFailure() {
                }
            })
        }
    }

    /**
     * Items that are not profile items are ignored. The comment flag picks between the comment
     * page and the detail page, and the business report is sent for both.
     */
    private fun gotoHybridActivity(data: BaseData, context: FragmentActivity, position: Int, isJumpToComment: Boolean) {
        if (data is ProfileDynamicItemData) {
            if (isJumpToComment) {
                PostHelper.openProfilePostCommentPage(context, data, mPersonalInfoData, "168")
            } else {
                PostHelper.openProfilePostDetailPage(context, data, mPersonalInfoData, "168")
            }
            ReportManager.reportBizData("168", oper_obj_type = "2", oper_obj_id = "20412",
                    ret_id = data.reportRetId, obj_type = data.reportObjType, ext6 = "足迹tab")
            // The algorithm report with code 105 is sent only when the detail page opens. A
            // comment tap reports 112 earlier, in onViewClick.
            if (!isJumpToComment) {
                RecommendUtil.algorithmReport(false, 105,
                        data.sourceId, "168", position, false,
                        RecommendUtil.getAlgorithmInfo(), data.postItemType, data.reportFeedType, 6806548)
            }
        }
    }

    /**
     * FIRST_HISTORY_START also marks a refresh: pullPostHistoryListData compares start with it to
     * decide whether to remove the loading row on failure.
     */
    companion object {
        private val TAG = "PostHistoryFragment"
        // 第一次拉去的历史足迹的位置
        const val FIRST_HISTORY_START = 0
        // 第一次拉去的历史足迹个数
        const val FIRST_REQUEST_LINES = 1
        // 分页请求历史记录的个数
        const val HISTORY_SIZE = 15
        // 历史记录类型
        const val HISTORY_TYPE = 1
        // 拉取的时候是否需要过滤掉已删除的内容
        const val FILTER_DELETED = 1
        // 足迹TAB空的时候item数量
        const val EMPTY_ITEM_COUNT = 0
        // 足迹TAB tip的位置
        const val TIPS_POSITION = 0
    }
}
