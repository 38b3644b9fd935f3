/*
 * Runs a search screen: a text field above a four-tab pager of result fragments, and each search
 * runs in the fragment of the tab now shown. Typed text reaches the fragments through
 * SearchSafeHandler. It delays each edit, so only the last edit within AUTO_SEARCH_DELAY searches,
 * while the keyboard search action and a key passed in the launching intent search sooner. The
 * field hint comes from the intent, a server tip or a string resource, and an empty submit
 * searches that tip. History strings are read from SharedPreferences in onCreate and written back
 * in onPause, and a direct-search word map is fetched in the background.
 */
package com.tencent.dorlevel.search

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.emoticonpanel.text.toEditable
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import com.tencent.dorlevel.wns.protocols.community.SGetDirectSearchConfigReq
import com.tencent.dorlevel.wns.protocols.community.SGetDirectSearchConfigRsp
import com.tencent.dorlevel.wns.protocols.community.SSearchJumpInfo
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import kotlin.properties.Delegates

class SearchActivity : BaseActivity() {

    /**
     * Delegates.notNull makes any read before init() assigns this throw instead of returning null.
     */
    var mSearchEdt: EditText by Delegates.notNull()
    var mSearchViewPager: ViewPager by Delegates.notNull()
    /**
     * Latest text of the field, updated by the text watcher on every edit; blank means no delayed
     * search is queued.
     */
    var mEdtKeyword: String = ""
    /**
     * Assigned near the end of init(), after the listeners that post to it are set up; they only
     * post once the text changes later.
     */
    var mSearchSafeHandler: SearchSafeHandler by Delegates.notNull()
    /**
     * Filled in init() in the same order as TITLES, so a pager position is also an index into this
     * list.
     */
    private var mFragments: ArrayList<SearchResultBaseFragment> = arrayListOf()
    var mCurrentTabName: String = ""
    private var mCurrentItem = 0

    private var mSearchHistorySP: SharedPreferences by Delegates.notNull()
    var mHistoryList: ArrayList<String> by Delegates.notNull()

    /**
     * Tip searched when the user submits an empty field; it stays empty when neither the intent
     * nor the server supplies one.
     */
    private var mSearchTipString: String = ""
    private var mDefaultTipString: String by Delegates.notNull()

    /**
     * Replaced on the main thread when pullDirectWord succeeds; stays empty if the request fails.
     */
    var mDirectWordMap: MutableMap<String, SSearchJumpInfo> = mutableMapOf()

    init {
        // Set in the initializer, so the value is in place before any lifecycle callback runs.
        skipSaveInstanceState = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        window.decorView.setBackgroundResource(R.color.white)

        mSearchHistorySP = getSharedPreferences(SP_SEARCH_HISTORY_NAME, Context.MODE_PRIVATE)
        val resultString = mSearchHistorySP.getString(SP_KEY_HISTORY_CONTENT, "")
        // mHistoryList is built from the stored string here and written back by saveHistoryToSP in
        // onPause.
        mHistoryList = getSearchHistory(resultString)

        mDefaultTipString = getString(R.string.search_input_layout_edt_hint)

        LogUtil.d(TAG, "SearchActivity onCreate: $this")
        // The tab index comes from the intent; for example an extra of 7 is outside 0..3 and falls
        // back to ITEM_ALL, and a missing intent or extra also gives ITEM_ALL.
        mCurrentItem = intent?.let { it.getIntExtra(CURRENT_ITEM, ITEM_ALL) }?: ITEM_ALL
        if (mCurrentItem > TITLES.size - 1 || mCurrentItem < 0) {
            mCurrentItem = ITEM_ALL
        }
        mCurrentTabName = TITLES[mCurrentItem]
        // init() reads mDefaultTipString and mCurrentTabName, so it must run after both are set
        // above.
        init()
    }

