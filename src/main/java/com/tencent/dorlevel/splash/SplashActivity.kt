/*
 * Runs the launch screen. onCreate records a start time, posts background start-up work, sets up a
 * full-screen layout and the view model, then takes one of three paths: a new-user guide image, an
 * introduction guide after a cover install, or a configured splash. The configured splash is a
 * default image, a local image on a three-second timer, or a video on high-end devices. Splash
 * paths end in a SplashFinishListener that opens the "guide_label" guide pager. Guide pages
 * advance through nextPage(position), and onRestart resumes the flow from the view model's
 * restartFrom. Timings gathered on the way are reported in onStop.
 */
package com.tencent.dorlevel.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.data.SplashData
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.privacy.PrivacyManager
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.splash.SplashViewModel.Companion.restart_from_adPage
import com.tencent.dorlevel.splash.SplashViewModel.Companion.restart_from_appSetting
import com.tencent.dorlevel.splash.SplashViewModel.Companion.restart_fromn_backGround
import com.tencent.dorlevel.splash.guide.GuideListener
import com.tencent.dorlevel.startup.director.DefaultStartupDirector
import com.tencent.dorlevel.startup.director.MainStartupDirector
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MonitorUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.PermissionUtil2 as PermissionUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.widget.NoScrollViewpager
import com.tencent.qgame.component.hotfix.HotFixManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Observer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 闪屏Activity
 **/
class SplashActivity : BaseActivity(), View.OnClickListener, GuideListener {
    /**
     * Wall-clock time taken at the very start of onCreate; the layout cost, total cost and every
     * timing log line are measured as differences from it.
     */
    internal var startupMillis: Long = 0

    /**
     * Millisecond durations sent together in the onStop time-cost report; a field that has not
     * been assigned by then is reported as 0.
     */
    private var totalCostTimeRItem: Long = 0
    private var initLayoutCostTimeRItem: Long = 0
    internal var subThreadCostTimeRItem: Long = 0
    private var lottieJsonAnalyzingRItem: Long = 0
    internal var animationCostTimeRItem: Long = 0
    private var downloadImgCostTimeRItem: Long = 0

    // 是否自动机完成初始化
    var isAutoMachineInitializeFinish = AtomicBoolean(false)

    // 引导图是否展示完成
    var guideProcessFinish = AtomicBoolean(false)

    // 是否是默认页
    private var isShowDefaultImage = AtomicBoolean(false)

    // 控制声音
    internal var openVoice = true
    // 原生API设置音量中的参数
    private var leftVoice = 1f
    /**
     * Used together with leftVoice as the MediaPlayer volume when the voice button switches sound
     * back on; muting uses 0f for both instead of changing these.
     */
    private var rightVoice = 1f
    // 视频切换后台再显示时的播放位置
    internal var seek: Int = 0

    /**
     * Holds the exact lambda registered in initConfig so onDestroy can unregister that same
     * instance.
     */
    private var frontOrBackgroundSwitchObserver: ((Boolean) -> Unit)? = null
    private var guidePager: NoScrollViewpager? = null
    /**
     * Splash configuration read in splashScreen; it stays null on the first-launch and
     * cover-install paths, so clicks that read its link or name then see null or "".
     */
    private var configData: SplashData? = null
    /**
     * closeVideo stops, resets, releases and nulls this player; the other calls on it sit in try
     * blocks because MediaPlayer throws IllegalStateException when called in a wrong state.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /**
     * Holds the image-splash countdown subscription. Image taps, the splash skip button and
     * onDestroy clear it so the countdown cannot finish the splash after the user has left it.
     */
    private val splashTimer = CompositeDisposable()

    /**
     * Assigned in initViewModel, which runs after initConfig, so the front/background observer
     * registered there can fire while this is still null.
     */
    private var viewModel: SplashViewModel? = null

