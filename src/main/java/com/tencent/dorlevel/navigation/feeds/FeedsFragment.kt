/*
 * Runs the main feeds screen: a ViewPager2 of pages driven by three ordered tab lists (fixed,
 * operation and channel tabs) and a TabLayoutEx title bar whose colors follow the selected tab's
 * style. A global tab position counts fixedTabList first, then opTabList, then channelTabList, and
 * findSpecificCategory, getTabData, the adapter and refreshRedPoint all depend on that order.
 * Selecting a tab posts its TabData to TabViewModel, and the observer built in initViewModel
 * recolors the title icons, search box, indicator and welfare-center icon. Config syncs, the
 * channel editor result and theme changes rebuild the lists or the shared default style, then
 * refresh the tab layout. The welfare-center icon switches between a sign-in guide, the plain
 * welfare entry, or hidden, based on a sign-in reward request.
 */
package com.tencent.dorlevel.navigation.feeds

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.BaseTabFragment
import com.tencent.dorlevel.DataSyncManager
import com.tencent.nijigen.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.config.data.OperateTabConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.gift.GiftEvent
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.ChannelTabManager
import com.tencent.dorlevel.navigation.NavigationGuideUtils
import com.tencent.dorlevel.navigation.feeds.data.ChannelTabData
import com.tencent.dorlevel.navigation.feeds.data.OpeTabData
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.feeds.data.TabData.TabStyle
import com.tencent.dorlevel.navigation.feeds.data.TabViewModel
import com.tencent.dorlevel.navigation.feeds.drawable.TabIndicatorDrawable
import com.tencent.dorlevel.navigation.feeds.epoch.AnimeTabEntrance
import com.tencent.dorlevel.navigation.feeds.fragments.ComicFeedsFragment
import com.tencent.dorlevel.navigation.recommend.RecommendFragment
import com.tencent.dorlevel.navigation.upleftoperationicon.UpLeftOperationIconManager
import com.tencent.dorlevel.navigation.waterfall.TagWaterfallFragment
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.search.SearchUtility
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.theme.ThemeDataUtil
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.BitmapUtil
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.BadgeView
import com.tencent.dorlevel.widget.tablayout.TabLayoutEx
import com.tencent.dorlevel.widget.tablayout.TabLayoutExUtils
import com.tencent.dorlevel.widget.viewpager2.MyFragmentStateAdapter
import com.tencent.dorlevel.wns.protocols.community.SQuerySignInRewardStateReq
import com.tencent.dorlevel.wns.protocols.community.SQuerySignInRewardStateRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.dip
import org.json.JSONArray
import org.json.JSONObject
import java.util.Observer
import kotlin.properties.Delegates

/**
 * TabLayoutEx reports tab events through HandleBusinessCallback. Every position passed to the
 * overrides below is a global index across the fixed, operation and channel lists, in that order.
 */
class FeedsFragment : BaseTabFragment(), TabLayoutEx.HandleBusinessCallback {
    /**
     * This is one mutable instance shared by the fixed tabs, the channel tabs and any operation
     * tab whose colors are incomplete. applyTheme writes theme colors into its fields, so every
     * tab holding this reference picks up the theme without being rebuilt.
     */
    private val defaultTabStyle = TabStyle(DEFAULT_TAB_STYLE)
    /**
     * The three lists are concatenated to form the tab strip. For example, with 3 fixed, 2
     * operation and 4 channel tabs, position 4 is operation index 1 and position 5 is channel
     * index 0.
     */
    private val fixedTabList = arrayListOf<TabData>()
    private val opTabList = arrayListOf<TabData>()
    private val channelTabList = arrayListOf<TabData>()
    /**
     * This buffer is reused: getTabTextList clears and refills it, so every caller gets this same
     * list instance.
     */
    private val tabTextList = arrayListOf<String>()
    /**
     * Reading a notNull delegate before it is assigned throws IllegalStateException. The adapter
     * is assigned in onCreate, and the view fields are assigned in initView during doOnCreateView.
     */
    private var fragmentAdapter: FeedViewPagerAdapter by Delegates.notNull()
    private var tabLayout: TabLayoutEx by Delegates.notNull()
    private var viewPager: ViewPager2 by Delegates.notNull()
    private var dividingLine: ImageView by Delegates.notNull()
    private var tabLayoutContainer: View by Delegates.notNull()
    private var openChannelImg: AppCompatImageView by Delegates.notNull()
    private var welfareCenterView: MultifunctionImageView by Delegates.notNull()
    private var welfareCenterLayout: FrameLayout by Delegates.notNull()
    /**
     * Filled in initDrawable. The white drawables are sources that BitmapUtil.maskDrawableByColor
     * tints with a style color. The default drawables are used when there is no color or when the
     * mask returns null.
     */
    internal var defaultLogoDrawable: Drawable by Delegates.notNull()
    private var defaultHistoryIconDrawable: Drawable by Delegates.notNull()
    private var defaultChannelIconDrawable: Drawable by Delegates.notNull()
    private var defaultWelfareCenterDrawable: Drawable by Delegates.notNull()
    private var defaultSignInDrawable: Drawable by Delegates.notNull()
    private var whiteLogoDrawable: Drawable by Delegates.notNull()
    private var whiteSearchDrawable: Drawable by Delegates.notNull()
    private var whiteChannelIconDrawable: Drawable by Delegates.notNull()
    private var whiteHistoryIconDrawable: Drawable by Delegates.notNull()
    private var dividingLineDrawable: Drawable by Delegates.notNull()
    private var searchLayoutDrawable: Drawable by Delegates.notNull()
    private var whiteWelfareCenterDrawable: Drawable by Delegates.notNull()
    private var whiteSignInDrawable: Drawable by Delegates.notNull()
    /**
     * Created in initViewModel. Its tabData LiveData holds the tab whose style is currently
     * painted on the title bar.
     */
    private var tabViewModel: TabViewModel? = null
    private var themeChangeObserver: Observer? = null
    private var appOnStartObserver: ((Boolean) -> Unit)? = null
    private var indicatorDrawable = TabIndicatorDrawable()
    private var searchLayout: RelativeLayout by Delegates.notNull()
    private var searchTxtView: AppCompatTextView by Delegates.notNull()
    /**
     * In onCreate this becomes the same object as fixedTabList[0]. Before a tab-count change it
     * records which tab was showing, so refreshTabLayout can decide where to land afterwards.
     */
    private var currentTabData = TabData()
    private var needUpdateChannelTab: TabData? = null
    /**
     * Set from the container passed to doOnCreateView when that container is a MyFrameLayout. The
     * adapter hands it the pager's RecyclerView once the RecyclerView is attached.
     */
    private var mFrameLayout: MyFrameLayout? = null
    /**
     * Taken from the channel sync payload and sent as the "hasDeleteList" extra to
     * EditChannelActivity. It is reset to false whenever that activity returns a result.
     */
    private var isHaveDeleteList = false
    /**
     * Computed in initScrollAppBarLayout. The app bar offset listener compares against it to
     * decide whether the search box is visible.
     */
    private var titleMinHeightOffset = 0
    /**
     * These caches start at Color.WHITE. The tab-style observer redraws the search text, divider
     * and search box only when the new color differs from the cached one, so a first style using
     * white for any of them keeps the inflated look for that part.
     */
    private var lastUnSelectedTextColor = Color.WHITE
    private var lastDividingLineColor = Color.WHITE
    private var lastSearchLayoutColor = Color.WHITE
    /**
     * handleTabStyle compares against this so it posts to the view model only when the style
     * changes. Tabs that share defaultTabStyle therefore post nothing when the user switches
     * between them.
     */
    private var lastTabStyle: TabStyle? = null
    private var leftShadowView: View by Delegates.notNull()
    private var rightShadowView: View by Delegates.notNull()
    /**
     * Holds the (left, right) shadow visibilities saved when switching to an operation tab, and
     * restored when switching back to a fixed or channel tab. It starts as GONE/VISIBLE, the same
     * pair that scroll state 1 sets.
     */
    private var currentShadowVisibilityState = Pair(View.GONE, View.VISIBLE)
    /**
     * Uses the same codes as findSpecificCategory: 1 fixed, 2 operation, 3 channel. While it is 2,
     * the tab scroll listener leaves the shadow views untouched.
     */
    private var currentTabType = 1
    private var welfareBadgeView: BadgeView? = null
    private var needShowMedalGuide: Boolean by PreferenceExt.preference("navigation",
            "need_show_medal_guide", true, false)
    /**
     * Set by requestDataAdvance. onCreate uses it as page 0 when it is present, so the early data
     * request only takes effect if requestDataAdvance runs before onCreate.
     */
    private var preloadRecommendFragment: RecommendFragment? = null
    private var show: Boolean by PreferenceExt.preference(SP_NAME, GUIDE_KEY, false, false)
    /**
     * Holds the fixed pages in the same order as fixedTabList. createFragment returns them for
     * positions below fixedTabList.size.
     */
    val fragments = arrayListOf<Fragment>()
    /**
     * Read in onCreate from CommonConfig "welfare_center.url". When it is empty, the icon is
     * hidden unless the sign-in guide is pending, and a click only logs.
     */
    private var welfareCenterUrl = ""
    /**
     * Bound to RedPointManager in initWelfareCenterRedPoint and removed in showSignInGuide and
     * onDestroy. For every updated red point whose path is the welfare-center path, it binds the
     * badge to the icon layout.
     */
    private val welfareRedPointUpdateListener = { list: List<BoodoRedPoint> ->
        list.filter { it.path == "tabRecommend.welfareCenter" }.forEach {
            LogUtil.d(TAG, "update the new red point for entrance of welfare center ")
            welfareBadgeView?.bind(welfareCenterLayout, "tabRecommend.welfareCenter")
        }
    }

