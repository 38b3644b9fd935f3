/*
 * Runs the launch screen inside NavigationActivity, choosing by first launch, privacy consent and
 * cover installation between a bundled introduction video, a new-user image, and a configured
 * splash image or video with a countdown, followed by a pager of guide fragments. initAutoMachine
 * runs a startup director and checkHotFix on ThreadManager2.subHandler. guideFinish and that
 * background task each set their own flag and then read the other's, so whichever finishes second
 * calls toNextActivity, which nextActivityStarted lets run only once. SplashEngine holds the
 * remaining show count of the configured creative; it drops by one on each display and is zeroed
 * on skip. A SplashViewModel step lets onResume carry on after an ad jump or a permission-settings
 * visit, and an instance built without a host shows only one image taken from its arguments.
 */
package com.tencent.dorlevel.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.BaseFragment
import com.tencent.dorlevel.FullScreenVideoView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.data.SplashData
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.NavigationStartupHelper
import com.tencent.dorlevel.navigation.feeds.epoch.FeedsConfigHelper
import com.tencent.dorlevel.navigation.feeds.epoch.StartTabDataHelper
import com.tencent.dorlevel.privacy.PrivacyManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.router.RouterActivity
import com.tencent.dorlevel.splash.guide.GuideListener
import com.tencent.dorlevel.startup.director.DefaultStartupDirector
import com.tencent.dorlevel.startup.director.MainStartupDirector
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.PageTracker
import com.tencent.dorlevel.utils.PermissionUtil2
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.widget.NoScrollViewpager
import com.tencent.qgame.component.hotfix.HotFixManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_splash.*
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * host is null only for pages made by newInstance; onCreateView and onViewCreated check it to
 * choose between the single-image layout and the full launch flow.
 */
@SuppressLint("FragmentConstructors")
class SplashFragment(private val host: NavigationActivity? = null) : BaseFragment(), View.OnClickListener, GuideListener {
    companion object {
        /**
         * Arguments key for a drawable resource id that initView passes to setImageResource.
         */
        const val ARG_IMG = "img"

        /**
         * Creates a host-less instance, so only initView's single image is shown and onViewCreated
         * skips the launch flow.
         */
        fun newInstance(): BaseFragment {
            return SplashFragment()
        }

        /**
         * Companion state shared by every instance for the life of the process; once it is true,
         * init stops re-checking the two permissions and privacy consent.
         */
        var firstLaunchPermissionHandled: Boolean = false

        /**
         * True while the bundled introduction video is the active screen; onPause, onStop,
         * onResume and the skip button all branch on it.
         */
        var playingProductIntroductionVideo = false
    }

    /** The launch host's NavigationActivity; an image page made by [newInstance] has none. */
    private val mActivity: NavigationActivity
        get() = host ?: activity as NavigationActivity

    /**
     * The configured creative, set only in showSplash; on the first-launch and cover-installation
     * paths it stays null and the reports fall back to empty names.
     */
    private var configData: SplashData? = null

    /**
     * Set by initAutoMachine and used as the zero point for the cost fields below, which onStop
     * reports together.
     */
    private var startupMillis: Long = 0
    private var downloadImgCostTimeRItem: Long = 0
    private var subThreadCostTimeRItem: Long = 0
    private var initLayoutCostTimeRItem: Long = 0
    private var totalCostTimeRItem: Long = 0

    private var frontOrBackgroundSwitchObserver: ((Boolean) -> Unit)? = null

    private var splashSkipNewUserGuideBtn: View? = null

    private var viewModel: SplashViewModel? = null

    private var guidePager: NoScrollViewpager? = null
    private var splashBigImage: SimpleDraweeView? = null
    private var videoView: FullScreenVideoView? = null
    private var rootView: View? = null
    private var voiceBtn: View? = null
    private var skipBtn: TextView? = null

    /**
     * Video position saved in onPause; when it is nonzero, setVideoInner's prepared listener seeks
     * to it instead of starting over.
     */
    private var seek: Int = 0

    // 是否焦点在启动页，计数器在获取焦点后眼创建
    private var isFocusOnWindow: Boolean = false
    // 是否需要显示计数器
    private var isNeedCountDown: Boolean = false

    // 沉浸式相关
    private var currentSplashType = 0
    // 计数器已走过的秒数
    private var currentCountTime: Long = 0
    // 开屏结束回调
    private var splashFinishListener: SplashFinishListener? = null
    // 计数器时间
    private var countDownTime: Long = 3
    // 声音
    private var openVoice = true

    /**
     * showGuide sets this to 1, after which the skip button opens the label guide instead of
     * ending a configured splash.
     */
    private var guideStep: Int = 2  // 默认2，表示初始值

    /**
     * Holds the countdown subscriptions. clear() disposes them on skip, on an ad jump and in
     * onDestroy, so no pending tick can call the finish listener afterwards, and the container
     * stays usable for a later startCountDown.
     */
    private val splashTimer: CompositeDisposable = CompositeDisposable()

    // 开屏图片已展示，获取焦点后开始计时
    private var isFirstLaunchDone: Boolean = false

    // 代指自动机是否加载完成
    private var isAutoMachineInitializeFinish = AtomicBoolean(false)

    /**
     * Paired with isAutoMachineInitializeFinish. Each side sets its own flag before it reads the
     * other's, so at least one side always sees both set; if both sides do, nextActivityStarted
     * drops the second call.
     */
    private var guideProcessFinish = AtomicBoolean(false)

    // Ensures toNextActivity runs only once.
    private var nextActivityStarted = AtomicBoolean(false)

    /**
     * Set by showDefaultImage; while it is true, tapping the image does not jump and skipping does
     * not zero the show count.
     */
    private var isDefaultImageShown = AtomicBoolean(false)

    private val isDebugVersion: Boolean
        get() = AppSettings.isDebugVersion

