/*
 * Runs the personal tab as a feed list: it hands a shared MineTabAdapter, a MineTabDataSource and
 * MineTabReq parameters to BaseFeedListFragment, and reloads the whole page on every resume and
 * pull-refresh. When the first item of a result is a ProfileInfoData, it is stored in
 * MineTabBizManager, and the level guide later reads its level and exam flag. A medal listener is
 * registered from onAttach to onDetach and redraws row 0 through a weak reference. After each
 * successful load, a one-time level guide may be posted with a one-second delay, gated by a
 * persisted preference and the login state.
 */
package com.tencent.dorlevel.navigation.mine

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.O00000oo.O000000o.O000000o.O0000O0o_2
import com.O00000oo.O000000o.O000000o.O0000o00
import com.zenvero.StatusBarUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.list.base.BaseFeedListFragment
import com.tencent.dorlevel.list.source.FeedsPagingDataSource
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.mine.adapter.MineTabAdapter
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.navigation.profile.UserLevelHelper
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.pay.ReChargeManager
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.MineTabPullRefreshAnimationView
import com.tencent.dorlevel.widget.pullrefresh.PullRefreshHeaderView
import com.yan.pullrefreshlayout.PullRefreshLayout
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 新的个人中心页面
 */
class MineTabFragment : BaseFeedListFragment<MineTabReq, MutableList<BaseData>, MineTabAdapter>() {

    companion object {
        const val TAG = "NewMineTabFragment"

        /**
         * Arguments are assigned only when a bundle is passed, so a null bundle leaves the
         * fragment's arguments untouched.
         */
        fun newInstance(bundle: Bundle? = null): MineTabFragment =
            MineTabFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }

