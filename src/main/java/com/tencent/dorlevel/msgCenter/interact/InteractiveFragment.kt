/*
 * Shows a paged list of interaction messages loaded from a remote list call, with pull-to-refresh,
 * retry and load-more on scroll. initData builds the request and maps each response item to an
 * InteractData. The first page goes through the activity-scoped view model's LiveData, which
 * replaces the adapter contents; later pages are appended to the adapter directly. The view model
 * keeps the paging cursor, end flag and unread boundary between calls. The firstLoad and
 * loadingMore flags decide how a response is applied and whether scrolling may request another
 * page, and a SafeHandler posts loading and end-hint footer changes to the adapter.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.dorlevel.BaseFragmentWithErrorView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.view.toMedalInfo
import com.tencent.dorlevel.widget.DefaultLoadingDialog
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListReq
import com.tencent.dorlevel.wns.protocols.msg_center.CGetInteractListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_interactive.*
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlin.properties.Delegates

/**
 * The title bar is hidden once the view is created, so both title bar click callbacks do nothing.
 */
class InteractiveFragment : BaseFragmentWithErrorView(), View.OnClickListener {

    override fun leftClick() {
    }

    override fun rightClick() {
    }

    companion object {
        const val TAG = "InteractiveFragment"

        /**
         * Message codes read by SafeHandler, each mapped to one footer change on the adapter.
         */
        private val MSG_ADD_FOOT = 1
        private val MSG_REMOVE_FOOT = 2
        private val MSG_IS_END = 3

        private val SCROLL_UP = -1
        private val SCROLL_DOWN = 1

        /**
         * Minimum adapter item count before the end-of-list hint is added. Example: with 12 items
         * at the last page the hint is posted; with 7 it is not.
         */
        private val SHOWBOTTOMSIZE = 10

        /**
         * Arguments are only assigned when a bundle is passed; with null they stay unset.
         */
        fun newInstance(@Nullable bundle: Bundle? = null): InteractiveFragment {
            val infoFragment = InteractiveFragment()
            if (bundle != null) {
                infoFragment.arguments = bundle
            }
            return infoFragment
        }
    }

