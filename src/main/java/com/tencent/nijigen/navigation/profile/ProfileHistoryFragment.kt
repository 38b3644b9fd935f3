/*
 * Shows a user's post and manga history as two pager tabs, refreshes both lists from the server
 * together, and lets the user clear the visible tab or merge guest reading history. update and
 * refreshHistoryList zip the two child pulls; once both succeed on the user's own profile,
 * getReadStatus decides whether both children show merge tips. currentFragment, set when a page is
 * selected, picks which list clear, dialog text and reports refer to. hasHistory caches whether
 * that list is non-empty; isShowClearDialog recomputes it on resume, unhide, page change, refresh
 * and each adapter add, and showClearHistoryList reads it to choose between the confirm dialog and
 * a toast.
 */
package com.tencent.nijigen.navigation.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseFragment
import com.tencent.nijigen.R
import com.tencent.nijigen.core.thread.RxSchedulers
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.nijigen.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.ToastUtil2
import com.tencent.nijigen.view.toFeedText
import com.tencent.nijigen.view.data.TipsData
import com.tencent.dorlevel.widget.ViewPagerEx
import com.tencent.dorlevel.wns.protocols.community.SClearReq
import com.tencent.dorlevel.wns.protocols.community.SClearRsp
import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusReq
import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusRsp
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.dorlevel.wns.protocols.community.SMergeReq
import com.tencent.dorlevel.wns.protocols.community.SMergeRsp
import com.tencent.dorlevel.wns.protocols.community.SSetGuestWatchpointReq
import com.tencent.dorlevel.wns.protocols.community.SSetGuestWatchpointRsp
import com.tencent.wns.exception.WnsBusinessException
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class ProfileHistoryFragment : BaseFragment() {

    companion object {
        private const val TAG = "ProfileHistoryFragment"
        /**
         * These type codes are sent as SClearReq.type, and the same values are the first argument
         * of the two pullHistoryListData calls.
         */
        private const val POST_HISTORY_TYPE = 1
        private const val MANGA_HISTORY_TYPE = 2
        private const val WNS_SUCCESS = 0

        /**
         * Its size bounds getInitSelectedIndex to 0..1, and its entries are the page titles in
         * adapter order: index 0 for posts, index 1 for manga.
         */
        private val tabNames = arrayOf(
                "",
                ""
        )

        /**
         * The index stored under "history_default_tab" is read back and clamped by
         * getInitSelectedIndex when the pager is built.
         */
        fun newInstance(defaultTabIndex: Int): ProfileHistoryFragment {
            val args = bundleOf("history_default_tab" to defaultTabIndex)
            val fragment = ProfileHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cached emptiness of the current tab; it is only as fresh as the last isShowClearDialog call.
     */
    private var hasHistory: Boolean = false
    /**
     * Set by update; refreshHistoryList queries read status only when this is true.
     */
    private var isSelfProfile = true
    private var mangaHistoryFragment: MangaHistoryFragment? = MangaHistoryFragment()
    private var postHistoryFragment: PostHistoryFragment? = PostHistoryFragment()
    /**
     * Reassigned only in onPageSelected, so until a page is selected it points at the manga list.
     */
    private var currentFragment: Fragment? = mangaHistoryFragment
    /**
     * Parallel lists filled by ViewPagerAdapter.addFragment; an item's index is its page position,
     * and the titles use the same indices.
     */
    private var fragmentList: ArrayList<Fragment> = ArrayList()
    private var fragmentTitleList: ArrayList<String> = ArrayList()
    private val subTabHelper: ProfileHistorySubTabHelper = ProfileHistorySubTabHelper()

    init {
        subscribeAccountChange(this) { }
    }

    /**
     * The profile counts as the user's own only when logged in and the uid matches, e.g. uid 100
     * with uin 100 gives true and uin 200 gives false; the refresh then passes true so merge tips
     * may follow.
     */
    fun update(uin: Long) {
        val currentUin = AccountUtil.LoginState.getUid()
        this.isSelfProfile = currentUin == uin && AccountUtil.LoginState.isLogin()
        this.refreshHistoryList(true)

        val builder = StringOptimizer.obtainStringBuilder()
                .append("")
                .append(currentUin)
                .append("")
                .append(uin)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
    }

    /**
     * Both children are attached here, before onCreateView builds the pager that holds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mangaHistoryFragment?.attachTo(this)
        postHistoryFragment?.attachTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_history, container, false)
        initViewPagerAndTabLayout(view)
        return view
    }

    override fun onResume() {
        super.onResume()

        // Recomputes hasHistory because a list may have changed while this page was away.
        isShowClearDialog()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isShowClearDialog()
        }
    }

    fun setPersonalInfo(profileInfoData: ProfileInfoData) {
        postHistoryFragment?.setPersonalInfo(profileInfoData)
    }

    fun refreshHistoryList(isShowMergeTips: Boolean = false) {
        isShowClearDialog()

        // zip emits only after both pulls emit, so the read-status check runs once per pair; an
        // error from either pull ends in the empty error consumer and no read-status query is
        // made.
        Observable.zip(refreshMangaHistoryList(),
                refreshPostHistoryList(),
                BiFunction<FromServiceMsg<SGetRsp>, FromServiceMsg<SGetRsp>, Boolean> { _, _ -> true })
                .subscribeOn(RxSchedulers.getWns())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Merge tips are checked only when the caller asked for them and the profile
                    // is the user's own.
                    if (isShowMergeTips && isSelfProfile) {
                        getReadStatus()
                    }
                }, Consumer<Throwable> { },
                        Action {

                        })
    }

    fun refreshMangaHistoryList(): Observable<FromServiceMsg<SGetRsp>>? {
        // The first argument equals MANGA_HISTORY_TYPE; a null child yields null instead of an
        // Observable.
        return mangaHistoryFragment?.pullHistoryListData(2, 0, 15)
    }

    fun refreshPostHistoryList(): Observable<FromServiceMsg<SGetRsp>>? {
        return postHistoryFragment?.pullHistoryListData(1, 0, 15)
    }

    private fun getInitSelectedIndex(): Int {
        // A missing argument defaults to 1, and the value is clamped to the tab range, e.g. 5
        // becomes 1 and -3 becomes 0.
        val defaultTabIndex = arguments?.getInt("history_default_tab", 1) ?: 1

        return defaultTabIndex.coerceAtLeast(0).coerceAtMost(tabNames.lastIndex)
    }

    private fun initViewPagerAndTabLayout(view: View) {
        // Nothing is built when fragmentManager is null; the order of the addFragment calls fixes
        // posts at position 0 and manga at position 1.
        this.fragmentManager?.let {
            val adapter = ViewPagerAdapter(it)
            adapter.addFragment(postHistoryFragment!!, tabNames[0])
            adapter.addFragment(mangaHistoryFragment!!, tabNames[1])

            view.findViewById<ViewPagerEx>(R.id.profile_history_view_pager).let {

                with(it) {
                    this.adapter = adapter
                    addOnPageChangeListener(HistoryPageChangeListener(adapter, this@ProfileHistoryFragment, view))
                    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Keeps currentFragment on the visible page so clearing, dialog text
                            // and reports target it, then refreshes hasHistory for that page.
                            currentFragment = adapter.getItem(position)
                            isShowClearDialog()
                        }
                    })
                    setOnOverScrollListener(HistoryOverScrollListener(adapter, this@ProfileHistoryFragment, view))
                }

                subTabHelper.bindView(view.findViewById(R.id.profile_history_sub_tab_group), it,
                        SubTabClickCallback(adapter, this@ProfileHistoryFragment, view))

                val initTabIndex = getInitSelectedIndex()

                // setCurrentItem runs only when the page differs and without animation; moving the
                // page fires onPageSelected, which updates currentFragment.
                if (initTabIndex != it.currentItem) {
                    it.setCurrentItem(initTabIndex, false)
                }
            }
        }
    }

    fun showClearHistoryList() {

        // With an empty current tab a toast is shown instead of the dialog; the report below is
        // sent either way, with "1" for the manga tab and "2" otherwise.
        if (hasHistory) {

            showClearHistoryDialog()
        } else {

            activity?.let { ToastUtil2.show2(it, this.getString(R.string.clear_no_history_hint)) }
        }
        ReportManager2.send(
                "",
                operObjType = "",
                operObjId = "",
                subTabSelectedType = if (currentFragment is MangaHistoryFragment) "1" else "2",
                ext10 = ""
        )
    }

    fun clearHistory() {
        // Any tab that is not the post list is cleared as manga history.
        val type = if (currentFragment is PostHistoryFragment)
            POST_HISTORY_TYPE
        else
            MANGA_HISTORY_TYPE

        val sClearReq = SClearReq()
        sClearReq.type = type

        val request = ToServiceMsg.create { it.request = sClearReq }

        WnsClient
                .initCoders()
                .sendWnsRequest(request, SClearRsp::class.java)
                .map { it.data.ret }
                .subscribeOn(RxSchedulers.getWns())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only a ret of 0 empties the local list; any other ret or an error leaves the
                    // shown list unchanged.
                    if (it == WNS_SUCCESS) {

                        when (type) {
                            POST_HISTORY_TYPE -> {

                                postHistoryFragment?.clearHistoryList()
                            }
                            MANGA_HISTORY_TYPE -> {

                                mangaHistoryFragment?.clearHistoryList()
                            }
                            else -> {}
                        }

                    }
                }, Consumer<Throwable> { })
    }

    fun showClearHistoryDialog() {
        // Computed once and captured by both listeners, so every report from this dialog carries
        // the tab that was current when it opened.
        val subTabType = if (currentFragment is MangaHistoryFragment) "1" else "2"
        ReportManager2.send("", operObjType = "", operObjId = "", subTabSelectedType = subTabType, ext10 = "")

        val cancelListener = DialogInterface.OnClickListener { _, _ ->

            ReportManager2.send("", operObjType = "", operObjId = "", subTabSelectedType = subTabType, ext10 = "")
        }
        val confirmListener = DialogInterface.OnClickListener { _, _ ->
            clearHistory()

            ReportManager2.send("", operObjType = "", operObjId = "", subTabSelectedType = subTabType, ext10 = "")
        }

        // The dialog is built only while an activity is attached; its message is picked by the
        // current tab.
        val confirmDialog = activity?.let {

            DialogUtils.createComicDialog(
                    it,
                    "",
                    if (currentFragment is MangaHistoryFragment)
                        getActivity()?.getString(R.string.clear_manga_history_dialog_hint).toFeedText()
                    else
                        getActivity()?.getString(R.string.clear_post_history_dialog_hint).toFeedText(),
                    R.string.clear_history_dialog_cancel,
                    R.string.clear_history_dialog_ok,
                    cancelListener,
                    confirmListener, false)
        }
        confirmDialog?.show()

    }

    fun getReadStatus() {
        val readStatusReq = SGetGuestReadStatusReq()
        val request = ToServiceMsg.create { it.request = readStatusReq }
        WnsClient
                .initCoders()
                .sendWnsRequest(request, SGetGuestReadStatusRsp::class.java)
                .map { it.data }
                .subscribeOn(RxSchedulers.getWns())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A value of 1 shows the tips in both children with an exposure report; any
                    // other value hides them in both.
                    if (it.isHistoryChanged == 1) {
                        showMergeHistoryTips(true, TipsData.TipType.noneType(), true)
                    } else {
                        showMergeHistoryTips(false, TipsData.TipType.noneType(), true)
                    }
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("getReadStatus response it.ret = ")
                            .append(it.ret)
                            .append(",it.isHistoryChanged = ")
                            .append(it.isHistoryChanged)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }, Consumer<Throwable> { })
    }

    /**
     * Fire-and-forget request: the response is mapped but nothing is done with it, and errors are
     * ignored.
     */
    fun setGuestWatchPoint() {
        val watchpointReq = SSetGuestWatchpointReq()
        val request = ToServiceMsg.create { it.request = watchpointReq }
        WnsClient
                .initCoders()
                .sendWnsRequest(request, SSetGuestWatchpointRsp::class.java)
                .map { it.data }
                .subscribeOn(RxSchedulers.getWns())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SSetGuestWatchpointRsp> { }, Consumer<Throwable> { })

    }

    fun mergeHistory() {
        // Loading tips are shown in both lists before the request is sent.
        showMergeHistoryTips(true, TipsData.TipType.loadingType(), false)
        val mergeReq = SMergeReq()
        val request = ToServiceMsg.create { it.request = mergeReq }
        WnsClient
                .initCoders()
                .sendWnsRequest(request, SMergeRsp::class.java)
                .map { it.data }
                .subscribeOn(RxSchedulers.getWns())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Only ret 0 leads to handleMergeSuccess; other values are just logged.
                    if (it.ret == 0) {
                        handleMergeSuccess()
                    }
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("merge response it.ret = ")
                            .append(it.ret)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                }, Consumer {
                    // On failure the tips go back to the none type, without an exposure report.
                    showMergeHistoryTips(true, TipsData.TipType.noneType(), false)
                    // Errors that are not WnsBusinessException get the code from
                    // ReadHelper.getNullDataErrorCode and their own message, or an empty string.
                    val errorCode = ((it as? WnsBusinessException)?.errorCode ?: ReadHelper.getNullDataErrorCode())
                    val errorMsg = (it as? WnsBusinessException)?.errorMessage ?: it.message ?: ""
                    val builder = StringOptimizer.obtainStringBuilder()
                            .append("errorCode = ")
                            .append(errorCode)
                            .append(",errorMsg = ")
                            .append(errorMsg)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                })

    }

    private fun handleMergeSuccess() {
        activity?.let {
            // MergeSuccessRunnable runs on the UI thread 200 ms later and only when an activity is
            // attached at posting time.
            ThreadManager2.postOnUiThreadDelayed(MergeSuccessRunnable(it, this), 200)
        }
    }

    fun showMergeHistoryTips(isShow: Boolean, clickType: Int = TipsData.TipType.defaultType(), isReportExposure: Boolean = false) {
        // Showing passes clickType to both children; hiding ignores clickType and
        // isReportExposure.
        if (isShow) {
            mangaHistoryFragment?.showMergeTips(clickType)
            postHistoryFragment?.showMergeTips(clickType)

            if (isReportExposure) {
                // Uses page id "168", the same value getPageId returns.
                val data = BizReportData().apply {
                    this.pageId = "168"
                    this.operObjType = "3"
                    this.operObjId = "30158"
                    this.ext10 = ""
                }
                ExposureReportUtils.reportExposure(data)
            }
        } else {
            mangaHistoryFragment?.hideMergeTips()
            postHistoryFragment?.hideMergeTips()
        }
    }

    // Clearing is only offered when the list of the current tab is not empty.
    fun isShowClearDialog() {
        // Shows nothing itself; it only recomputes hasHistory from isEmpty of the list behind
        // currentFragment, where any tab other than manga counts as posts.
        if (currentFragment is MangaHistoryFragment) {
            hasHistory = !mangaHistoryFragment?.isEmpty()!!
        } else {
            hasHistory = !postHistoryFragment?.isEmpty()!!
        }
    }

    override fun getPageId(): String {
        return "168"
    }

    /**
     * Declared inner so getItem, getCount and getPageTitle read the outer fragment's fragmentList
     * and fragmentTitleList.
     */
    inner class ViewPagerAdapter(manager: FragmentManager)
        : FragmentPagerAdapter(manager) {

        override fun getItem(position: Int): Fragment {
            // The position indexes the shared fragmentList, so pages appear in the order
            // addFragment was called.
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are read by the same position as the pages, which holds because addFragment
            // appends to both lists together.
            return fragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            this@ProfileHistoryFragment.fragmentList.add(fragment)
            fragmentTitleList.add(title)
            // hasHistory is recomputed after each add, so it reflects the current tab as soon as
            // its list is in the adapter.
            isShowClearDialog()
        }
    }
}
