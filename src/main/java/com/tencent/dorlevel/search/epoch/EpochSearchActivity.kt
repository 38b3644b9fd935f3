/*
 * Runs a search screen in which a text field drives keyword searches across a tabbed pager of
 * result fragments, and broadcasts each query through EpochSearchEvent. Typing is debounced
 * through SearchSafeHandler: every edit replaces a delayed MSG_SEARCH. The IME search key searches
 * at once, and a keyword passed in the intent is searched after a short delay. Result counts come
 * back through updateSearchResultNum, which keeps per-keyword maxima in SearchResultNumInfo and
 * rewrites every tab title. initSearchEditor must create mSearchHandler before any edit or editor
 * action arrives, and search history is read from a preference-backed property at creation and
 * written back on pause.
 */
package com.tencent.dorlevel.search.epoch

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zenvero.ImmersiveConfig
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.search.epoch.event.EpochSearchEvent
import com.tencent.dorlevel.search.epoch.event.EpochSearchTabEvent
import com.tencent.dorlevel.search.epoch.datasource.DirectSearchWordSource
import com.tencent.dorlevel.search.epoch.view.SearchContainerLayout
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.setStatusBarFlag
import com.tencent.dorlevel.view.toSafeString
import com.tencent.dorlevel.widget.emoticonpanel.text.toEditable
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import kotlinx.android.synthetic.main.activity_search.*
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class EpochSearchActivity : BaseActivity(), TextWatcher, TextView.OnEditorActionListener {
    companion object {
        private const val TAG = "SearchActivity"
        /**
         * Codes handled by SearchSafeHandler. MSG_SEARCH is the debounced search while typing.
         * MSG_CANCEL_SEARCH drops a pending MSG_SEARCH. MSG_SEARCH_ONCE searches the intent
         * keyword and then closes the keyboard.
         */
        private const val MSG_SEARCH = 0
        private const val MSG_CANCEL_SEARCH = 1
        private const val MSG_SEARCH_ONCE = 2

        // second argument is the tab type: 1 works, 2 posts, 4 users
        private val tabInfoArray = arrayOf(
                SearchTabInfo("", 0),
                SearchTabInfo("", 1),
                SearchTabInfo("", 2),
                SearchTabInfo("", 4))
    }

    /**
     * Backed by Delegates.notNull, so any read before initSearchEditor assigns it throws
     * IllegalStateException, and afterTextChanged and onEditorAction both read it.
     */
    private var mSearchHandler: SearchSafeHandler by Delegates.notNull()
    private var mDefaultTipString: String by Delegates.notNull()
    /**
     * Delegated to an SpConfigManager preference, so assigning this property is what persists the
     * history string.
     */
    private var mHistoryString: String by SpConfigManager.instance.createPreference("sp_search_history_cfg", "sp_search_history_content", "")
    private val directWordSource = DirectSearchWordSource()
    /**
     * Latest field text as seen by afterTextChanged, never null because it passes through
     * toSafeString.
     */
    var mEdtKeyword = ""
    var mHistoryList: ArrayList<String> by Delegates.notNull()
    /**
     * Stays null until the direct-word load succeeds and remains null if it fails;
     * initDirectSearchWord only starts a load while it is null.
     */
    var mDirectWordMap: Map<String, SearchJumpInfo>? = null
    /**
     * Index shared by tabInfoArray, the tab layout items and the pager pages, kept within 0 until
     * tabInfoArray.size.
     */
    private var mCurrentItem: Int = 0
    private val mResultNumInfo = SearchResultNumInfo()
    private var mCurrentTabName = ""
    /**
     * Non-blank only when the hint came from the intent or from SearchUtility, so the built-in
     * default hint never counts as a tip here or in search.
     */
    private var mSearchTipString = ""

    init {
        skipSaveInstanceState = true
    }

    /**
     * The runnable can run after the delay, such as the 500 ms used by onResume, when the activity
     * may already be closing, so it checks isFinishing and isDestroyed before opening the
     * keyboard.
     */
    private fun showKeyboard(delay: Long = 0) {
        ThreadManager2.postOnUiThreadDelayed(Runnable {
            if (isFinishing || isDestroyed) return@Runnable
            ViewUtil.instance.openInputMethod(this)
            search_edt.requestFocus()
        }, delay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        doAnim()

        window.decorView.setBackgroundResource(R.color.white)

        mHistoryList = getSearchHistoryList(mHistoryString)

        mDefaultTipString = getString(R.string.search_input_layout_edt_hint)

        // An out-of-range tab extra falls back to the first tab: with four entries, "tab" = 7 or
        // -1 both become 0.
        mCurrentItem = intent?.getIntExtra("tab", 0) ?: 0
        if (mCurrentItem < 0 || tabInfoArray.size <= mCurrentItem) {
            mCurrentItem = 0
        }
        mCurrentTabName = getTabName(mCurrentItem)

        initEventDisposable()
        initSearchEditor()
        initSearchButtons()
        initSearchViewPager()
        initDirectSearchWord()
    }

    private fun doAnim() {
        // The listener ignores the animated value and uses animatedFraction instead, so the
        // container's progress runs from 1 down to 0 over 560 ms with ease-in-out timing.
        ValueAnimator.ofFloat(1f, 0f).run {
            duration = 560
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { value ->
                (search_container_layout as SearchContainerLayout).setProgress(1 - value.animatedFraction)
            }
            start()
        }
    }

    private fun initEventDisposable() {
        // A tab change requested by an event moves the pager and updates the stored index and
        // name, so later reports and searches use the new tab.
        subscribe(EpochSearchTabEvent::class.java) { epochSearchTabEvent ->
            //handleTabChange
            mCurrentItem = epochSearchTabEvent.tab
            mCurrentTabName = getTabName(mCurrentItem)
            search_view_pager.currentItem = mCurrentItem
        }
    }

    private fun initSearchEditor() {
        // A non-blank "searchKey" extra fills the field and is searched once; otherwise the hint
        // is chosen and no search runs.
        val keywords = intent?.getStringExtra("searchKey").toSafeString()
        if (!keywords.isBlank()) {
            //强制搜索关键词
            search_edt.setText(keywords)
        } else {
            //默认提示词
            val defaultTipString = intent?.getStringExtra("searchTip").toSafeString()
            // The hint comes from the first source that is not blank: the "searchTip" extra, then
            // SearchUtility.getSearchTip(null), then the built-in string, and only the first two
            // set mSearchTipString.
            if (defaultTipString.isBlank()) {
                val updateTipString = SearchUtility.getSearchTip(null)
                if (updateTipString.isNotBlank()) {
                    mSearchTipString = updateTipString
                    LogUtil.instance.debug(TAG, "the search tip is $updateTipString")
                    search_edt.hint = updateTipString
                } else {
                    LogUtil.instance.debug(TAG, "the search tip is null")
                    search_edt.hint = mDefaultTipString
                }
            } else {
                mSearchTipString = defaultTipString
                search_edt.hint = defaultTipString
            }
            // The tip is reported only when it came from the intent or SearchUtility, never for
            // the built-in default.
            if (mSearchTipString.isNotBlank()) {
                ReportHelper.ReportSender.report(ReportManager2,
                        pageId = "",
                        pageName = "",
                        module = "",
                        action = "",
                        objType = "",
                        k1 = mSearchTipString,
                        tabName = mCurrentTabName)
            }
        }
        // The listeners are attached after setText, so the intent keyword does not reach
        // afterTextChanged, which would read mSearchHandler before it is assigned below.
        search_edt.addTextChangedListener(this)
        search_edt.setOnEditorActionListener(this)
        search_edt.setOnClickListener {
            ReportHelper.ReportSender.report(ReportManager2, pageId = "", pageName = "", module = "", action = "", tabName = mCurrentTabName)
        }
        mSearchHandler = SearchSafeHandler(this)
        // The intent keyword is searched 250 ms later through MSG_SEARCH_ONCE, which also closes
        // the keyboard after searching.
        if (keywords.isNotBlank()) {
            val msg = Message.obtain(mSearchHandler, MSG_SEARCH_ONCE, keywords)
            mSearchHandler.sendMessageDelayed(msg, 250L)
        }
    }

    private fun initSearchButtons() {
        search_edt_clear.setOnClickListener {
            // setText here also fires afterTextChanged with an empty keyword, which hides this
            // button and resets the result counts as well.
            search_edt.setText("".toEditable())
            // Restores the tip hint if one was found, so a later IME search on the empty field can
            // fill it back in.
            search_edt.hint = if (mSearchTipString.isNotBlank()) mSearchTipString else mDefaultTipString
            showKeyboard()
            EpochSearchEvent.emit(1)
            updateSearchResultNum()
            ReportHelper.ReportSender.report(ReportManager2, pageId = "", pageName = "", module = "", action = "", tabName = mCurrentTabName)
        }
        search_cancel_btn.setOnClickListener {
            finish()
            ReportHelper.ReportSender.report(ReportManager2, pageId = "", pageName = "", module = "", action = "", tabName = mCurrentTabName)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_search_in, R.anim.alpha_search_stay)
    }

    private fun initSearchViewPager() {
        search_tab_layout.handleBusinessCallback = object : TabLayoutEx.SimpleHandleBusinessCallback() {
            // Reselecting the current tab emits event code 5 with the tab name and does not
            // search.
            override fun onTabReselected(position: Int) {
                EpochSearchEvent.emit(5, mCurrentTabName)
            }

            override fun onTabSelected(position: Int) {
                LogUtil.instance.debug(TAG, "onTabSelected $baseContext")
                // The previous tab name is kept so the report below can carry both the tab left
                // and the tab selected.
                val actionTab = mCurrentTabName
                mCurrentTabName = getTabName(position)
                ViewUtil.instance.closeInputMethod(this@EpochSearchActivity)
                // Switching tabs sends the current text again with code 3, so the newly shown page
                // can search it.
                EpochSearchEvent.emit(3, mCurrentTabName, search_edt.text.toString())

                // Gesture interception is turned on only for the first tab and off for all the
                // others.
                if (position == 0) {
                    setGestureInterceptTouchFlag(true, true)
                } else {
                    setGestureInterceptTouchFlag(false)
                }
                ReportHelper.ReportSender.report(ReportManager2,
                        pageId = "",
                        pageName = "",
                        module = "",
                        action = "",
                        selectedTab = mCurrentTabName,
                        tabName = actionTab)
            }
        }
        search_tab_layout.setTabMode(0)
        search_tab_layout.setSelectedTabIndicatorDrawable(TabIndicatorDrawable().apply {
            setBounds(0, 0, Dimen.dip15, Dimen.dip4)
        })
        TabLayoutExUtils.setChangeFontSizeTabLayout(search_tab_layout, search_view_pager, tabInfoArray.map { it.name }, boldOnSelected = true, selectedTabFontSize = 15f, txtFontSize = 13f)
        search_view_pager.adapter = SearchFragmentAdapter(supportFragmentManager, tabInfoArray)
        // A limit equal to the tab count keeps every page within ViewPager's retained range, so no
        // page is destroyed while swiping.
        search_view_pager.offscreenPageLimit = tabInfoArray.size
        search_view_pager.currentItem = mCurrentItem
    }

    private fun initDirectSearchWord() {
        // The direct-word map is fetched at most once per activity while it is still null, and a
        // failure is only logged.
        if (mDirectWordMap == null) {
            directWordSource.loadData(null, object : LoadDataCallback<Any?, Map<String, SearchJumpInfo>> {
                override fun onLoadDataSuccess(param: Any?, data: Map<String, SearchJumpInfo>) {
                    LogUtil.instance.debug(TAG, "pullDirectWord success.")
                    mDirectWordMap = data
                }

                override fun onLoadDataFailed(param: Any?, errorCode: Int, errorMsg: String?) {
                    LogUtil.instance.debug(TAG, "pullDirectWord error: errorCode=$errorCode, errorMsg=$errorMsg")
                }
            })
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Debounce example: typing "a" then "b" within a second posts "a" for 1000 ms, and the "b"
     * edit removes it and posts "ab", so only "ab" is searched. Whitespace-only text shows the
     * clear button but neither searches nor resets the counts.
     */
    override fun afterTextChanged(s: Editable?) {
        mEdtKeyword = s?.toString().toSafeString()
        LogUtil.instance.debug(TAG, "afterTextChanged $mEdtKeyword")
        if (mSearchHandler.hasMessages(MSG_SEARCH)) {
            mSearchHandler.removeMessages(MSG_SEARCH)
            LogUtil.instance.debug(TAG, "removeMsg:MSG_CANCEL_SEARCH: $mEdtKeyword")
        }
        if (mEdtKeyword.isEmpty()) {
            search_edt_clear.visibility = View.INVISIBLE
            EpochSearchEvent.emit(1)
            updateSearchResultNum()
        } else {
            search_edt_clear.visibility = View.VISIBLE
            if (mEdtKeyword.isNotBlank()) {
                val msg = Message.obtain(mSearchHandler, MSG_SEARCH, mEdtKeyword)
                EpochSearchEvent.emit(1)
                mSearchHandler.sendMessageDelayed(msg, 1000L)
                // A keyword that differs from the stored one resets all three counts to zero until
                // results report back.
                updateSearchResultNum(keyword = mEdtKeyword)
            }
        }
    }

    /**
     * With a blank field but a real tip as hint, the tip is copied into the field, and the
     * resulting text change schedules the debounced search one second later. Returns true to
     * consume IME_ACTION_SEARCH and false for any other action.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mSearchHandler.removeMessages(MSG_SEARCH)
            ViewUtil.instance.closeInputMethod(this)
            val keyword = search_edt.text.toString()
            val hint = search_edt.hint?.toString().toSafeString()
            if (keyword.isNotBlank()) {
                search(keyword, true, true)
            } else if (hint.isNotBlank() && hint != mDefaultTipString) {
                search_edt.setText("$hint")
                search_edt.setSelection(hint.length)
            }
            return true
        }
        return false
    }

    private fun getTabName(position: Int): String {
        // A position outside tabInfoArray yields an empty name instead of throwing.
        return tabInfoArray.getOrNull(position)?.name.toSafeString()
    }


    /**
     * Blank keywords are ignored. Debounced calls pass false for both flags, and the IME search
     * key passes true for both.
     */
    fun search(keyword: String, force: Boolean = false, isManualClick: Boolean = false) {
        if (keyword.isNotBlank()) {
            EpochSearchEvent.emit(3, mCurrentTabName, keyword, force, isManualClick)
            ReportHelper.ReportSender.report(ReportManager2,
                    pageId = "",
                    pageName = "",
                    module = "",
                    action = "",
                    objType = "",
                    k1 = keyword,
                    k2 = if (keyword == mSearchTipString) "" else "",
                    tabName = mCurrentTabName)
            RecommendUtil.reportSingleItem(
                    127,
                    keyword,
                    1,
                    6806550,
                    keyword)
        }
    }

    /**
     * Counts for the same keyword only grow. With "cat" at worksCount 5, a later call with ("cat",
     * 3) keeps 5, while ("dog", 3) resets to 3 and takes the other counts as passed. A call with
     * all defaults zeroes every count unless the stored keyword is already empty.
     */
    fun updateSearchResultNum(worksCount: Int = 0, postCount: Int = 0, userCount: Int = 0, keyword: String = "") {
        if (keyword == mResultNumInfo.keyword) {
            mResultNumInfo.worksCount = Math.max(mResultNumInfo.worksCount, worksCount)
            mResultNumInfo.userCount = Math.max(mResultNumInfo.userCount, userCount)
            mResultNumInfo.postCount = Math.max(mResultNumInfo.postCount, postCount)
        } else {
            mResultNumInfo.keyword = keyword
            mResultNumInfo.worksCount = worksCount
            mResultNumInfo.userCount = userCount
            mResultNumInfo.postCount = postCount
        }
        updateTabText()
    }

    /**
     * Each tab title becomes its name followed by a space and its count, or the bare name when the
     * count is zero or less. For example, postCount 12 gives the type-2 tab the name plus " 12".
     * Type 0 matches no case, so it never shows a number.
     */
    private fun updateTabText() {

        fun updateTabItem(index: Int, name: String, numText: String) {
            search_tab_layout.getTabItem(index)?.apply {
                text = "$name$numText"
            }
        }
        tabInfoArray.forEachIndexed { index, searchTabInfo ->
            val num = when (searchTabInfo.type) {
                1 -> mResultNumInfo.worksCount
                2 -> mResultNumInfo.postCount
                4 -> mResultNumInfo.userCount
                else -> 0
            }
            val numText = if (num > 0) {
                " $num"
            } else {
                ""
            }
            updateTabItem(index, searchTabInfo.name, numText)
        }

    }

    /**
     * Holds the activity weakly so pending delayed messages do not keep it alive; once it is
     * collected, messages are dropped. The no-argument Handler binds to the looper of the thread
     * that creates it, here the main thread from onCreate.
     */
    class SearchSafeHandler internal constructor(searchActivity: EpochSearchActivity) : Handler() {
        private val ref = WeakReference<EpochSearchActivity>(searchActivity)

        override fun handleMessage(msg: Message) {
            ref.get()?.run {
                when (msg.what) {
                    MSG_SEARCH -> {
                        LogUtil.instance.debug(TAG, "handleMessage Msg:MSG_SEARCH, $this")
                        search(msg.obj.toString())
                    }
                    MSG_CANCEL_SEARCH -> {
                        LogUtil.instance.debug(TAG, "handleMessage cancel, $this")
                        removeMessages(MSG_SEARCH)
                    }
                    MSG_SEARCH_ONCE -> {
                        LogUtil.instance.debug(TAG, "handleMessage Msg:MSG_SEARCH_ONCE, $this")
                        search(msg.obj.toString())
                        ViewUtil.instance.closeInputMethod(this)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Counts belong to keyword; updateSearchResultNum compares against it to decide whether to
     * keep maxima or replace.
     */
    class SearchResultNumInfo {
        var worksCount = 0
        var userCount = 0
        var postCount = 0
        var keyword = ""
    }

    override fun onResume() {
        super.onResume()
        setStatusBarFlag(this, ImmersiveConfig.BarFlag.FLAG_SHOW_BAR, true)
        // An empty field gets the keyboard after 500 ms, while a field with text loses focus so
        // the keyboard does not cover results.
        if (search_edt.text.isNullOrBlank()) {
            showKeyboard(500)
        } else {
            search_edt.clearFocus()
        }
        LogUtil.instance.debug(TAG, "onResume: $this")
        setGestureInterceptTouchFlag(true, true)
    }

    override fun onPause() {
        super.onPause()
        // History is persisted on every pause, and window transition animations are disabled.
        saveSearchHistoryList()
        overridePendingTransition(0, 0)
    }


    /**
     * Splits on "|" and drops blank segments, so "a|b||c" gives [a, b, c], and an empty string
     * gives an empty list.
     */
    private fun getSearchHistoryList(historyStr: String): ArrayList<String> {
        return ArrayList<String>().apply {
            if (historyStr.isNotEmpty()) {
                historyStr.split("|").forEach { key ->
                    if (key.isNotBlank() && key != "|") {
                        add(key)
                    }
                }
            }
        }
    }

    private fun saveSearchHistoryList() {
        // Only a non-empty list is written back; an empty list leaves the stored string unchanged.
        if (mHistoryList.isNotEmpty()) {
            mHistoryString = mHistoryList.joinToString(separator = "|")
        }
    }

    /**
     * Puts the cursor at the end; the text change also runs afterTextChanged, which schedules the
     * debounced search.
     */
    fun setSearchEditText(text: String) {
        search_edt.setText(text.toEditable())
        search_edt.setSelection(text.length)
    }

    /**
     * When handled, this message removes any pending MSG_SEARCH.
     */
    fun cancelSearch() {
        mSearchHandler.sendEmptyMessageAtTime(MSG_CANCEL_SEARCH, 500)
    }
}
