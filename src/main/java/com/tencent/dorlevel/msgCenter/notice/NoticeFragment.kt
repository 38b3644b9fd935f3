/*
 * Shows a paged list of system notices fetched over WNS, loading more as the user scrolls and
 * allowing a reset by pull-to-refresh or by onRefreshClick. onCreate obtains the activity-scoped
 * NoticeViewModel and observes its noticeMsg LiveData, which replaces the adapter contents.
 * onViewCreated builds the handler, list, listeners and the first request. initData sends the
 * request; the first page goes through the ViewModel's LiveData, while later pages are appended
 * straight to the adapter. The shared firstLoad flag and the ViewModel's sequence and isEnd decide
 * which page is requested and how the response is applied, and SafeHandler adds or removes the
 * footer rows.
 */
package com.tencent.dorlevel.msgCenter.notice

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragmentWithErrorView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.DefaultLoadingDialog
import com.tencent.dorlevel.widget.NativeErrorView
import com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListReq
import com.tencent.dorlevel.wns.protocols.msg_center.CGetSysMsgListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_interactive.*
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class NoticeFragment : BaseFragmentWithErrorView() {
    private var adapter: BaseAdapter<BaseData>? = null
    private var loadingDialog: DefaultLoadingDialog? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initView assigns it,
     * and it is only assigned when context is non-null.
     */
    private var layoutManager: LinearLayoutManager by Delegates.notNull()
    /**
     * Mirrors setUserVisibleHint and only decides whether the loading dialog may appear.
     */
    private var isVisibleToSee: Boolean = false
    @Volatile
    private var firstLoad: Boolean = true
    private var noticeViewModel: NoticeViewModel? = null
    private var handler: SafeHandler? = null

    companion object {
        const val TAG = "NoticeFragment"
        /**
         * The end-of-list hint is added only when the adapter holds at least this many items. With
         * 9 items nothing is added; with 12 it is added.
         */
        private const val SHOWBOTTOMSIZE = 10

        fun newInstance(bundle: Bundle? = null): NoticeFragment {
            return NoticeFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. The Handler binds to the
     * looper of the thread that creates it, which is onViewCreated's thread. Message 1 adds the
     * loading row, 2 removes it and 3 adds the end hint. The same loadingTypeData instance is used
     * for adding and removing, so the removal targets the row that was added.
     */
    class SafeHandler(fragment: NoticeFragment) : Handler() {
        private val ref = WeakReference(fragment)
        private val loadingTypeData = PostLoadingData()
        private val isEndData = PostToBottomHintData()

        override fun handleMessage(msg: Message) {
            if (ref.get() == null) {
                return
            }
            ref.get()?.apply {
                when (msg.what) {
                    1 -> {
                        adapter?.addPostLoadingItem(loadingTypeData)
                    }
                    2 -> {
                        adapter?.removePostLoadingItem(loadingTypeData)
                    }
                    3 -> {
                        adapter?.addPostLoadingItem(isEndData)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        errorViewShowFlags = 2L
    }

    override fun onResume() {
        super.onResume()
        ReportManager.reportBizData("170", "", eventCode = "1", eventMod = "10072")
    }

    override fun onPause() {
        super.onPause()
        ExposureReportUtils.close()
    }

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_interactive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler must exist before initView and initData, because both the scroll listener
        // and the response callbacks post to it.
        handler = SafeHandler(this@NoticeFragment)
        initView()
        initListener()
        initData()
        setTitleBarVisibility(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        activity?.apply {
            // The ViewModel is scoped to the host activity and also registered as an observer of
            // this fragment's lifecycle. If activity is null, the ViewModel stays null and nothing
            // below is observed.
            noticeViewModel = ViewModelProviders.of(this).get(NoticeViewModel::class.java)
            noticeViewModel?.apply {
                this@NoticeFragment.lifecycle.addObserver(this)
            }
        }
        // An empty list is ignored, so earlier rows stay in the adapter. LiveData delivers only
        // once the fragment is started, which is after onViewCreated has created the adapter.
        noticeViewModel?.noticeMsg?.observe(this, Observer {
            it?.apply {
                if (it.isNotEmpty()) {
                    adapter?.resetAdapterData(it as ArrayList<BaseData>)
                }
            }
        })
    }

    private fun initView() {
        // activity!! throws if the fragment is not attached when the view is built.
        loadingDialog = DefaultLoadingDialog(activity!!, R.style.defaultDialog)

        context?.apply {
            layoutManager = LinearLayoutManager(this)
            list.layoutManager = layoutManager
            adapter = BaseAdapter(this)
            list.adapter = adapter
        }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 此方法表示RecyclerView是否可以继续向上滑动
                if (recyclerView.canScrollVertically(1)) {
                    return
                }
                // Reached only when the list cannot scroll further down. If the last visible row
                // has view type 11, no further load is triggered.
                val viewHolder: RecyclerView.ViewHolder? = recyclerView
                    .findViewHolderForAdapterPosition(layoutManager.findLastVisibleItemPosition())
                if (viewHolder != null && viewHolder.itemViewType == 11) {
                    return
                }
                onScrolledToBottom()
            }
        })
    }

    private fun onScrolledToBottom() {
        // A null ViewModel also counts as not ended. The loading row is queued before the next
        // page is requested with the stored sequence.
        if (noticeViewModel?.isEnd != 1) {
            handler?.sendEmptyMessage(1)
            initData()
        } else if ((adapter?.itemCount ?: 0) >= SHOWBOTTOMSIZE) {
            handler?.sendEmptyMessage(3)
        }
    }

    private fun initListener() {
        adapter?.setOnViewClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View, data: BaseData, viewType: Int) {
                // Clicks on rows of item type 10 or 11 are ignored. Every other click sets
                // obj_ownerId, but only a NoticeData with a non-empty buttonUrl opens a page and
                // reports its msgId.
                if (data.itemType != 10 && data.itemType != 11) {
                    ReportSession.obj_ownerId = "124"
                    if (data is NoticeData && !TextUtils.isEmpty(data.buttonUrl)) {
                        HybridHelper.openHybridActivity(context!!, data.buttonUrl ?: "")
                        ReportManager.reportBizData("170", "", eventCode = "2", eventMod = "29656", extOper = data.msgId
                                ?: "")
                    }
                }
            }
        })
        // Clearing sequence and setting firstLoad makes initData fetch from the start and replace
        // the list, rather than append to it.
        refresh.setOnRefreshListener {
            noticeViewModel?.apply {
                sequence = 0
            }
            firstLoad = true
            refreshUI()
            initData()
        }
    }

    /**
     * Performs the same reset as pull-to-refresh.
     */
    override fun onRefreshClick() {
        super.onRefreshClick()
        noticeViewModel?.apply {
            sequence = 0
        }
        firstLoad = true
        refreshUI()
        initData()
    }

    /**
     * Each call asks for up to 9 notices. The result is handled on the main thread, where
     * firstLoad is read again, so a refresh that starts while a page is loading changes how that
     * page is applied.
     */
    private fun initData() {
        if (firstLoad) {
            loadingStart()
        }
        val request = ToServiceMsg.build {
            setCmd("comic_msg_center_mt_svr/getSysMsgList")
            setRequestPacket(
                    CGetSysMsgListReq().apply {
                        busId = 2
                        // This parses as if (firstLoad) 0L else (noticeViewModel?.sequence ?: 0L),
                        // so the first page always starts from 0.
                        sequence = if (firstLoad) 0L else noticeViewModel?.sequence ?: 0L
                        sceneId = 101
                        size = 9
                    }
            )
        }

        val disposable = WnsClient.INSTANCE.sendWnsRequest(request, CGetSysMsgListRsp::class.java)
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data }
                .subscribe(
                        { rsp ->
                            LogUtil.d(TAG, "rec NoticeData and count is ${rsp.list.size}")
                            // Captured before firstLoad is cleared below, so the empty-state check
                            // still knows whether this was the first page.
                            val firstPage = firstLoad
                            val data: ArrayList<BaseData> = ArrayList()
                            noticeViewModel?.apply {
                                // The server's sequence becomes the cursor for the next request,
                                // and isEnd == 1 stops further paging in onScrolledToBottom.
                                sequence = rsp.sequence
                                isEnd = rsp.isEnd
                            }
                            if (firstLoad) {
                                noticeViewModel?.apply {
                                    // The unread threshold is taken only from the first page, so
                                    // later pages are compared against the same value.
                                    unReadNum = rsp.unReadSeq
                                }
                            }
                            rsp.list.forEach {
                                val noticeData = NoticeData()
                                noticeData.msgId = it.msgId
                                noticeData.templateId = it.templateId
                                noticeData.title = it.title
                                noticeData.content = it.content
                                noticeData.type = it.type
                                noticeData.pic = it.pic
                                noticeData.buttonFlag = it.buttonFlag
                                noticeData.buttonText = it.buttonText
                                noticeData.buttonUrl = it.buttonUrl
                                noticeData.time = it.time
                                noticeData.read = it.isRead
                                // For example, with unReadNum 120 an item with sequence 118 gets
                                // hasRead true and one with 125 gets false. A null ViewModel makes
                                // the threshold 0.
                                noticeData.hasRead = it.sequence <= (noticeViewModel?.unReadNum ?: 0L)
                                data.add(noticeData)
                            }
                            // The first page goes through LiveData to the observer in
                            // initViewModel. Later pages are appended directly, and the queued
                            // message 2 removes the loading row after this callback returns.
                            if (firstLoad) {
                                noticeViewModel?.apply {
                                    noticeMsg?.value = data
                                }
                                firstLoad = false
                            } else {
                                handler?.sendEmptyMessage(2)
                                adapter?.addAdapterData(data)
                                firstLoad = false
                            }
                            // Only an empty first page shows the empty state.
                            if (data.isEmpty() && firstPage) {
                                showErrorView(NativeErrorView.EMPTY_NOTICE)
                            }
                            loadingFinish()
                        },
                        { e ->
                            val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                            val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
                            LogUtil.d(TAG, "errorCode=$errorCode" + "errorMsg=$errorMsg")
                            // Only later pages added a loading row, so only they remove one.
                            if (!firstLoad) handler?.sendEmptyMessage(2)
                            showErrorView(NativeErrorView.NETWORK_ERROR)
                            loadingFinish()
                        }
                )
        addDisposable(disposable)
    }

    /**
     * The dialog needs the fragment to be visible, but the list is hidden in every case until
     * loadingFinish runs.
     */
    private fun loadingStart() {
        if (isVisibleToSee) {
            loadingDialog?.showLoading()
        }
        list.visibility = View.INVISIBLE
    }

    /**
     * Runs after both success and failure, so the list reappears and any pull-to-refresh spinner
     * stops.
     */
    private fun loadingFinish() {
        loadingDialog?.dismissLoading()
        list.visibility = View.VISIBLE
        if (refresh.isRefreshing) refresh.isRefreshing = false
    }

    /**
     * Hiding the fragment dismisses the dialog, but a pending load still keeps the list invisible
     * until its response arrives.
     */
    override fun setUserVisibleHint(isVisibleToSee: Boolean) {
        super.setUserVisibleHint(isVisibleToSee)
        this.isVisibleToSee = isVisibleToSee
        if (!this.isVisibleToSee) {
            loadingDialog?.dismissLoading()
            ReportManager.reportBizData("124", "1249876543210", eventCode = "3", eventMod = "30033")
        }
    }

    override fun leftClick() {

    }

    override fun rightClick() {

    }
}