    /**
     * Created on first access, then shared by the app bar listener, the gift-event handler,
     * visibility changes, icon clicks and onDestroy.
     */
    internal val mGuideUtils by lazy { NavigationGuideUtils() }

    /**
     * When true, the tab-style observer leaves the left title button alone and does not replace it
     * with the tinted logo.
     */
    internal var hasInitOperIcon = false

    // 领取奖励引导页是否显示
    internal var needShowSignInGuide = false
    // 领奖按钮 是否闪动
    internal var isShowingSignInGuide = false
    // 是否播放福利中心动画
    internal var needShowAnimation = false
    /**
     * Recomputed on every read, using the same color rule as the tab-style observer.
     */
    internal val currentMaskColor: Int?
        get() = getCurrentMaskColor()


    /**
     * Order matters here. Drawables are loaded before anything tints them, and the view model
     * exists before any tab style is posted. The fixed tabs are added before the adapter is built,
     * so its item count and the fragments list line up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        errorViewShowFlags = 0L
        initDrawable()
        initViewModel()

        // The recommend tab is both the initial currentTabData and fixedTabList[0].
        // judgeToPosition returns this same tab whenever an index is out of range.
        currentTabData = TabData().apply {
            tabText = getString(R.string.tab_recommend)
            style = defaultTabStyle
        }
        fixedTabList.add(currentTabData)
        fixedTabList.add(TabData().apply {
            tabText = getString(R.string.tab_manga)
            style = defaultTabStyle
        })
        fixedTabList.add(TabData().apply {
            tabText = getString(R.string.tab_animation)
            style = defaultTabStyle
        })
        // Adds one page per fixed tab, in the same order as the three fixedTabList entries. A
        // preloaded RecommendFragment from requestDataAdvance takes the place of a new one.
        fragmentAdapter = FeedViewPagerAdapter(this).apply {
            this@FeedsFragment.fragments.add(preloadRecommendFragment ?: RecommendFragment.newInstance())
            this@FeedsFragment.fragments.add(ComicFeedsFragment.newInstance())
            this@FeedsFragment.fragments.add(AnimeTabEntrance.newInstance())
            // 推荐tab常驻
            setResidentPosition(0)
            // 高端机上漫画、动画tab也常驻
            if (DeviceUtil.isHighEndDevice()) {
                setResidentPosition(1)
                setResidentPosition(2)
            }
        }
        // 拉取操作tab配置
        OperateTabConfig.getJson()?.let { addOpeTab(it) }

        // Stored so onDestroy can remove it. It replays the left icon animation only when the flag
        // is true and the fragment is visible, and only if that icon is a MultifunctionImageView.
        appOnStartObserver = GlobalEventManager.addFrontOrBackgroundSwitchObserver {
            if (it && isVisible) {
                LogUtil.d(TAG, "app front and replay leftUpOperation icon")
                (titleBar.mLeftImage as? MultifunctionImageView)?.replayAnimation()
            }
        }

        // Reapplies the theme on every theme change. The handle is kept so onDestroy can
        // unregister it.
        themeChangeObserver = ThemeManager.addObserver {
            applyTheme()
        }

        initUpLeftOperationIcon()
        // 数据同步
        val syncManager = DataSyncManager(this)
        // An operation-tab update rebuilds opTabList and refreshes the layout as a count change. A
        // channel update always records hasDeleteList, with a null payload giving false. The
        // channel list is rebuilt only when isUpdateData is true.
        syncManager.setOnDataSync(object : DataSyncManager.OnDataSync {
            override fun onOpeTabUpdate(jsonObject: JSONObject) {
                addOpeTab(jsonObject)
                refreshTabLayout(tabCountChanged = true)
            }

            override fun onChannelTabUpdate(jsonObject: JSONObject?) {
                super.onChannelTabUpdate(jsonObject)
                isHaveDeleteList = jsonObject?.optBoolean("hasDeleteList") ?: false
                if (jsonObject?.optBoolean("isUpdateData") == true) {
                    setChannelTabs()
                    refreshTabLayout(tabCountChanged = true)
                }
            }
        })

        // Fills the channel tabs before any view exists, so the first initTabLayout already sees
        // all three lists.
        setChannelTabs()  // 频道tab
        CommonConfig.getJson()?.let {
            val welfareCenterBean = it.optJSONObject("welfare_center")
            welfareCenterBean?.optString("url")?.let {
                welfareCenterUrl = it
            }
        }

        // 监听账号切换
        subscribeAccountChange { AccountStateHandler(this, it) }
        // Handles gift dialog results. The new-user gift event starts the welfare guide only while
        // the fragment is visible. The old-user event marks the guide as shown and goes straight
        // to the sign-in state query.
        addDisposable(RxBus.toFlowable(GiftEvent::class.java).subscribe {
            if (TextUtils.equals(it.eventName, "get_new_user_gift")) {
                if (isFragmentVisible()) {
                    LogUtil.d(TAG, "receive gif dialog dismiss event. start to do welfare guide.")
                    mGuideUtils.doWelfareGuide(titleBarView as? ViewGroup)
                } else {
                    LogUtil.w(TAG, "receive gif dialog dismiss event , but fragment is not visible.")
                }
            } else if (TextUtils.equals(it.eventName, "no_gift_for_old_user")) {
                LogUtil.d(TAG, "receive no gift for old user event.")
                mGuideUtils.setHasShownWelfareGuide(true)  // 标记已经显示过弹框
                getSignInInfo()
            }
        })
    }

    /**
     *  查询签到奖励状态
     */
    private var mRefetchSignInFlag = true
    /**
     * The query is gated by mRefetchSignInFlag. The flag is cleared only when ret is 0, so a
     * failed request or a nonzero ret allows the next call to try again. A click on the welfare
     * icon sets it back to true.
     */
    internal fun getSignInInfo() {
        if (mRefetchSignInFlag) {
            LogUtil.d(TAG, "start to fetch sign in state.")
            val request = ToServiceMsg.build {
                requestPacket = SQuerySignInRewardStateReq()
            }
            // The request is sent on the request scheduler and the result is observed on the main
            // thread, because the handler changes view state through initWelfareCenterIcon.
            val disposable = WnsClient.INSTANCE.sendWnsRequest(request, SQuerySignInRewardStateRsp::class.java)
                    .subscribeOn(ThreadManager.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.data }
                    .subscribe({
                        if (it.ret == 0) {
                            LogUtil.d(TAG, "get sign info success. rewardState = ${it.rewardState}")
                            mRefetchSignInFlag = false
                            // The icon is rebuilt only on a transition. rewardState 1 while not
                            // guiding starts the guide, and rewardState 0 while guiding returns to
                            // the welfare icon. Any other pairing, such as 1 while already
                            // guiding, leaves the running animation alone.
                            when {
                                it.rewardState == 1 && !needShowSignInGuide -> {    // 从无变到有
                                    LogUtil.d(TAG, "show sign in guide.")
                                    needShowSignInGuide = true
                                    initWelfareCenterIcon()
                                }
                                it.rewardState == 0 && needShowSignInGuide -> {  // 从有变到无
                                    LogUtil.d(TAG, "show welfare center.")
                                    needShowSignInGuide = false
                                    initWelfareCenterIcon()
                                }
                                else -> {   // 不用做任何操作

                                }
                            }

                        }
                    }, {
                        LogUtil.e(TAG, "get sign info failed: ${it.message}")
                    })
            // Registered with the fragment's other subscriptions through addDisposable.
            addDisposable(disposable)
        }
    }