    /**
     * Runs for every instance, host-less image pages included. The flag becomes true only if
     * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are both granted and privacy is agreed, and the
     * && chain stops at the first false.
     */
    init {
        FeedsConfigHelper.refreshFeedsConfig()
        StartTabDataHelper.requestStartTabInfo()
        if (!firstLaunchPermissionHandled) {
            firstLaunchPermissionHandled = PermissionUtil2.checkPermission(AppHolder.getAppContext(), Manifest.permission.READ_PHONE_STATE)
                    && PermissionUtil2.checkPermission(AppHolder.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PrivacyManager.isPrivacyAgreed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace opened here is closed in toNextActivity.
        PageTracker.beginTrace("page-splash")
        super.onCreate(savedInstanceState)
        // The view model has to exist before onViewCreated, which records the splash type into it.
        initViewModel()
    }

    /**
     * Sets startupMillis, then on the sub handler picks and starts a startup director, checks for
     * a patch, and stores the elapsed time as the sub-thread cost.
     */
    fun initAutoMachine() {
        startupMillis = System.currentTimeMillis()

        ThreadManager2.subHandler.post {
            autoMachine()
            checkHotFix()

            val cost = System.currentTimeMillis().minus(startupMillis)
            LogUtil.debug("NavigationActivity_Launch", StringBuilder().append("auto machine launch time : ").append(cost).toString())
            subThreadCostTimeRItem = cost
            // The flag is set before guideProcessFinish is read. toNextActivity is posted to the
            // UI handler because it changes views.
            isAutoMachineInitializeFinish.set(true)
            if (guideProcessFinish.get()) {
                ThreadManager2.getUiHandler().post {
                    LogUtil.debug("NavigationActivity_Launch", "machine end toNext")
                    toNextActivity()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A host-less instance shows only the image named by ARG_IMG.
        if (host == null) {
            return initView(inflater)
        }
        rootView = inflater.inflate(R.layout.activity_splash, null, false)
        guidePager = rootView?.findViewById(R.id.guide_pager)
        splashBigImage = rootView?.findViewById(R.id.splashBigImage)
        splashSkipNewUserGuideBtn = rootView?.findViewById(R.id.splash_skip_new_user_guide_btn)
        videoView = rootView?.findViewById(R.id.video_view)
        voiceBtn = rootView?.findViewById(R.id.voice_btn)
        skipBtn = rootView?.findViewById(R.id.skipBtn)
        // Registers the click handlers and the foreground/background observer, and records the
        // layout cost relative to startupMillis.
        initViewsAndListeners()
        return rootView
    }

    /**
     * Single-image page; without arguments the ImageView keeps its layout default.
     */
    @SuppressLint("InflateParams")
    fun initView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layout_splash_fragment, null, false)
        val imgView = view.findViewById<ImageView>(R.id.showImg)
        arguments?.run {
            imgView.setImageResource(getInt(ARG_IMG))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launch flow below runs only when a host activity was given.
        if (host == null) {
            return
        }

        // Returning users who have agreed to privacy take the normal path; a first launch or
        // missing consent always takes the first-launch branch, whatever the installation type.
        if (!GuideUtils.isFirstLaunch() && PrivacyManager.isPrivacyAgreed()) {
            // On a cover installation no configured splash is shown: the introduction video or the
            // introduce guide is shown instead, and two red-point preference entries are removed.
            if (GuideUtils.isCoverInstallation()) {
                viewModel?.updateSplashType(SplashViewModel.TYPE_NORMAL)
                if (GuideUtils.canShowProductIntroductionVideo()) {
                    HomepageTimeReporter.isHaveSplashConfig = true
                    showFirstLaunchGuideVideo()
                } else {
                    showGuideIntroduce()
                }
                LogUtil.debug("SplashActivity", "guide is covering Installation ")

                // 红点相关
                SpConfigManager.createPreference("redpoint", "tabProfile.settings", "").remove2()
                SpConfigManager.createPreference("redpoint", "tabProfile.settings.upgrade", "").remove2()
            } else {
                // 开屏若有则展示
                LogUtil.debug("NavigationActivity_Launch", "show splash if have")
                viewModel?.updateSplashType(SplashViewModel.TYPE_NORMAL)
                // When the configured splash finishes, the label guide follows.
                showSplash(object : SplashFinishListener {
                    override fun onFinish() {
                        showGuideLabel()
                    }
                })
            }
        } else {
            // Recorded as TYPE_FIRST_LAUNCH, which onStop reports.
            viewModel?.updateSplashType(SplashViewModel.TYPE_FIRST_LAUNCH)
            HomepageTimeReporter.isHaveSplashConfig = true
            if (GuideUtils.canShowProductIntroductionVideo()) {
                showFirstLaunchGuideVideo()
            } else {
                showFirstLaunchGuideImage()
            }
        }
    }

    /**
     * Shows a static new-user image with its own enter button, which calls nextPage from onClick.
     */
    private fun showFirstLaunchGuideImage() {
        splashBigImage?.visibility = View.VISIBLE
        splashSkipNewUserGuideBtn?.visibility = View.VISIBLE
        splashBigImage?.hierarchy?.setPlaceholderImage(resources.getDrawable(R.color.splash_bg_color))
        ImageLoader.loadImage(splashBigImage, ImageLoader.getResUri(R.drawable.splash_new_user_guide_image),
                ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
        splashSkipNewUserGuideBtn?.setOnClickListener(this)
        val virtualBarHeight = ScreenUtil.getVirtualBarHeight()
        // With a virtual bar present and a network type other than 1, the bar height is subtracted
        // from the bottom margin, so 120 px with a 48 px bar becomes 72 px. Otherwise, screens at
        // 320 dpi or below take the xh-dpi margin.
        if (virtualBarHeight > 0 && NetworkUtil.getNetworkType() != 1) {
            val layoutParams = splashSkipNewUserGuideBtn?.layoutParams as? RelativeLayout.LayoutParams
            val defaultMargin = layoutParams?.bottomMargin ?: resources.getDimensionPixelSize(R.dimen.splash_new_user_guide_enter_bottom_margin)
            val bottomMargin = defaultMargin - virtualBarHeight
            layoutParams?.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin)
            splashSkipNewUserGuideBtn?.layoutParams = layoutParams
        } else if (ScreenUtil.displayMetrics.densityDpi <= 320) {
            val layoutParams = splashSkipNewUserGuideBtn?.layoutParams as? RelativeLayout.LayoutParams
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.splash_new_user_guide_enter_bottom_margin_xh_dpi)
            layoutParams?.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin)
            splashSkipNewUserGuideBtn?.layoutParams = layoutParams
        }

        ReportHelper.ReportSender.reportOperation(ReportManager2, "152", operType = "1", operId = "10175")
    }

    /**
     * Plays the bundled introduction video muted. Until permissions are settled, the video stays
     * INVISIBLE behind the default splash image, and startVideoPlayback reveals it later.
     */
    private fun showFirstLaunchGuideVideo() {
        playingProductIntroductionVideo = true
        splashSkipNewUserGuideBtn?.visibility = View.GONE
        if (firstLaunchPermissionHandled) {
            skipBtn?.visibility = View.VISIBLE
            videoView?.visibility = View.VISIBLE
            splashBigImage?.visibility = View.GONE
        } else {
            skipBtn?.visibility = View.INVISIBLE
            videoView?.visibility = View.INVISIBLE
            splashBigImage?.apply {
                visibility = View.VISIBLE
                hierarchy?.setPlaceholderImage(this@SplashFragment.resources.getDrawable(R.drawable.layer_default_splash))
            }
        }
        skipBtn?.apply {
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            // The skip button sits 24 dp from the right. Under a notch it sits 5 dp below the
            // notch, so an 80 px notch plus 15 px for 5 dp gives 95 px; with no notch it sits 24
            // dp from the top.
            layoutParams.rightMargin = ConvertUtil.dp2px(24F)
            val topInset = NotchUtils.getNotchHeight(AppHolder.getAppContext())
            val topMargin = if (topInset > 0) {
                topInset + ConvertUtil.dp2px(5F)
            } else {
                ConvertUtil.dp2px(24F)
            }
            layoutParams.topMargin = topMargin
            this.layoutParams = layoutParams
            textSize = 11F
        }

        videoView?.apply {
            rootLayout.setBackgroundResource(R.color.black)
            setUseDefaultMeasure(false)
            setVolume(0F, 0F, this@SplashFragment)
            // Plays from the app's raw resources through an android.resource URI.
            val videoUrl = String.format("android.resource://%s/%s", context.packageName, R.raw.boodo_introduction_video_3_0)
            setVideoPath(videoUrl)
            setOnPreparedListener { mp ->
                mp.isLooping = false
                // The system UI flags are saved here and restored by closeVideo.
                currentSplashType = systemUiVisibility
                // Muting is applied again through reflection once the player is prepared.
                setVolume(0F, 0F, this)
                // pauseProductIntroductionVideo sets lastPosition, so a prepare after a pause
                // resumes where playback stopped.
                if (lastPosition > 0) {
                    seekTo(lastPosition)
                }
                start()
            }
            // Every touch on the video is consumed, so only the skip button can end it early.
            setOnTouchListener { _, _ ->
                true
            }
            setOnCompletionListener {
                LogUtil.debug(ClassNameUtils.getClassName(this@SplashFragment), "showFirstLaunchGuideVideo，completed")
                closeVideo()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and closeVideo runs only once.
            setOnErrorListener { _, _, _ ->
                LogUtil.debug(ClassNameUtils.getClassName(this@SplashFragment), "showFirstLaunchGuideVideo, error")
                closeVideo()
                true
            }
        }
    }

    /**
     * Ends the introduction video by pausing it, restoring the saved system UI flags and leaving
     * the video flow.
     */
    private fun closeVideo() {
        if (videoView?.isPlaying == true) {
            videoView?.pause()
        }
        videoView?.systemUiVisibility = currentSplashType
        closeProductIntroductionVideo()
    }

    /**
     * Clears the playing flag, lets PermissionUtil2 request permissions again, calls
     * GuideUtils.disableShowProductIntroductionVideo, hides the splash views and advances with
     * nextPage.
     */
    private fun closeProductIntroductionVideo() {
        playingProductIntroductionVideo = false
        PermissionUtil2.canRequestPermissions = true
        GuideUtils.disableShowProductIntroductionVideo()
        hideSplashViews(true)
        nextPage()
    }

    /**
     * Only types 0 and 1 are kept; any other type, or a null config, clears SplashEngine's count
     * and url and shows the default image. A kept config also needs a non-blank url and file path
     * to reach configRight, so type 1 with a blank filePath goes to configNull without clearing.
     */
    private fun showSplash(o: SplashFinishListener) {
        hideSplashViews(true)
        configData = SplashConfig.getCurrentSplashConfig()
        LogUtil.debug(ClassNameUtils.getClassName(this), StringBuilder().append("getCurrentSplashConfig url : ").append(configData?.url).toString())

        // 用于判断是否需要清除
        val clear = !((configData?.type == 0) || (configData?.type == 1))
        if (clear) {
            clearPreferenceData()
        }
        if (clear) {
            configNull(o)
        } else if (configData?.url.isNullOrBlank().not() && configData?.filePath.isNullOrBlank().not()) {
            configRight(o)
        } else {
            configNull(o)
        }
        ThemeManager.setCurrentNightMode()
    }

    private fun showGuideIntroduce() {
        showGuide("guide_introduce")
    }

    private fun showGuideLabel() {
        showGuide("guide_label")
    }

    /**
     * Shows the default image and finishes at once, so on the normal path the label guide appears
     * right away.
     */
    private fun configNull(o: SplashFinishListener) {
        LogUtil.debug(ClassNameUtils.getClassName(this), "config is null")
        showDefaultImage()
        o.onFinish()
    }

    /**
     * A url that differs from SplashEngine.imgUrl means a new creative, so its show count, limits
     * and countdown settings are copied in. The same url keeps the count left over from earlier
     * displays.
     */
    private fun configRight(o: SplashFinishListener) {
        LogUtil.debug(ClassNameUtils.getClassName(this), "config is right")

        configData?.apply {
            if (url != SplashEngine.imgUrl) {
                setPreferenceData(this)
            }
            viewModel?.updateSplashUrl(url)
        }
        ReportHelper.ReportSender.reportTech(ReportManager2, "splash", "config_ready_show", configData?.name
                ?: "", configData?.url
                ?: "", SplashEngine.imgCount.toString())

        // The local path is filesDir followed directly by filePath, with no separator added.
        val builder = StringOptimizer.obtainStringBuilder().append(this.activity?.filesDir.toString()).append(configData?.filePath)
        StringOptimizer.recycleStringBuilder(builder)

        val file = File(builder.toString())

        // The creative is shown only if the file exists and SplashEngine.imgCount is still above
        // zero; setVideo handles both the image type and the video type.
        if ((file.exists()) && file.isFile && (SplashEngine.imgCount > 0)) {
            ReportHelper.ReportSender.reportTech(ReportManager2, "splash", "show", configData?.name.toString(), configData?.url
                    ?: "", SplashEngine.imgCount.toString())
            setVideo(file, o)
            LogUtil.debug(ClassNameUtils.getClassName(this), "right resource file has in local")
        } else {
            showDefaultImage()
            o.onFinish()
            val builder = StringOptimizer.obtainStringBuilder().append("local resource file has broken or count is 0 path : ").append(configData?.filePath).append(" exist : ").append(file.exists()).append(" count : ").append(SplashEngine.imgCount)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())
            // The last field is 1 or 0 depending on whether the file existed, which tells a
            // missing file apart from a used-up count.
            ReportHelper.ReportSender.reportTech(ReportManager2, "splash", "not_show", configData?.name.toString(), configData?.url
                    ?: "", if (file.exists()) "1" else "0")
        }
    }

    override fun onPause() {
        super.onPause()

        // Saves the video view's position into seek (0 if there is no view) before pausing the
        // introduction video.
        seek = videoView?.currentPosition ?: 0
        val builder = StringOptimizer.obtainStringBuilder().append("video progress onPause seek : ").append(seek).append(" ")
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())
        pauseProductIntroductionVideo()
    }

    /**
     * Pauses only the introduction video and stores its position in the view's lastPosition for
     * the prepared listener.
     */
    private fun pauseProductIntroductionVideo() {
        if (playingProductIntroductionVideo && videoView?.isPlaying == true) {
            videoView?.apply {
                lastPosition = currentPosition
                pause()
            }
        }
    }

    /**
     * The introduction video is kept loaded across stops so onResume can continue it; any other
     * video is stopped.
     */
    override fun onStop() {
        super.onStop()
        if (!playingProductIntroductionVideo) {
            videoView?.stopPlayback()
        }
        // With no view model, the report uses TYPE_FIRST_LAUNCH and an empty url; timestamp5 and
        // timestamp6 are always 0.
        ReportHelper.ReportSender.reportTechTime(ReportManager2, "splash", "initial",
                (viewModel?.splashType() ?: SplashViewModel.TYPE_FIRST_LAUNCH).toString(),
                viewModel?.splashUrl() ?: "",
                (viewModel?.displayedSplashType() ?: SplashViewModel.TYPE_FIRST_LAUNCH).toString(),
                timestamp1 = totalCostTimeRItem, timestamp2 = downloadImgCostTimeRItem, timestamp3 = initLayoutCostTimeRItem,
                timestamp4 = subThreadCostTimeRItem, timestamp5 = 0L, timestamp6 = 0L)

        // The log line repeats the fields of the report above.
        val builder = StringOptimizer.obtainStringBuilder().append("[tech report] main_biz_id = splash ,sub_biz_id = initial , reserve1 = ")
                .append(viewModel?.splashType() ?: SplashViewModel.TYPE_FIRST_LAUNCH).append(" , ")
                .append("reserve2 = ").append(viewModel?.splashUrl() ?: "").append(" , reserve3 = ")
                .append(viewModel?.displayedSplashType() ?: SplashViewModel.TYPE_FIRST_LAUNCH).append(" ,")
                .append("timestamp1 = ").append(totalCostTimeRItem).append(" , timestamp2 = ").append(downloadImgCostTimeRItem)
                .append(" , timestamp3 = ").append(initLayoutCostTimeRItem).append(" , ")
                .append("timestamp4 = ").append(subThreadCostTimeRItem).append(" , timestamp5 = 0 ,")
                .append(" timestamp6 = 0")
        StringOptimizer.recycleStringBuilder(builder)

        LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())
    }

