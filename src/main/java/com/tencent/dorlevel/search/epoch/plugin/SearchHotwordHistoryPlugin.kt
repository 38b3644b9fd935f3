/*
 * Drives the hot-word and search-history tag panels at the top of the search page. onCreate takes
 * the history list from the hosting activity and subscribes to bus events: type 4 adds a keyword
 * and type 2 clears history. onPageCreateView must run next to bind the views; until then every
 * view access is null-safe and does nothing. onSetState records the page state, and only state 0
 * shows the panel, refreshes history and reports exposures, while onPageShow fetches hot words in
 * that state. Tapping a tag fills the activity's search box, starts a search and sends click
 * reports.
 */
package com.tencent.dorlevel.search.epoch.plugin

import android.os.Bundle
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.search.epoch.EpochSearchActivity
import com.tencent.dorlevel.search.epoch.EpochSearchFragment
import com.tencent.dorlevel.search.epoch.event.EpochSearchEvent
import com.tencent.dorlevel.search.epoch.datasource.HotWordSource
import com.tencent.dorlevel.search.epoch.view.SearchTagListView
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.isVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SearchHotwordHistoryPlugin(var type: Int, private val fragment: EpochSearchFragment) : ISearchPlugin {

    companion object {
        private const val TAG = "SearchHotwordHistoryPlugin"
        private const val MAX_TAG_COUNT = 15
    }

    private var historyView: SearchTagListView? = null
    private var hotwordView: SearchTagListView? = null
    /**
     * Page state: 0 shows hot words and history, while 1 and 2 hide the whole layout. It starts at
     * 0, so an onPageShow that arrives before any onSetState still pulls hot words.
     */
    private var mState: Int = 0
    // 搜索页的顶端布局区包括了热词和历史
    private var searchWordLayout: View? = null
    private var disposable: Disposable? = null

    private val hotwordSource = HotWordSource()

    /**
     * Replaced in onCreate by the list the activity holds, so the activity and this plugin work on
     * the same history entries.
     */
    private var mHistoryList = ArrayList<String>()
    private var mHotWordList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to a fresh empty list when the host is not an EpochSearchActivity.
        mHistoryList = (fragment.activity as? EpochSearchActivity)?.mHistoryList ?: ArrayList()

        disposable = RxBus
            .toFlowable(EpochSearchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.type) {
                    4 -> {
                        // An add-history event with a null parameter is ignored.
                        val info = it.getParameter<String>() ?: return@subscribe
                        saveHistory(info)
                    }
                    2 -> {
                        removeSearchHistory()
                    }
                }
            }
    }

    fun onPageCreateView(view: View?) {
        searchWordLayout = view?.findViewById(R.id.search_result_history_hot_word_layout)
        initHistoryView(view)
        initHotwordView(view)
    }

    /**
     * Only searches flagged as manual are written to history.
     */
    override fun onSearch(keyword: String, force: Boolean, isManualClick: Boolean) {
        if (isManualClick) {
            saveHistory(keyword)
        }
    }

    private fun refreshSearchHistoryView() {
        // An empty list hides the history block rather than showing a title with no tags.
        if (mHistoryList.isNotEmpty()) {
            historyView?.visibility = View.VISIBLE
            historyView?.updateTagViews(mHistoryList)
        } else {
            historyView?.visibility = View.GONE
        }
    }

    override fun onSetState(state: Int) {
        mState = state
        when (state) {
            1 -> {
                searchWordLayout?.visibility = View.GONE
            }
            2 -> {
                searchWordLayout?.visibility = View.GONE
            }
            // 0: 展示热词和历史
            0 -> {
                searchWordLayout?.visibility = View.VISIBLE
                refreshSearchHistoryView()
                // Exposure is reported only while the fragment is visible. Both report methods
                // also recheck that the view is visible and the state is still 0.
                if (fragment.isFragmentVisible()) {
                    reportHistoryExposure()
                    reportHotwordExposure()
                }
            }
        }
    }

    fun onPageViewRefresh() {
        // Passes a 500 delay to doTagExposure for both panels.
        reportHistoryExposure(500)
        reportHotwordExposure(500)
    }

    override fun onPageShow() {
        if (mState == 0) {
            pullHotWord(type)
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
    }

    fun onPause() {
        historyView?.trimTagListData(mHistoryList)
    }

    /**
     * Blank keywords are dropped, and a repeated keyword moves to the front. For example, saving
     * "b" into ["a","b"] gives ["b","a"]. Nothing is capped here, and the view is only redrawn on
     * the next onSetState(0).
     */
    fun saveHistory(keyword: String) {
        if (keyword.isBlank()) return
        if (mHistoryList.contains(keyword)) {
            mHistoryList.remove(keyword)
        }
        mHistoryList.add(0, keyword)
    }

    /** 拉取热搜词 */
    private fun pullHotWord(type: Int) {
        hotwordSource.loadData(type, object : LoadDataCallback<Int, List<String>> {
            override fun onLoadDataSuccess(p: Int, data: List<String>) {
                LogUtil.debug(TAG, "pullHotWord success, result: $data")
                // An empty successful result keeps the previous hot words and the current
                // visibility.
                if (data.isNotEmpty()) {
                    hotwordView?.visibility = View.VISIBLE
                    mHotWordList.apply {
                        clear()
                        addAll(data)
                    }
                    // Shows at most MAX_TAG_COUNT (15) tags. The first call passes true, while the
                    // refresh action passes false.
                    hotwordView?.updateTagViewsLoop(true, mHotWordList, MAX_TAG_COUNT)

                    if (fragment.isFragmentVisible()) {
                        reportHotwordExposure()
                    }
                }
            }

            override fun onLoadDataFailed(p: Int, errorCode: Int, errorMsg: String?) {
                LogUtil.debug(TAG, "pullHotWord error: errorCode=$errorCode, errorMsg=$errorMsg")
                // On failure the panel is hidden, but mHotWordList keeps its old contents for the
                // refresh action.
                hotwordView?.visibility = View.GONE
            }
        })
    }

    private fun initHistoryView(view: View?) {
        historyView = view?.findViewById(R.id.search_result_history)
        historyView?.apply {
                setTitleActionView(0) {
                // Clearing goes through the bus as event 2, so the onCreate subscription runs
                // removeSearchHistory on the main thread.
                EpochSearchEvent.emit(2)
                fragment.report(
                    operObjType = "2",
                    operObjId = "20251"
                )
            }

            tagClickListener = { s, i -> onHistoryTagClick(s, i) }
        }
    }

    private fun initHotwordView(view: View?) {
        hotwordView = view?.findViewById(R.id.search_result_hot_word)
        hotwordView?.apply {
                setTitleView("大家都在搜", R.drawable.search_refresh)

            // Refresh reuses the cached mHotWordList and does not fetch again from hotwordSource.
            setTitleActionView(4) {
                hotwordView?.apply {
                    startActionViewAnim()
                    updateTagViewsLoop(false, mHotWordList, MAX_TAG_COUNT)
                }

                reportHotwordExposure()
            }

            setActionViewGoneWhenNoMoreTags()

            tagClickListener = { s,i -> onHotwordTagClick(s,i) }
        }
    }

    private fun removeSearchHistory() {
        mHistoryList.clear()
        // Also writes an empty string to the stored history, so the clear is not limited to
        // memory.
        SpConfigManager.setValue("sp_search_history_cfg", "sp_search_history_content", "", true, false)
        historyView?.apply {
            clearViews()
            visibility = View.GONE
        }
    }

    private fun reportHistoryExposure(delayed: Long = 0) {
        historyView?.also {
            if (it.isVisible() && mState == 0) {
                it.doTagExposure(delayed) { tag ->
                    fragment.report(
                        "3",
                        "30088",
                        thirdId = tag
                    )
                }

            }
        }

    }

    private fun onHistoryTagClick(s:String,i:Int) {
        // History and hot-word clicks differ only in the search type, the report object id and the
        // action type passed on.
        onTagClick(s,i, 2, "20250", 128)
    }


    private fun onHotwordTagClick(s:String,i:Int) {
        onTagClick(s,i, 3, "20252", 129)
    }

    private fun onTagClick(text:String,position:Int,searchType:Int,objId: String,actionType: Int ) {
        val activity = fragment.activity as? EpochSearchActivity
        // If the host is not an EpochSearchActivity, the whole click is ignored, including the
        // reports.
        if (activity != null) {
            activity.setSearchEditText(text)
            EpochSearchFragment.setCurrentSearchType(searchType)
            // Marked as a manual click, and the search runs before the input method is closed and
            // the activity's search is cancelled.
            fragment.search(text, isManualClick = true)
            ViewUtil.closeInputMethod(activity)
            activity.cancelSearch()
            fragment.report(
                "2",
                objId,
                sesId = "33",
                thirdId = text
            )
            RecommendUtil.reportSingleItem(actionType, text, position, 6806550, text)
        }
    }

    private fun reportHotwordExposure(delayed: Long = 0) {
        hotwordView?.also {
            // Same guard as reportHistoryExposure. Each tag reported by doTagExposure becomes a
            // separate report with the tag as thirdId.
            if (it.isVisible() && mState == 0) {
                it.doTagExposure(delayed) { tag ->
                    fragment.report(
                        "3",
                        "30089",
                        thirdId = tag
                    )
                }
            }
        }
    }

}