    /**
     * 提前创建推荐页并请求数据.
     */
    fun requestDataAdvance() {
        // Builds the recommend page early and starts its data request. onCreate only picks it up
        // if this runs first.
        RecommendFragment.newInstance().let {
            it.requestDataAdvance()
            preloadRecommendFragment = it
        }
    }

    /**
     * Loads each drawable once. The white variants are only masking sources, and the default
     * variants are the untinted fallbacks.
     */
    private fun initDrawable() {
        defaultLogoDrawable = resources.getDrawable(R.drawable.app_color_logo)
        defaultHistoryIconDrawable = resources.getDrawable(R.drawable.icon_history)
        defaultChannelIconDrawable = resources.getDrawable(R.drawable.icon_channel_subscription)
        defaultWelfareCenterDrawable = resources.getDrawable(R.drawable.icon_welf_center)
        defaultSignInDrawable = resources.getDrawable(R.drawable.navigation_sign_in_guide)
        whiteLogoDrawable = resources.getDrawable(R.drawable.app_white_logo)
        whiteSearchDrawable = resources.getDrawable(R.drawable.search_icon_white)
        whiteHistoryIconDrawable = resources.getDrawable(R.drawable.icon_history_white)
        whiteChannelIconDrawable = resources.getDrawable(R.drawable.icon_channel_subscription_white)
        dividingLineDrawable = resources.getDrawable(R.drawable.feeds_tab_title_bar_spliter)
        searchLayoutDrawable = resources.getDrawable(R.drawable.search_layout_white)
        whiteWelfareCenterDrawable = resources.getDrawable(R.drawable.icon_welf_center_white)
        whiteSignInDrawable = resources.getDrawable(R.drawable.navigation_sign_in_guide_white)
    }

    /**
     * Every view except the pager is looked up in titleBarView, which must already exist because
     * of the !!. The badge view is created only when an activity is attached, so welfareBadgeView
     * may stay null.
     */
    private fun initView(inflateView: View) {
        val titleBarView = titleBarView!!
        tabLayout = titleBarView.findViewById(R.id.tab_layout)
        viewPager = inflateView.findViewById(R.id.view_pager)
        dividingLine = titleBarView.findViewById(R.id.dividing_line)
        searchLayout = titleBarView.findViewById(R.id.search_layout)
        searchTxtView = titleBarView.findViewById(R.id.search_txt_view)
        tabLayoutContainer = titleBarView.findViewById(R.id.tab_layout_container)
        openChannelImg = titleBarView.findViewById(R.id.icon_open_channel)
        leftShadowView = titleBarView.findViewById(R.id.left_shadow_view)
        rightShadowView = titleBarView.findViewById(R.id.right_shadow_view)
        welfareCenterLayout = titleBarView.findViewById(R.id.layout_icon_welfare_center)
        welfareCenterView = titleBarView.findViewById(R.id.icon_welfare_center)

        activity?.let {
            welfareBadgeView = BadgeView(it).apply {
                setWidthAndHeight(BADGE_VIEW_SIZE, BADGE_VIEW_SIZE)
                setMargin(dip(BADGE_MARGIN_TOP), dip(BADGE_MARGIN_RIGHT))
            }
        }

        // Request code 101 is matched in onActivityResult. Recording the current tab here lets
        // refreshTabLayout reselect the same channel by name after the user edits the channel
        // list.
        openChannelImg.setOnClickListener {
            Intent(this.activity, EditChannelActivity::class.java).apply{
                putExtra("hasDeleteList", isHaveDeleteList)
                startActivityForResult(this, 101)
            }
            reportBizData(oper_obj_type = "2", oper_obj_id = "29745")
            currentTabData = getTabData(viewPager.currentItem)
        }


        // Request code 202 makes onActivityResult reload the tip. A hot-word report is sent only
        // when searchTip is not empty.
        searchTxtView.setOnClickListener {
            // 默认提示词不作为搜索词传递
            Router.buildRelative("search")
                    .with("searchTip", if (searchTip != getString(
                                    R.string.search_input_layout_edt_hint).trim()) searchTip else "")
                    .requestCode(202)
                    .go(this.activity)

            // 如果热词不存在,则不再上报
            if (searchTip.isNotEmpty()){
                reportBizData(oper_obj_type = "2", oper_obj_id = "29743", third_id = searchTip)
            }
        }

        setSearchTip()
    }

    private var searchTip = ""

    /**
     * The value returned by getSearchTip is shown only if it is not blank. The callback, whenever
     * it runs, overwrites both the text and searchTip: a blank tip becomes the trimmed default
     * hint, which the search click then treats as no tip.
     */
    private fun setSearchTip() {
        searchTip = SearchUtility.getSearchTip {
            if (!it.isBlank()) {
                reportBizData(oper_obj_type = "3", oper_obj_id = "30286", third_id = it)
                searchTxtView.text = it
                searchTip = it
            } else {
                searchTxtView.text = getString(R.string.search_input_layout_edt_hint).trim()
                searchTip = getString(R.string.search_input_layout_edt_hint).trim()
            }
        }
        if (searchTip.isNotBlank()) {
            searchTxtView.text = searchTip
        }
    }