    private var adapter: BaseAdapter<BaseData>? = null
    private var loadingDialog: DefaultLoadingDialog? = null
    private var isVisibleToSee = false
    /**
     * Assigned in initViewModel. Reading it before that throws, so initViewModel must run before
     * any load or refresh.
     */
    private var interactiveViewModel by Delegates.notNull<InteractiveViewModel>()
    private var layoutManager by Delegates.notNull<LinearLayoutManager>()
    /**
     * Created in onViewCreated; footer messages sent while it is still null are skipped by the
     * null-safe calls.
     */
    private var handler: SafeHandler? = null
    @Volatile
    private var firstLoad: Boolean = true
    /**
     * True while a next-page request is in flight, so repeated scroll callbacks start no second
     * request. Both the success and error handlers clear it.
     */
    private var loadingMore: Boolean = false

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate, before onViewCreated calls initData, so the view model exists when the
        // first response writes its fields.
        initViewModel()
    }

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.tencent.dorlevel.R.layout.fragment_interactive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the scroll listener is attached, so the first bottom-reached event can
        // already post footer messages.
        handler = SafeHandler(this)

        initView()

        // Must follow initView, because the click listener is set on the adapter that initView
        // creates.
        initListener()

        initData()

        setTitleBarVisibility(false)
    }

    override fun onClick(p0: View?) {
    }

    /**
     * The view model is scoped to the hosting activity, so its paging state is shared with that
     * activity's other users. An attached activity is required: without one the delegate stays
     * unset and the observe call throws.
     */
    fun initViewModel() {
        activity?.let {
            interactiveViewModel = ViewModelProviders.of(it).get(InteractiveViewModel::class.java)
            lifecycle.addObserver(interactiveViewModel)
        }
        // Null or empty lists leave the adapter unchanged; the empty first page case is handled by
        // the error view in initData.
        interactiveViewModel.interactiveMsg.observe(this, object : Observer<ArrayList<BaseData>> {
            override fun onChanged(t: ArrayList<BaseData>?) {
                if (t != null && !t.isEmpty()) {
                    adapter?.resetAdapterData(t)
                }
            }
        })
    }

    private fun initView() {
        // activity!! throws if the fragment has no activity at this point.
        loadingDialog = DefaultLoadingDialog(activity!!, com.tencent.dorlevel.R.style.defaultDialog)
        layoutManager = LinearLayoutManager(context)
        list.layoutManager = layoutManager
        context?.let {
            adapter = BaseAdapter(it)
            list.adapter = adapter
        }
        // load the next page once the list can't scroll further down and no loading item is shown
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The holder is null when the last visible position has no bound holder. A null
                // item type is not equal to 11, so then only loadingMore and scrollability decide.
                val holder = recyclerView.findViewHolderForAdapterPosition(layoutManager.findLastVisibleItemPosition())
                if (!loadingMore && !recyclerView.canScrollVertically(1) && holder?.itemViewType != 11) {
                    onScrolledToBottom()
                }
            }
        })
    }

    /**
     * Retrying from the error view restarts paging from the beginning, the same way
     * pull-to-refresh does.
     */
    override fun onRefreshClick() {
        super.onRefreshClick()
        // Resetting the cursor and firstLoad makes the next request ask from 0 and replace the
        // list instead of appending.
        interactiveViewModel.sequence = 0
        firstLoad = true
        refreshUI()
        initData()
    }

    /**
     * Sends one page request. The request runs on the wns scheduler, the result is handled on the
     * main thread, and the subscription is passed to addDisposable.
     */
    private fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val msg = ToServiceMsg.build<CGetInteractListReq> {
            this.cmd = "comic_msg_center_mt_svr/getInteractList"
            this.requestPacket = CGetInteractListReq().apply {
                busId = 2
                sceneId = 101
                // Example: a response that returned sequence 500 makes the next scroll-triggered
                // request send 500, while a refresh sends 0.
                sequence = if (firstLoad) 0L else interactiveViewModel.sequence
                size = 9
            }
        }
        addDisposable(WnsClient.INSTANCE.sendWnsRequest(msg, CGetInteractListRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
                .subscribe({
                    loadingMore = false
                    // Captured before firstLoad is cleared below, so the empty check still knows
                    // this response was the first page.
                    val firstPage = firstLoad
                    val data = arrayListOf<BaseData>()
                    // The cursor, end flag, version and unread boundary are stored before the rows
                    // are built, so the read check below uses this response's unReadSeq.
                    interactiveViewModel.sequence = it.sequence
                    interactiveViewModel.isEnd = it.isEnd
                    interactiveViewModel.version = it.version
                    interactiveViewModel.unReadSeq = it.unReadSeq
                    // parents and myUserInfo are response-level values and are copied into every
                    // row.
                    val commentFrom = it.parents
                    val myUserInfo = it.myUserInfo
                    it.list.forEach { item ->
                        val d = InteractData().apply {
                            id = item.id
                            isDeleted = item.isDeleted
                            parentId = item.parentId
                            targetId = item.targetId
                            oneLevelCommentId = item.oneLevelCommentId
                            twoLevelCommentId = item.twoLevelCommentId
                            postId = item.postId
                            time = item.time
                            content = item.content
                            type = item.type
                            userInfo = item.userInfo
                            this.myUserInfo = myUserInfo
                            likeUserList = item.likeUserList
                            likeUserCount = item.likeUserCount
                            this.commentFrom = item.commentFrom
                            postUin = item.postUin
                            dataType = item.dataType
                            parents = commentFrom
                            // Example: with unReadSeq 120, an item with sequence 118 is marked
                            // read and one with 125 is not.
                            isRead = item.sequence <= interactiveViewModel.unReadSeq
                            // Falls back to an empty MedalInfo when the user or medal info is
                            // missing, so every row has a non-null medal.
                            medalInfo = item.userInfo?.medal_info?.toMedalInfo() ?: MedalInfo()
                            // The url is decoded once here. The single-argument decode uses the
                            // platform default charset.
                            url = URLDecoder.decode(item.url)
                        }
                        data.add(d)
                    }
                    if (firstLoad) {
                        // Setting the LiveData value hands the page to the observer in
                        // initViewModel, which resets the adapter data.
                        interactiveViewModel.interactiveMsg.value = data
                        firstLoad = false
                    } else {
                        // The removal is queued on the handler, so the new rows are appended first
                        // and the loading footer is removed when the message runs.
                        handler?.sendEmptyMessage(MSG_REMOVE_FOOT)
                        adapter?.addAdapterData(data)
                        firstLoad = false
                    }
                    // Only an empty first page shows the empty view.
                    if (data.isEmpty() && firstPage) {
                        showErrorView(NativeErrorView.EMPTY_INTERACT)
                    }
                    loadingFinish()
                }, {
                    val errorCode = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d(TAG, "errorCode=" + errorCode + "errorMsg=" + errorMsg)
                    loadingMore = false
                    // A failed first page leaves firstLoad true, so the next attempt again starts
                    // at 0 with the full-screen loading. A failed later page only drops the
                    // footer.
                    if (firstLoad) {
                        showErrorView(NativeErrorView.NETWORK_ERROR)
                    } else {
                        handler?.sendEmptyMessage(MSG_REMOVE_FOOT)
                    }
                    loadingFinish()
                })
        )
    }

    /**
     * isEnd equal to 1 means no further page. In that case only the end hint may be added;
     * otherwise a loading footer is shown and the next page is requested.
     */
    private fun onScrolledToBottom() {
        if (interactiveViewModel.isEnd == 1) {
            if ((adapter?.itemCount ?: 0) >= SHOWBOTTOMSIZE) {
                handler?.sendEmptyMessage(MSG_IS_END)
            }
        } else {
            // Set before the request, so scroll callbacks are ignored until the response or error
            // clears it.
            loadingMore = true
            handler?.sendEmptyMessage(MSG_ADD_FOOT)
            initData()
        }
    }

    private fun initListener() {
        refresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh uses the same reset as onRefreshClick, so paging restarts at
                // cursor 0.
                interactiveViewModel.sequence = 0
                firstLoad = true
                refreshUI()
                initData()
            }
        })

        adapter?.setOnViewClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View, data: BaseData, position: Int) {
                // Clicks open the row's decoded url for the four listed source types, unless that
                // source has isDeleted equal to 1, in which case a toast is shown. Other or null
                // source types open nothing, but the click is still reported below.
                if (data is InteractData && data.itemType != 11 && data.itemType != 10) {
                    val commentFrom = (data as InteractData).commentFrom
                    ReportSession.obj_ownerId = "124"
                    when (data.commentFrom?.type) {
                        "vote" -> {
                            if (commentFrom != null && commentFrom.isDeleted == 1) {
                                context?.let { ToastUtil.show(it, it.getString(R.string.msg_post_is_delete)) }
                            } else {
                                context?.let { HybridHelper.openHybridActivity(it, data.url) }
                            }
                        }
                        "detail" -> {
                            if (commentFrom != null && commentFrom.isDeleted == 1) {
                                context?.let { ToastUtil.show(it, it.getString(R.string.msg_post_is_delete)) }
                            } else {
                                context?.let { HybridHelper.openHybridActivity(it, data.url) }
                            }
                        }
                        "video" -> {
                            if (commentFrom != null && commentFrom.isDeleted == 1) {
                                context?.let { ToastUtil.show(it, it.getString(R.string.msg_post_is_delete)) }
                            } else {
                                context?.let { HybridHelper.openHybridActivity(it, data.url) }
                            }
                        }
                        "origin" -> {
                            if (commentFrom != null && commentFrom.isDeleted == 1) {
                                context?.let { ToastUtil.show(it, it.getString(R.string.msg_post_is_delete)) }
                            } else {
                                context?.let { HybridHelper.openHybridActivity(it, data.url) }
                            }
                        }
                    }
                    // Sent for every qualifying click, whichever branch ran. The row id and source
                    // id fall back to empty strings when null.
                    ReportManager.reportBizData(
                            "124",
                            "1249876543210",
                            eventCode = "2",
                            eventMod = "20211",
                            action = "2",
                            extOper = data.exOper,
                            objType = "29",
                            comicId = data.id ?: "",
                            chapterId = data.commentFrom?.id ?: ""
                    )
                }
            }
        })
    }

    /**
     * The dialog is shown only while the page is visible to the user, but the list is hidden in
     * either case until loadingFinish.
     */
    private fun loadingStart() {
        if (isVisibleToSee) {
            loadingDialog?.showLoading()
        }
        list.visibility = View.INVISIBLE
    }

    /**
     * Called from both the success and error paths, so the list always becomes visible again and
     * any refresh spinner stops.
     */
    private fun loadingFinish() {
        loadingDialog?.dismissLoading()
        list.visibility = View.VISIBLE
        if (refresh.isRefreshing) {
            refresh.isRefreshing = false
        }
    }

    /**
     * Records visibility for loadingStart. Becoming hidden dismisses any open loading dialog and
     * sends a report.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleToSee = isVisibleToUser
        if (!isVisibleToSee) {
            loadingDialog?.dismissLoading()
            ReportManager.reportBizData(
                    "124",
                    "1249876543210",
                    eventCode = "3",
                    eventMod = "30034")
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive, and messages that arrive
     * after it is collected are dropped. The no-argument Handler binds to the creating thread's
     * looper, which is the main thread here because onViewCreated creates it.
     */
    class SafeHandler(fragment: InteractiveFragment) : Handler() {
        private val ref: WeakReference<InteractiveFragment> = WeakReference(fragment)
        /**
         * Single instances per handler, so the same loading object that was added is the one
         * passed to the remove call.
         */
        private val loadingTypeData = PostLoadingData()
        private val isEndData = PostToBottomHintData()

        override fun handleMessage(msg: Message) {
            val fragment = ref.get()
            if (fragment != null) {
                when (msg.what) {
                    MSG_ADD_FOOT -> {
                        fragment.adapter?.addPostLoadingItem(loadingTypeData)
                    }
                    MSG_REMOVE_FOOT -> {
                        fragment.adapter?.removePostLoadingItem(loadingTypeData)
                    }
                    MSG_IS_END -> {
                        fragment.adapter?.addPostLoadingItem(isEndData)
                    }
                }
            }
        }
    }
}
