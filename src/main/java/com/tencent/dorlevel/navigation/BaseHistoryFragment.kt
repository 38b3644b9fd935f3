package com.tencent.dorlevel.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.mine.history.adapter.ProfileHistoryAdapter
import com.tencent.dorlevel.navigation.profile.ProfileHistoryFragment
import com.tencent.dorlevel.navigation.profile.data.IBaseHistoryData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.toMangaHistoryData
import com.tencent.dorlevel.view.toPostHistoryData
import com.tencent.dorlevel.wns.protocols.community.SGetReq
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One history page of the footprint screen (read posts, type 1, or read works, type 2): written from its callers
 * (MangaHistoryFragment, PostHistoryFragment), in neither version. It pulls the user's browsing history of its
 * type page by page and lists it, the date shown on the first entry of each date; an empty first page shows the
 * empty hint.
 */
open class BaseHistoryFragment : BaseFragment() {
    companion object {
        private const val TAG = "BaseHistoryFragment"
        private const val FILTER_DELETED = 1
    }

    private var historyType = 1
    private var tabIndex = 0
    private val shownDates = HashSet<String>()

    var historyAdapter: ProfileHistoryAdapter? = ProfileHistoryAdapter()
    val presenter: ProfileHistoryAdapter? get() = historyAdapter
    val selectedIds = HashSet<String>()
    var emptyLayout: View? = null

    fun setHistoryType(type: Int) {
        historyType = type
    }

    fun setTabIndex(index: Int) {
        tabIndex = index
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_base_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.history_recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }
        emptyLayout = view.findViewById(R.id.txt_empty_hint)
        emptyLayout?.visibility = if (historyAdapter?.itemCount ?: 0 > 0) View.GONE else View.VISIBLE
    }

    /** Sends the Get request of [historyType]; a start of 0 replaces the list, another start appends. */
    open fun pullHistoryListData(historyType: Int, historyStart: Int, historySize: Int): Observable<FromServiceMsg<SGetRsp>> {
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
        val source = WnsClient.INSTANCE.sendWnsRequest(msg, SGetRsp::class.java)
        addDisposable(source.map { rsp ->
            val items = if (historyType == 2) rsp.data.originHistory.orEmpty().map { it.toMangaHistoryData() }
            else rsp.data.postHistory.orEmpty().map { it.toPostHistoryData() }
            if (historyStart == 0) shownDates.clear()
            items.forEach { if (it is IBaseHistoryData) it.showDate = shownDates.add(it.historyTimeString) }
            items
        }.subscribeOn(ThreadManager.Schedulers.wns).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
            if (historyStart == 0) historyAdapter?.setAdapterData(items) else historyAdapter?.addAdapterData(items)
            if (historyAdapter?.itemCount ?: 0 > 0) selectTab() else showEmptyView()
            onHistoryUpdated()
        }, { LogUtil.d(TAG, "pull history of type $historyType failed: ${it.message}") }))
        return source
    }

    /** Pulls the first page again (after sign-in). */
    fun refreshHistory() {
        pullHistoryListData(historyType, 0, 15)
    }

    /** Shows the list (it holds entries). */
    fun selectTab() {
        emptyLayout?.visibility = View.GONE
    }

    fun showEmptyView() {
        emptyLayout?.visibility = View.VISIBLE
    }

    /** Lets the footprint screen check its clear button again. */
    fun onHistoryUpdated() {
        (parentFragment as? ProfileHistoryFragment)?.isShowClearDialog()
    }
}
