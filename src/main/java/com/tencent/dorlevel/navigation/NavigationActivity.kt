package com.tencent.dorlevel.navigation

import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.tabs.TabLayout
import com.tencent.hybrid.fragment.host.HybridFragment
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.GlobalEventReceiver
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.LaputaAVManager
import com.tencent.dorlevel.av.cache.VideoPlayerPool
import com.tencent.dorlevel.base.tips.SUBaseStrongSmallTips
import com.tencent.dorlevel.base.tips.SUBaseStrongTips
import com.tencent.dorlevel.base.tips.SUBaseTips
import com.tencent.dorlevel.config.WaveAnimSwitch
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.config.data.CommonConfigLoadedEvent
import com.tencent.dorlevel.config.common.LaunchConfig
import com.tencent.dorlevel.config.data.NotificationTipsConfig
import com.tencent.dorlevel.data.logic.DataLogic
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.im.attention.ShortcutBadgeUtils
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.login.LoginManager
import com.tencent.dorlevel.login.LoginSource
import com.tencent.dorlevel.navigation.data.NavigationData
import com.tencent.dorlevel.navigation.attention.UnreadStore
import com.tencent.dorlevel.navigation.feeds.PullTipsEvent
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsUtils
import com.tencent.dorlevel.navigation.feeds.epoch.LostUserGuideHelper
import com.tencent.dorlevel.navigation.feeds.epoch.event.LostUserGuideEvent
import com.tencent.dorlevel.navigation.feeds.epoch.event.LostUserGuideTipsEvent
import com.tencent.dorlevel.navigation.framework.FrameworkFragment
import com.tencent.dorlevel.navigation.framework.ITabSelectable
import com.tencent.dorlevel.navigation.framework.ITopScrollable
import com.tencent.dorlevel.navigation.framework.component.recommend.RecommendDataPreloader
import com.tencent.dorlevel.navigation.label.LabelViewController
import com.tencent.dorlevel.navigation.mine.MineTabFragment
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.navigation.waterfall.TagRecommendDataSource
import com.tencent.dorlevel.navigation.waterfall.epoch.tagrecommend.TagRecommendSource
import com.tencent.dorlevel.navigation.waterfall.epoch.view.ChannelRankingView
import com.tencent.dorlevel.navigation.wave.WaveAnimHelper
import com.tencent.dorlevel.navigation.wave.WaveView
import com.tencent.dorlevel.common.paging.PagingWnsDataSource
import com.tencent.dorlevel.privacy.PrivacyManager
import com.tencent.dorlevel.process.ProcessManager
import com.tencent.dorlevel.push.liveupdate.LiveUpdater
import com.tencent.dorlevel.recording.RecordManager
import com.tencent.dorlevel.recording.sourcepage.RecordingMainActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.splash.SplashConfig
import com.tencent.dorlevel.splash.SplashFragment
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.DateUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.FrescoUtil.downLoadPic
import com.tencent.dorlevel.utils.LauncherIconUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ReportEventHelper
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.utils.SystemUtils
import com.tencent.dorlevel.utils.TabClickReporter
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.extensions.setVisible
import com.tencent.dorlevel.utils.extensions.tag
import com.tencent.dorlevel.utils.view.toJSONObject
import com.tencent.dorlevel.utils.extensions.uiDelay
import com.tencent.dorlevel.utils.orientation.DoubleClickHandler
import com.tencent.dorlevel.view.helper.TopicRankHelper
import com.tencent.dorlevel.widget.DriverDialog
import com.tencent.dorlevel.wns.protocols.toFriendNumRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Observer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.navigation_activity.*
import org.jetbrains.anko.dip
import org.json.JSONObject

class NavigationActivity : BaseActivity(), Animation.AnimationListener, TabLayout.OnTabSelectedListener, GuideStateListener, FeedsConfigHelper.OnFeedsConfigChangeListener, ImeiUtil.OnImeiSuccessListener, ITabSelectable {
    private var splashFragment: SplashFragment? = null
    private var navigation: TabLayout? = null
    private var content: FrameLayout? = null
    private var navigationGroup: FrameLayout? = null
    private var navigationAnimView : WaveView? = null
    private var navigationContainer: RelativeLayout? = null
    private var publishGuide: View? = null
    private var lostUserGuideTip: SUBaseStrongSmallTips? = null
    private var bottomGuideView: SUBaseTips? = null
    private var currentFragment: Fragment? = null
    private var calcExitTimeStamp: Long = 0
    private var themeChangeObserver: Observer? = null
    private var frontOrBackgroundObserver: Observer? = null
    private var viewModel: NavigationViewModel? = null
    private var isNeedClosePublishGuide = false
    private var loginGuideAnimIn: TranslateAnimation? = null
    private var loginGuideAnimOut: TranslateAnimation? = null

    private var isWindowFocus = false
    private var isShowVersionGuiding = false

    private var isPageLoaded = false
    private var isNeedShowDriverDialog = false
    private var isRecordPublishGuide = false

    private var currentIndex = -1

    private val fragments = SparseArray<Fragment>()
    private val isAddFragmentItem = SparseBooleanArray()
    private val tabNames = hashMapOf<String, Int>()
    private val targetTabNames = hashMapOf<String, kotlin.Pair<Int, String>>()