    /**
     * 获取需要用到的动态权限
     */
    override fun initNecessaryPermissions(): ArrayList<String> {
        // An empty list means no runtime permission is asked for on this launch.
        val permissionsList = ArrayList<String>()
        // These permissions are only requested on a device where the app has never been used, and
        // (like all of the app's start-up work) only once the user has agreed to the privacy terms:
        // before that the app's dialogs are not set up (DialogHelper), and asking would crash.
        if (GuideUtils.isNeverUse() && PrivacyManager.isPrivacyAgreed()) {
            permissionsList.add(Manifest.permission.READ_PHONE_STATE)
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissionsList
    }

    override fun getPermissionTitle(): String {
        return "波洞需要获取手机识别码"
    }

    /**
     * Of the granted permissions, only WRITE_EXTERNAL_STORAGE triggers work here: it schedules the
     * record read from external storage.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (perms.isNotEmpty()) {
            for (perm in perms) {
                if (perm == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    LogUtil.d(TAG, "WRITE_EXTERNAL_STORAGE is granted.")
                    readRecordFromSDCard()
                }
            }
        }
    }

    /**
     * Before API 23 permissions are granted at install time, so reading is assumed allowed; from
     * API 23 on the grant is checked again through PackageManager. The read task goes to the file
     * thread so disk access stays off the main thread.
     */
    private fun readRecordFromSDCard() {
        val canRead: Boolean
        canRead = if (SDK_INT >= Build.VERSION_CODES.M) {
            packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

        if (canRead) {
            ThreadManager.getFileThreadHandler().post(SplashActivityReadRecordTask())
        }
        LogUtil.d(TAG, "canRead SDCard is $canRead")
    }

    /**
     * The background task is posted before super.onCreate so it runs while the layout is built.
     * checkIsCoverInstallation must run before isCoverInstallation is asked. addLaunchCount comes
     * after the branch, so the first-launch check sees the count from before this launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MonitorUtil.startMonitor("page-splash")
        startupMillis = System.currentTimeMillis()
        ThreadManager.getSubThreadHandler().post(SplashActivityOnCreateTask(this))
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        guidePager = findViewById(R.id.guide_pager)
        initConfig()
        initViewModel()
        GuideUtils.checkIsCoverInstallation()
        // First launch shows the new-user guide image. Otherwise a cover install shows the
        // introduction guide, and any other launch shows the configured splash.
        if (GuideUtils.isFirstLaunch()) {
            viewModel?.firstLaunchRItem = SplashViewModel.YES
            showNewUserGuide()
            // If storage access was granted earlier, the records are read now instead of waiting
            // for onPermissionsGranted.
            if (PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readRecordFromSDCard()
            }
        } else {
            if (GuideUtils.isCoverInstallation()) {
                viewModel?.firstLaunchRItem = SplashViewModel.NO
                coverInstallation()
            } else {
                viewModel?.firstLaunchRItem = SplashViewModel.NO
                //闪屏
                splashScreen(object : SplashFinishListener {
                    override fun onFinish() {
                        splashScreenFinish()
                    }
                })
            }
        }

        GuideUtils.addLaunchCount()
    }

    /**
     * Description： 显示新用户引导页
     */
    private fun showNewUserGuide() {
        // The guide image has its own skip button, which leads to nextPage. Video, voice and both
        // splash skip buttons are hidden so only that button is shown.
        findViewById<SimpleDraweeView>(R.id.splashBigImage).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.splash_skip_new_user_guide_btn).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.splashBigImage)
            .background = resources.getDrawable(R.color.splash_bg_color)
        findViewById<VideoView>(R.id.video_view).visibility = View.GONE
        findViewById<TextView>(R.id.voice_btn).visibility = View.GONE
        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
        findViewById<TextView>(R.id.skipBtn_splash).visibility = View.GONE

        findViewById<SimpleDraweeView>(R.id.splashBigImage)
            .setActualImageResource(R.drawable.splash_new_user_guide_image)
        findViewById<ImageView>(R.id.splash_skip_new_user_guide_btn).setOnClickListener(this)

        //动画相关上报
        ReportManager.reportBizData(
            "152",
            null, null, null,
            "1", "10175"
        )
    }

    /**
     * Description： 闪屏图逻辑
     */
    private fun splashScreen(listener: SplashFinishListener) {
        // Any leftover video, voice button and skip button are cleared first. A config missing
        // either its url or its file path falls back to the default image and finishes at once.
        closeVideo(true)
        this.configData = SplashConfig.getCurrentSplashConfig()
        LogUtil.d(TAG, "getCurrentSplashConfig url : " + configData?.url)
        if (configData?.url.isNullOrBlank() || configData?.filePath.isNullOrBlank()) {
            configNull(listener)
        } else {
            configRight(listener)
        }

        //主题配置信息，预先从数据库读取
        ThemeManager.fetchDataFromDbBeforeNet()
    }

