/*
 * Shows a slide-up sheet where the user picks one work from a paged list, either recommended works
 * or search results, and returns it to the caller as an activity result. Typing, the keyboard's
 * search key and scrolling to the bottom all post messages to SafeHandler, which calls search or
 * getRecommendOriginal. Both loaders share one set of paging fields, and mCurrentLoadData records
 * which source owns them, so switching source resets them first. Each request takes a new mLoadSeq
 * number and its callback drops the reply if a newer request has started, so only the latest reply
 * reaches setDataOnView or setFailureView.
 */
package com.tencent.dorlevel.publisher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.navigation.OnRVVerticalScrollListener
import com.tencent.dorlevel.publisher.data.ProductInfo
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.sendReport
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PGCListItemData
import com.tencent.dorlevel.view.data.PostLoadingData
import com.tencent.dorlevel.view.data.PostToBottomHintData
import com.tencent.dorlevel.widget.PullUpLayout
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

public class PickPGCActivity : BaseActivity() {
    /**
     * Assigned in initView; Delegates.notNull throws if it is read before onCreate has run
     * initView.
     */
    private var mAdapter: BaseAdapter<BaseData> by Delegates.notNull<BaseAdapter<BaseData>>()
    /**
     * Set from each reply, and also set true when a later page comes back empty; once true,
     * further loads of the same source only remove the loading footer.
     */
    private var mIsEnd = false
    /**
     * True from sending a request until its callback runs; it blocks extra load-more calls, but a
     * reset search (needResetData true) or a switch to recommendations still goes ahead.
     */
    private var mIsLoading = false
    /**
     * Page 1 replaces the adapter data and later pages append. Search bumps this when sending (it
     * passes 0, then holds 1), recommendations bump it on success, so after the first reply it is
     * 1 either way.
     */
    private var mCurrentPage = 0
    private var mOriginalType = 0
    /**
     * Cursor from the last recommendation reply, sent as the start of the next recommendation
     * request; 0 after a reset.
     */
    private var mNextStart = 0
    /**
     * Which source the list currently shows; starts as recommendations, matching the first load in
     * onCreate.
     */
    private var mCurrentLoadData = LOAD_DATA_RECOMMEND_ORIGINAL
    /**
     * Starts true because initView opens the input method shortly after launch; closeKeyBoard only
     * acts while this is true.
     */
    private var mIsKeyBoardShowing = true
    /**
     * Trimmed word last handled by the watcher or the search key; also the word load-more passes
     * on to search.
     */
    private var mLastSearchWord = ""
    /**
     * Bumped on each request; a callback whose captured number no longer matches is ignored.
     */
    private var mLoadSeq = 0
    /**
     * Attached to every report; read from the launching intent, "1" if absent.
     */
    private var exOper = ""
    private var mSafeHandler = SafeHandler(this)

    /**
     * Reacts only to the pick layout; any other view id does nothing. A click on that layout
     * closes the page even when the data is not a PGCListItemData, in which case no result is set.
     */
    private var viewClickListener = object : OnViewClickListener {
        override fun onViewClick(v: View, data: BaseData, pos: Int) {

            when (v.id) {
                R.id.layout_item_pgc_pick -> {
                    if (data is PGCListItemData) {
                        val info = ProductInfo()
                        info.contentId = data.id
                        info.name = data.title
                        info.coverUrl = data.coverUrl
                        info.type = data.type
                        info.originalType = data.type
                        info.tags = data.tags
                        // The activity's own launching intent is reused as the result, so the
                        // KEY_EX_OPER extra goes back to the caller along with the pick.
                        intent.putExtra("keyProduction", info)
                        setResult(Activity.RESULT_OK, intent)
                        // Works of type 0 are reported without ext3; any other type also sends the
                        // type as ext3.
                        if (data.type == 0) {
                            ReportManager2.sendReport(pageId = "", operModule = "", operId = "", exOper = exOper, operObjId = "", ext2 = data.title)
                        } else {
                            ReportManager2.sendReport(pageId = "", operModule = "", operId = "", exOper = exOper, operObjId = "", ext2 = data.title, ext3 = data.type.toString())
                        }
                    }
                    finishActivity()

                }
            }
        }

    }