    init {
        fragments.put(0, FrameworkFragment.newInstance(0))
        fragments.put(1, FrameworkFragment.newInstance(1))
        fragments.put(3, FrameworkFragment.newInstance(3))
        fragments.put(4, FrameworkFragment.newInstance(4))
        isAddFragmentItem.put(0, false)
        isAddFragmentItem.put(1, false)
        isAddFragmentItem.put(3, false)
        isAddFragmentItem.put(4, false)
        tabNames["feed"] = 0
        tabNames["follow"] = 1
        tabNames["zone"] = 3
        tabNames["profile"] = 4
        targetTabNames["recommend"] = kotlin.Pair(0, "recommend")
        targetTabNames["follow"] = kotlin.Pair(0, "follow")
        targetTabNames["hot"] = kotlin.Pair(0, "hot")
        targetTabNames["channel"] = kotlin.Pair(0, "channel")
        targetTabNames["ac_recommend"] = kotlin.Pair(1, "ac_recommend")
        targetTabNames["collect"] = kotlin.Pair(1, "collect")
        targetTabNames["comic"] = kotlin.Pair(1, "comic")
        targetTabNames["anim"] = kotlin.Pair(1, "anim")
        targetTabNames["recommend_wall"] = kotlin.Pair(1, "recommend_wall")
        setImmersiveMode(true)
    }

    private val doubleClickHandler: DoubleClickHandler<TabLayout.Tab> by lazy {
        DoubleClickHandler<TabLayout.Tab>().apply {
            singleTapListener = { tab ->
                tab?.position?.let { dispatchTabClickEvent("onTabClickWhenSelected", it) }
            }

            doubleTapListener = { tab ->
                tab?.position?.let { dispatchTabClickEvent("onTabDoubleClickWhenSelected", it) }
            }
        }
    }
    private var isFirstSelection = true
    var gotoMedalAfterLogin = AtomicBoolean(false)
    var medalUrl = "https://medal.example/pages/app/user/medal.html?_bdwv=305&_bdwvx=4&_nav_titleclr=FFFFFF&_nav_txtclr=FFFFFF"

    private var closeLoginTip = AtomicBoolean(false)
    private var canShowBottomLoginGuide = AtomicBoolean(false)

    override fun initNecessaryPermissions(): ArrayList<String> {
        return if (checkPrivacyDialog()) {
            arrayListOf()
        }  else {
            arrayListOf(
                WRITE_EXTERNAL_STORAGE,
                READ_PHONE_STATE
            )
        }
    }

    override fun getPermissionTitle(): String {
        return "波洞需要存储权限"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val createTime = System.currentTimeMillis()
        var time = createTime
        SplashConfig.init()
        super.onCreate(savedInstanceState)
        isSplashing = true

        initViewModel()
        var timeNew = System.currentTimeMillis()
        LogUtil.log(TAG_LAUNCH, "Navigation super onCreate cost ${timeNew - time}")
        time = timeNew
        preLoad()
        timeNew = System.currentTimeMillis()
        LogUtil.log(TAG_LAUNCH, "preLoad cost ${timeNew - time}")

        if (SplashConfig.isFirstLaunch() || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)) {
            needWaveAnim = false
        }
        NavigationHelper.resumeCache()

        RecommendUtil.createCostInfo.reset()

        RecommendUtil.createCostInfo.time = System.currentTimeMillis()

        setContentView(R.layout.navigation_activity)

        timeNew = System.currentTimeMillis()
        LogUtil.log(TAG_LAUNCH, "Navigation setContentView cost ${timeNew - RecommendUtil.createCostInfo.time}")

        initView()

        preLoad2()

        GlobalEventReceiver(this).setCallback(object : GlobalEventReceiver.Callback {
            override fun onReceive(event: Any?) {
            }
        })

        val followDisposable = NavigationHelper.getFollowLocalData()?.subscribe({
            val data = JSONObject(it)
            viewModel?.data?.value?.friendNumRsp = data.toFriendNumRsp()
        }, {
            LogUtil.log(tag(), "preloadFollowLocalData error, msg = ${it.message}")
        })
        followDisposable?.let {
            addDisposable(it)
        }

        themeChangeObserver = ThemeManager.observe {
            LogUtil.log("NavigationActivity_THEME", "observe the new theme")
            initNavigation()
        }

        time = System.currentTimeMillis()

        initNavigation()

        timeNew = System.currentTimeMillis()
        LogUtil.log(TAG_LAUNCH, "initNavigation cost ${timeNew - time}")

        doOnCreate()

