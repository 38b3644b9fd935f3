/*
 * Abstract base fragment for one tab of the interaction message list. It shows a refreshable,
 * paged RecyclerView backed by an activity-scoped InteractViewModel. Subclasses supply the
 * LiveData and the fetch in initData. Each fetch reports back in order: initViewModelReqData
 * first, then loadSuccess or loadError, and loadingFinish. The firstLoad flag decides whether a
 * page replaces the list through LiveData or is appended directly. Scrolling to the bottom starts
 * the next fetch. A SafeHandler adds and removes footer rows through message codes 1 to 3.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseFragmentWithErrorView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentData
import com.tencent.dorlevel.msgCenter.interact.fans.FansData
import com.tencent.dorlevel.navigation.NativeFollowNetworkUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomExtendData
import com.tencent.dorlevel.widget.DefaultLoadingDialog
import com.tencent.dorlevel.wns.protocols.comic_msg_center.CGetInteractListRsp
import com.tencent.dorlevel.wns.protocols.community.SGetFansListRsp
import com.tencent.wns.exception.WnsBusinessException
import java.lang.ref.WeakReference

abstract class BaseInteractChildFragment : BaseFragmentWithErrorView() {
    /**
     * Taken from the activity's ViewModelProviders scope, so every child fragment of the same
     * activity shares one InteractViewModel instance.
     */
    protected var viewModel: InteractViewModel? = null
    protected var handler: SafeHandler? = null

    protected var layoutManager: LinearLayoutManager? = null
    protected var adapter: BaseAdapter<BaseData>? = null
    protected var loadingDialog: DefaultLoadingDialog? = null

    /**
     * Mirrors the last setUserVisibleHint value; loadingStart only shows the dialog while this is
     * true.
     */
    protected var dataInit: Boolean = false
    /**
     * Chooses where the fans paging cursor is written in the SGetFansListRsp overload: the passed
     * model when true, the view model's liveData otherwise.
     */
    protected var isVisibleToSee = true
    /**
     * True until the first page arrives; loadSuccess and the CGetInteractListRsp overload both
     * branch on it.
     */
    protected var firstLoad = true
    protected var tab: Int = 3
    protected var dataType: Int = 1

    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_interactive, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler = SafeHandler(this)
        readArguments()
        initView()
        initData()
        setTitleBarVisibility(false)
    }

    private fun readArguments() {
        val arguments = arguments
        if (null != arguments) {
            // Bundle.getInt returns 0 for a missing key, so an arguments bundle without these keys
            // replaces the defaults 3 and 1 with 0.
            dataType = arguments.getInt("bundleType")
            tab = arguments.getInt("bundleTab")
        }
    }

    private fun initViewModel() {
        activity?.run {
            viewModel = ViewModelProviders.of(this).get(InteractViewModel::class.java)
            viewModel?.run {
                // Registers the view model as an observer of this fragment's lifecycle, which
                // requires the view model to implement a lifecycle observer interface.
                this@BaseInteractChildFragment.lifecycle.addObserver(this)
            }
        }
        getLiveData()?.run {
            observe(this@BaseInteractChildFragment, Observer {
                if (null == it) return@Observer
                // An empty list is skipped, so the adapter keeps its previous rows; a non-empty
                // one replaces them and the list jumps back to the top.
                it.dataList.takeIf(List<BaseData>::isNotEmpty)?.also {
                    adapter?.setData(it)
                    view?.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(0)
                }
            })
        }
    }

    private fun initView() {
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh)
            ?.setOnRefreshListener {
                onRefreshClick()
            }
        context?.also {
            adapter = BaseAdapter(it)
            layoutManager = LinearLayoutManager(it)
            view?.findViewById<RecyclerView>(R.id.list)
                ?.apply {
                    adapter = this@BaseInteractChildFragment.adapter
                    layoutManager = this@BaseInteractChildFragment.layoutManager
                }
        }
        // Hook that lets subclasses adjust the adapter or fields before the click and scroll
        // listeners are attached.
        initConfig() // before setViewItemClick
        setViewItemClick()
        setScrollListener()
    }

    //在监听器挂载前每个子fragment可以实现的callback
    open fun initConfig() {
        //dummy method
    }

    override fun leftClick() {

    }

    open fun getPageId(): String = ""


    override fun onRefreshClick() {
        super.onRefreshClick()
        // Resets the paging cursor of the current model so that initData fetches from the start.
        // Default, collect and comment models go back to sequence 0 with firstLoad set. The fans
        // model clears index, offset and lastUin and sets isVisibleToSee instead.
        getLiveData()?.value?.run {
            when (this) {
                is InteractViewModel.DefaultInteractModel -> {
                    sequence = 0L
                    firstLoad = true
                }
                is InteractViewModel.CollectModel -> {
                    sequence = 0L
                    firstLoad = true
                }
                is InteractViewModel.CommentModel -> {
                    sequence = 0L
                    firstLoad = true
                }
                is InteractViewModel.FansModel -> {
                    index = 0L
                    offset = 0L
                    lastUin = 0L
                    isVisibleToSee = true
                }
            }
        }
        initData()
    }

    abstract fun initData()

    private fun setScrollListener() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks for the holder at the last visible position, falling back to position 0
                // when no layout manager is set.
                val idleHolder = recyclerView.findViewHolderForAdapterPosition(layoutManager?.findLastVisibleItemPosition() ?: 0)
                // canScrollVertically(1) is false once the list cannot move further down. The load
                // is skipped while the last visible row has view type 11.
                if (!recyclerView.canScrollVertically(1) && (idleHolder == null || idleHolder.itemViewType != 11)) {
                    requestLoad()
                }
            }
        }

        view?.findViewById<RecyclerView>(R.id.list)?.addOnScrollListener(scrollListener)
    }

    private fun requestLoad() {
        val loadData = getLiveData()?.value
        // A model whose type is 1 gets no further fetch. With at least 10 rows it only receives
        // the message 3 footer; for example, 8 rows add nothing.
        if (loadData != null && loadData.type == 1) {
            if ((adapter?.itemCount ?: 0) >= 10) {
                handler?.sendEmptyMessage(3)
            }
            return
        }
        // Otherwise the message 1 footer is posted before initData runs the next page fetch.
        handler?.sendEmptyMessage(1)
        initData()
    }

    private fun setViewItemClick() {
        adapter?.setOnViewClickListener(object : OnViewClickListener {
            override fun onViewClick(view: View, data: BaseData, position: Int) {
                when (view.id) {
                    R.id.follow_state -> {
                        if (data is FansData) {
                            // Followed fans are sent with type 0 and others with type 1. The row
                            // flips its followState and is redrawn only when the callback's
                            // requestId is not -1.
                            if (data.followState == FansData.FOLLOWED) {// 取消关注
                                activity?.also {
                                    NativeFollowNetworkUtil.follow(
                                        it,
                                        0,
                                        0,
                                        data.id,
                                        task = { requestId, _, _ ->
                                            if (requestId != -1) {//取消关注成功
                                                data.followState = FansData.UNFOLLOWED
                                                adapter?.notifyItemChanged(position)
                                            }
                                        }
                                    )
                                }
                                ReportManager2.report(pageId = "", operObjId = "", toUin = "", ext10 = "")

                            } else { // 关注
                                activity?.also {
                                    NativeFollowNetworkUtil.follow(
                                        activity = it,
                                        source = 0,
                                        type = 1,
                                        uin = data.id,
                                        task = { requestId, _, _ ->
                                            if (requestId != -1) {//关注成功
                                                data.followState = FansData.FOLLOWED
                                                adapter?.notifyItemChanged(position)
                                            }
                                        }
                                    )
                                }

                                ReportManager2.report(pageId = "", operObjId = "", toUin = "", ext10 = "")
                            }
                        }
                    }
                    R.id.replay -> {
                        if (data is InteractCommentData) {
                            // dataType 1 sends a reply for the clicked comment and any other value
                            // deletes it; either way the comment hook runs afterwards.
                            if (dataType == 1) {
                                viewModel?.sendReply(data)
                            } else {
                                viewModel?.deleteReply(data)
                            }
                            comment()
                        }
                    }
                }
            }
        })
    }

    open fun comment() {

    }

    protected fun loadingStart() {

        // The dialog appears only while the tab is user-visible, but the list is hidden in every
        // case until loadingFinish shows it again.
        if (dataInit) {
            loadingDialog?.showLoading()
        }
        view?.findViewById<RecyclerView>(R.id.list)?.visibility = View.INVISIBLE

    }

    abstract fun getLiveData(): MutableLiveData<InteractViewModel.InteractModel>?

    open fun loadSuccess(model: InteractViewModel.InteractModel, data: ArrayList<BaseData>) {
        if (firstLoad) {
            model.dataList = data
            getLiveData()?.value = model
            firstLoad = false
            if (data.isEmpty()) {
                showErrorView(6)
            }
        } else {
            handler?.sendEmptyMessage(2)
            getLiveData()?.value?.dataList?.addAll(data)
            adapter?.addAdapterData(data)
            firstLoad = false
        }
    }

    /**
     * Copies the paging cursor from the response. It must run before loadSuccess, which clears
     * firstLoad and would send the copy to the else branch. On the first page the fields go into
     * the passed model, including unReadSeq. On later pages they go into the current LiveData
     * value, and unReadSeq is left unchanged.
     */
    protected fun initViewModelReqData(model: InteractViewModel.InteractModel, rsp: CGetInteractListRsp) {
        if (firstLoad) {
            model.also {
                it.sequence = rsp.sequence
                it.isEnd = rsp.isEnd
                it.version = rsp.version
                it.unReadSeq = rsp.unReadSeq
            }
        } else {
            getLiveData()?.value?.run {
                sequence = rsp.sequence
                isEnd = rsp.isEnd
                version = rsp.version
            }
        }
    }

    protected fun initViewModelReqData(
        model: InteractViewModel.InteractModel,
        rsp: SGetFansListRsp
    ) {
        // Models other than FansModel are ignored, and the liveData branch updates only a
        // FansModel as well.
        if (model is InteractViewModel.FansModel) {
            if (isVisibleToSee) {
                model.index = rsp.index
                model.lastUin = rsp.lastUin
                model.isEnd = rsp.isEnd
                model.total = rsp.total
                model.lastUnreadFansTime = rsp.lastUnreadFansTime
            } else {
                viewModel?.liveData?.value?.run {
                    if (this is InteractViewModel.FansModel) {
                        index = rsp.index
                        lastUin = rsp.lastUin
                        isEnd = rsp.isEnd
                        total = rsp.total
                        lastUnreadFansTime = rsp.lastUnreadFansTime
                    }
                }
            }
        }
    }

    protected fun loadingFinish() {
        loadingDialog?.dismissLoading()
        view?.findViewById<RecyclerView>(R.id.list)?.visibility = View.VISIBLE
        view?.findViewById<SwipeRefreshLayout>(R.id.refresh)
            ?.apply {
                // Stops the pull-to-refresh spinner that onRefreshClick started, if it is still
                // showing.
                if (isRefreshing) {
                    isRefreshing = false
                }
            }
    }

    protected fun loadError(
        tag: String,
        throwable: Throwable?,
        operObjId: String,
        ext10: String
    ) {
        // Only WnsBusinessException carries a business code and message. Any other throwable falls
        // back to UN_WNS_ERROR_CODE with its own message, or an empty string when that message or
        // the throwable is null.
        val contains = if (throwable is WnsBusinessException) {
            throwable
        } else {
            null
        }
        val code = contains?.errorCode
                ?: ReadHelper.UN_WNS_ERROR_CODE
        val msg = contains?.errorMsg ?: (throwable?.message
                ?: "")
        val builder = StringOptimizer.obtainStringBuilder().append("errorCode=").append(code).append("errorMsg=").append(msg)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d(tag, builder.toString())
        // Shows error view 1, sends a report with the caller's operObjId and ext10, then runs
        // loadingFinish so the list and spinner leave the loading state.
        showErrorView(1)
        ReportManager2.report(pageId = "", operObjId = operObjId, ext10 = ext10)
        loadingFinish()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the tab becomes visible to the user, an exposure report is sent with the
        // subclass's operObjId and ext10.
        dataInit = isVisibleToUser
        if (isVisibleToUser) {
            ReportManager2.report(pageId = "", operObjId = getExposureOperObjId(), ext10 = getExposureExt10())
        }
    }

    abstract fun getExposureOperObjId(): String

    abstract fun getExposureExt10(): String

    /**
     * Created in onViewCreated, so the no-argument Handler binds to that thread's looper. The
     * fragment is held weakly so queued messages do not keep it alive. Messages that arrive after
     * the fragment is collected are dropped.
     */
    class SafeHandler(fragment: BaseInteractChildFragment) : Handler() {
        private var fragmentRef: WeakReference<BaseInteractChildFragment>? = null
        /**
         * Each footer row is a single instance per handler, so message 2 removes the same object
         * that message 1 added.
         */
        private val isEndData = PostToBottomExtendData()
        private val loadingTypeData = PostLoadingData()

        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef?.get() ?: return
            when (msg.what) {
                1 -> fragment.adapter?.addPostLoadingItem(isEndData)
                2 -> fragment.adapter?.removePostLoadingItem(isEndData)
                3 -> fragment.adapter?.addPostLoadingItem(loadingTypeData)
            }
        }

    }
}