    /**
     * 上拉加载帖子的滚动监听
     */
    private val mOnPostScrollListener = object : OnRVVerticalScrollListener(TAG) {
        override fun onScrolledUpToBottomByTargetPosition4ExposureReport() {
            // Each time the listener reports the bottom, a load-more message is queued 100 ms
            // later; the mIsLoading and mIsEnd checks in the loaders absorb repeats.
            mSafeHandler.sendMessageDelayed(Message.obtain().apply { what = MSG_LOAD_MORE_DATA }, 100)
        }
    }

    /**
     * 弱引用持有页面，处理搜索、推荐和加载更多的消息
     */
    class SafeHandler(activity: PickPGCActivity) : Handler() {

        private val ref = WeakReference<PickPGCActivity>(activity)

        override fun handleMessage(msg: Message) {
            // Messages arriving after the activity has been collected are dropped.
            val activity = ref.get() ?: return
            when (msg.what) {
                MSG_SEARCH -> {
                    LogUtil.d(TAG, "handleMessage Msg:MSG_SEARCH, $activity")
                    // The word travels in msg.obj; needResetData true restarts at page 0 and runs
                    // even while another load is in flight.
                    activity.search(msg.obj.toString(), true)
                }
                MSG_GET_RECOMMEND_ORIGINAL -> {
                    LogUtil.d(TAG, "handleMessage MSG:MSG_GET_RECOMMEND_ORIGINAL, $activity")
                    activity.getRecommendOriginal()
                }
                MSG_LOAD_MORE_DATA ->
                    with(activity) {
                        // The footer goes in before the load. If the source has ended, the loader
                        // removes it at once; if a load is already running, it stays until that
                        // request's callback calls loadingFinish.
                        loadingStart()
                        loadMoreData(mLastSearchWord)
                    }

            }
        }
    }

    /**
     * Searches what is typed after a short pause; an emptied box goes back to the recommended works.
     */
    class SearchTextWatcher(private val editText: EditText, activity: PickPGCActivity) : TextWatcher {
        private val ref = WeakReference<PickPGCActivity>(activity)

        override fun afterTextChanged(s: Editable?) {
            val activity = ref.get() ?: return
            // A null Editable counts as an empty word.
            val word = s?.toString()?.trim() ?: ""
            // Edits that trim to the same word, such as adding a trailing space to "cat", start
            // nothing.
            if (word == activity.mLastSearchWord) {
                return
            }
            activity.mLastSearchWord = word
            // Dropping both pending messages makes only the last edit count: typing "c", "ca",
            // "cat" within 500 ms sends one search for "cat", 500 ms after the last key.
            activity.mSafeHandler.removeMessages(MSG_SEARCH)
            activity.mSafeHandler.removeMessages(MSG_GET_RECOMMEND_ORIGINAL)
            if (word.isEmpty()) {
                // Clearing the box switches back to recommendations at once, with no delay.
                activity.mSafeHandler.sendEmptyMessage(MSG_GET_RECOMMEND_ORIGINAL)
            } else {
                activity.mSafeHandler.sendMessageDelayed(Message.obtain(activity.mSafeHandler, MSG_SEARCH, word), SEARCH_DELAY_MS)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The keyboard's search key searches at once and closes the keyboard.
     */
    class SearchEditorActionListener(private val editText: EditText, activity: PickPGCActivity) : TextView.OnEditorActionListener {
        private val ref = WeakReference<PickPGCActivity>(activity)

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val activity = ref.get() ?: return false
            // Other editor actions return false, so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false
            }
            val word = editText.text.toString().trim()
            // An empty box starts no search, but the keyboard still closes below.
            if (word.isNotEmpty()) {
                activity.mLastSearchWord = word
                activity.mSafeHandler.removeMessages(MSG_SEARCH)
                // Any delayed search from the watcher is dropped and replaced by an immediate one
                // for the same trimmed word.
                activity.mSafeHandler.sendMessage(Message.obtain(activity.mSafeHandler, MSG_SEARCH, word))
            }
            // Forcing the flag true makes closeKeyBoard really hide the keyboard even if a scroll
            // had already cleared the flag.
            activity.mIsKeyBoardShowing = true
            activity.closeKeyBoard()
            return true
        }
    }