    /**
     * Description： 闪屏逻辑结束、展示引导页
     */
    private fun launchVideoFinish() {
        showGuide("guide_label")
    }

    /**
     * Description： 用户覆盖安装、展示介绍引导页
     */
    private fun coverInstallation() {
        showGuide("guide_introduce")
    }

    /**
     * Description： 闪屏结束、展示引导页
     */
    private fun splashScreenFinish() {
        showGuide("guide_label")
    }

    /**
     * Description： 本地无配置信息直接展示默认闪屏页
     */
    private fun configNull(listener: SplashFinishListener) {
        LogUtil.d(TAG, "config is null")
        showDefaultImage()
        listener.onFinish()
    }

    /**
     * Description： 本地有配置信息执行一系列展示条件判断
     */
    private fun configRight(listener: SplashFinishListener) {
        LogUtil.d(TAG, "config is right")
        // A url different from the one SplashEngine remembers marks a new config, so the counters
        // reload from it. The same url keeps the remaining count: with showCount 3, showConfig
        // leaves 2, then 1 and then 0 on later launches, after which the default image is used.
        configData?.let {
            if (it.url != SplashEngine.imgUrl) {
                setPreferenceData(it) //初始化保存的次数和时间戳
            }
            viewModel?.imageUrlRItem = it.url
        }
        // filePath is joined to filesDir by plain string concatenation, so it has to begin with a
        // path separator to name a file inside that directory.
        val file = File(filesDir.toString() + configData?.filePath)
        //本地配置信息展示条件判断（播放条件判断、图片文件完整性判断）
        if (!file.exists() || !file.isFile || SplashEngine.imgCount <= 0) {
            showDefaultImage()
            listener.onFinish()
            LogUtil.d(TAG, "local resource file has broken or count is 0 path : "
                    + configData?.filePath + " exist : " + file.exists() + " count : " + SplashEngine.imgCount)
        } else {
            showConfig(file, listener)
            LogUtil.d(TAG, "right resource file has in local")
        }
    }