    /**
     * The Fresco hierarchy is reset first so no earlier placeholder shows through. A pending
     * sign-in guide takes priority over the welfare entry. With neither, the whole icon layout is
     * hidden.
     */
    internal fun initWelfareCenterIcon() {
        welfareCenterView.hierarchy?.let {  // 先清一下数据
            it.reset()
            it.setPlaceholderImage(null)
        }
        when {
            needShowSignInGuide -> {    // 显示领奖
                showSignInGuide()
            }
            welfareCenterUrl.isNotEmpty() -> {
                showWelfareCenterIcon()
            }
            else -> {
                welfareCenterLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The red-point state comes from the "redpoint" preference under the welfare-center path. A
     * non-blank saved value binds the badge right away, and the listener registered after it
     * handles later updates.
     */
    internal fun initWelfareCenterRedPoint() {
        val followTabRedPointUpdateInfo: String by PreferenceExt.preference("redpoint",
                "tabRecommend.welfareCenter", "")
        // 判断红点状态值是否为空，若为空不显示，反之
        if (followTabRedPointUpdateInfo.isNotBlank()) {
            LogUtil.d(TAG, "set the red point for entrance of welfare center ")
            welfareBadgeView?.bind(welfareCenterLayout, "tabRecommend.welfareCenter")
        }
        RedPointManager.addRedpointUpdateListener(welfareRedPointUpdateListener)
    }

    /**
     * With needShowAnimation set, the asset animation plays twice and
     * WelfareCenterAnimationCallback takes over. Otherwise the red point is bound and the static
     * icon is tinted with the current mask color. Either way an exposure is reported, with ses_id
     * "1" when the badge is showing and "2" when it is not.
     */
    private fun showWelfareCenterIcon() {
        welfareCenterLayout.visibility = View.VISIBLE

        welfareCenterView.apply {
            // 默认图、失败图、darwee自身的占位图
            setPlaceHolderDrawable(defaultWelfareCenterDrawable)
            setFailedDrawable(defaultWelfareCenterDrawable)

            if (needShowAnimation) { // 播放动画
                setPlayCount(2)
                loadUrl(getAssetUri("icon_welf_center.webp").toString(), WelfareCenterAnimationCallback(this, this@FeedsFragment))

                setOnClickListener(avoidRepeatClickListener)
            } else {
                // 显示红点
                initWelfareCenterRedPoint()
                updateWelfareCenterIconDrawable(getCurrentMaskColor())    // 直接设置现值
                setOnClickListener(avoidRepeatClickListener)
            }
        }.also {
            // 上报是否显示领取福利中心图标真实曝光
            reportBizData(oper_obj_type = "3", oper_obj_id = "30445", ses_id = if (welfareBadgeView?.hasShow() == true) "1" else "2")
        }
    }

    /**
     * The welfare badge and its listener are removed before the guide plays, so no red point sits
     * on top of the sign-in animation. The asset plays five times, with the sign-in drawable as
     * both placeholder and failure image.
     */
    private fun showSignInGuide() {
        welfareCenterLayout.visibility = View.VISIBLE

        welfareBadgeView?.unbind(false)  //  取消福利中心的红点。
        RedPointManager.removeRedpointUpdateListener(welfareRedPointUpdateListener)

        welfareCenterView.apply {
            // 5次定格
            setPlayCount(5)
            // 默认图、失败图、darwee自身的占位图
            setPlaceHolderDrawable(defaultSignInDrawable)
            setFailedDrawable(defaultSignInDrawable)
            loadUrl(getAssetUri("navigation_sign_in_guide.webp").toString(), SignInGuideAnimationCallback(this, this@FeedsFragment))

            setOnClickListener(avoidRepeatClickListener)
        }

        // 真实曝光数居
        ReportManager.reportBizData(page_id = "101", oper_obj_type = "3", oper_obj_id = "30608")
    }


    /**
     * Returns null when there is no posted tab or it has no style. A customized operation tab uses
     * titleForegroundColor; every other tab uses footprintColor.
     */
    private fun getCurrentMaskColor(): Int? {
        return tabViewModel?.tabData?.value?.style?.let {
            if (tabViewModel?.tabData?.value is OpeTabData) {
                val isDefaultStyle = (tabViewModel?.tabData?.value as? OpeTabData)?.isDefaultStyle!!
                if (!isDefaultStyle) it.titleForegroundColor else it.footprintColor
            } else {
                it.footprintColor
            }
        }
    }

    /**
     * A pending sign-in guide that is not currently animating gets the static sign-in icon.
     * Without a guide and without the welfare animation, the welfare icon is used. In the
     * remaining cases, such as a guide that is playing, nothing is replaced. A null maskColor, or
     * a mask that returns null, falls back to the default drawable.
     */
    internal fun updateWelfareCenterIconDrawable(maskColor: Int? = null) {
        var resId: Int? = null
        var iconDrawable: Drawable? = null
        when {
            needShowSignInGuide -> {
                if (!isShowingSignInGuide) {      // 运营不替换领取奖励
                    resId = R.drawable.navigation_sign_in_guide
                    iconDrawable = maskColor?.let { BitmapUtil.maskDrawableByColor(whiteSignInDrawable, it) }
                            ?: defaultSignInDrawable
                }
            }
            !needShowAnimation -> {
                resId = R.drawable.icon_welf_center
                iconDrawable = maskColor?.let { BitmapUtil.maskDrawableByColor(whiteWelfareCenterDrawable, it) }
                        ?: defaultWelfareCenterDrawable
            }
        }
        // Loading the plain resource URI replaces any animated asset that was playing before the
        // placeholder is swapped.
        resId?.let {
            welfareCenterView.loadUrl(getResourceUri(it).toString(), null)    // 恢复不显示大礼包动画
        }
        iconDrawable?.let { drawable ->
            welfareCenterView.hierarchy?.let {
                it.reset()
                it.setPlaceholderImage(drawable)
            }
        }
    }

    private fun getResourceUri(resId: Int): Uri {
        return Uri.parse("res://com.tencent.nijigen/$resId")
    }

    private fun getAssetUri(name: String): Uri {
        return Uri.parse("asset://com.tencent.nijigen/$name")
    }

    /**
     * applyTheme paints leftShadowView and rightShadowView, which are notNull delegates assigned
     * in initView. That is why it runs only after the view has been created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        initScrollAppBarLayout(view)
        applyTheme()
        return view
    }

    /**
     * The views must be bound before the pager gets its adapter. The icon setup needs
     * welfareCenterLayout. Posting fixedTabList[0] always reaches the view model here, because
     * lastTabStyle is still null.
     */
    override fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_feeds, container, false)

        mFrameLayout = container as? MyFrameLayout
        initView(root)
        initViewPager()
        initTabLayout()     // TabLayout和viewPager相关联，此处确保viewPager初始化后再调用
        initWelfareCenterIcon()
        handleTabStyle(fixedTabList[0])

        // Both exposures are reported each time the view is built.
        reportBizData(oper_obj_type = "3", oper_obj_id = "30285")
        reportBizData(oper_obj_type = "3", oper_obj_id = "30289")
        showRankingGuide()
        return root
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_tab_title_bar
    }

    /**
     * The view model is scoped to this fragment and also observes its lifecycle. The observer
     * paints every title-bar element from the posted tab's style.
     */
    fun initViewModel() {
        tabViewModel = ViewModelProviders.of(this)
                .get(TabViewModel::class.java).also {
                    lifecycle.addObserver(it)
                }

        tabViewModel?.tabData?.observe(this, androidx.lifecycle.Observer<TabData> { tabData ->
            val style = tabData?.style
            val tabType = tabData?.tabType

            style?.let {
                // Same color rule as getCurrentMaskColor: a customized operation tab tints icons
                // with titleForegroundColor, and anything else uses footprintColor, which may be
                // null.
                val color: Int? = (if (tabData is OpeTabData && !tabData.isDefaultStyle) {
                    style.titleForegroundColor
                } else {
                    style.footprintColor
                })

                // With a color, the left logo and history icons fall back to their default
                // drawables if masking returns null. With no color, all three buttons use their
                // default drawables.
                color?.let {
                    if (!hasInitOperIcon) {
                        // 设置左边标题按钮
                        titleBar.setLeftButton(
                                BitmapUtil.maskDrawableByColor(whiteLogoDrawable, it)
                                        ?: defaultLogoDrawable,
                                this)
                    }

                    // 设置右边标题按钮
                    titleBar.setRightButton(
                            BitmapUtil.maskDrawableByColor(whiteHistoryIconDrawable, it)
                                    ?: defaultHistoryIconDrawable,
                            this)

                    // 设置频道按钮
                    openChannelImg.background = BitmapUtil.maskDrawableByColor(whiteChannelIconDrawable, it)

                } ?: let {
                    // 设置左边标题按钮
                    if (!hasInitOperIcon) {
                        titleBar.setLeftButton(defaultLogoDrawable, this)
                    }

                    // 设置右边标题按钮
                    titleBar.setRightButton(defaultHistoryIconDrawable, this)

                    // 设置频道按钮
                    openChannelImg.background = defaultChannelIconDrawable
                }

                // Tints the welfare icon with the same color, or its default when the color is
                // null.
                updateWelfareCenterIconDrawable(color)

                // 设置背景色
                titleBarView?.setBackgroundColor(style.titleBackgroundColor)

                // 设置背景图
                style.backgroundDrawable?.let {
                    titleBarView?.background = BitmapDrawable(resources, it)
                }

                // 设置分割线
                if (style.dividingLineColor != lastDividingLineColor) {
                    dividingLine.background = BitmapUtil.maskDrawableByColor(dividingLineDrawable, style.dividingLineColor)
                    lastDividingLineColor = style.dividingLineColor
                }

                // 设置Tab颜色
                tabLayout.setTabTextColors(ColorUtil.getColorStateList(
                        TabLayoutExUtils.getStateSet(), intArrayOf(style.titleForegroundColor,
                        style.unSelectedTextColor)))

                indicatorDrawable.apply {
                    setColor(style.indicatorColor)
                    // If the tab's style has no indicator image, the one on defaultTabStyle is
                    // used, which applyTheme may have set from the theme's tabImg.
                    setCenterIndicator((style.indicatorImage ?: defaultTabStyle.indicatorImage)?.let { BitmapDrawable(resources, it) })
                }
                tabLayout.setSelectedTabIndicatorDrawable(indicatorDrawable)

                // 设置搜索框颜色
                if (style.searchLayoutColor != lastSearchLayoutColor) {
                    searchTxtView.background = BitmapUtil.maskDrawableByColor(searchLayoutDrawable, style.searchLayoutColor)
                    lastSearchLayoutColor = style.searchLayoutColor
                }

                // 设置搜索框字体颜色
                if (style.unSelectedTextColor != lastUnSelectedTextColor) {
                    searchTxtView.setCompoundDrawablesWithIntrinsicBounds(
                            BitmapUtil.maskDrawableByColor(
                                    whiteSearchDrawable, style.unSelectedTextColor),
                            null, null, null)
                    searchTxtView.setTextColor(style.unSelectedTextColor)
                    lastUnSelectedTextColor = style.unSelectedTextColor
                }
            }

        })


    }

    /**
     * Binds the tabs to the pager, with 17 and 15 used as the selected and unselected text sizes.
     * The scroll listener shows the edge shadows: state 1 shows only the right one, 2 only the
     * left, and 3 both. Nothing changes while an operation tab is selected.
     */
    private fun initTabLayout() {
        tabLayout.setTabMode(0)
        tabLayout.setHandleBusinessCallback(this)
        tabLayout.setSelectedTabIndicatorDrawable(indicatorDrawable)
        TabLayoutExUtils.setChangeFontSizeTabLayout(tabLayout,
                viewPager, getTabTextList(), viewPager.currentItem, true,
                TAB_TEXT_SIZE_SELECTED, TAB_TEXT_SIZE_UNSELECTED, null, R.layout.feeds_tab_layout)
        refreshRedPoint()
        tabLayout.setOnScrollStateListener(object : TabLayoutEx.OnScrollStateListener {
            override fun onScrollStateChanged(state: Int) {
                if (currentTabType != 2) {
                    when (state) {
                        1 -> {
                            leftShadowView.visibility = View.GONE
                            rightShadowView.visibility = View.VISIBLE
                        }
                        2 -> {
                            leftShadowView.visibility = View.VISIBLE
                            rightShadowView.visibility = View.GONE
                        }
                        3 -> {
                            leftShadowView.visibility = View.VISIBLE
                            rightShadowView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * The offset is half the gap between the app bar's minimum height and the title bar height.
     * For example, 40px and 80px give -20. A vertical offset of -30 then hides the search box and
     * the welfare guide, while -10 shows them and may start the guide.
     */
    private fun initScrollAppBarLayout(rootContainer: View?) {
        titleMinHeightOffset = (resources
                .getDimensionPixelSize(R.dimen.feeds_app_bar_layout_min_height)
                - resources
                .getDimensionPixelSize(R.dimen.feeds_title_bar_height)) / 2

        rootContainer?.apply {
            val appBarLayout = this.findViewById<AppBarLayout>(R.id.appBar_Layout)
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset <= titleMinHeightOffset) {
                    searchLayout.visibility = View.INVISIBLE
                    mGuideUtils.setWelfareGuideVisible(false)
                } else {
                    searchLayout.visibility = View.VISIBLE
                    when (mGuideUtils.checkGuideType()) {
                        NavigationGuideUtils.NavigationGuideType.GUIDE_OF_WELFARE_CENTER -> mGuideUtils.doWelfareGuide(titleBarView as? ViewGroup)
                        else -> Unit
                    }
                    mGuideUtils.setWelfareGuideVisible(true)
                }
            })
        }
    }

    /**
     * Forwards the hidden state only to the page now shown. The range check covers an empty
     * adapter or an out-of-range current item. Becoming visible again repeats the welfare exposure
     * if the icon is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {    // called on replace fragment: show/hide
        super.onHiddenChanged(hidden)

        val count = fragmentAdapter.itemCount
        val position = viewPager.currentItem
        if (position in 0 until count) {
            fragmentAdapter.getFragment(viewPager.currentItem)?.onHiddenChanged(hidden)
        }

        if (!hidden && welfareCenterLayout.visibility == View.VISIBLE) {
            reportBizData(oper_obj_type = "3", oper_obj_id = "30445", ses_id = if (welfareBadgeView?.hasShow() == true) "1" else "2")
        }

        LogUtil.d(TAG, "Feeds onHidden:$hidden")
    }

    /**
     * For 101, a result code of 1 rebuilds the channel tabs and reselects the tab. The delete-list
     * flag is cleared on any result. For 202, the search tip is reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                if (resultCode == 1) {
                    setChannelTabs()
                    refreshTabLayout(tabCountChanged = true)
                }
                isHaveDeleteList = false
            }
            202 -> setSearchTip()
            else -> Unit
        }
    }

    private fun initViewPager() {
        viewPager.adapter = fragmentAdapter
    }

    /**
     * The right title button opens the footprint page and reports the click.
     */
    override fun rightClick() {
        Router.buildRelative("Footprint").go(this.activity)
        reportBizData(oper_obj_type = "2", oper_obj_id = "29742")
    }

    override fun leftClick() {

    }

    /**
     * Repaints the title from the new tab's style, then handles the tab by category. Leaving a
     * fixed or channel tab for an operation tab saves the shadow pair and hides both shadows.
     * Returning restores the saved pair. Operation and channel tabs also lose their red mark when
     * clicked.
     */
    override fun handleBusiness(position: Int) {
        LogUtil.d(TAG, "current tab position: $position")
        currentTabData = getTabData(position)
        handleTabStyle(currentTabData)
        when (findSpecificCategory(position)) {
            1 -> {
                if (currentTabType != 1) {
                    currentTabType = 1
                    leftShadowView.visibility = currentShadowVisibilityState.first
                    rightShadowView.visibility = currentShadowVisibilityState.second
                }
            }
            2 -> {
                if (currentTabType != 2) {
                    currentTabType = 2
                    currentShadowVisibilityState = Pair(leftShadowView.visibility, rightShadowView.visibility)
                    leftShadowView.visibility = View.GONE
                    rightShadowView.visibility = View.GONE
                }
                // 设置点击后消失
                disappearCurrentRedPoint(position)

                // The operation index is the position minus the fixed count. For example, with 3
                // fixed tabs, position 4 is opTabList[1].
                opTabList.getOrNull(position - fixedTabList.size)?.let {
                    ReportManager.reportBizData(page_id = "101", oper_obj_type = "2", oper_obj_id = "20442",
                            ret_id = it.tabText, ext10 = "配置tab")
                }
                // 更新被点击后的红点状态
                saveOperateDataForRedPointState(position - fixedTabList.size)
            }
            3 -> {
                if (currentTabType != 3) {
                    currentTabType = 3
                    leftShadowView.visibility = currentShadowVisibilityState.first
                    rightShadowView.visibility = currentShadowVisibilityState.second
                }
                // 设置点击后消失
                disappearCurrentRedPoint(position)

                channelTabList.getOrNull(position - fixedTabList.size - opTabList.size)?.let {
                    // The report uses the channel's text, because currentTabData was set from this
                    // position above.
                    reportBizData("180", "1", oper_obj_id = "10086", ses_id = currentTabData.tabText)
                }
            }
            else -> Unit
        }
    }


    /**
     * 保存运营tab的红点状态, 被点击且尚未标记的tab标记为已显示后才写入配置
     * @param position 被点击的运营tab在opTabList中的位置
     * */
    private fun saveOperateDataForRedPointState(position: Int) {
        // Rebuilds the operation-tab config as an "OperateTab" array that addOpeTab can parse. It
        // is written back only when the clicked tab had not been flagged yet, so repeat clicks
        // write nothing. A default-style tab writes empty colors, so it reloads with the default
        // style. Other tabs write "#" plus the hex of each color, for example 0xFF112233 becomes
        // "#ff112233".
        val jsonData = JSONObject()
        val redPointStateArray = JSONArray()
        var isNeedSaveToSharePreference = false
        opTabList.forEachIndexed { index, operateTab ->
            if (operateTab is OpeTabData) {
                val dataBean = JSONObject().apply {
                    operateTab.run {
                        put("title", tabText)
                        put("url", tabUrl)
                        style?.run {
                            put("tabBgColor", if (operateTab.isDefaultStyle) "" else "#${Integer.toHexString(titleBackgroundColor)}")
                            put("tabLightColor", if (operateTab.isDefaultStyle) "" else "#${Integer.toHexString(searchLayoutColor)}")
                            put("tabDarkColor", if (operateTab.isDefaultStyle) "" else "#${Integer.toHexString(this.unSelectedTextColor)}")
                        }
                        put("flagImg", flagImg)
                        val isShowFlag: Boolean
                        // Only the clicked tab is flagged, and only on its first click. Every
                        // other entry keeps its stored isShowFlag.
                        if (index == position && !operateTab.isShowFlag) {
                            isShowFlag = true
                            operateTab.isShowFlag = true
                            isNeedSaveToSharePreference = true
                        } else {
                            isShowFlag = operateTab.isShowFlag
                        }
                        put("isShowFlag", isShowFlag)
                    }

                }
                redPointStateArray.put(dataBean)
                jsonData.put("OperateTab", redPointStateArray)
            }
        }
        // Saving is skipped when nothing changed, which includes an empty opTabList or one with no
        // OpeTabData.
        if (isNeedSaveToSharePreference) OperateTabConfig.saveData(jsonData.toString())
    }

    /**
     * Only TagWaterfallFragment pages are notified when their tab loses selection.
     */
    override fun onTabUnselected(position: Int) {
        (fragmentAdapter.getFragment(position) as? TagWaterfallFragment)?.onUnVisibleByChangeTab()
    }

    override fun onTabReselected(position: Int) {
    }

    override fun onBusinessTabClick(position: Int) {

    }

    /**
     * Posts to the view model only when the style differs from the last one posted, as decided by
     * TabStyle's equality. Switching between tabs that share the same style leaves the earlier
     * TabData in the view model.
     */
    private fun handleTabStyle(tabData: TabData) {
        val style = tabData.style

        if (style != lastTabStyle) {
            lastTabStyle = style
            tabViewModel?.tabData?.value = tabData

            LogUtil.d(TAG, "tabType: ${tabData.tabType}")
        }
    }

    /**
     * Replaces the contents of the list in place, so the adapter and the other readers keep using
     * the same list object.
     */
    private fun setOperatorTab(opTabList: List<TabData>) {
        this.opTabList.clear()
        this.opTabList.addAll(opTabList)
    }

    /**
     * After a count change, if the tab now at the current position has a different type than the
     * remembered tab, the pager returns to 0. For two channel tabs, the remembered channel is
     * looked up by name; the last match wins. For example, with 3 fixed, 1 operation and a match
     * at index 2, the pager goes to 6, and with no match it goes to 0. Tab texts and red points
     * are then rebuilt.
     */
    private fun refreshTabLayout(tabCountChanged: Boolean = false) {
        fragmentAdapter.notifyDataSetChanged()

        if (tabCountChanged) {
            val operatorTabData = getTabData(viewPager.currentItem)
            if (operatorTabData.tabType != currentTabData.tabType) {
                viewPager.setCurrentItem(0)
            } else if (currentTabData is ChannelTabData && operatorTabData is ChannelTabData) {
                var position = -1
                for (index in 0 until channelTabList.size) {
                    val tabData = channelTabList[index] as? ChannelTabData?
                    val tName = tabData?.data?.name
                    val ctd = currentTabData as? ChannelTabData
                    position = if (tName == ctd?.data?.name) index else position
                }
                if (position == -1) {
                    viewPager.setCurrentItem(0)
                } else {
                    viewPager.setCurrentItem(fixedTabList.size + opTabList.size + position)
                }
            }
        }
        TabLayoutExUtils.refreshTabTextStyle(tabLayout,
                getTabTextList(), viewPager.currentItem, true, TAB_TEXT_SIZE_SELECTED,
                TAB_TEXT_SIZE_UNSELECTED, R.layout.feeds_tab_layout)
        refreshRedPoint()
    }

    /**
     * Builds the texts in global position order, matching findSpecificCategory and the adapter.
     */
    private fun getTabTextList(): ArrayList<String> {
        tabTextList.clear()
        for (item in fixedTabList) {
            tabTextList.add(item.tabText)
        }
        for (item in opTabList) {
            tabTextList.add(item.tabText)
        }
        for (item in channelTabList) {
            tabTextList.add(item.tabText)
        }
        return tabTextList
    }

    /**
     * Converts a global position into an index inside one list, subtracting the sizes of the lists
     * that come before it.
     */
    private fun getTabData(position: Int): TabData {
        return when (findSpecificCategory(position)) {
            1 -> {
                judgeToPosition(position, fixedTabList)
            }

            2 -> {
                judgeToPosition(position - fixedTabList.size, opTabList)
            }

            else -> {
                judgeToPosition(position - (fixedTabList.size + opTabList.size), channelTabList)
            }
        }
    }


    /**
     * An out-of-range index returns the recommend tab, fixedTabList[0], instead of throwing.
     */
    private fun judgeToPosition(position: Int, tabList: ArrayList<TabData>): TabData {
        return tabList.getOrElse(position) { fixedTabList[0] }
    }

    /**
     * Only the red mark view is hidden. The TabData's redPointUrl is left as it is.
     */
    private fun disappearCurrentRedPoint(position: Int) {
        tabLayout.getTabAt(position)?.customView?.let {
            val redMark = it.findViewById<SimpleDraweeView>(R.id.red_mark)
            redMark.visibility = View.INVISIBLE
        }
    }

    /**
     * A null payload changes nothing, and a payload without "OperateTab" clears the operation
     * tabs. A key whose value is not an array leaves the list as it was. Each entry becomes a
     * type-2 OpeTabData whose red point is flagImg until it has been flagged as shown.
     */
    private fun addOpeTab(jsonObject: JSONObject?) {
        jsonObject?.let {
            when {
                it.has("OperateTab") -> {
                    it.optJSONArray("OperateTab")?.let {
                        val operateList = arrayListOf<TabData>()
                        for (index in 0 until it.length()) {
                            val title = it.optJSONObject(index).optString("title")
                            val url = it.optJSONObject(index).optString("url")
                            val tabLightColor = it.optJSONObject(index).optString("tabLightColor")
                            val flagImg = it.optJSONObject(index).optString("flagImg")
                            val tabDarkColor = it.optJSONObject(index).optString("tabDarkColor")
                            val tabBgColor = it.optJSONObject(index).optString("tabBgColor")
                            val isShowFlag = it.optJSONObject(index).optBoolean("isShowFlag")

                            operateList.add(
                                    OpeTabData().apply {
                                        tabType = 2
                                        tabText = title
                                        tabUrl = url
                                        this.flagImg = flagImg
                                        this.isShowFlag = isShowFlag
                                        // A tab already marked as shown gets no red point URL, so
                                        // refreshRedPoint hides its mark.
                                        redPointUrl = if (isShowFlag) { "" } else { flagImg }
                                        // The custom style is built only when the light, dark and
                                        // background colors are all non-empty. Any empty one
                                        // selects the shared defaultTabStyle and marks the tab as
                                        // default style, which also changes how it is tinted and
                                        // saved.
                                        if (tabLightColor.isNotEmpty()) {
                                            if (tabDarkColor.isNotEmpty()) {
                                                if (tabBgColor.isNotEmpty()) {
                                                    val lightColor = ColorUtil.filterAlpha(tabLightColor)
                                                    // 未使用的默认样式
                                                    TabStyle(Color.WHITE, Color.BLACK, Color.GRAY, Color.BLACK, Color.BLACK, Color.RED)
                                                    // Each color that fails to parse falls back to the
                                                    // fixed color written next to it. The light color is
                                                    // passed through ColorUtil.filterAlpha before its
                                                    // two uses.
                                                    style = TabStyle(ColorUtil.parseColor(tabBgColor)?.toInt() ?: Color.WHITE,
                                                            lightColor?.toInt() ?: Color.BLACK,
                                                            ColorUtil.parseColor(tabDarkColor)?.toInt() ?: Color.GRAY,
                                                            ColorUtil.parseColor(tabBgColor)?.toInt() ?: Color.BLACK,
                                                            ColorUtil.parseColor(tabLightColor)?.toInt() ?: Color.BLACK,
                                                            lightColor?.toInt() ?: Color.RED)
                                                } else {
                                                    style = defaultTabStyle
                                                    // 配置颜色不完整时使用默认模板
                                                    isDefaultStyle = true
                                                }
                                            } else {
                                                style = defaultTabStyle
                                                // 配置颜色不完整时使用默认模板
                                                isDefaultStyle = true
                                            }
                                        } else {
                                            style = defaultTabStyle
                                            // 配置颜色不完整时使用默认模板
                                            isDefaultStyle = true
                                        }
                                    })

                        }
                        setOperatorTab(operateList)
                    }
                }

                else -> setOperatorTab(emptyList())
            }
        }
    }

    /**
     * Rebuilds the channel tabs from ChannelTabManager's selected list. Each tab is type 3, uses
     * the shared default style and has no red point, and each queues an exposure record keyed by
     * the tab's name.
     */
    private fun setChannelTabs() {
        val result = ChannelTabManager.selectDataList

        channelTabList.clear()
        for (data in result) {
            ChannelTabData().also {
                it.data = data
                it.tabType = 3
                it.tabText = data.name
                it.style = defaultTabStyle
                it.redPointUrl = ""
                channelTabList.add(it)
                val reportData = BizReportData()
                reportData.pageId = "180"
                reportData.operObjType = "3"
                reportData.operObjId = "30287"
                reportData.sesId = it.tabText
                ExposureReportUtils.addTabReportData(reportData)
            }
        }
    }

    /**
     * 根据排行榜数据查找对应的频道tab
     */
    private fun showRankingGuide() {
        // The guide is skipped on first launch or once the preference is off. It also returns
        // early when channel tabs would start past position 5; for example, 3 fixed plus 3
        // operation tabs gives 6, which returns.
        if (!GuideUtils.isFirstLaunch() && needShowRankingGuide) {
            val channelTabFirstPosition = fixedTabList.size + opTabList.size
            if (channelTabFirstPosition > 5) {
                LogUtil.i(TAG, "showRankingGuide: channelTabFirstPosition=$channelTabFirstPosition > 5")
                return
            }

            addDisposable(FeedsRankingData.loadRankingTabs { rankingTagList ->
                val rankingList = mutableListOf<String>()
                // Ranking names are lowercased here and compared with lowercased channel names
                // below.
                rankingTagList.forEach { rankingInfo ->
                    rankingList.add(rankingInfo.tagName.toLowerCase())
                }

                val pos = channelTabList.indexOfFirst { rankingList.contains(it.tabText!!.toLowerCase()) }
                LogUtil.i(TAG, "showRankingGuide: pos=$pos")
            })
        }
        // This runs even when the guide branch above is skipped.
        addDisposable(FeedsRankingData.loadRankingDesc())
    }

    override fun onDestroy() {
        super.onDestroy()
        OperateTabConfig.updatePullOpeTabCfg(true)
        // Removes the observers registered in onCreate, along with the welfare red-point listener,
        // so no callback reaches the fragment after it is destroyed.
        appOnStartObserver?.let {
            GlobalEventManager.removeFrontOrBackgroundSwitchObserver(it)
        }

        themeChangeObserver?.let {
            ThemeManager.removeObserver(it)
        }

        // 取消福利中心红点监听
        RedPointManager.removeRedpointUpdateListener(welfareRedPointUpdateListener)

        TagWaterfallFragment.clearCache()
        mGuideUtils.destroy()
    }


    /**
     * While visible, one exposure record is queued for each operation tab, and the left icon
     * animation starts if that icon is a MultifunctionImageView. When hidden, it stops. It then
     * acts on the guide type: a sign-in guide triggers the reward query, and a welfare guide runs
     * only while the search box is visible, which means the app bar is expanded.
     */
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        super.onFragmentVisibilityChanged(isVisible)
        (titleBar.mLeftImage as? MultifunctionImageView).let {
            if (isVisible) {
                opTabList.forEach {
                    val reportData = BizReportData()
                    reportData.pageId = "101"
                    reportData.ext10 = "配置tab"
                    reportData.operObjType = "3"
                    reportData.operObjId = "30155"
                    reportData.retId = it.tabText
                    ExposureReportUtils.addReportData(reportData)
                }
                it?.startAnimation()
            } else {
                it?.stopAnimation()
            }
        }

        if (isVisible) {
            when (mGuideUtils.checkGuideType()) {
                NavigationGuideUtils.NavigationGuideType.GUIDE_OF_SIGN_IN -> {
                    getSignInInfo()
                }
                NavigationGuideUtils.NavigationGuideType.GUIDE_OF_WELFARE_CENTER -> {
                    if (searchLayout.visibility == View.VISIBLE) {
                        mGuideUtils.doWelfareGuide(titleBarView as? ViewGroup)
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun initUpLeftOperationIcon() {
        // The error lambda posts a copy of the current TabData carrying its type, text, style and
        // red point URL. This makes the observer repaint the title bar. Nothing is posted when no
        // tab has been posted yet.
        UpLeftOperationIconManager.request(UpLeftOperationIconUpdater(this)) {
            LogUtil.e(TAG, " getUpLeftIcon error")
            val tabData = TabData()
            val data = tabViewModel?.tabData?.value
            data?.let {
                tabData.apply {
                    tabType = data.tabType
                    tabText = data.tabText
                    style = data.style
                    redPointUrl = data.redPointUrl
                }
                tabViewModel?.tabData?.value = tabData
            }
        }
    }

    /**
     * Copies image and color settings from the theme's configFirst into defaultTabStyle.
     * org.json's optString returns an empty string for a missing key, so each let branch runs
     * whether or not the key exists. result turns true only when bgColor parses, and that same
     * color tints the edge shadows.
     */
    private fun applyTheme() {
        var result = false
        // 顶部图片(背景图、tab图)
        ThemeManager.currentTheme()?.let { theme ->
            theme.configFirst?.optJSONObject("image")?.let {
                it.optString("bgImg")?.let { path ->
                    ThemeDataUtil.buildThemePath(path, theme).let { defaultTabStyle.backgroundDrawable = BitmapFactory.decodeFile(it) }
                }

                it.optString("tabImg")?.let { path ->
                    ThemeDataUtil.buildThemePath(path, theme).let { defaultTabStyle.indicatorImage = BitmapFactory.decodeFile(it) }
                }
            }

            // 顶部颜色
            theme.configFirst?.optJSONObject("color")?.let {
                it.optString("footColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let { defaultTabStyle.footprintColor = it }
                }

                it.optString("searchColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let { defaultTabStyle.searchLayoutColor = it }
                }

                it.optString("hoverColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let { defaultTabStyle.titleForegroundColor = it }
                }

                it.optString("textColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let { defaultTabStyle.unSelectedTextColor = it }
                }

                it.optString("breaklineColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let { defaultTabStyle.dividingLineColor = it }
                }

                // 修改状态栏的文字字体颜色
                it.optString("statusBarColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let {
                        // Only pure white or pure black changes the status bar text; any other
                        // parsed color leaves it unchanged.
                        when (it) {
                            Color.WHITE -> {
                                changeStatusBarTextColor(true)
                            }
                            Color.BLACK -> {
                                changeStatusBarTextColor(false)
                            }
                        }
                    }
                }

                // 遮罩层背景色修改
                it.optString("bgColor")?.let { color ->
                    ColorUtil.parseColor(color)?.let {
                        leftShadowView.background = BitmapUtil.maskDrawableByColor(resources.getDrawable(R.drawable.left_shadow), it)
                        rightShadowView.background = BitmapUtil.maskDrawableByColor(resources.getDrawable(R.drawable.right_shadow), it)
                        result = true
                    }
                }
            }
        }

        // 没有可用主题或主题缺少背景色时恢复默认样式
        if (!result) {
            defaultTabStyle.copy(DEFAULT_TAB_STYLE)
            // 设置状态栏文字颜色
            changeStatusBarTextColor(false)
            // 设置遮罩层颜色
            leftShadowView.background = BitmapUtil.maskDrawableByColor(resources.getDrawable(R.drawable.left_shadow), defaultTabStyle.titleBackgroundColor)
            rightShadowView.background = BitmapUtil.maskDrawableByColor(resources.getDrawable(R.drawable.right_shadow), defaultTabStyle.titleBackgroundColor)
        }

        // Posts a copy of the current tab so the observer repaints with the updated shared style.
        // Nothing is posted before the first tab has been posted.
        val tabData = TabData()
        val data = tabViewModel?.tabData?.value
        data?.let {
            tabData.apply {
                tabType = data.tabType
                tabText = data.tabText
                style = data.style
                redPointUrl = data.redPointUrl
            }
            tabViewModel?.tabData?.value = tabData
        }
    }

    private fun changeStatusBarTextColor(isWhite: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces every other UI flag on the decor view, not
            // just the status-bar text color. Light status-bar text requires API 23, which this
            // check allows.
            activity?.window?.decorView?.systemUiVisibility = if (isWhite) {
                // White text clears the flags; any other choice sets LIGHT_STATUS_BAR, which gives
                // dark text.
                View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * Defaults page_id to "101" and the session and third ids to empty strings.
     */
    private fun reportBizData(page_id:String? = "101", oper_obj_type:String, oper_obj_id: String,
                                 ses_id: String? = "", third_id: String? = "") {
        ReportManager.reportBizData(page_id = page_id, oper_obj_type = oper_obj_type, oper_obj_id = oper_obj_id, ses_id = ses_id, third_id = third_id)
    }

    /**
     * Maps a global position to its list. For example, with 3 fixed and 2 operation tabs, 0-2 give
     * 1, 3-4 give 2, and 5 and above give 3. Negative positions also fall into 3.
     */
    private fun findSpecificCategory(position: Int): Int {
        return when {
            position in 0 until fixedTabList.size -> 1

            position in fixedTabList.size until fixedTabList.size + opTabList.size -> 2

            else -> 3
        }
    }

    /**
     * Walks all three lists in global order, matching tabLayout's tab indexes. A tab shows its red
     * mark only if it has a URL and is not the current page, so the selected tab's mark is always
     * hidden.
     */
    private fun refreshRedPoint() {
        // 合并所有tab数据，按位置与tabLayout的tab对应
        val tabDataList: ArrayList<TabData> = ArrayList()
        tabDataList.addAll(fixedTabList)
        tabDataList.addAll(opTabList)
        tabDataList.addAll(channelTabList)

        for (index in 0 until tabDataList.size) {
            tabLayout.getTabAt(index)?.customView?.let {
                // 非当前选中的tab才显示红点
                if (tabDataList[index].redPointUrl.isNotEmpty() && index != viewPager.currentItem) {
                    FrescoUtil.load(it.findViewById(R.id.red_mark), UrlUtil.toUri(tabDataList[index].redPointUrl))
                    it.findViewById<SimpleDraweeView>(R.id.red_mark).visibility = View.VISIBLE
                } else {
                    it.findViewById<SimpleDraweeView>(R.id.red_mark).visibility = View.INVISIBLE
                }
            }
        }
    }

    inner class FeedViewPagerAdapter(fm: Fragment) : MyFragmentStateAdapter(fm) {
        /**
         * The page count always equals the combined tab count, so it changes whenever any of the
         * three lists is rebuilt.
         */
        override fun getItemCount(): Int {
            return fixedTabList.size + opTabList.size + channelTabList.size
        }

        /**
         * Fixed positions reuse the prebuilt pages. Operation positions build a hybrid page for
         * the tab URL and stamp it with uptime and wall-clock click times, but only when it
         * already has arguments. Channel positions build a TagWaterfallFragment. Any missing data
         * gives a blank Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when {
                position < fixedTabList.size -> this@FeedsFragment.fragments.getOrNull(position) ?: Fragment()

                position < fixedTabList.size + opTabList.size ->
                    (opTabList.getOrNull(position - fixedTabList.size) as? OpeTabData)?.tabUrl?.let {
                        (HybridHelper.getHybridFragment(it, -1)?.apply {
                            arguments?.let {
                                it.putLong("pageClickTime", SystemClock.uptimeMillis())   // 点击进入页面的时间
                                it.putLong("webPageClickTime", System.currentTimeMillis())
                            }
                        })
                    } ?: Fragment()

                else -> {
                    (channelTabList.getOrNull(position - opTabList.size - fixedTabList.size) as? ChannelTabData)?.let {
                        it.data?.let { data -> TagWaterfallFragment.newInstance(data) }
                    } ?: Fragment()
                }
            }
        }

        /**
         * 将RecyclerView交给MyFrameLayout，并设置分页滑动阈值
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            // Hands the pager's RecyclerView to MyFrameLayout and switches it to the paging touch
            // slop, which needs a longer drag before a swipe starts.
            super.onAttachedToRecyclerView(recyclerView)

            LogUtil.d("ViewPager2", "onAttachedToRecyclerView")
            mFrameLayout?.setRecyclerView(recyclerView)
            recyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        }
    }

    /**
     * A welfare icon click resets the sign-in fetch flag. It then either cancels a guide that is
     * showing or reports a sign-in click, opens the welfare URL when there is one and a context is
     * available, and finally removes the badge.
     */
    private val avoidRepeatClickListener = object : AvoidRepeatClickListener(true) {
        override fun onViewClick(v: View?) {
            when (v?.id) {
                R.id.icon_welfare_center -> {
                    mRefetchSignInFlag = true   // 重置签到检测
                    // 正在显示福利中心引导则取消
                    if (mGuideUtils.isShowWelfareGuide()) {
                        mGuideUtils.cancelWelfareGuide(this@FeedsFragment.view as? ViewGroup)
                        ReportManager.reportBizData(page_id = "101", oper_obj_type = "2", oper_obj_id = "200280")
                    } else {
                        if (needShowSignInGuide) {      // 上报领取奖励的点击
                            ReportManager.reportBizData(page_id = "101", oper_obj_type = "2", oper_obj_id = "200281")
                        }
                    }
                    if (!TextUtils.isEmpty(welfareCenterUrl)) {
                        LogUtil.d(TAG, "welfareCenterUrl is $welfareCenterUrl")
                        context?.let { context ->
                            HybridHelper.openHybridActivity(context, welfareCenterUrl)
                            reportBizData(oper_obj_type = "2", oper_obj_id = "29942", ses_id = if (welfareBadgeView?.hasShow() == true) "1" else "2")
                        }
                    } else {
                        LogUtil.d(TAG, "none welfareCenterUrl for icon")
                    }
                    welfareBadgeView?.unbind()
                }
            }
        }

    }

    companion object {
        /**
         * Stored in the "navigation" preferences and defaults to true. showRankingGuide reads it.
         */
        var needShowRankingGuide: Boolean by PreferenceExt.preference("navigation",
            "need_show_ranking_guide", true, false)
        private const val GUIDE_KEY = "feeds_add_channel_guide_key"
        private const val SP_NAME = "feeds_add_channel_guide_config_file"
        private const val TAG = "FeedsFragment"
        private const val TAB_TEXT_SIZE_SELECTED = 17f
        private const val TAB_TEXT_SIZE_UNSELECTED = 15f
        private const val BADGE_VIEW_SIZE = 6
        private const val BADGE_MARGIN_TOP = 8
        private const val BADGE_MARGIN_RIGHT = 7
        private const val ANIMATION_COUNT = 5
        /**
         * The template for defaultTabStyle. The no-theme branch of applyTheme passes it to copy.
         */
        private val DEFAULT_TAB_STYLE = TabStyle(Color.WHITE, Color.BLACK, Color.GRAY, Color.BLACK, Color.BLACK, Color.RED)

        /**
         * Arguments are set only when a bundle is given.
         */
        fun newInstance(bundle: Bundle? = null): FeedsFragment {
            return FeedsFragment().apply {
                bundle?.let { arguments = it }
            }
        }
    }
}