    /**
     * Sets a transparent window background (null before Lollipop), unregisters the foreground
     * observer and disposes any pending countdown.
     */
    override fun onDestroy() {
        hideSplashViews(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.setBackgroundDrawableResource(R.color.transparent)
        } else {
            activity?.window?.setBackgroundDrawable(null)
        }
        frontOrBackgroundSwitchObserver?.run { GlobalEventManager.unregisterFrontBackSwitch(this) }

        isFirstLaunchDone = false
        splashTimer.clear()
        super.onDestroy()
    }

    private fun initViewsAndListeners() {
        splashBigImage?.setOnClickListener(this)
        voiceBtn?.setOnClickListener(this)
        skipBtn?.setOnClickListener(this)
        initLayoutCostTimeRItem = System.currentTimeMillis() - startupMillis
        LogUtil.debug(ClassNameUtils.getClassName(this), StringBuilder().append("init layout cost time : ").append(initLayoutCostTimeRItem).toString())

        UploadManager.getInstance()

        // On return to the foreground the step becomes STEP_BACKGROUND unless it is STEP_JUMP_AD
        // or STEP_PERMISSION_SETTING, which are kept for onResume to act on. The background state
        // is updated on every switch.
        frontOrBackgroundSwitchObserver = GlobalEventManager.registerFrontBackSwitch { isForeground: Boolean ->
            if (isForeground) {
                if ((viewModel?.step() != SplashViewModel.STEP_JUMP_AD)
                        && (viewModel?.step() != SplashViewModel.STEP_PERMISSION_SETTING)) {
                    viewModel?.updateStep(SplashViewModel.STEP_BACKGROUND)
                }
            }
            viewModel?.updateBackgroundState(!isForeground)
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment and observes its lifecycle.
        val model = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        lifecycle.addObserver(model)
        viewModel = model
    }

    /**
     * Sets the volume by reading android.widget.VideoView's private mMediaPlayer field, which only
     * works when videoView is a VideoView. Any reflection error is logged and ignored, and a null
     * player is skipped by the as? cast.
     */
    private fun setVolume(leftVoice: Float, rightVoice: Float, videoView: Any?) {
        try {
            val clazz = Class.forName("android.widget.VideoView")
            val mediaPlayerField = clazz.getDeclaredField("mMediaPlayer")
            mediaPlayerField.isAccessible = true
            val mediaPlayer = mediaPlayerField.get(videoView)
            (mediaPlayer as? MediaPlayer)?.setVolume(leftVoice, rightVoice)
        } catch (e: Exception) {
            LogUtil.debug(ClassNameUtils.getClassName(this), e.toString())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A tap jumps only for a real, visible creative that has a link. mHot counts displays
            // so far: with showCount 5, the first display leaves imgCount at 4, so mHot is 1.
            R.id.splashBigImage -> {
                if (!isDefaultImageShown.get()
                        && (splashBigImage?.visibility == View.VISIBLE) && (!configData?.link.isNullOrEmpty())) {

                    val mHot = (configData?.showCount ?: 0) - SplashEngine.imgCount
                    ReportHelper.ReportSender.reportOperation(ReportManager2, "148", "1489876543201", operType = "3",
                            operId = "20423", contentId = configData?.name ?: "", ext2 = mHot.toString(),
                            ext3 = currentCountTime.toString())
                    // Stopping the countdown keeps the finish listener from firing while the
                    // linked page is open.
                    isFirstLaunchDone = false
                    splashTimer.clear()

                    if (configData?.link?.isEmpty() == true) {
                        showGuideLabel()
                        return
                    }
                    SplashJumpUtil.toActivePage(mActivity, configData?.link)
                    // STEP_JUMP_AD makes onResume show the label guide when the user comes back.
                    viewModel?.updateJumped(true)
                    viewModel?.updateStep(SplashViewModel.STEP_JUMP_AD)
                }
            }

            R.id.voice_btn -> {
                // Toggles sound for the configured splash video; ext1 is 2 for on and 1 for off.
                openVoice = !openVoice
                if (openVoice) {
                    ReportHelper.ReportSender.reportOperation(ReportManager2, "152", operType = "2", operId = "20508", ext1 = "2")
                    voiceBtn?.setBackgroundResource(R.drawable.voice_open)
                    if (null != videoView) {
                        setVolume(1.0f, 1.0f, videoView!!)
                    }
                } else {
                    ReportHelper.ReportSender.reportOperation(ReportManager2, "152", operType = "2", operId = "20508", ext1 = "1")
                    voiceBtn?.setBackgroundResource(R.drawable.voice_close)
                    if (null != videoView) {
                        setVolume(0.0f, 0.0f, videoView!!)
                    }
                }
            }

            // Skip has three meanings: end the introduction video, move from a guide to the label
            // guide, or end a configured splash.
            R.id.skipBtn -> {
                if (playingProductIntroductionVideo) {
                    closeVideo()
                } else if (guideStep == 1) {
                    // A guideStep of 1 means showGuide has run; the video view keeps its
                    // visibility here.
                    ReportHelper.ReportSender.reportOperation(ReportManager2, "152", operType = "2", operId = "20468")
                    viewModel?.updateSkipState(0)
                    hideSplashViews(false)
                    showGuideLabelOnSkip()
                    LogUtil.debug(ClassNameUtils.getClassName(this), "first lunch click skip button showLabels")
                } else {
                    val mHot = (configData?.showCount ?: 0) - SplashEngine.imgCount
                    ReportHelper.ReportSender.reportOperation(ReportManager2, "148", "1489876543201", operType = "3",
                            operId = "20424", contentId = configData?.name ?: "", ext2 = mHot.toString(),
                            ext3 = currentCountTime.toString())
                    ReportHelper.ReportSender.reportTech(ReportManager2, "splash", "splash_skip", configData?.name
                            ?: "", configData?.url ?: "")
                    isFirstLaunchDone = false
                    splashTimer.clear()
                    // SplashConfig is given a count of 0. Because configRight needs imgCount above
                    // zero, the creative is not shown again until a config with a different url
                    // resets the count.
                    if (!isDefaultImageShown.get()) {
                        SplashEngine.imgCount = 0
                        SplashConfig.updateSplashShowCount(configData, SplashEngine.imgCount)
                    }
                    hideSplashViews(true)
                    showGuideLabel()
                    LogUtil.debug(ClassNameUtils.getClassName(this), "unFirst lunch click skip button toNextActivity")
                }
            }
            // The new-user image's button leaves the first-launch image directly.
            R.id.splash_skip_new_user_guide_btn -> {
                nextPage()
                ReportHelper.ReportSender.reportOperation(ReportManager2, "152", operType = "2", operId = "200278")
            }

            else -> {
            }
        }
    }

    private fun showGuideLabelOnSkip() {
        showGuide("guide_label")
    }

    /**
     * Always hides the voice and skip buttons and stops playback; gone also hides the video view.
     */
    private fun hideSplashViews(gone: Boolean) {
        voiceBtn?.visibility = View.GONE
        skipBtn?.visibility = View.GONE
        if (gone) {
            videoView?.visibility = View.GONE
        }
        videoView?.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(ClassNameUtils.getClassName(this), "onResume")
        // The step records why the fragment resumed: after an ad jump the label guide follows,
        // after the permission settings page the guide advances, and after a plain background
        // switch nothing changes.
        val step = viewModel?.step()
        when (step) {
            SplashViewModel.STEP_JUMP_AD -> {
                showGuideLabel()
            }
            SplashViewModel.STEP_PERMISSION_SETTING -> {
                nextPage()
            }

            SplashViewModel.STEP_BACKGROUND -> {
            }
        }

        // Continues the introduction video if it is still the active screen.
        startVideoPlayback()
    }

    /**
     * Acts only while the introduction video is active and permissions are settled. A prepared
     * video that is not playing is started; if start throws IllegalStateException, resume() is
     * tried and the error is logged.
     */
    private fun startVideoPlayback() {
        if (playingProductIntroductionVideo && firstLaunchPermissionHandled) {
            videoView?.apply {
                visibility = View.VISIBLE
                skipBtn?.visibility = View.VISIBLE
                splashBigImage?.visibility = View.GONE

                if (!isPlaying && prepared) {
                    try {
                        start()
                    } catch (e: IllegalStateException) {
                        resume()
                        val builder = StringOptimizer.obtainStringBuilder().append("error: ").append(e.message)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.debug("SplashActivity", builder.toString())
                    }

                }
            }
        }
    }

    /**
     * Used whenever no creative can be shown; the flag it sets turns off image-tap jumps and the
     * count reset on skip.
     */
    private fun showDefaultImage() {
        splashBigImage?.visibility = View.VISIBLE
        splashSkipNewUserGuideBtn?.visibility = View.GONE
        videoView?.visibility = View.GONE
        voiceBtn?.visibility = View.GONE

        isDefaultImageShown.set(true)
        LogUtil.debug(ClassNameUtils.getClassName(this), "show default image")
    }

    /**
     * Copies a new creative's limits into SplashEngine; a showTimer of 1 turns on the visible
     * countdown.
     */
    private fun setPreferenceData(o: SplashData) {
        SplashEngine.imgCount = o.showCount
        SplashEngine.imgUrl = o.url
        SplashEngine.imgLimitStart = o.limitStart
        SplashEngine.imgLimitEnd = o.limitEnd
        SplashEngine.setCountDownConfig(o.showDuration, o.showTimer == 1)
    }

    /**
     * Resetting the url makes any later config with a non-empty url count as new in configRight.
     */
    private fun clearPreferenceData() {
        SplashEngine.imgCount = 0
        SplashEngine.imgUrl = ""
    }

    /**
     * Uses up one display and stores the new count before showing anything, so an interrupted
     * display still counts against showCount.
     */
    private fun setVideo(file: File, o: SplashFinishListener) {
        SplashEngine.imgCount = SplashEngine.imgCount - 1
        SplashConfig.updateSplashShowCount(configData, SplashEngine.imgCount)
        LogUtil.debug(ClassNameUtils.getClassName(this), "the splash config is showing")
        ReportHelper.ReportSender.reportOperation(ReportManager2, "148", "1489876543201", operType = "3",
                operId = "30145", contentId = configData?.name ?: "")
        SplashEngine.setDate()

        // The duration defaults to 3 seconds when the config has none, and the skip label starts
        // at that number.
        countDownTime = configData?.showDuration ?: 3L
        isNeedCountDown = configData?.showTimer == 1
        LogUtil.debug("[splash]", StringBuilder().append("[splash] configData?.showDuration:")
                .append(configData?.showDuration).append(" countDownTime:").append(countDownTime)
                .append(" isNeedCountDown:").append(isNeedCountDown).toString())
        //计数器
        if (isNeedCountDown) {
            skipBtn?.text = StringBuilder().append(countDownTime).append(" 跳过").toString()
        }

        val serverConfig = configData?.type
        // Type 0 is an image. The countdown starts once both the image is set and the window has
        // focus, either from here or from onFocusWindow, whichever happens second.
        if (serverConfig == 0) {
            LogUtil.debug(ClassNameUtils.getClassName(this), "show type is image")
            HomepageTimeReporter.isHaveSplashConfig = true
            hideSplashViews(true)
            val img = splashBigImage
            val skip = skipBtn
            splashBigImage?.visibility = View.VISIBLE
            rootLayout.setBackgroundResource(R.drawable.layer_default_splash)
            if (img != null && skip != null) {
                SplashEngine.setImage(img, skip, Uri.fromFile(file))
            }
            LogUtil.debug("NavigationActivity_Launch", "start show splash img")
            isFirstLaunchDone = true
            splashFinishListener = o
            // true 启动页有焦点， false 已跳出启动页
            if (isFocusOnWindow) {
                startCountDown()
            }
        } else if (serverConfig == 1) {// 0 图片 1 视频
            // Type 1 is a video and is shown only in debug versions; otherwise the default image
            // is shown and the splash finishes at once.
            if (AppSettings.isDebugVersion) {
                LogUtil.debug(ClassNameUtils.getClassName(this), "show type is animation")
                HomepageTimeReporter.isHaveSplashConfig = true
                videoView?.visibility = View.VISIBLE
                showVideoFile(file, o)
                splashFinishListener = o
            } else {
                LogUtil.debug(ClassNameUtils.getClassName(this), "show type is animation but not support lottie")
                hideSplashViews(true)
                showDefaultImage()
                o.onFinish()
            }
        }
    }

    /**
     * Runs on the sub-thread handler and asks HotFixManager to update its patch for the current
     * uid.
     */
    private fun checkHotFix() {
        // 检查热修复补丁
        HotFixManager.getInstance().updatePatch(AccountUtil.getUid())
    }

    /**
     * Chooses the startup director for the current process: MainStartupDirector in the main
     * process, DefaultStartupDirector otherwise or when the name is empty. A null name keeps
     * whatever gStartupDirector already holds, and startup() runs on that, or not at all if it is
     * null.
     */
    private fun autoMachine() {
        val processName = ProcessUtil.myProcessName(mActivity.application)
        if (null != processName) {
            // 根据启动进程执行
            val init = if (TextUtils.isEmpty(processName).not()) {
                if (ProcessUtil.isMainProcess(mActivity.application)) {
                    MainStartupDirector()
                } else {
                    DefaultStartupDirector()
                }
            } else {
                DefaultStartupDirector()
            }
            BaseActivity.gStartupDirector = init
        }
        BaseActivity.gStartupDirector?.startup()
        LogUtil.debug("NavigationActivity_Launch", StringBuilder().append("auto machine is loaded ")
                .append(BaseActivity.gStartupDirector?.javaClass?.simpleName).toString())
    }

    /**
     * Shows the named guides in the pager, or advances with nextPage if there is no fragment
     * manager or no guide. Swiping is blocked, so pages change only through nextPage(EVENT_NEXT).
     * Debug versions get a decoded background at alpha 200 of 255; other versions get a flat
     * color.
     */
    private fun showGuide(vararg guideList: String) {
        val guideFragmentManager = fragmentManager
        if (guideList.isEmpty() || guideFragmentManager == null) {
            guidePager?.visibility = View.GONE
            nextPage()
            return
        }

        val guides = GuideUtils.getGuides(guideList.toList(), this)

        if (guides.isEmpty()) {
            nextPage()
            return
        }

        HomepageTimeReporter.isHaveSplashConfig = true
        // The adapter uses fragmentManager, the manager this fragment belongs to, rather than
        // childFragmentManager.
        guidePager?.adapter = object : FragmentPagerAdapter(guideFragmentManager) {
            override fun getItem(position: Int): Fragment = guides[position]

            override fun getCount(): Int = guides.size
        }

        guidePager?.apply {
            visibility = View.VISIBLE
            setOnTouchListener { _, _ ->
                // 禁止拖动
                true
            }
            if (isDebugVersion) {
                ImageUtil.decodeImage(resources, R.drawable.guide_background, object : ImageUtil.DecodeResourceCallback {
                    override fun onError(e: Throwable?, resId: Int) {
                    }

                    override fun onSuccess(bitmap: Bitmap?, resId: Int) {
                        guidePager?.apply {
                            background = bitmap?.let {
                                BitmapDrawable(resources, it)
                            }
                            background?.apply {
                                this.alpha = 200
                            }
                        }
                    }
                }, true)
            } else {
                setBackgroundColor(Color.parseColor("#48D0FF"))
            }
        }

        // Tells the skip button that a guide is showing.
        guideStep = 1
    }

    /**
     * This is the guide's half of the handoff; the other half is at the end of initAutoMachine's
     * background task.
     */
    override fun guideFinish() {
        guideProcessFinish.set(true)
        if (isAutoMachineInitializeFinish.get()) {
            LogUtil.debug("NavigationActivity_Launch", "guideFinish to next")
            toNextActivity()
        }
    }

    override fun nextPage(event: Int) {
        when (event) {
            // Advances one page, and ends the guide on the last page or when the adapter is empty.
            // With 3 pages and currentItem 2, 3 <= 3, so guideFinish runs. A null pager also ends
            // the guide.
            GuideListener.EVENT_NEXT -> {
                guidePager?.apply {
                    val size = adapter?.count ?: 0
                    if (size <= 0 || (size <= (currentItem + 1))) {
                        guideFinish()
                    } else {
                        setCurrentItem(currentItem + 1, false)
                    }
                } ?: guideFinish()
            }

            // Declining advances at once. Allowing opens the app's settings page and sets
            // STEP_PERMISSION_SETTING, so onResume advances when the user returns.
            GuideListener.EVENT_PERMISSION -> {
                DialogUtils.createTwoButtonDialog(mActivity,
                        "", "", "不允许", "允许"
                        , DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    nextPage()
                }, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    PermissionUtil2.gotoPermissionSetting(mActivity, mActivity.packageName)
                    viewModel?.updateStep(SplashViewModel.STEP_PERMISSION_SETTING)
                }).show()
            }

            else -> {
                nextPage()
            }
        }
    }

    /**
     * Ends the splash once: releases the image, asks the host to hide this fragment, records the
     * total cost, routes any scheme extra and closes the page trace.
     */
    private fun toNextActivity() {
        if (!nextActivityStarted.compareAndSet(false, true)) {
            return
        }
        if (splashSkipNewUserGuideBtn?.visibility == View.VISIBLE) {
            splashSkipNewUserGuideBtn?.visibility = View.INVISIBLE
        }
        splashBigImage?.apply {
            hierarchy?.setPlaceholderImage(null)
            ImageLoader.release(this)
        }
        mActivity.hideSplashFragment()
        HomepageTimeReporter.onSplashEnd()

        totalCostTimeRItem = System.currentTimeMillis() - startupMillis
        schemeRoute()
        LogUtil.debug("NavigationActivity_Launch", StringBuilder().append("Splash layout LaunchTime : ").append(totalCostTimeRItem).toString())
        NavigationStartupHelper.onSplashFinish()
        PageTracker.endTrace("page-splash")
    }

    private fun schemeRoute(): Boolean {
        val scheme = try {
            mActivity.intent.getStringExtra("scheme")
        } catch (e: Throwable) {
            null
        }
        if (!TextUtils.isEmpty(scheme)) {
            val uri = Uri.parse(scheme)
            if (uri.isAbsolute && uri.isHierarchical && uri.scheme == "boodo") {
                RouterActivity.route(uri, mActivity)
                return true
            }
        }
        return false
    }

    /**
     * A null video file, or one that does not exist or is not a regular file, falls back to the
     * default image and finishes at once.
     */
    private fun showVideoFile(videoFile: File?, o: SplashFinishListener) {
        if (videoFile == null) {
            LogUtil.debug(ClassNameUtils.getClassName(this), "videoFile is null")
            showDefaultImage()
            o.onFinish()
        } else if (videoFile.exists() && videoFile.isFile) {
            rootLayout.setBackgroundResource(R.color.black)
            videoView?.visibility = View.VISIBLE
            splashBigImage?.visibility = View.GONE
            val path = videoFile.absolutePath
            LogUtil.debug(ClassNameUtils.getClassName(this), StringBuilder().append("videoFile path is ").append(path).toString())
            setVideoInner(path, o)
        } else {
            LogUtil.debug(ClassNameUtils.getClassName(this), "videoFile is broken")
            showDefaultImage()
            o.onFinish()
        }
    }

    /**
     * Plays a configured splash video using the current voice setting.
     */
    private fun setVideoInner(path: String, o: SplashFinishListener) {
        val readyToPlayVideoTimeStamp = System.currentTimeMillis()
        LogUtil.debug(ClassNameUtils.getClassName(this), StringBuilder().append("ready to play video time:").append(readyToPlayVideoTimeStamp - startupMillis).toString())

        videoView?.apply {
            if (openVoice) {
                setVolume(1.0f, 1.0f, videoView)
            } else {
                setVolume(0.0f, 0.0f, videoView)
            }
            setUseDefaultMeasure(true)
            videoView?.setVideoPath(path)
            LogUtil.debug(ClassNameUtils.getClassName(this), StringBuilder().append("start to prepare video time : ").append(System.currentTimeMillis() - readyToPlayVideoTimeStamp)
                    .append(" , current_Time : ").append(System.currentTimeMillis() - startupMillis).toString())
            setOnPreparedListener {
                val prepareCompleteTime = System.currentTimeMillis()
                LogUtil.debug("NavigationActivity_Launch", "start to play video time : " + (prepareCompleteTime - readyToPlayVideoTimeStamp) + " , current_time : " + (prepareCompleteTime - startupMillis))
                // Once the video is prepared, the buttons appear. A seek of zero is a fresh start,
                // which also starts the countdown; a nonzero seek resumes at the position saved in
                // onPause without starting a second countdown.
                voiceBtn?.visibility = View.VISIBLE
                skipBtn?.visibility = View.VISIBLE
                //启动视频播放
                if (0 == seek) {
                    try {
                        videoView?.start()
                        //启动计数器
                        startCountDown()
                    } catch (e: IllegalStateException) {
                        videoView?.resume()
                        val builder = StringOptimizer.obtainStringBuilder().append("error: ").append(e.message)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.debug("SplashActivity", builder.toString())
                    }
                } else {
                    videoView?.seekTo(seek)
                    videoView?.start()
                }
            }
            // A tap on the visible video with a link jumps only once, because hasJumped blocks
            // repeats, and the splash is finished before the page opens. Every touch is consumed.
            setOnTouchListener { _, _ ->
                if ((videoView?.visibility == View.VISIBLE) && !configData?.link.isNullOrEmpty()) {
                    val model = viewModel
                    if ((model != null) && !model.hasJumped()) {
                        model.updateJumped(true)
                        o.onFinish()

                        val mHot = (configData?.showCount ?: 0) - SplashEngine.imgCount
                        ReportHelper.ReportSender.reportOperation(ReportManager2, "148", "1489876543201", operType = "3",
                                operId = "20423", contentId = configData?.name ?: "", ext2 = mHot.toString(),
                                ext3 = currentCountTime.toString())

                        if (configData?.link?.isEmpty() == true) {
                            o.onFinish()
                            return@setOnTouchListener true
                        }
                        SplashJumpUtil.toActivePage(mActivity, configData?.link)
                    }
                }

                true
            }
            setOnCompletionListener {
                LogUtil.debug(ClassNameUtils.getClassName(this), "on video completion")
                o.onFinish()
            }
            // Returning false lets MediaPlayer call the completion listener, which finishes the
            // splash.
            setOnErrorListener { _, what, extra ->
                LogUtil.debug(ClassNameUtils.getClassName(this), "path is $path")
                val builder = StringOptimizer.obtainStringBuilder().append("what is ").append(what).append(" extra : ").append(extra)
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.debug(ClassNameUtils.getClassName(this), builder.toString())
                false
            }
        }
    }

    /**
     * Called when the window gains focus; starts the countdown if the splash image is already set,
     * otherwise setVideo starts it later.
     */
    fun onFocusWindow() {
        LogUtil.debug("NavigationActivity_Launch", "SplashFragment onFocusWindow")
        isFocusOnWindow = true
        if (isFirstLaunchDone) {
            startCountDown()
        }
    }

    /**
     * Ticks every second after a one-second delay, delivered on the main thread, and stops after
     * countDownTime ticks. With 3, ticks 0, 1 and 2 set the label to 2, 1 and 0 and
     * currentCountTime to 1, 2 and 3, and tick 2 finishes the splash. With 0, no tick arrives and
     * the listener is never called from here.
     */
    private fun startCountDown() {
        LogUtil.debug("NavigationActivity_Launch", "start count $countDownTime seconds, is need countDown $isNeedCountDown")
        splashTimer.add(Observable.interval(1, 1, TimeUnit.SECONDS, ThreadManager2.Schedulers.network)
                .observeOn(AndroidSchedulers.mainThread())
                .take(countDownTime)
                .subscribe(Consumer<Long> {
                    LogUtil.debug("NavigationActivity_Launch", "start count $countDownTime seconds, it: $it")
                    if (isNeedCountDown) {
                        skipBtn?.apply {
                            val builder = StringOptimizer.obtainStringBuilder().append(countDownTime - it - 1).append(" 跳过")
                            StringOptimizer.recycleStringBuilder(builder)
                            text = builder.toString()
                        }
                    }
                    currentCountTime = it + 1
                    if (it == countDownTime - 1) {
                        splashFinishListener?.onFinish()
                    }
                }))
    }

    fun getPageId(): String = ""

    /**
     * The first call marks permissions as handled for every instance and reveals the introduction
     * video if it is waiting.
     */
    fun requestPermissionsHandled() {
        if (!firstLaunchPermissionHandled) {
            firstLaunchPermissionHandled = true
            startVideoPlayback()
        }
    }
}