        val disposable = RxBus.toFlowable(CommonConfigLoadedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isNeedClosePublishGuide = true
                if (LoginManager.isLogin() && isNeedShowDriverDialog) {
                    isNeedShowDriverDialog = false
                    showDriverDialog()
                }
            }, {
                LogUtil.error(TAG_LAUNCH, "${it.message}")
            })
        addDisposable(disposable)

        HybridPageOpener.preload(1000L)

        LogUtil.log(TAG_LAUNCH, "Navigation onCreate cost ${System.currentTimeMillis() - createTime}")
    }

    private fun doOnCreate() {
                FeedsConfigHelper.addOnFeedsConfigChangeListener(this)

                handleIntent(intent)

                open = true

                RecommendUtil.createCostInfo.cost = System.currentTimeMillis() - RecommendUtil.createCostInfo.time

                subscribeAccountChange {
                }

                redManager.initialize()

                followTabGuideHelper.initialize()

                bottomGuideHelper.initialize(bottomGuideView, navigation)

                lostUserGuideHelper.initLostUserGuideAction(this, lostUserGuideTip)

                isNeedClosePublishGuide = true

                if (SplashConfig.isFirstLaunchCompat()){
                    canShowBottomLoginGuide.set(false)
                } else{
                    canShowBottomLoginGuide.set(true)
                }
                subscribe(LoginGuideEvent::class.java) {
                    showLoginGuide(it.isShown, it.needAnim)
                }

                subscribe(FreeForLimitedTimeEvent::class.java) {

                    val tip = FreeForLimitedTimeUtil.tip
                    val subTip = FreeForLimitedTimeUtil.subTip
                    val btnTip = FreeForLimitedTimeUtil.tipBtn

                    if (!tip.isBlank()){
                        loginGuideContainer.setTipsText(tip)
                    }

                    if (!subTip.isBlank()){
                        loginGuideContainer.setTipsSubText(subTip)
                    }

                    if (!btnTip.isBlank()){
                        loginGuideContainer.setButtonText(btnTip)
                    }

                    RxBus.post(when (FreeForLimitedTimeUtil.getShowNewUserTipType()) {

                        NewUserTipType.NEW_STYLE_LOGIN_TYPE -> {
                            LoginGuideEvent(true, true)
                        }

                        NewUserTipType.OLD_STYLE_LOGIN_TYPE -> {
                            LoginGuideEvent(false, showOldGuide = true)
                        }

                        else -> {
                            LoginGuideEvent(false, showOldGuide = false)
                        }

                    })
                }

                FreeForLimitedTimeUtil.init()

                checkRealTarget(intent)

                NewMedalCollector.forceRefresh()
    }


    private fun doOnPageLoaded() {
        isPageLoaded = true
        registerFrontObserver()
        HybridIdleTaskHelper.instance.addIdleTask(UnreadStore.PreloadTask())
        HybridIdleTaskHelper.instance.addIdleTask(WebBundleManager.PreloadWebBundleTask())
        notifyPageLoaded()
        checkOverlaysPermission()
        showPushTipDialog()
        if (labelController?.canEnterBoodo() == true) {
            labelController?.showLabelsView(navigationContainer) {
                labelController = null
                doUserGuide()
            }
        } else {
            doUserGuide()
        }
    }

    private fun doUserGuide() {
        if (currentIndex == 0) {
            isShowVersionGuiding = guideUtils.showWelfareGuide(navigationContainer, this@NavigationActivity)
        }
        if (!isShowVersionGuiding) {
            bottomGuideHelper.checkAndShowGuide(this)
        }
    }

    fun hasNotScrolledByUser() = (fragments[0] as? FrameworkFragment)?.isPageScrolled()?.not() ?: false

    /** The recommend tab refreshed its list: the kept recommend page needs no refresh on the next start. */
    fun resetRecommend(refreshed: Boolean) {
        if (refreshed) RecommendCacheHelper.needRefresh = false
    }

    private fun registerFrontObserver() {
        frontOrBackgroundObserver = GlobalEventManager.subscribe() {
            if (it == true) {
                UnreadStore.setUnread(tag())
                onLoginSuccessGuide()
                ShortcutBadgeUtils.bindBadge()
            }
        }
    }

    private fun initView() {
        content = findViewById(R.id.bottom_content)
        navigation = findViewById(R.id.navigation) as TabLayout
        navigationGroup = findViewById(R.id.navigation_group)
        navigationContainer = findViewById(R.id.navigation_container)
        navigationAnimView = findViewById(R.id.navigation_anim_container)
        bottomGuideView = findViewById(R.id.publish_entrance_guide)

        navigationContainer?.post {
            ReportEventHelper.addReportEventFunc(this)
            ReportEventHelper.addReportEventReportFunc(this)
        }

        loginGuideContainer.setBaseStrongTipsClickListener(object : SUBaseStrongTips.OnClickListener{
            override fun onLeftClick(leftRootView: View) {
                RxBus.post(LoginGuideEvent(false))
                closeLoginTip.set(true)

                ReportManager.reportData(pageId = "", module = "", operId = "", ext19 = "")
                RxBus.post(LostUserGuideEvent())
            }

            override fun onRightClick(rightRootView: View) {
                showLoginGuide2()
            }

        })

        loginGuideContainer.setOnClickListener {
            showLoginGuide2()
        }

        lostUserGuideTip = findViewById(R.id.lostUserGuideTip)
    }

    private fun showLoginGuide2() {
        LoginManager.login(this, fromType = LoginSource.fromLoginGuide(), callBack = object : LoginDialog.LoginCallback {
            override fun onLoginSuccess() {
            }

            override fun onLoginCancel() {
            }

            override fun onLoginFail() {
            }
        })
        ReportManager.reportData(pageId = "", module = "", operId = "")
    }

    private fun preLoad2() {
        splashFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.splash_content, it)
            transaction.commitAllowingStateLoss()
        }
    }

    fun hideSplashFragment() {
        if (isSplashing) {
            isSplashing = false
            if (SplashConfig.isFirstLaunchCompat() && FeedsUtils.mSpecifiedStartTab != null) {
                toSpecifiedTab(FeedsUtils.mSpecifiedStartTab)
                FeedsUtils.mSpecifiedStartTab = null
            }

            onSplashingEnd?.invoke()
            onSplashingEnd = null
            if (isWindowFocus) {
                doAnim()
                LogUtil.log(TAG_LAUNCH, "doAnim when hideSplashFragment")
            }

            realHideSplashFragment()

        }
    }

    private fun showPushTipDialog() {
        val pushTipNotificationSetting = SystemUtils.isNotificationEnabled(this)

        if (!pushTipNotificationSetting) {
            if (!SplashConfig.isFirstLaunchCompat()) {
                var timeStamp: Long by PreferenceExt.preference(SP_NAME_PUSH_TIP, SP_KEY_PUSH_TIP_DIALOG_LONG, 0L, false)
                val daysBetweenTwo = DateUtil.daysBetween(timeStamp, System.currentTimeMillis())
                if (daysBetweenTwo >= NotificationTipsConfig.getNotiTipDialogInterval(this)) {
                    DialogUtils.createPushSwitchTipDialog(this).show()
                    ReportManager.reportData(pageId = "", module = "", operId = "")
                    //更新最后弹push提示框的时间
                    timeStamp = System.currentTimeMillis()
                    LogUtil.log(tag(), "has shown the push tip dialog ")
                }
            }
        }
        ReportManager.reportData(pageId = "", module = "", operId = "", ext1 = "", ext11 = if (pushTipNotificationSetting) "" else "")

    }

    /**
     *
     * 检测隐私政策
     * @return true 隐私政策展示，false，不展示
     */
    private fun checkPrivacyDialog(): Boolean{
        var shown = false
        if (!PrivacyManager.isAgreed()
        ) {
            shown = true
            DialogUtils.createPrivacyDialog(this, DialogInterface.OnClickListener { dialog, which ->
                LogUtil.log(tag(), "user click the cancel privacy dialog")
                ReportManager.reportData(pageId = "", module = "", operId = "")
                200L.uiDelay { finish() }
            },
                DialogInterface.OnClickListener { dialog, which ->
                    LogUtil.log(tag(), "user click agree button on privacy dialog")
                    ReportManager.reportData(pageId = "", module = "", operId = "")
                    PrivacyManager.setAgreed(true)
                    dialog.dismiss()
                    if (needPermission()) {
                        requestPermissions()
                    } else {
                        splashFragment?.requestPermissionsHandled()
                    }
                }).show()
        }
        return shown
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isNeedClosePublishGuide && publishGuide?.visibility == View.VISIBLE) {
            publishGuide?.setVisible(false)
            isNeedClosePublishGuide = false
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun onLoginSuccessGuide() {
        UnreadStore.subscribeUnread {
            if (UnreadStore.getUnreadCount() > 0L){
                followTabGuideHelper.onUnreadMsgArrived()
                redManager.refreshMessageTabRedPoint()
            }
        }
    }

    internal fun dispatchRecordingPage() {
        isNeedClosePublishGuide = true
        val intent = Intent(this, RecordingMainActivity::class.java)
        intent.putExtra("recordingPageFrom", 1)

        startActivity(intent)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        doubleClickHandler.handleClick(tab)
        LogUtil.log(tag(), "onTabReselected, tab=$tab")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        if (tab != navigation?.getTabAt(currentIndex) && tab.position != 2) {
            RxBus.post(LostUserGuideTipsEvent(tab.position == 1))
            //发送关注tab引导提示事件
            if (tab.position == 1) {

                val showOldLoginTip = LoginManager.isLogin().not() && SplashConfig.isShowOldLoginGuide()
                val showNewLoginTip = FreeForLimitedTimeUtil.getShowNewUserTipType() == NewUserTipType.NEW_STYLE_LOGIN_TYPE

                RxBus.post(LoginGuideEvent(showNewLoginTip, true, showOldLoginTip))

            } else {
                RxBus.post(LoginGuideEvent(false, true))
            }

            navigation?.getTabAt(currentIndex)?.let {
                it.customView?.findViewById<SimpleDraweeView>(R.id.icon)?.setImageURI(TabConfig.tabInfo[currentIndex].iconNormal, this)
                it.customView?.findViewById<TextView>(R.id.name)?.setTextColor(tabNameColorActive)
            }
            tab.customView?.findViewById<SimpleDraweeView>(R.id.icon).also {
                tab.customView?.findViewById<TextView>(R.id.name)?.setTextColor(tabNameColorNormal)
                if (!isFirstSelection && it != null && TabConfig.tabInfo[tab.position].iconUrl != null) {
                    it.downLoadPic(TabConfig.tabInfo[tab.position].iconUrl, controllerListener = object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            animatable?.start()
                        }
                    })
                }
            }

            //上报切换tab日志
            TabClickReporter.report(getTabName(tab.position))
            reportTabShow(tab.position)
            isFirstSelection = false

            FeedsUtils.updateCurrentTab(tab.position)
        }
    }

    private fun getTabName(i : Int) : String{
        return when(i){
            0 -> "tab-main-feeds"
            1 -> "tab-main-follow"
            2 -> "tab-main-post"
            3 -> "tab-main-category"
            4 -> "tab-main-me"
            else -> "tab-main-unkown"
        }
    }

    private fun reportTabShow(i : Int) {
        fragments[i]?.let {
            currentIndex = i
            //真正切换底层Fragment的代码
            switchFragment(i, it)
            ///真正改变红点数量的地方
            val lastNumber = redManager.getRedPointView(i)?.isRedPointLighting() ?: false
            redManager.getRedPointView(i)?.click()

            followTabGuideHelper.onTabChanged()
            val tabNameStr = TabConfig.tabInfo.getOrNull(i)?.tabName ?: ""
            ReportManager.reportData(
                pageId = "", module = "", operId = "",
                ext1 = i.toString(),
                ext14 = if (lastNumber) "1" else "2",
                ext19 = tabNameStr
            )
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this as FragmentActivity)[NavigationViewModel::class.java]
        viewModel?.data?.value = NavigationData()
        viewModel?.let {
            lifecycle.addObserver(it)
        }
    }

    private fun initNavigation() {
        LogUtil.log(TAG_LAUNCH, "init navigation currentIndex : $currentIndex")
        redManager.clear()
        navigation?.removeAllTabs()
        navigation?.removeOnTabSelectedListener(this)
        TabConfig.initTabInfo()
        navigation?.addOnTabSelectedListener(this@NavigationActivity)
        (0 until TabConfig.tabInfo.size).forEach { i ->

            val info = TabConfig.tabInfo[i]
            val isSelected = i == currentIndex
            navigation?.newTab()?.also {
                it.setCustomView(R.layout.navigation_tab_item_layout)
                val icon = it.customView?.findViewById<SimpleDraweeView>(R.id.icon)
                icon?.setImageURI(if (isSelected)
                    TabConfig.tabInfo[i].iconSelected else TabConfig.tabInfo[i].iconNormal, this@NavigationActivity)
                val name = it.customView?.findViewById<TextView>(R.id.name)
                name?.setTextColor(if (isSelected) tabNameColorNormal else tabNameColorActive)

                if (i == 2) {
                    val layoutParams = icon?.layoutParams
                    layoutParams?.width = dip(BOTTOM_POST_TAB_SIZE)
                    layoutParams?.height = dip(BOTTOM_POST_TAB_SIZE)
                    icon?.layoutParams = layoutParams
                }
                if (info.tabName.isNullOrEmpty()) {
                    name?.visibility = View.GONE
                } else {
                    name?.text = info.tabName
                }
                if (i == 2) {
                    val oo = i
                    it.customView?.setOnClickListener {
                        redManager.getRedPointView(oo)?.click()
                        if (LoginManager.isVisitor()) {
                            LoginManager.login(this, callBack = object : LoginDialog.LoginCallback {
                                override fun onLoginSuccess() {
                                    isNeedShowDriverDialog = true
                                }

                                override fun onLoginCancel() {
                                }

                                override fun onLoginFail() {
                                }
                            })
                        } else {
                            showDriverDialog()
                        }
                    }
                } else {
                    val oo = i
                    it.customView?.setOnClickListener {
                        navigation?.getTabAt(oo)?.select()
                    }
                }
                navigation?.addTab(it, false)
                it.customView?.also { view ->
                    when(i){
                        1 -> redManager.bindFollowBadgeView(view)
                        2 -> redManager.bindBadgeView(view, i, arrayOf("tabPublisher.voiceDub"))
                        3 -> redManager.bindMessageTabBadgeView(view)
                        4 -> redManager.bindProfileBadgeView(view)
                    }
                }
            }
        }
    }

    private fun showDriverDialog() {
        bottomGuideHelper.checkDriver()
        DriverDialog(this, currentIndex).show()

        if (isRecordPublishGuide) {
            isRecordPublishGuide = false
            ReportManager.reportData(pageId = "", module = "", operId = "")
        }
    }

    private fun switchFragment(index: Int, fragment: Fragment) {
        if (fragment != currentFragment) {

            if (fragment is HybridFragment) {
                fragment.arguments?.putLong("pageClickTime", SystemClock.uptimeMillis())
                fragment.arguments?.putLong("webPageClickTime", System.currentTimeMillis())
            }

            val transaction = supportFragmentManager.beginTransaction()
            (0 until fragments.size()).forEach {
                val item = fragments.valueAt(it)
                if (item != fragment && item != null && item.isVisible) {
                    transaction.hide(item)
                }
            }


            val bundle = fragment.arguments?:Bundle()
            bundle.putLong(TAB_CLICK_TIME, System.currentTimeMillis())
            if (!fragment.isAdded || !fragment.isStateSaved) {
                fragment.arguments = bundle
            }

            if (isFragmentAdded(index)) {
                transaction.show(fragment)
            } else {
                transaction.add(R.id.bottom_content, fragment)
                LogUtil.log(tag(), "add fragment hashCode ${fragment.hashCode()}")
            }
            currentFragment = fragment
            transaction.commitAllowingStateLoss()
        }
    }

    private fun isFragmentAdded(i: Int): Boolean {
        if (isAddFragmentItem[i]) {
            return true
        } else {
            isAddFragmentItem.put(i, true)
        }
        return false
    }

    private fun dispatchTabClickEvent(command: String, index: Int) {

        val data = mapOf("index" to index).toJSONObject()
        LogUtil.log(this.tag(), "[double click] index: $index")
        RxBus.post(StateSyncEvent(command, null, data))
    }

    private fun getCurrentVisibleFragment(): Fragment? {
        return if (currentFragment?.isVisible == true) currentFragment else null
    }

    private fun handleIntent(intent: Intent?, isFromNewIntent: Boolean = false) {
        try {
            if (intent?.getBooleanExtra(KEY_OF_SCROLL_TO_FOLLOW_TOP, false) == true) {
                val fragment = fragments[1]
                if (fragment != null && fragment.isAdded) {
                    (fragment as? ITopScrollable)?.scrollToTop()
                }
            }
            intent?.getStringExtra("tab_name")?.let {
                selectTabByName(it)
                return
            }
            intent?.getStringExtra("tabName")?.let {
                selectTabByName(it)
                intent.getStringExtra("subTabName")?.let {
                    (currentFragment as? ITabSelectable)?.selectTabByName(it)
                    return
                }
                return
            }
            intent?.getStringExtra("targetTab")?.let {
                targetTabNames[it]?.let {
                    val (index, subName) = it
                    selectTabByIndex(index)
                    (currentFragment as? ITabSelectable)?.selectTabByName(subName)
                    return
                }
                return
            }
        } catch (e: Throwable) {
            LogUtil.error(tag(), e.toString())
        }
        isOnNewIntent(intent, isFromNewIntent)
    }

    private fun checkRealTarget(intent: Intent?) {
        try {
            val realTarget = intent?.getParcelableExtra<Uri>("real_target_uri")
            if (realTarget != null) {
                Router.build(realTarget).go(this)
                LogUtil.info(tag(), "checkReadTarget: go to real activity -> $realTarget")

            }
        } catch (e: Throwable) {
            LogUtil.error(tag(), e.toString())
        }
    }

    private fun isOnNewIntent(intent: Intent?, isFromNewIntent: Boolean) {
        try {
            if (!isFromNewIntent || intent?.getBooleanExtra("isFromRoute", false) == true) {
                toSpecifiedTab(FeedsUtils.getStartTab())
            }
        } catch (e: Throwable) {
            LogUtil.error(tag(), e.toString())
        }
    }

    private fun toSpecifiedTab(specifiedStartTab: String?) {
        val (tabIndex, pageName) = getTabMapByPageName(specifiedStartTab)
        navigation?.let {
            it.getTabAt(tabIndex)?.let {
                if (!it.isSelected) {
                    it.select()
                    updateBottomTabIconView(it, tabIndex)
                    LogUtil.log(tag(), "jump in recommend fragment")
                }
            }
        }
        currentFragment = fragments[tabIndex] ?: fragments[0]
        (currentFragment as? ITabSelectable)?.selectTabByName(pageName)
    }

    private fun getTabMapByPageName(pageName: String?): kotlin.Pair<Int, String> {
        if (pageName?.startsWith("operate_") == true) {
            val feedListName = pageName.substring("operate_".length)
            val realName = if (TextUtils.isEmpty(feedListName)) "recommend" else feedListName
            return kotlin.Pair(0, realName)
        } else {
            return pageName?.let { targetTabNames[it] } ?: kotlin.Pair(0, "recommend")
        }
    }

    override fun selectTabByName(tabName: String) {
        val tabPosName = tabName
        var chooseId = navigation?.selectedTabPosition ?: 0
        try {
            chooseId = tabNames[tabPosName] ?: TabConfig.tabInfo.indexOfFirst { it.tabName == tabPosName }
        } catch (e: Throwable) {
            LogUtil.info(tag(), "onNewIntent exception!", e)
        }
        selectTabByIndex(chooseId)
    }

    private fun selectTabByIndex(chooseId: Int) {
        if (chooseId != navigation?.selectedTabPosition) {
            val it = navigation?.getTabAt(chooseId)
            it?.select()

            it?.let {
                updateBottomTabIconView(it, chooseId)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        redManager.clear()
        followTabGuideHelper.clear()
        FeedsConfigHelper.delOnFeedsConfigChangeListener(this)
        frontOrBackgroundObserver?.let {
            GlobalEventManager.unsubscribe(it)
        }
        themeChangeObserver?.let {
            ThemeManager.unsubscribe(it)
        }
        VideoPlayerPool.clear()
        LaputaAVManager.setCurrentPlayer(null)
        TagRecommendDataSource.requestedTags.clear()
        TagRecommendSource.requestedTags.clear()
        DataLogic.clear()
        Fresco.getImagePipeline().clearMemoryCaches()//清除draweeview缓存释放内存
        LiveUpdater.update()
        PagingWnsDataSource.clear()
        ChannelRankingView.clearCache()
        bottomGuideHelper.destroy()
        lostUserGuideHelper.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getCurrentVisibleFragment()?.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 10 && requestCode == 100) {

            val dialog = DialogUtils.createCustomDialog(this, titleText = null, contentText = "发布成功，帖子正在审核中，大约需要10分钟哦", rBtnText = "").also {
                it.hideNegativeButton()
            }
            dialog.show()
        }
    }

    override fun doOnBackPressed(): Boolean {
        if (!super.doOnBackPressed()) {
            if (System.currentTimeMillis() - calcExitTimeStamp > DOUBLE_CLICK_GAP_TIME) {
                ToastUtil.show(this, getString(R.string.navigation_exit_toast))
                LogUtil.log(tag(), "the first click on back key for exit")
            } else {
                LogUtil.log(tag(), "exit the app")
                ProcessManager.removeAllAutoKill()
                LauncherIconUtil.needChangeIcon()
                TopicRankHelper.clearStatus()
                ReportManager.flush()
                open = false
                isSplashing = true
                finish()
            }
            calcExitTimeStamp = System.currentTimeMillis()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        inForeground = true
    }

    override fun onPause() {
        inForeground = false
        NavigationHelper.pauseCache()
        super.onPause()
    }

    override fun finish() {
        NavigationHelper.resumeCache()
        super.finish()
    }

    private fun updateBottomTabIconView(oo: TabLayout.Tab, chooseId: Int) {
        val size = TabConfig.tabInfo.size

        if (chooseId >= 0) {
            if (size > chooseId) {
                oo.customView?.findViewById<SimpleDraweeView>(R.id.icon)?.setImageURI(TabConfig.tabInfo[chooseId].iconSelected, this)
            }
        }

        oo.customView?.findViewById<TextView>(R.id.name)?.setTextColor(tabNameColorNormal)
    }

    //显示登录引导
    private fun showLoginGuide(show: Boolean, showBottom: Boolean) {
        val showNewLoginTip = FreeForLimitedTimeUtil.getShowNewUserTipType() == NewUserTipType.NEW_STYLE_LOGIN_TYPE
        val canShowBottomLoginGuide = !closeLoginTip.get() && this@NavigationActivity.canShowBottomLoginGuide.get() && currentIndex == 1

        if (showNewLoginTip && show && canShowBottomLoginGuide) {
            if (loginGuideAnimOut != null){
                loginGuideAnimOut?.reset()
                loginGuideAnimOut?.cancel()
            }

            loginGuideView.visibility = View.VISIBLE

            ReportManager.reportData(pageId = "", module = "", operId = "")

            if (showBottom) {
                if (loginGuideAnimIn == null){
                    setLoginGuideInAnim()
                }
                loginGuideView.startAnimation(loginGuideAnimIn)

                showLoginGuideGif()
            }

        } else if (showBottom && loginGuideView.visibility == View.VISIBLE) {
            if (loginGuideAnimOut == null){
                setLoginGuideOutAnim()
            }
            loginGuideAnimOut?.setAnimationListener(this)
            loginGuideView.startAnimation(loginGuideAnimOut)

        } else {
            loginGuideView.visibility = View.GONE
        }

    }

    private fun setLoginGuideInAnim() {
        loginGuideAnimIn = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
        loginGuideAnimIn?.duration = 1000
    }

    private fun setLoginGuideOutAnim() {
        loginGuideAnimOut = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
       loginGuideAnimOut?.duration = 500
    }

    private fun showLoginGuideGif(){
        if (SplashConfig.isFirstLaunchCompat()) {
            1000L.uiDelay {
                loginGuideGif.downLoadPic(FrescoUtil.getAssetUri("login_guide_gif.gif"), loop = true, controllerListener = object : BaseControllerListener<ImageInfo>() {
                    var count = 0
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        if (anim != null) {
                            if (count == 0) {

                                anim.start()
                                count++
                            } else {
                                loginGuideGif.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onGuideEnd() {
        canShowBottomLoginGuide.set(true)
        isShowVersionGuiding = false

        showLabelViewIfNeedInner()
        bottomGuideHelper.checkAndShowGuide(this)
        RxBus.post(LoginGuideEvent(FreeForLimitedTimeUtil.getShowNewUserTipType() == NewUserTipType.NEW_STYLE_LOGIN_TYPE, true, FreeForLimitedTimeUtil.getShowNewUserTipType() == NewUserTipType.OLD_STYLE_LOGIN_TYPE))
        RxBus.post(PullTipsEvent())
        LogUtil.log(tag(), "onGuideEnd: send PullTipsEvent")
    }

    override fun onAnimationRepeat(p0: Animation?) {

    }

    override fun onAnimationEnd(p0: Animation?) {
        loginGuideView.visibility = View.GONE
    }

    override fun onAnimationStart(p0: Animation?) {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isFirstShow) {
            isWindowFocus = true
            isFirstShow = false
            splashFragment?.onFocusWindow()
            if (!isSplashing) {
                doAnim()
                LogUtil.log(TAG_LAUNCH, "doAnim when onWindowFocusChanged")
            }
        }


    }

    private fun doAnim(){
        if (needWaveAnim && WaveAnimSwitch.isOpen.get()) {
            if (labelController?.canEnterBoodo() != true) {
                navigationAnimView?.let {
                    (WaveAnimHelper(baseContext,it,navigationContainer)).startAnim()
                    //动画延时
                    1440L.uiDelay { doOnPageLoaded() }
                }
            } else {
                doOnPageLoaded()
            }
        } else {
            doOnPageLoaded()
        }
    }

    private fun checkOverlaysPermission() {
    }

    private fun realHideSplashFragment() {
        splashFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
        splashFragment = null
    }

    private fun preLoad() {
        if (SplashConfig.isFirstInstall()) {
            LaunchConfig.prepare(0)
        }

        FeedsUtils.onSpecifiedStartTabChanged {
            toSpecifiedTab(it)
        }

        splashFragment = SplashFragment(this)

        splashFragment?.initAutoMachine()

        SplashConfig.prepare()

        if (SplashConfig.isFirstLaunchCompat()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val granted = SystemUtils.checkPermission(this, WRITE_EXTERNAL_STORAGE)
                if (granted) {
                    readRecordFromSDCard()
                    LogUtil.log(TAG_LAUNCH, "readRecordFromSDCard() when preLoad()")
                }
            }
        }

        if (NavigationHelper.isNeedPhonePermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val granted = SystemUtils.checkPermission(this, READ_PHONE_STATE)
            if (granted) {
                preloadRecommendData()
                LogUtil.log(TAG_LAUNCH, "preloadRecommendData() when preLoad()")
            }
        } else {
            val time = System.currentTimeMillis()
            preloadRecommendData()
            LogUtil.log(TAG_LAUNCH, "preloadRecommendData() not need request permission cost ${System.currentTimeMillis() - time}")
        }

        NavigationLaunchHelper.enterWave()

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (perms.isNotEmpty()) {
            perms.forEach {
                if (it == READ_PHONE_STATE) {
                    FeedsConfigHelper.refreshFeedsConfig()
                    FeedsUtils.requestLabelConfig()
                }
                if (it == WRITE_EXTERNAL_STORAGE &&
                    SplashConfig.isFirstLaunchCompat()) {
                    readRecordFromSDCard()
                    LogUtil.log(TAG_LAUNCH, "onPermissionsGranted: WRITE_EXTERNAL_STORAGE so I readRecordFromSDCard")
                }
                if (it == READ_PHONE_STATE &&
                    NavigationHelper.isNeedPhonePermission()) {
                    preloadRecommendData()
                    LogUtil.log(TAG_LAUNCH, "onPermissionsGranted: READ_PHONE_STATE so I preloadRecommendData")
                }
            }
        }
        splashFragment?.requestPermissionsHandled()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if(perms.contains(READ_PHONE_STATE)){
            ImeiUtil.addOnImeiSuccessListener(this)
        }
        super.onPermissionsDenied(requestCode, perms)
        if (perms.contains(READ_PHONE_STATE) &&
            NavigationHelper.isNeedPhonePermission()) {
            preloadRecommendData()
            LogUtil.log(TAG_LAUNCH, "onPermissionsDenied: READ_PHONE_STATE so I preloadRecommendData")
        }
        splashFragment?.requestPermissionsHandled()
    }

    override fun onImeiSuccess() {
        FeedsConfigHelper.refreshFeedsConfig()
        FeedsUtils.requestLabelConfig()
    }

    private fun readRecordFromSDCard() {
        ThreadManager2.getUiHandler().post {
            RecordManager.readRecordFromSDCard()
        }
    }

    private fun preloadRecommendData() {
        LogUtil.log(tag(), "preloadRecommendData")
        RecommendCacheHelper.preload(true)
        RecommendDataPreloader.preload()
    }

    override fun onFeedsConfigChanged(changedState: Int) {
        LogUtil.warn(tag(), "onFeedsConfigChanged: switch recommend fragment, gray mode=$changedState")
        FeedsConfigHelper.changeCurrentModeConfig(changedState)
        switchFrameworkFragment(0)
        switchFrameworkFragment(1)
        initNavigation()
    }

    override fun onLabelConfigReceive(needShow: Boolean) {
        showLabelViewIfNeedInner()
    }

    private fun showLabelViewIfNeedInner() {
        val pagePosition = getTabMapByPageName(FeedsUtils.getStartTab())
        val currentPage =  fragments[pagePosition.first]
        val visible = (currentPage as? BaseFragment)?.isVisibleOfComponent() ?: false
        val showLabel = labelController?.canEnterBoodo() ?: false

        LogUtil.log(tag(), "showLabelViewIfNeed pageLoaded is $isPageLoaded" + " visible is $visible" + " showLabel is $showLabel" + " showGuide is $isShowVersionGuiding")
        if (isPageLoaded && visible && showLabel && isShowVersionGuiding.not()) {
            labelController?.showLabelsView(navigationContainer) {
                labelController = null
            }
        }

    }


    private fun switchFrameworkFragment(index: Int) {
        fragments[index]?.also {

            isAddFragmentItem.put(index, false)
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()

            val newFragment = FrameworkFragment.newInstance(index)
            fragments.put(index, newFragment)
            if (currentIndex == index) {
                switchFragment(index, newFragment)
            }

        }
    }

    fun getRootView(): RelativeLayout? {
        return navigationContainer
    }

    companion object {
        const val TAG_LAUNCH = "NavigationActivity_Launch"

        private val tabNameColorActive  = Color.rgb(153, 153, 153)
        private val tabNameColorNormal = Color.rgb(51, 51, 51)

        const val DOUBLE_CLICK_GAP_TIME = 2000L
        const val BOTTOM_POST_TAB_SIZE = 50f

       const val KEY_OF_SCROLL_TO_FOLLOW_TOP = "key_of_scroll_to_follow_top"

        var isSplashing = true
            private set

        var onSplashingEnd: (() -> Unit)? = null

        private var open = false

        private var inForeground = false

        fun isOpen() = open

        fun isOpenInForeground() = open && inForeground

        /** The main screen is still behind its splash or is not in the foreground. */
        fun isNavigationSuspended() = isSplashing || !inForeground

        /** The recording entrance shows unless the remote "dudrecord_switch" turns it off. */
        fun recordEntranceSwitch(): Boolean = CommonConfig.optBoolean("dudrecord_switch", "record_entrance", true)

        const val TAB_CLICK_TIME = "tabClickTime"

        const val PRELOAD_WEBBUNDLE_DELAY = 1000L

        const val RECOMMEND_TO_REFRESH_ANIM = "recommend_to_refresh.webp"

        const val SP_NAME_PUSH_TIP = ""

        const val SP_KEY_PUSH_TIP_DIALOG_LONG = "key_push_tip_dialog_long"

        const val SP_KEY_PUSH_TIP = "key_push_tip"
    }

    private val guideUtils by lazy {
        NavigationGuideManager()
    }
    private val bottomGuideHelper by lazy {
        NavigationBottomGuideHelper()
    }
    private val followTabGuideHelper by lazy {
        NavigationFollowTabGuideHelper(this)
    }
    private val lostUserGuideHelper: LostUserGuideHelper by lazy {
        LostUserGuideHelper()
    }

    private var labelController: LabelViewController? = LabelViewController()

    private val redManager by lazy {
        NavigationRedPointHelper(this)
    }

    private var isFirstShow: Boolean = true
    private var needWaveAnim: Boolean = true
}