        /**
         * Writes the same store and key that back levelGuideShown, so on a first launch the guide
         * is already marked shown and doShowUserLevelGuide never displays it; both places must
         * keep the keys identical.
         */
        fun checkLevelGuideShown() {
            if (GuideUtils.isFirstLaunch()) {
                // 首次启动时直接标记等级引导为已显示
                SpConfigManager.instance.setValue("MineTabSp", "level_guide_shown", true, false)
            }
        }
    }

    // 是否显示过等级引导
    private var levelGuideShown by SpConfigManager.instance.createPreference("MineTabSp", "level_guide_shown", false, false)

    /**
     * One instance is shared by createFeedAdapter, the manager and refreshNewMedalCount, so
     * notifyItemChanged(0) reaches the list actually on screen.
     */
    private var mineTabAdapter = MineTabAdapter()

    // 勋章数信息变化监听器
    private val onMedalCountChangedListener = MineTabMedalCountChangedListener(this)
    private val manager = MineTabBizManager(this, mineTabAdapter)
    /**
     * compareAndSet makes only the first createRequestParam call pass true; every later call,
     * refreshes included, passes false.
     */
    private var isFirstLoad = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Account changes are handled by MineTabAccountChangeListener, subscribed with this
        // fragment as owner.
        subscribeAccountChange(this, MineTabAccountChangeListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the removal in onDetach, so the collector drops this listener when the
        // fragment detaches.
        NewMedalCollector.addMedalReceivedListener(onMedalCountChangedListener)
    }

    override fun onDetach() {
        super.onDetach();
        NewMedalCollector.removeMedalReceivedListener(onMedalCountChangedListener)
    }


    override fun onResume() {
        super.onResume()
        // Every resume reloads the page, so returning to the tab always shows fresh data.
        onRefresh() // 重新加载数据
        ReChargeManager.initMidas()
    }

    override fun getLayoutResID(): Int = R.layout.layout_mine_tab

    override fun onPageViewRefresh() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Medal data is refreshed each time the tab becomes visible again after being hidden.
            NewMedalCollector.forceRefresh()
        }
    }


    override fun initRecyclerView(view: View): RecyclerView = super.initRecyclerView(view).apply {
        layoutManager = LinearLayoutManager(context)
        LogUtil.debug(TAG, "set layoutManager")
    }

    override fun initInnerAdapter(innerAdapter: MineTabAdapter) {
    }

    override fun createFeedAdapter(): MineTabAdapter = mineTabAdapter

    /**
     * isLoadInitial is ignored; the flag comes only from isFirstLoad.
     */
    override fun createRequestParam(isLoadInitial: Boolean): MineTabReq =
        MineTabReq(isFirstLoad.compareAndSet(true, false))

    /**
     * Each call builds a new MineTabDataSource, so doRefreshAction works on a fresh instance.
     */
    override fun getDataSource(): FeedsPagingDataSource<MineTabReq, MutableList<BaseData>> = MineTabDataSource(this)

    /** The page is one set of requests (there is no next page), so a refresh loads it whole again. */
    override fun doRefreshAction(): Boolean {
        (getDataSource() as MineTabDataSource).onRefreshWholePage(createParam(true), this)
        // The cast in doRefreshAction depends on getDataSource returning a MineTabDataSource.
        return true
    }

    override fun parseDataListFromResult(data: MutableList<BaseData>): List<BaseData> {
        // 绑定个人信息
        data.getOrNull(0)?.let {
            // Only index 0 is checked; an empty list or another type at 0 keeps the previously
            // stored profile.
            if (it is ProfileInfoData) {
                manager.profileInfoData = it
            }
        }
        return data
    }

    override fun onLoadDataSuccess(param: MineTabReq, data: MutableList<BaseData>) {
        super.onLoadDataSuccess(param, data)
        // Runs after every successful load, but levelGuideShown limits the guide to one display.
        doShowUserLevelGuide()
    }

    override fun getPageId(): String = "163"

    fun getPvParam():PvExposureParam = PvExposureParam("40061")

    /**
     * 刷新导航页头部
     */
    private fun refreshNewMedalCount() {
        // Redraws row 0, the position parseDataListFromResult treats as the profile header.
        mineTabAdapter.notifyItemChanged(0)
    }

    private fun doShowUserLevelGuide() {
        if (!levelGuideShown && AccountUtil.LoginState.isLogin()) {
            // The flag is set before the delay, so if the fragment is not visible after 1000 ms
            // the guide is skipped for good.
            levelGuideShown = true
            ThreadManager2.getUiHandler().postDelayed({
                if (isFragmentVisible()) {
                    showUserLevelGuide()
                }
            }, 1000)
        }
    }

    override fun getPullRefreshHeaderView(layout: PullRefreshLayout?): PullRefreshHeaderView? {
        // Returns null while the fragment has no context; the inner return exits the whole method
        // with the new view.
        return context?.let { context ->
            return MineTabPullRefreshAnimationView(context).apply {
                this.pullRefreshLayout = layout
                this.pullRefreshTipsProvider = this@MineTabFragment
            }
        }
    }

    /**
     * 下拉的刷新 回调接口
     */
    override fun getRefreshTips(): String = "- 更新成功 -"

    override fun getRefreshViewTips(): CharSequence = ""

    override fun getTipsOffset(): Int = 0

    private fun showUserLevelGuide() {
        with(this@MineTabFragment) {
            // requireView throws once the view is gone, which the visibility check in
            // doShowUserLevelGuide is there to avoid.
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.Id.feedRecyclerView)
            val userLevelIcon = recyclerView.findViewById<View>(R.id.iv_user_level)
            // If the level icon is not in the current layout, nothing is shown, and the preference
            // stays true.
            if (userLevelIcon != null) {
                // The O0000O0o_2 chain is anchored on the level icon and given a color, the guide
                // layout and a flag; its O000000o callback then fills in the inflated guide.
                O0000O0o_2(this).O000000o(userLevelIcon)
                    .O00000Oo(Color.parseColor("#CC000000"))
                    .O000000o(R.layout.layout_mine_tab_user_level_guide)
                    .O000000o(true).O000000o(object : O0000O0o_2.O000000o_2 {
                        override fun O000000o(iGuide: O0000o00) {
                            // 确定位置
                            iGuide.run {
                                val rect = Rect()
                                // The icon's on-screen bounds are used to line the guide image up
                                // with it.
                                userLevelIcon.getGlobalVisibleRect(rect)

                                // 设置等级引导图片
                                val levelImg = O00000o0(R.id.user_lever_guide) as ImageView
                                // Reads the profile stored by parseDataListFromResult, so this
                                // needs a profile item from an earlier load.
                                val level = manager.profileInfoData.level
                                levelImg.setImageResource(UserLevelHelper.getUserLevelGuideImageRes(
                                    level,
                                    manager.profileInfoData.isPassExam
                                ))
                                // 调整距离
                                val lp = levelImg.layoutParams as FrameLayout.LayoutParams
                                // Puts the guide image under the icon's visible bottom edge, less
                                // the status bar height. For example,
                                // bottom 400 and value 60 give topMargin 340.
                                lp.topMargin = rect.bottom - StatusBarUtils.getStatusBarHeight(requireActivity())
                                // Reassigning layoutParams applies the changed topMargin.
                                levelImg.layoutParams = lp
                                // 添加按钮点击事件
                                O00000o0(R.id.user_level_guide_view).setOnClickListener(
                                    UserLevelGuideClickListener(this)
                                )
                            }
                        }

                        // Nothing happens for this second callback.
                        override fun O00000Oo(iGuide: O0000o00) {}
                    }).O000000o()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 勋章变化监听器，静态类，WeakReference引用控制方便回收
     */
    private class MineTabMedalCountChangedListener(mineTabFragment: MineTabFragment) : NewMedalCollector.OnMedalReceivedListener {
        /**
         * A weak reference lets the fragment be collected even if the collector still holds this
         * listener.
         */
        private val mineTabFragmentRef: WeakReference<MineTabFragment> = WeakReference(mineTabFragment)

        override fun onNewMedalReceived(medals: String) {
            // Does nothing once the fragment has been collected.
            mineTabFragmentRef.get()?.refreshNewMedalCount()
        }
    }
}
