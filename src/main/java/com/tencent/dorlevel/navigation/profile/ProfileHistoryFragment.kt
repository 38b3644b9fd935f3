/*
 * Hosts a profile's browsing-history screen: a pager with a manga-history child and a post-history
 * child, plus the network calls that refresh, clear and merge those histories. Each request goes
 * through WnsClient on the wns scheduler and is observed on the main thread, where results are
 * pushed into the child fragments. mCurrentFragment, set by page and tab changes, decides which
 * history a clear targets. mIsShowClearDialog is recomputed from that child's empty state and
 * decides whether clearing shows a confirm dialog or a toast. update() sets mIsHost, and only a
 * host refresh with merge tips goes on to query read status and may show merge tips.
 */
package com.tencent.dorlevel.navigation.profile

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
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.TipsData
import com.tencent.dorlevel.widget.ComicDialog
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import com.tencent.dorlevel.wns.protocols.community.SClearReq
import com.tencent.dorlevel.wns.protocols.community.SClearRsp
import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusReq
import com.tencent.dorlevel.wns.protocols.community.SGetGuestReadStatusRsp
import com.tencent.dorlevel.wns.protocols.community.SGetRsp
import com.tencent.dorlevel.wns.protocols.community.SMergeReq
import com.tencent.dorlevel.wns.protocols.community.SMergeRsp
import com.tencent.dorlevel.wns.protocols.community.SSetGuestWatchpointReq
import com.tencent.dorlevel.wns.protocols.community.SSetGuestWatchpointRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import com.tencent.nijigen.navigation.profile.MangaHistoryFragment
import com.tencent.nijigen.navigation.profile.PostHistoryFragment

class ProfileHistoryFragment : BaseFragment() {