    /**
     * Dims the page behind the sheet once it has slid in (finishActivity clears it again).
     */
    class PullUpLayoutRunnable(pullUpLayout: PullUpLayout) : Runnable {
        private val ref = WeakReference<PullUpLayout>(pullUpLayout)

        override fun run() {
            // Does nothing if the layout has already been collected.
            ref.get()?.setBackgroundResource(R.color.pick_pgc_dim)
        }
    }

    /**
     * One shared footer instance, added and removed by the same reference so the adapter can find
     * it.
     */
    private var searchResultPostLoading = PostLoadingData()

    private var searchResultPostToBottomHint = PostToBottomHintData()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_pgc)
        initView()
        // The source already equals recommendations, so the first load neither resets paging nor
        // shows the full-page loading state.
        getRecommendOriginal()
        exOper = intent.getStringExtra(KEY_EX_OPER) ?: "1"
    }

    /**
     * 页面打开
     */
    override fun onStart() {
        super.onStart()
        ReportManager2.sendReport(pageId = "", operModule = "", operId = "", exOper = exOper, operObjId = "")
    }

    private fun initView() {
        mAdapter = BaseAdapter<BaseData>(this)
        mAdapter.setOnViewClickListener(viewClickListener)
        val list = findViewById<RecyclerView>(R.id.pgc_list)
        list.adapter = mAdapter
        list.layoutManager = LinearLayoutManager(this)
        list.addOnScrollListener(mOnPostScrollListener)
        findViewById<ImageView>(R.id.closeImg).setOnClickListener {
            ReportManager2.sendReport(pageId = "", operModule = "", operId = "", exOper = exOper, operObjId = "")
            finishActivity()
        }
        val editText = findViewById<EditText>(R.id.search_edt)
        // Tapping the field marks the keyboard as showing, so the next scroll of the sheet hides
        // it.
        editText.setOnClickListener {
            mIsKeyBoardShowing = true
        }
        editText.addTextChangedListener(SearchTextWatcher(editText, this))
        editText.setOnEditorActionListener(SearchEditorActionListener(editText, this))
        editText.postDelayed({
            ViewUtil.openInputMethod(this)
        }, 300)
        val pullUpLayout = findViewById<PullUpLayout>(R.id.pull_up_layout)
        // Every phase of a sheet scroll hides the keyboard; closeKeyBoard's flag keeps repeat
        // calls from re-hiding it.
        pullUpLayout.setOnScrollListener(object : PullUpLayout.OnScrollListener {
            override fun onScrollUp(scrollView: PullUpLayout) {
                closeKeyBoard()
            }

            override fun onScrolling(scrollView: PullUpLayout) {
                closeKeyBoard()
            }

            override fun onScrollDown(scrollView: PullUpLayout) {
                closeKeyBoard()
            }
        })
        // The dim arrives 400 ms after layout, once the sheet has slid in.
        pullUpLayout.postDelayed(PullUpLayoutRunnable(pullUpLayout), 400)
        // A click on the sheet layout itself closes the page without setting a result.
        pullUpLayout.setOnClickListener {
            finishActivity()
        }
    }

    /**
     * Continues whichever source is current; the word is ignored for recommendations.
     */
    private fun loadMoreData(searchWord: String) {
        if (mCurrentLoadData == LOAD_DATA_SEARCH) {
            search(searchWord, false)
        } else {
            getRecommendOriginal()
        }
    }

    /**
     * Three cases: an ended search with no reset only drops the footer; a running load with no
     * reset does nothing; otherwise a request is sent, after resetting paging if the list came
     * from recommendations or needResetData is true.
     */
    private fun search(searchWord: String, needResetData: Boolean) {
        when {
            mIsEnd && mCurrentLoadData == LOAD_DATA_SEARCH && !needResetData -> {
                loadingFinish()
            }
            mIsLoading && !needResetData -> {
            }
            else -> {
                if (mCurrentLoadData != LOAD_DATA_SEARCH || needResetData) {
                    resetConfig()
                    mCurrentLoadData = LOAD_DATA_SEARCH
                    changeVisibleState(SHOW_FIRST_CHANGE_LOADING_VIEW_STATE)
                }
                mIsLoading = true
                if (needResetData) {
                    // A new search empties the list before its reply arrives, so old results never
                    // mix with new ones.
                    mAdapter.removeAllAdapterData()
                }
                val seq = ++mLoadSeq
                PGCPickManager.search(searchWord, mCurrentPage++, object : PGCPickManager.Callback<PGCPickManager.PGCListData> {
                    override fun onSuccess(data: PGCPickManager.PGCListData) {
                        if (seq != mLoadSeq) return
                        mIsEnd = data.isEnd
                        // The description above the list is hidden only once a search reply
                        // succeeds.
                        findViewById<TextView>(R.id.collect_desc).visibility = View.GONE
                        setDataOnView(data)
                        mIsLoading = false
                        mOnPostScrollListener.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
                    }

                    override fun onFailure(code: Int, errMsg: String) {
                        if (seq != mLoadSeq) return
                        setFailureView()
                        mIsLoading = false
                        mOnPostScrollListener.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
                    }
                })
            }
        }

    }

    /**
     * Unlike search, the guards apply only while recommendations are the current source, so a
     * running search never blocks switching back. The list is not cleared on a switch; the page 1
     * reply replaces it.
     */
    private fun getRecommendOriginal() {
        when {
            mIsEnd && mCurrentLoadData == LOAD_DATA_RECOMMEND_ORIGINAL -> {
                loadingFinish()
            }
            mIsLoading && mCurrentLoadData == LOAD_DATA_RECOMMEND_ORIGINAL -> {
            }
            else -> {
                if (mCurrentLoadData != LOAD_DATA_RECOMMEND_ORIGINAL) {
                    resetConfig()
                    mCurrentLoadData = LOAD_DATA_RECOMMEND_ORIGINAL
                    changeVisibleState(SHOW_FIRST_CHANGE_LOADING_VIEW_STATE)
                }
                mIsLoading = true
                // The description is shown as soon as a recommendation request starts.
                findViewById<TextView>(R.id.collect_desc).visibility = View.VISIBLE
                val seq = ++mLoadSeq
                // Sends the cursor and type from the previous reply, both 0 after a reset.
                PGCPickManager.loadRecommendOriginal(mNextStart, mOriginalType, callback = object : PGCPickManager.Callback<PGCPickManager.PGCListData> {
                    override fun onSuccess(data: PGCPickManager.PGCListData) {
                        if (seq != mLoadSeq) return
                        mIsEnd = data.isEnd
                        mOriginalType = data.originalType
                        mCurrentPage++
                        mNextStart = data.nextStart
                        // Only types 1 to 3 change the description text; any other type leaves it
                        // as it was.
                        when (mOriginalType) {
                            1 -> {
                                findViewById<TextView>(R.id.collect_desc).text = ""
                            }
                            2 -> {
                                findViewById<TextView>(R.id.collect_desc).text = ""
                            }
                            3 -> {
                                findViewById<TextView>(R.id.collect_desc).text = ""
                            }
                        }
                        setDataOnView(data)
                        mIsLoading = false
                        mOnPostScrollListener.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
                    }

                    override fun onFailure(code: Int, errMsg: String) {
                        if (seq != mLoadSeq) return
                        setFailureView()
                        mIsLoading = false
                        mOnPostScrollListener.setMScrolledToTargetPositionApartFromBottom4Exposure(false)
                    }
                })
            }
        }
    }


    /**
     * Example: a non-empty page 1 replaces the list; a non-empty page 3 is appended; an empty page
     * 1 clears the list and shows the no-data view; an empty page 3 marks the end and keeps the
     * list. The footer is always removed afterwards.
     */
    fun setDataOnView(data: PGCPickManager.PGCListData) {
        if (data.list.size > 0) {
            if (mCurrentPage == 1) {
                mAdapter.setData(data.list)
            } else {
                mAdapter.addAdapterData(data.list)
            }
            changeVisibleState(SHOW_LIST_VIEW_STATE)
        } else {
            when {
                mCurrentPage == 1 -> {
                    mAdapter.removeAllAdapterData()
                    changeVisibleState(SHOW_NO_MORE_DATA_VIEW_STATE)
                }
                else -> {
                    mIsEnd = true
                    changeVisibleState(SHOW_LIST_VIEW_STATE)
                }
            }
        }
        loadingFinish()
        if (mIsEnd) {
        } else {
        }
    }

    /**
     * With items already shown, the list stays and a toast appears; with none, the no-data view is
     * shown.
     */
    fun setFailureView() {
        loadingFinish()
        if (mAdapter.itemCount > 0) {
            ToastUtil2.show2(this, "")
            changeVisibleState(SHOW_LIST_VIEW_STATE)
        } else {
            changeVisibleState(SHOW_NO_MORE_DATA_VIEW_STATE)
        }
    }

    fun loadingStart(): Boolean {
        LogUtil.d(TAG + "loadingStart", "loadingStart")
        return mAdapter.addPostLoadingItem(searchResultPostLoading)
    }

    fun loadingFinish() {
        LogUtil.d(TAG + "loadingFinish", "loadingFinish")
        mAdapter.removePostLoadingItem(searchResultPostLoading)
    }

    private fun bottomHintFade() {
        mAdapter.removePostToBottomHintItem(searchResultPostToBottomHint)
    }

    /**
     * Zeroing page, cursor and type makes the next request fetch the first page of its source.
     */
    private fun resetConfig() {
        mIsLoading = false
        mIsEnd = false
        mCurrentPage = 0
        mOriginalType = 0
        mNextStart = 0
        if (mIsEnd) {
            bottomHintFade()
        }
    }

    override fun doOnBackPressed(): Boolean {
        finishActivity()
        // finishActivity runs before the base handling, so the dim is cleared and the exit
        // animation set either way.
        return super.doOnBackPressed()
    }

    /**
     * Clears the dim first, then hides the keyboard, finishes, and slides the sheet down while the
     * page below stays put.
     */
    private fun finishActivity() {
        val pullUpLayout = findViewById<PullUpLayout>(R.id.pull_up_layout)
        pullUpLayout.setBackgroundResource(R.color.transparent)
        ViewUtil.closeInputMethod(this)
        finish()
        this.overridePendingTransition(R.anim.slide_remain, R.anim.slide_bottom_out)
    }

    /**
     * 关闭键盘
     */
    fun closeKeyBoard() {
        if (mIsKeyBoardShowing) {
            ViewUtil.closeInputMethod(this)
            mIsKeyBoardShowing = false
        }
    }

    /**
     * Switches between the list, the no-data hint and the full-page loading indicator; any other
     * value changes nothing.
     */
    private fun changeVisibleState(state: Int) {
        when (state) {
            SHOW_LIST_VIEW_STATE -> {
                findViewById<RecyclerView>(R.id.pgc_list).visibility = View.VISIBLE
                findViewById<LoadingProgress>(R.id.search_result_loading).loadingFinish()
            }
            SHOW_NO_MORE_DATA_VIEW_STATE -> {
                findViewById<RecyclerView>(R.id.pgc_list).visibility = View.GONE
                findViewById<LoadingProgress>(R.id.search_result_loading).loadNoDataHint("")
            }
            SHOW_FIRST_CHANGE_LOADING_VIEW_STATE -> {
                findViewById<RecyclerView>(R.id.pgc_list).visibility = View.GONE
                findViewById<LoadingProgress>(R.id.search_result_loading).loadingStart("")
            }
        }
    }

    companion object {
        /**
         * The caller gets the pick back in onActivityResult under requestCode, with the result
         * intent carrying "keyProduction".
         */
        fun openPGCForResult(activity: Activity, exOper: String, requestCode: Int) {
            val intent = Intent(activity, PickPGCActivity::class.java)
            intent.putExtra(KEY_EX_OPER, exOper)
            activity.startActivityForResult(intent, requestCode)
        }

        private const val TAG = "PickPGCActivity"
        private const val SHOW_LIST_VIEW_STATE = 1
        private const val SHOW_NO_MORE_DATA_VIEW_STATE = 2
        private const val SHOW_FIRST_CHANGE_LOADING_VIEW_STATE = 3
        private const val LOAD_DATA_RECOMMEND_ORIGINAL = 1
        private const val LOAD_DATA_SEARCH = 2
        /**
         * Values of Message.what that SafeHandler dispatches on.
         */
        const val MSG_SEARCH = 0
        const val MSG_GET_RECOMMEND_ORIGINAL = 1
        const val MSG_LOAD_MORE_DATA = 2
        const val KEY_EX_OPER = "keyExOper"
        /**
         * Pause after the last edit before the watcher's search runs.
         */
        private const val SEARCH_DELAY_MS = 500L
    }


}
