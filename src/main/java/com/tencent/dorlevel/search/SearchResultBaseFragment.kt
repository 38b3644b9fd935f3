package com.tencent.dorlevel.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.list.source.FeedsWnsDataSource
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.search.epoch.SearchReq
import com.tencent.dorlevel.search.epoch.SearchResult
import com.tencent.dorlevel.search.epoch.datasource.SearchAllDataSource
import com.tencent.dorlevel.search.epoch.datasource.SearchDataSource
import com.tencent.dorlevel.search.epoch.view.SearchTagListView
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData

/**
 * A result tab of [SearchActivity] (written from its callers: the activity and the result fragments).
 * Its type (argument "fragment_type_key": 0 all, 1 works, 2 posts, 3 circles, 4 users) picks the search
 * asked for; state 0 shows the search history (when "fragment_history_tag"), 1 the loading view, 2 the
 * result rows, drawn by [SearchResultAdapter] through the app's item builders.
 */
open class SearchResultBaseFragment : Fragment() {

    var mLastKeyword = ""
    var mCloseInputByAutoSearch = false

    private val type: Int get() = arguments?.getInt("fragment_type_key") ?: SearchActivity.ITEM_ALL
    private val needHistory: Boolean get() = arguments?.getBoolean("fragment_history_tag") ?: false

    /** The tab's title, in the order of [SearchActivity.TITLES]. */
    val tabName: String
        get() = SearchActivity.TITLES.getOrElse(TAB_TYPES.indexOf(type)) { "" }

    private var mState = 0
    private var adapter: SearchResultAdapter<BaseData>? = null
    private var resultView: View? = null
    private var listView: RecyclerView? = null
    private var loadingView: LoadingProgress? = null
    private var historyView: SearchTagListView? = null
    private val dataSource: FeedsWnsDataSource<SearchReq, SearchResult, *, *, *> by lazy {
        if (type == SearchActivity.ITEM_ALL) SearchAllDataSource() else SearchDataSource()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.epoch_search_result_fragment, container, false)
        resultView = view.findViewById(R.id.refreshLayout)
        loadingView = view.findViewById(R.id.search_result_loading)
        historyView = view.findViewById(R.id.search_result_history)
        historyView?.tagClickListener = { word, _ ->
            (activity as? SearchActivity)?.let {
                it.mSearchEdt.setText(word)
                it.search(word, force = true, isManualClick = true)
            }
        }
        val searchAdapter = SearchResultAdapter<BaseData>(inflater.context, tabName)
        adapter = searchAdapter
        listView = view.findViewById<RecyclerView>(R.id.search_result_rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = searchAdapter
        }
        setState(mState)
        return view
    }

    /**
     * Searches [keyword] from page [page]; a blank keyword, or the one shown already unless
     * [closeInputByAutoSearch] forces it, is not searched again. Returns whether a search started.
     */
    fun search(keyword: String, page: Int, closeInputByAutoSearch: Boolean = false, onSearchButtonClicked: Boolean = false): Boolean {
        if (keyword.isBlank() || (keyword == mLastKeyword && !closeInputByAutoSearch)) {
            return false
        }
        mLastKeyword = keyword
        mCloseInputByAutoSearch = closeInputByAutoSearch
        if (onSearchButtonClicked) {
            saveHistory(keyword)
        }
        setState(1)
        dataSource.loadInitial(SearchReq(type, keyword, 1).apply { this.page = page },
                object : LoadDataCallback<SearchReq, SearchResult> {
                    override fun onLoadDataSuccess(param: SearchReq, data: SearchResult) {
                        if (param.keyword != mLastKeyword) return
                        adapter?.resetSearchData(data.mDataList, param.keyword)
                        setState(2)
                    }

                    override fun onLoadDataFailed(param: SearchReq, errorCode: Int, errorMsg: String?) {
                        LogUtil.e(TAG, "search ${param.keyword} for type $type failed: $errorCode $errorMsg")
                        if (param.keyword == mLastKeyword) setState(2)
                    }
                })
        return true
    }

    /** 0: the history words, 1: loading, 2: the results. */
    fun setState(state: Int) {
        mState = state
        val showResult = if (state == 2) View.VISIBLE else View.GONE
        resultView?.visibility = showResult
        listView?.visibility = showResult
        if (state == 1) loadingView?.loadingStart() else loadingView?.loadingFinish()
        val history = (activity as? SearchActivity)?.mHistoryList
        historyView?.visibility = if (state == 0 && needHistory && !history.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (historyView?.visibility == View.VISIBLE) historyView?.updateTagViews(history!!)
    }

    /** Reports each history word shown, after [delay] ms. */
    fun reportHistoryExposure(delay: Long) = reportTagExposure(historyView, delay, "30088")

    /** Reports each hot word shown, after [delay] ms (this screen lists no hot words). */
    fun reportHotwordExposure(delay: Long) = reportTagExposure(view?.findViewById(R.id.search_result_hot_word), delay, "30089")

    private fun reportTagExposure(tags: SearchTagListView?, delay: Long, statId: String) {
        if (tags?.visibility == View.VISIBLE && mState == 0) {
            tags.doTagExposure(delay) {
                ReportManager.reportBizData(dc_part_id = "130", page_id = "1319876543201", module = "3", stat_id = statId, ext17 = it, ext23name = tabName)
            }
        }
    }

    /** Newest first, each word once, in the activity's list that it keeps across starts. */
    private fun saveHistory(keyword: String) {
        val history = (activity as? SearchActivity)?.mHistoryList ?: return
        history.remove(keyword)
        history.add(0, keyword)
    }

    override fun onDestroy() {
        dataSource.cancel()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SearchResultBaseFragment"
        private val TAB_TYPES = listOf(0, 1, 2, 4)
    }
}