    fun init() {
        // Field setup order: a passed search key fills the text, otherwise the hint is the intent
        // tip, then the server tip, then the default string resource.
        val defaultSearchKey = this.intent?.getStringExtra(EXTRA_SEARCH_KEY)?: ""
        val searchEdt: EditText = findViewById(R.id.search_edt)
        if (defaultSearchKey.isNotBlank()) {
            // This setText runs before the text watcher is added below, so it queues no
            // MSG_SEARCH; the MSG_SEARCH_ONCE posted at the end of init() runs the search for this
            // key.
            searchEdt.setText(defaultSearchKey)
        } else {
            val searchTip = this.intent?.getStringExtra(EXTRA_SEARCH_TIP)?: ""
            if (searchTip.isNotBlank()) {
                searchEdt.hint = searchTip
                mSearchTipString = searchTip
            } else {
                val searchTipFromServer = SearchUtility.getSearchTip(null)
                var tipToShow: String = mDefaultTipString
                if (searchTipFromServer.isNotBlank()) {
                    mSearchTipString = searchTipFromServer
                    tipToShow = searchTipFromServer

                    // This report is sent only when a server tip is shown, with the tip itself as
                    // ext17.
                    ReportManager.reportBizData(
                        dc_part_id = "130",
                        page_id = "1319876543201",
                        module = "3",
                        stat_id = "30214",
                        ext23 = "33",
                        ext17 = tipToShow,
                        ext23name = mCurrentTabName
                    )

                    LogUtil.d(TAG, "the search tip is $searchTipFromServer")
                } else {
                    LogUtil.d(TAG, "the search tip is null")
                }
                searchEdt.hint = tipToShow
            }
        }

        searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mEdtKeyword = s?.toString() ?: ""
                // 连续输入时只保留最后一次延迟检索
                mSearchSafeHandler.removeMessages(MSG_SEARCH)
                if (mEdtKeyword.isNotBlank()) {
                    // Worked case: typing "a" then "b" within one second removes the first
                    // message, so one search runs with "ab" 1000 ms after the last keystroke.
                    // Clearing to blank cancels without posting.
                    mSearchSafeHandler.sendMessageDelayed(Message.obtain().apply {
                        what = MSG_SEARCH
                        obj = mEdtKeyword
                    }, AUTO_SEARCH_DELAY)
                }
            }
        })
        searchEdt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val input = searchEdt.text.toString()
                // 输入为空时检索当前提示词
                search(if (input.isNotBlank()) input else mSearchTipString, force = true, isManualClick = true)
                closeInputMethod()
                // Returning true consumes the search action; other actions return false so the
                // default editor handling still runs.
                true
            } else {
                false
            }
        }

        mSearchEdt = searchEdt
        mSearchEdt.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                ReportManager.reportBizData(
                    dc_part_id = "130",
                    page_id = "1319876543201",
                    module = "2",
                    stat_id = "20254",
                    ext23name = mCurrentTabName
                )
            }
        })

        findViewById<LinearLayout>(R.id.search_edt_clear).setOnClickListener {
            val edt = findViewById<EditText>(R.id.search_edt)
            // Emptying the text fires the watcher, which removes any pending MSG_SEARCH and posts
            // none because the keyword is blank.
            edt.text = "".toEditable()
            val edt1 = findViewById<EditText>(R.id.search_edt)
            // 未设置搜索提示时使用默认tip
            edt1.hint = if (mSearchTipString.isNotBlank()) {
                mSearchTipString
            } else {
                mDefaultTipString
            }
            openInputMethod()
            // Every fragment, not just the visible one, goes back to state 0 and forgets its last
            // keyword, so the next search in any tab runs again.
            for (fragment in mFragments) {
                fragment.setState(0)
                fragment.mLastKeyword = ""
            }
            ReportManager.reportBizData(
                dc_part_id = "130",
                page_id = "1319876543201",
                module = "2",
                stat_id = "20256",
                ext23name = mCurrentTabName
            )
        }

        findViewById<TextView>(R.id.search_cancel_btn).setOnClickListener {
            // finish() only schedules the close, so the report below still runs.
            finish()
            ReportManager.reportBizData(
                dc_part_id = "130",
                page_id = "1319876543201",
                module = "2",
                stat_id = "20255",
                ext23name = mCurrentTabName
            )
        }

        mSearchViewPager = findViewById<ViewPager>(R.id.search_view_pager)
        // ViewPager keeps this many pages on each side of the current one; with four pages the
        // farthest is three away, so every tab's fragment stays alive.
        mSearchViewPager.offscreenPageLimit = 4

        val tabLayout = findViewById<TabLayoutEx>(R.id.search_tab_layout)
        // The tabs are made (and the first one selected) before the selection callback is set.
        TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, findViewById<ViewPager>(R.id.search_view_pager), TITLES.asList())


        tabLayout.setHandleBusinessCallback(object : TabLayoutEx.HandleBusinessCallback {
            override fun handleBusiness(position: Int) {
                LogUtil.d(TAG, "onTabSelected $baseContext")
                closeInputMethod()
                // The callback indexes mFragments by the pager's current item, so it needs the
                // fragments and adapter added below to exist before a tab is selected.
                val searchResultBaseFragment = mFragments[findViewById<ViewPager>(R.id.search_view_pager).currentItem]
                searchResultBaseFragment.search(findViewById<EditText>(R.id.search_edt).text.toString(), 0)

                ReportManager.reportBizData(
                    dc_part_id = "130",
                    page_id = "1319876543201",
                    module = "2",
                    stat_id = "20253",
                    ext1 = searchResultBaseFragment.tabName,
                    ext23name = mCurrentTabName
                )
                // Updated after the report, so ext23name carries the previous tab and ext1 the
                // newly selected one.
                mCurrentTabName = searchResultBaseFragment.tabName
            }
        })

        for (fragment in mFragments) {
            LogUtil.d("${TAG}initBefore", "fragment $fragment")
        }
        mFragments.add(AllResultFragment.newInstance(ITEM_ALL, true))
        mFragments.add(MangaResultFragment.newInstance(1, true))
        mFragments.add(PostResultFragment.newInstance(2, true))
        mFragments.add(UserResultFragment.newInstance(4, true))
        for (fragment in mFragments) {
            LogUtil.d("${TAG}init", "fragment $fragment")
        }
        findViewById<ViewPager>(R.id.search_view_pager).adapter = SearchResultFragmentAdapter(supportFragmentManager, mFragments, TITLES)
        findViewById<ViewPager>(R.id.search_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // 上报当前页面
                ReportManager.reportBizData(
                    dc_part_id = "130",
                    page_id = "1319876543201",
                    module = "1",
                    stat_id = "10031",
                    ext23name = TITLES.getOrNull(position) ?: ""
                )
                val reportLogFragment = mFragments.getOrNull(position)
                // Exposure reports are only requested for a fragment that is visible, and are
                // delayed by EXPOSURE_REPORT_DELAY.
                if (reportLogFragment != null && reportLogFragment.isVisible) {
                    reportLogFragment.reportHistoryExposure(SearchActivity.EXPOSURE_REPORT_DELAY)
                    reportLogFragment.reportHotwordExposure(SearchActivity.EXPOSURE_REPORT_DELAY)
                }
                // The top gesture layout intercepts touches only on the first page; onResume sets
                // it to true again whatever tab is showing.
                if (position == 0) {
                    this@SearchActivity.getTopGestureLayout()?.setInterceptTouchFlag(true)
                } else {
                    this@SearchActivity.getTopGestureLayout()?.setInterceptTouchFlag(false)
                }
            }
        })
        findViewById<ViewPager>(R.id.search_view_pager).setCurrentItem(mCurrentItem)

        // Created after all listeners are attached; the delayed posts below are its first
        // messages.
        mSearchSafeHandler = SearchSafeHandler(this)
        // 延迟弹出键盘
        ThreadManager.getUIHandler().postDelayed(showKeyboardRunnable, 500L)
        // With a passed key, the search runs FAST_SEARCH_DELAY (250 ms) after init() and then
        // closes the keyboard, unlike the 1000 ms typing delay.
        if (defaultSearchKey.isNotBlank()) {
            mSearchSafeHandler.sendMessageDelayed(Message.obtain().apply {
                what = MSG_SEARCH_ONCE
                obj = defaultSearchKey
            }, FAST_SEARCH_DELAY)
        }

        // The map is fetched only while empty; a failed fetch leaves it empty and logs the error.
        if (mDirectWordMap.isEmpty()) {
            pullDirectWord { map ->
                mDirectWordMap = map
            }
        }
    }

    // 检索当前tab，忽略空关键字
    fun search(keyword: String, force: Boolean = false, isManualClick: Boolean = false) {
        // The search goes to the fragment at the pager's current position, so switching tabs
        // changes which fragment receives it.
        if (keyword.isNotBlank()) {
            val searchResultBaseFragment = mFragments[findViewById<ViewPager>(R.id.search_view_pager).currentItem]
            for (fragment in mFragments) {
                LogUtil.d("${TAG}AutoSearch", "fragment $fragment")
            }
            // The fragment's search returns true when it starts a search; only then is its
            // auto-search flag cleared and its state set to 1.
            if (searchResultBaseFragment.search(keyword, 0, closeInputByAutoSearch = force, onSearchButtonClicked = isManualClick)) {
                searchResultBaseFragment.mCloseInputByAutoSearch = false
                searchResultBaseFragment.setState(1)
            }

            // ext18 is "1" when the keyword equals the current tip (an empty submit that fell back
            // to it, or the same text typed) and "2" otherwise.
            ReportManager.reportBizData(
                dc_part_id = "130",
                page_id = "1319876543201",
                module = "2",
                stat_id = "20257",
                ext17 = keyword,
                ext18 = if (keyword == mSearchTipString) {
                    "1"
                } else {
                    "2"
                },
                ext23 = "33",
                ext23name = mCurrentTabName
            )

            RecommendUtil.algorithmReportInSearchScene(
                object_type = 127,
                unique_id = keyword,
                object_status = 1,
                object_score = 6806550,
                request_id = keyword
            )
        }
    }

    private fun getSearchHistory(historyStr: String): ArrayList<String> {
        // Worked case: "a|b|" splits into "a", "b" and "", and the empty piece is dropped, giving
        // [a, b]; an empty stored string gives an empty list.
        val array = historyStr.split("|").toTypedArray()
        val historyListFromSP = arrayListOf<String>()
        if (array.isNotEmpty()) {
            for (history in array) {
                if (history != "|" && history != "") {
                    historyListFromSP.add(history)
                }
            }
        }
        return historyListFromSP
    }

    fun closeInputMethod() {
        // A null service is skipped; the hide uses the window token of the focused view.
        val imm: InputMethodManager? = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.let { it.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
    }

    private fun openInputMethod() {
        val imm: InputMethodManager? = ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.let { it.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS) }
    }

    private fun saveHistoryToSP() {
        if (mHistoryList.isNotEmpty()) {
            // Each entry is followed by "|", so [a, b] is stored as "a|b|", the form
            // getSearchHistory reads back. An empty list writes nothing and leaves the stored
            // string as it was.
            val sb = StringBuilder("")
            mHistoryList.forEach {
                sb.append("$it|")
            }
            mSearchHistorySP.edit().putString(SP_KEY_HISTORY_CONTENT, sb.toString()).apply()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d(TAG, "SearchActivity onResume: $this")
        // 上报当前页面
        ReportManager.reportBizData(
            dc_part_id = "130",
            page_id = "1319876543201",
            module = "1",
            stat_id = "10031",
            ext23name = mCurrentTabName
        )
        // Restores the interception flag on every resume, matching the first-page setting in
        // onPageSelected.
        this@SearchActivity.getTopGestureLayout()?.setInterceptTouchFlag(true)
    }

    override fun onPause() {
        super.onPause()
        // History is saved on every pause, so it persists even if the activity is later destroyed
        // without another callback here.
        saveHistoryToSP()
        // Passing 0 for both animations shows no transition animation.
        overridePendingTransition(0, 0)
        LogUtil.d(TAG, "SearchActivity onPause: $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "SearchActivity onDestroy: $this")
    }

    private fun pullDirectWord(task: (MutableMap<String, SSearchJumpInfo>) -> Unit) {
        // The request is wrapped with DIRECT_SEARCH_CMD, sent via WnsClient on the background
        // scheduler, and mapped to directSearchConfig. The result is delivered to task on the main
        // thread, so task may touch activity fields.
        SGetDirectSearchConfigReq().let { req ->
            ToServiceMsg.build<SGetDirectSearchConfigReq> { cmd = DIRECT_SEARCH_CMD; requestPacket = req }
        }.let {
            WnsClient.INSTANCE.sendWnsRequest(it, SGetDirectSearchConfigRsp::class.java)
        }.map { it.data.directSearchConfig }
            .subscribeOn(ThreadManager.Schedulers.background)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ task(it) }, { LogUtil.d(TAG, "pullDirectWord error: $it") }, {})
    }

    private val showKeyboardRunnable = Runnable {
        val searchEdt = mSearchEdt
        // The delayed post can fire after the user leaves, so it does nothing once the activity is
        // finishing or destroyed.
        if (searchEdt != null && !isFinishing && !isDestroyed) {
            openInputMethod()
            searchEdt.requestFocus()
        }
    }

    /**
     * Makes the preload callback show the keyboard at most once, on the first successful load.
     */
    private var isFirstShowKeyBoard = true
    override fun onPreloadWebViewFragmentFinished(loadSuccess: Boolean) {
        super.onPreloadWebViewFragmentFinished(loadSuccess)
        // A failed load leaves the 500 ms delayed runnable in place to show the keyboard.
        if (loadSuccess && isFirstShowKeyBoard) {
            ThreadManager.getUIHandler().removeCallbacks(showKeyboardRunnable)
            isFirstShowKeyBoard = false
            mSearchEdt.requestFocus()
            openInputMethod()
        }
    }

    companion object {
        private const val TAG = "SearchActivity"
        private const val DIRECT_SEARCH_CMD = "community.CommSearchMtServer.CommSearchMtObj/GetDirectSearchConfig"

        /**
         * ITEM_ALL is both the default tab index and the position of the all-results fragment.
         */
        const val ITEM_ALL = 0
        /**
         * Message codes handled by SearchSafeHandler; MSG_SEARCH is the debounced typing search.
         */
        private const val MSG_SEARCH = 0
        const val MSG_CANCEL_SEARCH = 1
        const val MSG_SEARCH_ONCE = 2
        /**
         * Delay between the last edit and the automatic search.
         */
        const val AUTO_SEARCH_DELAY = 1000L
        const val EXPOSURE_REPORT_DELAY = 500L
        // 带关键字进入页面时的快速检索延迟
        const val FAST_SEARCH_DELAY = 250L

        // 历史缓存
        const val SP_SEARCH_HISTORY_NAME = "sp_search_history_cfg"
        const val SP_KEY_HISTORY_CONTENT = "sp_search_history_content"
        // tab
        const val CURRENT_ITEM = "tab"
        /**
         * Tab titles in pager order; their size bounds the tab index accepted from the intent.
         */
        val TITLES = arrayOf("全部", "作品", "帖子", "波星人")

        // 跳转参数
        const val REQUEST_CODE_SEARCH = 202
        /**
         * Intent extra keys read in init(): a key fills the field and searches, and a tip only
         * sets the hint.
         */
        const val EXTRA_SEARCH_KEY = "searchKey"
        const val EXTRA_SEARCH_TIP = "searchTip"
    }

    /**
     * Handler on the creating thread that runs deferred searches for the activity.
     */
    class SearchSafeHandler(searchActivity: SearchActivity) : Handler() {

        /**
         * Held weakly so that delayed messages still queued do not keep a finished activity from
         * being collected.
         */
        private val ref: WeakReference<SearchActivity> = WeakReference(searchActivity)

        override fun handleMessage(msg: Message) {
            if (ref.get() != null) {
                // If the activity has been collected, the message is dropped silently.
                val activity = ref.get() ?: return
                when (msg.what) {
                    MSG_SEARCH -> {
                        LogUtil.d("${SearchActivity.TAG}AutoSearch", "handleMessage Msg:MSG_SEARCH, $activity")
                        // Calls search with default flags, so this is not treated as a manual
                        // click or forced search.
                        activity.search(msg.obj.toString())
                    }
                    MSG_CANCEL_SEARCH -> {
                        LogUtil.d("${SearchActivity.TAG}AutoSearch", "handleMessage cancel, $activity")

                        // Removes any MSG_SEARCH still waiting in the queue.
                        removeMessages(MSG_SEARCH)
                    }
                    MSG_SEARCH_ONCE -> {
                        LogUtil.d("${SearchActivity.TAG}AutoSearch", "handleMessage Msg:MSG_SEARCH_ONCE, $activity")
                        activity.search(msg.obj.toString())
                        // Unlike the typing search, the one-time search for a passed key also
                        // hides the keyboard.
                        activity.closeInputMethod()
                    }
                }
            }
        }
    }
}