    /**
     * On API 28 and lower the base context is wrapped in SplashActivityAttachContextWrapper; newer
     * versions attach the given context unchanged.
     */
    override fun attachBaseContext(newBase: Context) {
        if (SDK_INT <= Build.VERSION_CODES.P) {
            super.attachBaseContext(SplashActivityAttachContextWrapper(newBase, newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onPause() {
        super.onPause()
        // The position is read whether or not the video view is visible; a hidden or idle view
        // gives whatever VideoView reports.
        this.seek = findViewById<VideoView>(R.id.video_view).currentPosition
        LogUtil.d(TAG, "video progress onPause seek : " + this.seek + " ")
    }

    /**
     * Playback stops here rather than in onDestroy so no sound plays while the screen is hidden.
     * The report then falls back to YES for completion and first launch, and to "" for the url,
     * when the view model has no value.
     */
    override fun onStop() {
        super.onStop()
        val videoView = findViewById<VideoView?>(R.id.video_view)
        videoView?.stopPlayback()
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
            LogUtil.d(TAG, e.message)
        }

        //启动耗时上报
        ReportManager.reportTimeCost(
            "splash",
            "initial",
            (viewModel?.animationPlayCompleteRItem ?: SplashViewModel.YES).toString(),
            viewModel?.imageUrlRItem ?: "",
            (viewModel?.firstLaunchRItem ?: SplashViewModel.YES).toString(),
            timestamp1 = totalCostTimeRItem,
            timestamp2 = downloadImgCostTimeRItem,
            timestamp3 = initLayoutCostTimeRItem,
            timestamp4 = subThreadCostTimeRItem,
            timestamp5 = animationCostTimeRItem,
            timestamp6 = lottieJsonAnalyzingRItem
        )
        LogUtil.d(
            TAG,
            "[tech report] main_biz_id = splash ,sub_biz_id = initial , " +
                "reserve1 = ${viewModel?.animationPlayCompleteRItem ?: SplashViewModel.YES} , " +
                "reserve2 = ${viewModel?.imageUrlRItem ?: ""} , reserve3 = ${viewModel?.firstLaunchRItem ?: SplashViewModel.YES} ," +
                "timestamp1 = $totalCostTimeRItem , timestamp2 = $downloadImgCostTimeRItem , timestamp3 = $initLayoutCostTimeRItem , " +
                "timestamp4 = $subThreadCostTimeRItem , timestamp5 = $animationCostTimeRItem ," +
                " timestamp6 = $lottieJsonAnalyzingRItem"
        )
    }

    /**
     * Order: unregister the observer, release the video, drop the window background, then dispose
     * the timer, all before the base class tears down.
     */
    override fun onDestroy() {
        frontOrBackgroundSwitchObserver?.let {
            GlobalEventManager.removeFrontOrBackgroundSwitchObserver(it)
        }
        closeVideo(true)
        window?.setBackgroundDrawable(null)
        splashTimer.clear()
        super.onDestroy()
    }

    /**
     * High-end devices count as able to show the animation; this gates both the video splash type
     * and the decoded guide background.
     */
    private fun supportLottie(): Boolean {
        return DeviceUtil.isHighEndDevice()
    }

    /**
     * 设置系统UI显示状态并完成后续初始化
     */
    private fun initConfig() {
        setFullScreen()
        setSystemUiStyle(false)
        findViewById<SimpleDraweeView>(R.id.splashBigImage).setOnClickListener(this)
        findViewById<TextView>(R.id.voice_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.skipBtn).setOnClickListener(this)
        findViewById<TextView>(R.id.skipBtn_splash).setOnClickListener(this)

        // Measured after setContentView, so it covers base-activity setup plus layout inflation.
        initLayoutCostTimeRItem = (System.currentTimeMillis() - startupMillis)
        LogUtil.d(TAG, "init layout cost time : $initLayoutCostTimeRItem")
        UploadManager.getInstance()
        NotchUtils.hasNotch(this)
        //监听前台后台切换
        frontOrBackgroundSwitchObserver = GlobalEventManager
            .addFrontOrBackgroundSwitchObserver { showToFront ->
                if (showToFront) {
                    // Returning to the front marks restartFrom as background unless it already
                    // records the ad page or app settings. Those two markers survive the return so
                    // onRestart can act on them.
                    if (viewModel?.restartFrom != restart_from_adPage) {
                        if (viewModel?.restartFrom != restart_from_appSetting) {
                            viewModel?.restartFrom = restart_fromn_backGround
                        }
                    }
                }
                // inBackGround mirrors the switch: false when shown to front, true when sent to
                // background.
                if (viewModel != null) {
                    viewModel?.inBackGround = !showToFront
                }
            }
        //初始化WebBundle
        WebBundleManager.init()
    }

    private fun initViewModel() {
        // The view model is scoped to this activity and then added as a lifecycle observer so it
        // receives this activity's lifecycle events; get never returns null, which is why !! is
        // used.
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        lifecycle.addObserver(viewModel!!)
    }

    /**
     * VideoView offers no volume API, so its private mMediaPlayer field is read by reflection. Any
     * reflection failure is logged and ignored, and a null or non-MediaPlayer value leaves the
     * volume unchanged.
     */
    private fun setVolume(left: Float, right: Float, videoView: Any?) {
        try {
            @SuppressLint("PrivateApi")
            val mMediaPlayer = Class.forName("android.widget.VideoView").getDeclaredField("mMediaPlayer")

            mMediaPlayer.isAccessible = true
            val mediaPlayer: Any? = mMediaPlayer.get(videoView)

            if (mediaPlayer is MediaPlayer) {
                mediaPlayer.setVolume(left, right)
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, e.toString())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.splashBigImage -> {

                // Taps count only while a configured image (not the default) is visible.
                if (!(isShowDefaultImage.get()) && findViewById<SimpleDraweeView>(R.id.splashBigImage)
                        .visibility == View.VISIBLE
                ) {
                    // A tap with a link stops the countdown, opens the activity page and sets
                    // restartFrom to the ad page, so coming back runs splashScreenFinish from
                    // onRestart.
                    if (configData?.link?.isNotEmpty() == true) {
                        ReportManager.reportBizData(
                            "148",
                            "1489876543201", null, null,
                            "3",
                            "20423", null, null, null, null, configData?.name ?: ""
                        )
                        splashTimer.clear()
                        if (configData?.link?.isEmpty() == true) {
                            splashScreenFinish()
                        } else {
                            // 跳转到活动页
                            SplashJumpUtil.toActivePage(this, configData?.link)
                            viewModel?.inAdPage = true
                            viewModel?.restartFrom = restart_from_adPage
                        }
                    }
                }
            }

            R.id.skipBtn -> {
                //动画相关上报,视频结束/跳过
                ReportManager.reportBizData(
                    "152", null, null, null,
                    "2", "20468"
                )
                // 0 marks the animation as not played to the end in the onStop report; the video
                // view is stopped but left in place before the guide opens.
                viewModel?.animationPlayCompleteRItem = 0
                closeVideo(false)
                launchVideoFinish()
                LogUtil.d(TAG, "first lunch click skip button showLabels")
            }

            R.id.skipBtn_splash -> {
                ReportManager.reportBizData(
                    "148",
                    "1489876543201", null, null,
                    "3",
                    "20424", null, null, null, null, configData?.name ?: ""
                )

                // Skipping a configured splash sets its remaining count to 0 and stores that, so
                // later launches show the default image until a config with a new url reloads the
                // counts in setPreferenceData.
                splashTimer.clear()
                if (!(isShowDefaultImage.get())) {
                    SplashEngine.imgCount = 0
                    SplashConfig.updateSplashShowCount(configData, SplashEngine.imgCount)
                }
                closeVideo(true)
                splashScreenFinish()
                LogUtil.d(TAG, "unFirst lunch click skip button toNextActivity")
            }

            R.id.voice_btn -> {
                // The new state is applied both to the mediaPlayer field and to the VideoView's
                // internal player through reflection.
                openVoice = !openVoice
                if (openVoice) {
                    //动画相关上报,视频声音开
                    ReportManager.reportBizData(
                        "152", null, null, null,
                        "2", "20508", "2"
                    )
                    findViewById<TextView>(R.id.voice_btn).setBackgroundResource(R.drawable.voice_open)
                    try {
                        mediaPlayer?.setVolume(leftVoice, rightVoice)
                    } catch (e: IllegalStateException) {
                        LogUtil.d(TAG, e.message)
                    }

                    setVolume(1f, 1f, findViewById(R.id.video_view))
                } else {
                    //动画相关上报,视频声音关
                    ReportManager.reportBizData(
                        "152", null, null, null,
                        "2", "20508", "1"
                    )
                    findViewById<TextView>(R.id.voice_btn).setBackgroundResource(R.drawable.voice_close)
                    try {
                        mediaPlayer?.setVolume(0f, 0f)
                    } catch (e: IllegalStateException) {
                        LogUtil.d(TAG, e.message)
                    }

                    setVolume(0f, 0f, findViewById(R.id.video_view))
                }
            }

            R.id.splash_skip_new_user_guide_btn -> {
                nextPage()
                //新用户引导跳过上报
                ReportManager.reportBizData(
                    "152", null, null, null,
                    "2", "200278"
                )
            }
        }
    }

    /**
     * Voice and skip buttons are always hidden; removeView also hides the video view. stop is
     * called only while playing, then reset and release follow, and the field is nulled so later
     * calls skip the player.
     */
    private fun closeVideo(removeView: Boolean = false) {
        findViewById<TextView>(R.id.voice_btn).visibility = View.GONE
        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
        if (removeView) {
            findViewById<VideoView>(R.id.video_view).visibility = View.GONE
        }
        findViewById<VideoView>(R.id.video_view).stopPlayback()
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.reset()
                mediaPlayer?.release()
            }
        } catch (e: IllegalStateException) {
            LogUtil.d(TAG, e.message)
        }
        mediaPlayer = null
    }

    /**
     * Coming back from the ad page opens the guide, and coming back from app settings moves to the
     * next page. Coming back from the background changes nothing, so the current screen simply
     * carries on.
     */
    override fun onRestart() {
        super.onRestart()
        LogUtil.d(TAG, "onRestart")
        when (viewModel?.restartFrom) {
            restart_from_adPage -> {
                splashScreenFinish()
            }
            restart_from_appSetting -> {
                nextPage()
            }
            restart_fromn_backGround -> {

            }
        }
    }

    /**
     * Description： 将闪屏背景图设为默认图
     */
    private fun showDefaultImage() {
        findViewById<SimpleDraweeView>(R.id.splashBigImage).visibility = View.VISIBLE
        findViewById<VideoView>(R.id.video_view).visibility = View.GONE
        findViewById<TextView>(R.id.voice_btn).visibility = View.GONE
        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
        findViewById<ImageView>(R.id.splash_skip_new_user_guide_btn).visibility = View.GONE
        // Once set, taps on the big image are ignored and the splash skip button no longer zeroes
        // the stored count.
        isShowDefaultImage.set(true)
        LogUtil.d(TAG, "show default image")
    }

    /**
     * Copies the config's show count, url and limit start and end into SplashEngine; configRight
     * calls this only when the url changed.
     */
    private fun setPreferenceData(data: SplashData) {
        SplashEngine.imgCount = data.showCount
        SplashEngine.imgUrl = data.url
        SplashEngine.imgLimitStart = data.limitStart
        SplashEngine.imgLimitEnd = data.limitEnd
    }

    /**
     * Description： 根据本地闪屏配置和图片展示类型设置图片、视频展示
     */
    private fun showConfig(file: File, listener: SplashFinishListener) {
        // The count is decremented and saved before anything is shown, so a splash that is
        // interrupted still counts. Example: 1 becomes 0 and is stored, so the next launch takes
        // the count-used-up branch.
        SplashEngine.imgCount = SplashEngine.imgCount - 1
        SplashConfig.updateSplashShowCount(configData, SplashEngine.imgCount)
        LogUtil.d(TAG, "the splash config is showing")

        ReportManager.reportBizData(
            "148",
            "1489876543201", null, null,
            "3",
            "30145", null, null, null, null, configData?.name ?: ""
        )

        SplashEngine.setDate()

        // Type 0 is an image and type 1 a video. Any other type leaves the screen as it is and
        // never calls the listener.
        when (configData?.type) {
            0 -> {
                LogUtil.d(TAG, "show type is image")
                closeVideo(true)
                findViewById<SimpleDraweeView>(R.id.splashBigImage).visibility = View.VISIBLE
                SplashEngine.setImage(
                    findViewById(R.id.splashBigImage),
                    findViewById(R.id.skipBtn_splash), Uri.fromFile(file)
                )
                // Emits 0, 1 and 2 at 0s, 1s and 2s on a background scheduler and delivers them on
                // the main thread; take(3) ends the stream after the third value. The disposable
                // is kept so taps or skip can stop it.
                val disposable = Observable
                    .interval(0, 1, TimeUnit.SECONDS, ThreadManager.Schedulers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(3)
                    .subscribe(SplashActivityShowConfigConsumer(listener))
                splashTimer.add(disposable)
            }
            1 -> {
                //根据手机硬件配置，若高端机型，运行动画，否则展示闪屏图
                if (supportLottie()) {
                    LogUtil.d(TAG, "show type is animation")
                    findViewById<VideoView>(R.id.video_view).visibility = View.VISIBLE
                    setVideo(file, listener)
                } else {
                    LogUtil.d(TAG, "show type is animation but not support lottie")
                    closeVideo(true)
                    showDefaultImage()
                    listener.onFinish()
                }
            }
        }
    }

    /**
     * 实现自动机方案，SplashActivity中实现
     */
    fun initAutoMachine() {
        // MainStartupDirector is chosen only for a non-empty name of the main process; other names
        // get DefaultStartupDirector. A null name leaves the global director unchanged, and
        // onApplicationCreate then runs on whatever director is set, or is skipped if none is.
        val processName: String? = ProcessUtil.myProcessName(application)
        if (processName != null) {
            val startupDirector = if (!TextUtils.isEmpty(processName)) {
                if (ProcessUtil.isMainProcess(application)) {
                    MainStartupDirector()
                } else {
                    DefaultStartupDirector()
                }
            } else {
                DefaultStartupDirector()
            }
            BaseActivity.gStartupDirector = startupDirector
        }
        BaseActivity.gStartupDirector?.onApplicationCreate()

        LogUtil.d(TAG, "auto machine is loaded")
    }

    internal fun checkHotFix() {
        // The patch update is keyed by the current account uid.
        HotFixManager.getInstance().updatePatch(AccountUtil.getUid())
    }

    private fun setFullScreen() {
        ViewUtil.hideBottomUIMenu(window)
    }

    private fun showGuide(vararg guideKeys: String) {
        // With no keys the pager is hidden before moving on. When the keys resolve to no guides,
        // the flow moves on without touching the pager.
        if (guideKeys.isEmpty()) {
            guidePager?.visibility = View.GONE
            nextPage()
            return
        }
        val allGuide = GuideUtils.getGuides(guideKeys.toList(), this)
        if (allGuide.isEmpty()) {
            nextPage()
            return
        }

        guidePager?.adapter = SplashActivityGuideAdapter(this, allGuide,
            supportFragmentManager)
        guidePager?.visibility = View.VISIBLE
        guidePager?.setOnTouchListener(SplashActivityGuideTouchListener)
        // High-end devices get a decoded background image, delivered through a callback; other
        // devices get a plain solid colour.
        if (supportLottie()) {
            guidePager?.let { view ->

                ImageUtil.decodeImage(view.resources, R.drawable.guide_background,
                    SplashActivityGuideDecodeCallback(view), true)
            }
        } else {
            guidePager?.setBackgroundColor(Color.parseColor("#48D0FF"))
        }
    }

    override fun guideFinish() {
        // The flag is recorded first, and the next activity opens here only if the start-up work
        // already finished.
        guideProcessFinish.set(true)
        if (isAutoMachineInitializeFinish.get()) {
            toNextActivity()
        }
    }

    override fun nextPage(position: Int) {
        when (position) {
            GuideListener.PAGE_NEXT -> {
                guidePager?.let { pager ->
                    val count: Int = pager.adapter?.count ?: 0
                    // The pager advances without animation while a next page exists. Example: 3
                    // pages with currentItem 2 gives 3 > 3, which is false, so the guide finishes.
                    // An empty adapter or a missing pager finishes at once.
                    if (count > 0 && count > pager.currentItem + 1) {
                        pager.setCurrentItem(pager.currentItem + 1, false)
                    } else {
                        guideFinish()
                    }
                } ?: run {
                    guideFinish()
                }
            }
            GuideListener.OPEN_NOCTCE_DIALOG -> {

                // Deny dismisses the dialog and moves on. Allow opens this app's permission
                // settings and marks restartFrom, so onRestart calls nextPage when the user
                // returns.
                DialogUtils.createCustomDialog(this, "", "", "不允许", "允许",
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        nextPage()
                    },

                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        PermissionUtil.gotoPermissionSetting(this, "com.tencent.dorlevel")
                        if (viewModel != null) {
                            viewModel?.restartFrom = restart_from_appSetting
                        }
                    }).show()
            }
            else -> {
                nextPage()
            }
        }
    }

