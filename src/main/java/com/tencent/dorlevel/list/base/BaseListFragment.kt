/*
 * Sets up a refreshable feed list. onCreate builds the subclass's adapter, wraps it in a
 * HeaderFooterWrapperAdapter and subscribes to refresh triggers, and onPageViewCreate later finds
 * the recycler and attaches that wrapper. Refreshes start from pull gestures, epoch feed bus
 * events, title tab clicks or data sync callbacks, and end in doRefreshAction or in
 * ScrollOrRefreshHelper. Subclasses report a finished load through refreshTip, which switches
 * between the content and a single error item added to the adapter's data, and holds the
 * recycler's item decorations aside while that item is shown.
 */
package com.tencent.dorlevel.list.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.tencent.hybrid.NetType
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.ListSyncManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.list.plugins.FeedFrescoPlugin
import com.tencent.dorlevel.navigation.feeds.epoch.EpochFeedEvent
import com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ScrollOrRefreshHelper
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.ErrorData
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshHeaderView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshTipsProvider
import com.yan.pullrefreshlayout.PullRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * ADAPTER is the subclass's own adapter type; the fragment keeps only the wrapper built around it.
 */
abstract class BaseListFragment<ADAPTER : AbstractAdapter<BaseData, AbstractViewHolder>> : BaseLifecycleFragment(), IListFragment, PullRefreshTipsProvider, PullRefreshLayout.OnRefreshListener {

    /**
     * Null until onCreate runs, and every data call here goes through it with a safe call, so
     * calls made before then do nothing.
     */
    protected var adapter: HeaderFooterWrapperAdapter<BaseData>? = null

    // 下拉刷新用的控件
    protected var pullRefreshHeader: PullRefreshHeaderView? = null

    // 启用下拉刷新
    var isNeedPullRefresh = true

    protected var refreshLayout: PullRefreshLayout? = null

    /**
     * Error type shown by onRefreshEmpty when a successful refresh returns zero items; subclasses
     * may replace it.
     */
    protected var emptyErrorType = 7

    private var listSyncManager: ListSyncManager? = null

    private var dataSyncManager = DataSyncManager(this)

    /**
     * One shared instance, so isShowErrorView and showContentView look for and remove the same
     * item that showErrorView added.
     */
    protected val errorData = ErrorData()
    /**
     * Decorations taken off the recycler while the error item is shown, kept in their original
     * order.
     */
    private val decorations = mutableListOf<RecyclerView.ItemDecoration>()
    /**
     * Exposed read-only through getReportedIds; nothing in this class adds to it.
     */
    private val reportedIds = HashSet<String>()

    /**
     * Returned to the pull refresh header, which is given this fragment as its tips provider;
     * empty unless a subclass overrides it.
     */
    override fun getRefreshTips(): String {
        return ""
    }

    protected open fun getLayoutResID(): Int {
        return if (isNeedPullRefresh) {
            R.layout.pull_refresh_list
        } else {
            R.layout.list
        }
    }

    override fun getPullRefreshLayout(): PullRefreshLayout? {
        return refreshLayout
    }

    override fun getRecyclerView(): RecyclerView? = recycler

    /**
     * The default header is built against the refreshLayout field rather than the parameter;
     * initPullRefreshLayout calls this after assigning that field.
     */
    open fun getPullRefreshHeaderView(pullRefreshLayout: PullRefreshLayout?): PullRefreshHeaderView? {
        return PullRefreshAnimationView(context, this.refreshLayout, 0)
    }

    fun getReportedIds(): Set<String> {
        return reportedIds
    }

    override fun addAdapterData(list: List<BaseData>) {
        adapter?.addAdapterData(list)
    }

    override fun setAdapterData(list: List<BaseData>) {
        adapter?.setAdapterData(list)
    }