    companion object {
        private const val TAG = "ProfileHistoryFragment"
        /**
         * Tab titles in pager order; index 0 belongs to the manga child and index 1 to the post
         * child, see initViewPagerAndTabLayout.
         */
        val tab_names = arrayOf("作品", "帖子")
        const val HISTORY_TAB = "足迹tab"
        const val WNS_SUCCESS = 0
        const val IS_HISTORY_CHANGED = 1
        /**
         * These type values are sent to the server in fetch and clear requests, and clearHistory
         * matches on them to pick which child to empty.
         */
        const val MANGA_HISTORY_TYPE = 2 //作品足迹
        const val POST_HISTORY_TYPE = 1 //帖子足迹

        /**
         * Stores the default tab index in the arguments under "history_default_tab"; nothing in
         * this class reads it back.
         */
        fun newInstance(defaultTabIndex: Int): ProfileHistoryFragment {
            val args = bundleOf("history_default_tab" to defaultTabIndex)
            val fragment = ProfileHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    init {
        subscribeAccountChange(this) { }
    }

    /**
     * Starts as true and is recomputed by update(); refreshHistoryList only fetches read status
     * while it is true.
     */
    private var mIsHost = true
    /**
     * Cached answer from isShowClearDialog(); it can be stale if a child's empty state changes
     * without one of the recompute points running.
     */
    private var mIsShowClearDialog = false
    /**
     * Both children are created once per instance and reused when the view is rebuilt, so their
     * state outlives onCreateView.
     */
    private var mPostHistoryFramgment: PostHistoryFragment = PostHistoryFragment()
    private var mMangaHistoryFragment: MangaHistoryFragment = MangaHistoryFragment()

    /**
     * Starts on the manga child because it is added first to the pager; onPageSelected and the tab
     * callback keep it in sync afterwards.
     */
    private var mCurrentFragment: Fragment = mMangaHistoryFragment
    private var mFragmentList = ArrayList<Fragment>()
    private var mFragmentTitleList = ArrayList<String>()

    fun update(uin: Long) {
        val myUin = AccountUtil.getUid()
        // Host only when the viewed uin equals the account's uid and the user is logged in; a
        // logged-out user whose uid happens to match is not the host.
        mIsHost = myUin == uin && AccountUtil.isLogin()
        refreshHistoryList(true)
        LogUtil.d(TAG, "myUin = $myUin,uin = $uin")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both children are linked to this fragment before any view or pager is built.
        mMangaHistoryFragment.setParentFragment(this)
        mPostHistoryFramgment.setParentFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_history, container, false)
        initViewPagerAndTabLayout(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the clear flag on every return to the screen, since a child's list may have
        // changed while away.
        isShowClearDialog()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isShowClearDialog()
        }
    }

    fun setPersonalInfo(profileInfoData: ProfileInfoData) {
        mPostHistoryFramgment?.setPersonalInfo(profileInfoData)
    }

    /**
     * The clear flag is recomputed first, from the children's state before the new data arrives.
     */
    fun refreshHistoryList(isShowMergeTips: Boolean = false) {
        isShowClearDialog()
        // zip emits once, only after both child fetches have emitted, so the read-status check
        // runs after both lists load; an error from either fetch goes to the error consumer
        // instead and the merge check is skipped.
        Observable.zip(
                refreshMangaHistoryList(),
                refreshPostHistoryList(),
                BiFunction<FromServiceMsg<SGetRsp>, FromServiceMsg<SGetRsp>, Boolean> { _, _ -> true }
        )
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Example: update(myUin) on a logged-in account passes true here and mIsHost
                    // is true, so getReadStatus runs; mergeHistory's own refresh passes false, so
                    // a finished merge does not ask again.
                    if (isShowMergeTips && mIsHost) {
                        getReadStatus()
                    }
                }, Consumer<Throwable> {
                    LogUtil.d(TAG, "refreshHistoryList error: ${it.message}")
                }, Action { })
    }

    fun refreshMangaHistoryList(): Observable<FromServiceMsg<SGetRsp>>?{
        // Fetches manga history with MANGA_HISTORY_TYPE (2) and the fixed arguments 0 and 15; the
        // child handles the result and the observable is only used for zip.
        return mMangaHistoryFragment?.pullMangaHistoryListData(MANGA_HISTORY_TYPE, 0, 15)
    }

    fun refreshPostHistoryList(): Observable<FromServiceMsg<SGetRsp>>?{
        return mPostHistoryFramgment?.pullPostHistoryListData(POST_HISTORY_TYPE, 0, 15)
    }

    private fun initViewPagerAndTabLayout(view: View?) {
        childFragmentManager.let {
            // Clearing the shared lists first keeps a rebuilt view from adding both children a
            // second time to the pager.
            mFragmentList.clear()
            mFragmentTitleList.clear()
            val viewPagerAdapter = ViewPagerAdapter(it)
            // POST_HISTORY_TYPE is 1, so the manga child gets tab_names[0] and the post child gets
            // tab_names[1]; the adapter order must match this title order.
            viewPagerAdapter?.addFragment(mMangaHistoryFragment, tab_names[POST_HISTORY_TYPE - 1])
            viewPagerAdapter?.addFragment(mPostHistoryFramgment, tab_names[POST_HISTORY_TYPE])

            if (view != null) {
                val viewPager: ViewPager = view.findViewById(R.id.profile_history_view_pager)
                viewPager?.adapter = viewPagerAdapter
                viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Page swipes update the current child and recompute the clear flag for it.
                    override fun onPageSelected(position: Int) {
                        mCurrentFragment = viewPagerAdapter.getItem(position)
                        isShowClearDialog()
                    }
                })

                val tabLayout = view.findViewById<TabLayoutEx>(R.id.profile_history_tab)
                tabLayout?.tabMode = 0
                // Tab clicks only update the current child; they do not recompute the clear flag.
                tabLayout?.setHandleBusinessCallback(
                        TabLayoutEx.HandleBusinessCallback { position ->
                            mCurrentFragment = viewPagerAdapter.getItem(position)
                        }
                )
                TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout, viewPager, tab_names.toList())
            }
        }
    }

    /**
     * Uses the flag cached by isShowClearDialog(): a non-empty current list opens the confirm
     * dialog, otherwise a toast says there is nothing to clear.
     */
    fun showClearHistoryList() {
        if (mIsShowClearDialog) {
            showClearHistoryDialog()
        } else {
            activity?.let { ToastUtil.show(it, getString(R.string.clear_no_history_hint)) }
        }
        // The session id is "1" while the manga child is current and "2" otherwise; the report is
        // sent whether or not a dialog opened.
        val sesId = if (mCurrentFragment is MangaHistoryFragment) "1" else "2"
        ReportManager.reportBizData(page_id = "168", oper_obj_type = "2", oper_obj_id = "20405", ses_id = sesId)
    }

    fun clearHistory() {
        // Any current child other than the post child clears manga history, so the type is always
        // one of the two history types.
        val type = if (mCurrentFragment is PostHistoryFragment) POST_HISTORY_TYPE else MANGA_HISTORY_TYPE
        val req = SClearReq()
        req.type = type
        WnsClient.INSTANCE
                .sendWnsRequest(ToServiceMsg.build(ClearRequestConfigurer(req)), SClearRsp::class.java)
                .map { it.data.ret }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Int> {
                    // Only a ret of WNS_SUCCESS (0) empties the local list; other codes and errors
                    // leave the child's data untouched.
                    if (it != null && it == WNS_SUCCESS) {
                        when (type) {
                            POST_HISTORY_TYPE ->  mPostHistoryFramgment?.clearAllPostData()
                            MANGA_HISTORY_TYPE -> mMangaHistoryFragment?.clearAllMangaData()
                        }
                    }
                }, Consumer<Throwable> {
                    LogUtil.d(TAG, "clearHistory error: ${it.message}")
                })
    }

    fun showClearHistoryDialog() {
        val sesId = if (mCurrentFragment is MangaHistoryFragment) "1" else "2"
        ReportManager.reportBizData(page_id = "168", oper_obj_type = "3", oper_obj_id = "30138",
                ses_id = sesId, ext6 = HISTORY_TAB)
        val negativeListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
        // Confirming sends the clear request and reports the click; the local list is only emptied
        // later, when the server answers success.
        val positiveListener = DialogInterface.OnClickListener { _, _ ->
            clearHistory()
            ReportManager.reportBizData(page_id = "168", oper_obj_type = "2", oper_obj_id = "20406",
                    ses_id = sesId, ext6 = HISTORY_TAB)
        }
        // With no attached activity no dialog is created and the show call below does nothing,
        // although the exposure report above was already sent.
        var clearDialog: ComicDialog? = null
        activity?.let {
            val title = if (mCurrentFragment is MangaHistoryFragment)
                getActivity()?.getString(R.string.clear_manga_history_dialog_hint)
            else getActivity()?.getString(R.string.clear_post_history_dialog_hint)
            clearDialog = DialogUtils.createCustomDialog(it, "", title.toStringExt(),
                    R.string.clear_history_dialog_cancel, R.string.clear_history_dialog_ok,
                    negativeListener, positiveListener, false, null, null)
        }
        clearDialog?.show()
    }

    fun getReadStatus() {
        val req = SGetGuestReadStatusReq()
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build(ReadStatusRequestConfigurer(req)), SGetGuestReadStatusRsp::class.java)
                .map { it.data }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SGetGuestReadStatusRsp> {
                    // Tips show with the merge-click style when the server's flag equals
                    // IS_HISTORY_CHANGED (1); any other value hides the tips on both children, and
                    // the exposure report is only added when they are shown.
                    showMergeHistoryTips(it.isHistoryChanged == IS_HISTORY_CHANGED,
                            TipsData.CLICK_MERGE_TYPE, true)
                    LogUtil.d(TAG, "getReadStatus response it.ret = ${it.ret}," +
                            "it.isHistoryChanged = ${it.isHistoryChanged}")
                }, Consumer<Throwable> {
                    LogUtil.d(TAG, "getReadStatus error: ${it.message}")
                })
    }

    /**
     * Sends an empty watchpoint request and only logs the outcome; no local state changes.
     */
    fun setGuestWatchPoint() {
        val req = SSetGuestWatchpointReq()
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SSetGuestWatchpointReq> {
            cmd = "community.BrowsingHistoryServer.BrowsingHistoryObj/SetGuestWatchpoint"
            requestPacket = req
        }, SSetGuestWatchpointRsp::class.java)
                .map { it.data }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SSetGuestWatchpointRsp> {
                    LogUtil.d(TAG, "setGuestWatchPoint response it.ret = ${it.ret}")
                }, Consumer<Throwable> {
                    LogUtil.d(TAG, "setGuestWatchPoint error: ${it.message}")
                })
    }

    fun mergeHistory() {
        // Switches both children's header tips to the merging style before the request is sent, so
        // the user sees progress.
        showMergeHistoryTips(true, TipsData.CLICK_MERGING_TYPE)
        val req = SMergeReq()
        WnsClient.INSTANCE.sendWnsRequest(ToServiceMsg.build<SMergeReq> {
            cmd = "community.BrowsingHistoryServer.BrowsingHistoryObj/Merge"
            requestPacket = req
        }, SMergeRsp::class.java)
                .map { it.data }
                .subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SMergeRsp> {
                    if (it.ret == WNS_SUCCESS) {
                        // Success only hides tips and reloads when the fragment still has an
                        // activity; the reload passes false so read status is not fetched again.
                        activity?.let { activity ->
                            showMergeHistoryTips(false)
                            refreshHistoryList(false)
                            ToastUtil.show(activity, getString(R.string.merge_history_success))
                        }
                    } else {
                        // A failed ret puts the merge-click tips back so the user can retry; the
                        // error path below does the same.
                        showMergeHistoryTips(true, TipsData.CLICK_MERGE_TYPE)
                    }
                    LogUtil.d(TAG, "merge response it.ret = ${it.ret}")
                }, Consumer<Throwable> {
                    showMergeHistoryTips(true, TipsData.CLICK_MERGE_TYPE)
                    // Non-WNS failures fall back to ReadHelper.UN_WNS_ERROR_CODE and to the
                    // throwable's message, or an empty string if that is null.
                    val errorCode = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
                    val errorMsg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
                    LogUtil.d(TAG, "errorCode = $errorCode,errorMsg = $errorMsg")
                })
    }

    /**
     * Applies the same show or hide to both children so the two tabs always display the same tip
     * state.
     */
    fun showMergeHistoryTips(isShow: Boolean, clickType: Int = TipsData.CLICK_NONE_TYPE, isReportExposure: Boolean = false) {
        if (isShow) {
            mMangaHistoryFragment?.showHeaderTips(clickType)
            mPostHistoryFramgment?.showHeaderTips(clickType)
            if (isReportExposure) {
                val exposureData = BizReportData().apply {
                    pageId = "168"
                    operObjType = "3"
                    operObjId = "30158"
                }
                ExposureReportUtils.addReportData(exposureData)
            }
        } else {
            mMangaHistoryFragment?.hideHeaderTips()
            mPostHistoryFramgment?.hideHeaderTips()
        }
    }

    /**
     * Sets the clear flag to true when the current child's list is not empty. If a child's answer
     * is null, the manga branch gives true and the post branch gives false.
     */
    fun isShowClearDialog() {
        if (mCurrentFragment is MangaHistoryFragment) {
            mIsShowClearDialog = mMangaHistoryFragment?.isEmptyViewShow() != true
        } else {
            mIsShowClearDialog = mPostHistoryFramgment?.isEmptyViewShow()?.not() ?: false
        }
    }

    /**
     * Reads from the outer fragment's lists instead of its own, so the adapter and
     * initViewPagerAndTabLayout share one fragment order.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        /**
         * Each add recomputes the clear flag, so the flag reflects the children as soon as the
         * pager is filled.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
            isShowClearDialog()
        }
    }
}