    fun toNextActivity() {
        // The isFinishing guard makes a second call do nothing once finish has run.
        if (!isFinishing) {
            closeVideo(false)
            guidePager?.visibility = if (!GuideUtils.hasGuide()) View.GONE else View.VISIBLE
            totalCostTimeRItem = (System.currentTimeMillis() - startupMillis)
            LogUtil.d(TAG, "Splash layout LaunchTime : $totalCostTimeRItem")
            // A valid scheme extra routes there instead of the navigation screen. Both paths
            // finish this activity and close the page monitor.
            if (!schemeRoute()) {
                val intent = Intent(baseContext, NavigationActivity::class.java)
                intent.putExtra("key_of_need_wave_animation", true)
                startActivity(intent)
                overridePendingTransition(R.anim.navigation_alpha_in_anim, R.anim.splash_out_anim)
            }
            finish()
            MonitorUtil.endMonitor("page-splash")
        }
    }

    /**
     * A null or broken file falls back to the default image and finishes at once. Otherwise the
     * background turns black, the image is hidden, and the volume follows openVoice before the
     * path is set.
     */
    private fun setVideo(videoFile: File?, listener: SplashFinishListener) {
        val startLoadTime = System.currentTimeMillis()
        LogUtil.d(TAG, "ready to play video time:" + (startLoadTime - startupMillis))

        if (videoFile == null) {
            LogUtil.d(TAG, "videoFile is null")
            showDefaultImage()
            listener.onFinish()
        } else if (!videoFile.exists() || !videoFile.isFile) {
            LogUtil.d(TAG, "videoFile is broken")
            showDefaultImage()
            listener.onFinish()
        } else {
            findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(R.color.black)
            findViewById<VideoView>(R.id.video_view).visibility = View.VISIBLE
            findViewById<SimpleDraweeView>(R.id.splashBigImage).visibility = View.GONE
            val path = videoFile.absolutePath
            LogUtil.d(TAG, "videoFile path is $path")
            findViewById<VideoView>(R.id.video_view).apply {
                if (openVoice) {
                    setVolume(1f, 1f, findViewById(R.id.video_view))
                } else {
                    setVolume(0f, 0f, findViewById(R.id.video_view))
                }
                setVideoPath(path)
                LogUtil.d(TAG, "start to prepare video time : " + (System.currentTimeMillis() - startLoadTime)
                        + " , currentTime : " + (System.currentTimeMillis() - startupMillis))

                setOnPreparedListener(
                    SplashActivityVideoPreparedListener(this@SplashActivity, path, startLoadTime, listener))
                setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // A tap acts only while the video is visible, a link exists and no ad page
                        // was opened yet. The splash is finished before the activity page opens,
                        // and inAdPage blocks repeat taps. Every touch is consumed.
                        if (findViewById<VideoView>(R.id.video_view).visibility == View.VISIBLE
                                && (configData?.link?.isNotEmpty() == true
                                        && (viewModel?.inAdPage == false))) {
                            listener.onFinish()
                            ReportManager.reportBizData(
                                "148",
                                "1489876543201",
                                null, null, "3",
                                "20423", null, null, null, null, configData?.name ?: "")
                            if (configData?.link?.isEmpty() == true) {
                                listener.onFinish()
                                return true
                            }
                            // 跳转到活动页
                            SplashJumpUtil.toActivePage(this@SplashActivity, configData?.link)
                            viewModel?.inAdPage = true
                        }
                        return true
                    }
                })

                setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mp: MediaPlayer?) {
                        LogUtil.d(TAG, "video has play finish time : "
                                + (System.currentTimeMillis() - startLoadTime) + " , currentTime : " + (System.currentTimeMillis() - startupMillis))
                        // Completion keeps the video view in place (removeView false); the error
                        // path below removes it.
                        closeVideo(false)
                        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
                        listener.onFinish()
                    }
                })

                setOnErrorListener(object : MediaPlayer.OnErrorListener {
                    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        LogUtil.d(TAG, "video has play fail time : " + (System.currentTimeMillis() - startLoadTime)
                                + " , currentTime : " + (System.currentTimeMillis() - startupMillis))
                        closeVideo(true)
                        findViewById<TextView>(R.id.skipBtn).visibility = View.GONE
                        listener.onFinish()
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener and finish the splash a second time.
                        return true
                    }
                })
            }
        }
    }

    /**
     * 是否是有效的Scheme
     */
    private fun schemeRoute(): Boolean {
        // Reading the extra is wrapped so that any throwable leaves scheme null. Only an absolute,
        // hierarchical URI whose scheme equals the literal checked here is routed.
        var scheme: String? = null
        try {
            scheme = intent.getStringExtra("scheme")
        } catch (e: Throwable) {
        }
        if (!TextUtils.isEmpty(scheme)) {
            val uri = Uri.parse(scheme)
            if (uri.isAbsolute && uri.isHierarchical) {
                if ("boodo" == uri.scheme) {
                    RouterActivity.route(uri, this)
                    return true
                }
            }
        }

        return false
    }

    companion object {
        /**
         * Tag used for every log line in this class.
         */
        const val TAG = "SplashActivity"

        const val SP_NAME_SPLASH = "splash"
        const val SP_KEY_VERSION_CODE = "version_code"
        const val SP_KEY_HAS_LOAD_ASSERT = "has_load_assert"
        const val SP_KEY_NEW_FLAGS = "new_flags"
        const val SP_KEY_NEW_USER_GUIDE = "new_user_guide"
        const val SP_KEY_VISTOR_HAS_MODIFY = "visitor_has_modify"
        const val SP_KEY_LOTTIE_HAS_PLAY = "lottie_has_play"
        const val SP_KEY_INTRODUCE_1_4_0 = "introduce_1_4_0"

    }
}