    /**
     * Order matters: the inner adapter is configured before wrapping, and the wrapper must exist
     * before initRecyclerView adds a plugin to it and onPageViewCreate attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val feedAdapter = createFeedAdapter()
        initInnerAdapter(feedAdapter)
        adapter = HeaderFooterWrapperAdapter(feedAdapter)
        initRefreshEvent()
    }

    protected abstract fun createFeedAdapter(): ADAPTER

    protected abstract fun initInnerAdapter(innerAdapter: ADAPTER)

    final override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutResID(), container, false)
    }

    @CallSuper
    override fun onPageViewCreate(view: View?) {
        // With a null view the recycler keeps its earlier value, and the wrapper is still bound
        // and attached to it.
        if (view != null) {
            recycler = initRecyclerView(view)
        }
        adapter?.bindPageStatus(this)
        recycler?.adapter = adapter
    }

    protected open fun initRecyclerView(view: View): RecyclerView {
        val recyclerView = view.findViewById<RecyclerView>(R.id.feedRecyclerView)
        // On devices DeviceUtil does not report as high end, the list is drawn with a software
        // layer.
        if (!DeviceUtil.isHighEndDevice() && recyclerView != null) {
            recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // This runs on every view creation, passing a new plugin to addAdapterPlugin each time the
        // navigator is enabled.
        if (CommunityIconNavigator.isEnabled()) {
            LogUtil.instance.debug(ClassNameUtils.getClassName(this), "add FeedFrescoPlugin()")
            adapter?.addAdapterPlugin(FeedFrescoPlugin())
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        if (isNeedPullRefresh) {
            initPullRefreshLayout(view)
        }
        return recyclerView
    }

    @CallSuper
    override fun onPageViewRecycle() {
        // Reattaches the existing wrapper to the kept recycler without calling initRecyclerView,
        // so no layout or pull refresh setup is repeated.
        adapter?.bindPageStatus(this)
        recycler?.adapter = adapter
    }

    override fun onPageViewDestroy() {
        super.onPageViewDestroy()
        // Detaching the adapter drops the recycler's reference to the wrapper, which is created in
        // onCreate and outlives the view.
        recycler?.adapter = null
    }

    protected open fun triggerRefreshWithAnimation() {
        // Does nothing when pull refresh is off or no layout was found in the inflated view.
        if (isNeedPullRefresh && refreshLayout != null) {
            refreshLayout?.autoRefresh()
        }
    }

    override fun onRefresh() {
        doRefreshAction()
    }

    private fun initRefreshEvent() {
        // Only events with eventType 1 that arrive while the fragment is visible count: the list
        // jumps to the top, then refreshes through the layout's animation when one exists,
        // otherwise directly through doRefreshAction; stream errors are only logged.
        val disposable = RxBus.toFlowable(EpochFeedEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe({ epochFeedEvent ->
            if (epochFeedEvent.eventType == 1 && isVisibleOfComponent) {
                recycler?.scrollToPosition(0)
                if (isNeedPullRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout?.autoRefresh()
                    } else {
                        doRefreshAction()
                    }
                } else {
                    doRefreshAction()
                }
            }
        }) { throwable ->
            LogUtil.instance.error(ClassNameUtils.getClassName(this@BaseListFragment), "initRefreshEvent error, " + throwable.message)
        }
        // Registered through addDisposable rather than kept in a field here.
        addDisposable(disposable)

        // Created at most once; the title tab click and data sync callbacks both act only while
        // the component is visible.
        if (listSyncManager == null) {
            listSyncManager = ListSyncManager(this)
        }
        listSyncManager?.setOnListSync(object : ListSyncManager.OnListSync {
            override fun onTitleTabSingleClick() {
                if (isVisibleOfComponent) {
                    ScrollOrRefreshHelper.doTopOrRefresh(getRecyclerView(), refreshLayout)
                }
            }
        })

        dataSyncManager.setCallback(object : DataSyncManager.Callback {
            override fun onDataSynced(data: JSONObject) {
                if (isVisibleOfComponent) {
                    ScrollOrRefreshHelper.doTopOrRefresh(getRecyclerView(), refreshLayout)
                }
            }
        })
    }

    /**
     * Example: success with count 0 shows emptyErrorType, 7 unless changed; a failure with an
     * empty adapter shows type 1 when there is no network and 13 otherwise; a failure while items
     * are still listed only shows a toast at the top and keeps the list.
     */
    protected fun refreshTip(success: Boolean, count: Int) {
        if (!success) {
            if (adapter != null && adapter!!.itemCount == 0) {
                showErrorView(if (GlobalEventManager.getNetType() === NetType.NONE)
                    1
                else
                    13)
            } else {
                ToastUtil2.getInstance().show2(context, "网络繁忙，请稍后重试哦", Gravity.TOP)
            }
            return
        }

        if (count == 0) {
            onRefreshEmpty()
        } else {
            // Any count above zero removes the error item if it is present.
            showContentView()
        }
    }

    protected open fun onRefreshEmpty() {
        showErrorView(emptyErrorType)
    }

    protected open fun showErrorView(type: Int) {
        errorData.setType(type)
        // Guarded so a second error call only changes the type of the item already shown instead
        // of adding another one.
        if (!isShowErrorView()) {
            // Keep the item decorations aside while the error item is shown
            repeat(recycler?.itemDecorationCount ?: 0) {
                // Index 0 is read and removed on each pass, so the loop empties the recycler while
                // saving the decorations in their original order.
                recycler?.getItemDecorationAt(0)?.let { decorations.add(it) }
                recycler?.removeItemDecorationAt(0)
            }
            adapter?.addAdapterData(mutableListOf(errorData))
        }
    }

    protected open fun showContentView() {
        // Decorations come back only while the error item is present, and the saved list is
        // cleared so they are not added twice.
        if (isShowErrorView()) {
            for (decoration in decorations) {
                recycler?.addItemDecoration(decoration)
            }
            decorations.clear()
            adapter?.removeAdapterDataItem(errorData)
        }
    }

    protected fun isShowErrorView(): Boolean {
        // False while the adapter is null.
        return adapter?.getDataList()?.contains(errorData) ?: false
    }

    private fun initPullRefreshLayout(rootView: View) {
        // Looked up on every view creation, but the header is made only once and then reused for
        // recreated views.
        refreshLayout = rootView.findViewById(R.id.refreshLayout)
        if (pullRefreshHeader == null) {
            pullRefreshHeader = getPullRefreshHeaderView(refreshLayout)
            pullRefreshHeader?.pullRefreshTipsProvider = this
        }
        refreshLayout?.setOnRefreshListener(this)
        // The header is attached only if the implementation is a View.
        val headerView = pullRefreshHeader as? View
        if (headerView != null) {
            refreshLayout?.setHeaderView(headerView)
        }
    }

    override fun onLoading() {

    }

    override fun onDestroy() {
        // Released before the base teardown runs; initRefreshEvent creates a new manager only when
        // this field is null.
        listSyncManager = null
        super.onDestroy()
    }
}
