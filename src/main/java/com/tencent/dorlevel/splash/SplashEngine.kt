/*
 * Shows a full-screen splash image over an activity's content when the app returns to the
 * foreground, at most once per stored date. onLastActivityOnStop records when the app went to the
 * background. onFirstActivityOnStart sets the needShowSplash flag after more than five seconds
 * away on a new date. start consumes that flag, checks the cached SplashData and remaining count,
 * then adds background, image and skip views and runs a one-second countdown; saveSplashData must
 * fill the cached data first, and every exit path goes through exitSplash, which stops the timer
 * and removes the views.
 */
package com.tencent.dorlevel.splash

import android.app.Activity
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.data.SplashData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.ScreenUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.reportSplashAdClick
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import com.tencent.dorlevel.widget.BaseDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 闪屏逻辑
 */
object SplashEngine {

    private const val TAG = "SplashEngine"
    val SP_NAME = "splash"
    val KEY_DATE = "CURRENT_DATE"
    /**
     * True from the moment start passes its checks until exitSplash runs.
     */
    var isSplashing = false

    /**
     * Taken from SystemClock.elapsedRealtime in onLastActivityOnStop; zero means the app has not
     * gone to the background yet in this process, and onFirstActivityOnStart then never requests a
     * splash.
     */
    var inBackgroundTime: Long = 0L   //用于记录进入后台时间
    /**
     * Number of countdown ticks seen so far, counted from 1, and reported with skip and ad clicks.
     */
    private var currentCountTime = 0L   //当前倒计时的时间，用于上报
    /**
     * Set by onFirstActivityOnStart and consumed by start through compareAndSet, so one qualifying
     * return to the foreground allows at most one start attempt.
     */
    private val needShowSplash = AtomicBoolean(false)  //是否需要显示闪屏
    /**
     * In-memory copy of the date last stored under KEY_DATE; empty until checkDate loads it or
     * start or setDate writes it.
     */
    private var currentDateSp = "" //用于判断今天是否显示过闪屏
    /**
     * Raised by resetConfig and consumed by the next onFirstActivityOnStart, which then suppresses
     * the splash for that return.
     */
    private val hasChildProcessInForeground = AtomicBoolean(false) //子进程是否处于前台

    private var forceShowHotSplash by SpConfigManager.createPreference("debug_setting_sp", "force_show_hot_splash", false)


    /**
     * Remaining number of times the splash may be shown; checkConfig requires it above zero, and
     * it defaults to 9999 until written.
     */
    private var preferenceImgCount by SpConfigManager.createPreference(SP_NAME, "splash_img_show_count", 9999, false)
    private var preferenceImgUrl by SpConfigManager.createPreference(SP_NAME, "splash_img_url", "", false)
    private var preferenceImgLimitStart by SpConfigManager.createPreference(SP_NAME, "splash_img_show_limit_start", 0L, false)
    private var preferenceImgLimitEnd by SpConfigManager.createPreference(SP_NAME, "splash_img_show_limit_end", 0L, false)
    private var preferenceIsNeedCountDown by SpConfigManager.createPreference(SP_NAME, "splash_is_count_down", false)
    /**
     * Countdown length in seconds, used directly as the number of timer ticks in start.
     */
    private var preferenceCountDownTime by SpConfigManager.createPreference(SP_NAME, "splash_count_down_time", 3L)

    /**
     * Single shared instance, filled by saveSplashData and read by start, clickAd and the skip
     * handler.
     */
    private val splashData = SplashData()  //当前闪屏的数据

    private val splashTimer = CompositeDisposable()  //倒计时定时器，在关闭闪屏时应该释放

    fun start(activity: Activity) {
        currentCountTime = 0L  //每次启动重置currentCountTime
        if (!ProcessUtil.isMainProcess(activity)) {
            LogUtil.debug(TAG, "not main process, return")
            return
        }
        // Reads and clears the flag in one step, so a second call returns early until
        // onFirstActivityOnStart sets it again.
        if (!needShowSplash.compareAndSet(true, false)) {
            return
        }
        if (!checkIfNeedSplash(activity)) {
            return
        }

        isSplashing = true
        //重置当前天
        currentDateSp = TimeUtils.currentDate()
        // Storing today's date makes checkDate false for the rest of the day, so the splash shows
        // at most once per date even when it is closed early.
        SpConfigManager.setValue(
                SP_NAME,
                KEY_DATE,
                currentDateSp, false, true)
        LogUtil.debug(TAG, "save currentDateSp to local, splashScreen start")

        // 设置倒计时定时器
        val disposable = Observable.interval(0, 1, TimeUnit.SECONDS, ThreadManager.Schedulers.background)
                .observeOn(AndroidSchedulers.mainThread())
                .take(preferenceCountDownTime)
                .subscribe {
                    currentCountTime = it + 1
                    if (it == preferenceCountDownTime - 1) { //定时器是从0开始的
                        LogUtil.debug(TAG, "countdown over, exitSplashEngine")
                        exitSplash(activity)
                    }
                }
        // Held so exitSplash can dispose it; the file checks below rely on that when they bail out
        // after the timer is already running.
        splashTimer.add(disposable)

        val window = activity.window
        val decorContent = window.decorView.findViewById<FrameLayout>(android.R.id.content)
        //初始化背景图
        val backgroundView = SplashFactory.createBackgroundView(activity)
        //广告展示view
        val splashAdView = SplashFactory.createAdView(activity)
        splashAdView.setOnClickListener(object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View?) {
                clickAd(activity)
            }
        })
        //跳过view
        val splashJumpView = SplashFactory.createJumpView(activity)
        // Kept hidden until setImage reports the final image set.
        splashJumpView.visibility = View.GONE
        splashJumpView.setOnClickListener(object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View?) {
                // remainCount is computed before the count is zeroed below, so it uses the count
                // left at the moment of the skip.
                ReportManager2.reportSplashAdClick(
                        "",
                        "",
                        pageId = "",
                        moduleId = "",
                        adTitle = splashData.name ?: "",
                        remainCount = (splashData.showCount - imgCount).toStringExt(),
                        countDownTime = currentCountTime.toString()
                )
                LogUtil.debug(TAG, "")
                exitSplash(activity)
                // Zeroing the count makes checkConfig fail from now on, so a skipped splash is not
                // shown again until imgCount is written anew.
                preferenceImgCount = 0
                SplashConfig.updateSplashShowCount(splashData, preferenceImgCount)
            }
        })

        val tempPath = "${activity.filesDir}${splashData.filePath}"
        if (tempPath.isNullOrEmpty()) {
            LogUtil.debug(TAG, "file path is empty, exitSplashEngine")
            exitSplash(activity)
            return
        }
        val splashFile = File(tempPath)
        // The image must already exist under filesDir plus the configured relative path; if not,
        // the views are never added and only the timer is stopped.
        if (!splashFile.exists()) {
            LogUtil.debug(TAG, "file not exits, exitSplashEngine")
            exitSplash(activity)

            return
        }

        // Added in this order so the ad view draws over the background and the skip view over
        // both.
        decorContent.addView(backgroundView)
        decorContent.addView(splashAdView)
        decorContent.addView(splashJumpView)

        val uri = Uri.fromFile(splashFile)
        setImage(splashAdView, splashJumpView, uri)
    }

    /**
     * Loads the file into the ad view at screen size; ratio is width over height as a float, e.g.
     * 1080 by 1920 gives 0.5625 instead of the 0 that integer division would give.
     */
    fun setImage(splashAdView: SimpleDraweeView, jumpView: View, uri: Uri) {
        val threadStartTime = System.currentTimeMillis()
        LogUtil.debug(TAG, StringBuilder().append("Splash fresco start load image time: ").append(threadStartTime).toString())
        splashAdView.background = null
        ImageLoader.load(splashAdView,
                uri,
                ScreenUtil.getScreenWidth(),
                ScreenUtil.getScreenHeight(),
                autoPlayAnimations = false,
                controllerListener = object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        LogUtil.debug(TAG, "splash image load finish ,load time: ${System.currentTimeMillis() - threadStartTime}}")
                        // Posted to the UI handler so the skip view only becomes visible once the
                        // final image is set.
                        ThreadManager.getUIHandler().post {
                            jumpView.visibility = View.VISIBLE
                        }
                    }
                },
                preDraw = true,
                ratio = ScreenUtil.getScreenWidth() / ScreenUtil.getScreenHeight().toFloat(),
                preDrawDelay = 2500f
        )
    }

    var imgCount: Int
        get() = preferenceImgCount
        set(count) {
            preferenceImgCount = count
        }

    var imgUrl: String?
        get() = preferenceImgUrl
        set(url) {
            // A null url is ignored and leaves the stored value unchanged.
            url?.let { preferenceImgUrl = it }
        }

    var imgLimitStart: Long
        get() = preferenceImgLimitStart
        set(start) {
            preferenceImgLimitStart = start
        }

    var imgLimitEnd: Long
        get() = preferenceImgLimitEnd
        set(end) {
            preferenceImgLimitEnd = end
        }

    /**
     * Both values are persisted; the countdown time takes effect at the next start.
     */
    fun setCountDownConfig(countDownTime: Long, isNeedCountDown: Boolean) {
        preferenceCountDownTime = countDownTime
        preferenceIsNeedCountDown = isNeedCountDown
    }

    /**
     * Only acts in the main process; the flag it sets makes the next onFirstActivityOnStart skip
     * the splash.
     */
    fun resetConfig() {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(context)) {
            hasChildProcessInForeground.set(true)
            LogUtil.debug(TAG, "child process is foreground, reset hasChildProcessInForeground")
        }

    }

    /**
     * startTimeMillis must come from the same clock as inBackgroundTime,
     * SystemClock.elapsedRealtime, for the difference to mean time spent in the background.
     */
    fun onFirstActivityOnStart(startTimeMillis: Long) {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(context)) {
            // 首个页面展示
            val backgroundTime = startTimeMillis - inBackgroundTime
            LogUtil.debug (TAG, "onActivityStarted-----backgroundTime = $backgroundTime" )
            // A pending child-process mark wins: it is cleared and the splash is cancelled even if
            // the other conditions hold.
            if (hasChildProcessInForeground.compareAndSet(true, false)) {
                needShowSplash.set(false)
                return
            }
            // Needs a recorded stop, more than 5000 ms away and a new date; e.g. stopped at 100000
            // and started at 106000 gives 6000, which qualifies. When the test fails the flag is
            // left as it was.
            if (inBackgroundTime != 0L && backgroundTime > 1000 * 5 && checkDate()) {
                needShowSplash.set(true)
            }
        }
    }

    fun onLastActivityOnStop() {
        val context = BaseApplicationLike.gApplicationLike.application.applicationContext
        if (ProcessUtil.isMainProcess(context)) {
            // 最后一个页面隐藏时记录时间
            inBackgroundTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Returns true when the stored date differs from today; the preference is read only while the
     * in-memory copy is empty.
     */
    fun checkDate(): Boolean {
        if (currentDateSp.isEmpty()) {
            currentDateSp = SpConfigManager.getValue(SP_NAME,
                    KEY_DATE, "", false, true)
        }
        LogUtil.debug(TAG, "currentDateSp = $currentDateSp")
        return !currentDateSp.equals(TimeUtils.currentDate())
    }

    fun setDate() {
        currentDateSp = TimeUtils.currentDate() //重置当前天
        SpConfigManager.setValue(
                SP_NAME,
                KEY_DATE,
                currentDateSp, false, true
        )
    }

    /**
     * When there is no current config the previous field values remain, so start may still use
     * older data.
     */
    fun saveSplashData() {
        //保存当前闪屏数据
        SplashConfig.getCurrentSplashConfig()?.let {
            splashData.filePath = it.filePath
            splashData.name = it.name
            splashData.type = it.type
            splashData.url = it.url
            splashData.link = it.link
            splashData.limitStart = it.limitStart
            splashData.limitEnd = it.limitEnd
            splashData.showCount = it.showCount
            splashData.showDuration = it.showDuration
            splashData.showTimer = it.showTimer
        }
    }

    /**
     * Counts a click as one show: the count drops by one and is written back to the config. Only
     * when the data has a link does it open the page and close the splash; without one the splash
     * stays until the countdown or skip ends it.
     */
    private fun clickAd(activity: Activity) {
        ReportManager2.reportSplashAdClick(
                "",
                "",
                pageId = "",
                moduleId = "",
                adTitle = splashData.name ?: "",
                remainCount = (splashData.showCount - imgCount).toStringExt(),
                countDownTime = currentCountTime.toString()
        )
        preferenceImgCount -= 1 //计次减1
        //更新sp中闪屏数据
        SplashConfig.updateSplashShowCount(splashData, preferenceImgCount)
        //页面跳转link
        splashData.link?.let {
            SplashJumpUtil.toActivePage(activity, it)
            LogUtil.debug(TAG, "click ad, exitSplashEngine")
            exitSplash(activity)
        }
        LogUtil.debug(TAG, "clickAd , link is ${splashData.link}")
    }

    //关闭闪屏
    private fun exitSplash(activity: Activity) {
        LogUtil.debug(TAG, "splashScreen end")
        isSplashing = false
        // clear disposes the countdown so a timer started for this splash cannot call exitSplash
        // again later.
        splashTimer.clear() //停止倒计时
        val window = activity.window
        val decorContent = window.decorView.findViewById<FrameLayout>(android.R.id.content)
        var backgroundView: ImageView? = null
        var splashAdView: SimpleDraweeView? = null
        var splashJumpView: TextView? = null
        // Only direct children of the content frame with one of the three splash ids are removed,
        // so calling this before the views were added just resets state.
        for (i in 0 until decorContent.childCount) {
            val child = decorContent.getChildAt(i)
            if (child.id == R.id.splash_background) {
                backgroundView = decorContent.findViewById(R.id.splash_background)
            }
            if (child.id == R.id.splash_ad_view) {
                splashAdView = decorContent.findViewById(R.id.splash_ad_view)
            }
            if (child.id == R.id.splash_jump_view) {
                splashJumpView = decorContent.findViewById(R.id.splash_jump_view)
            }
        }
        backgroundView?.let { decorContent.removeView(it) }
        splashAdView?.let { decorContent.removeView(it) }
        splashJumpView?.let { decorContent.removeView(it) }
    }

    private fun checkIfNeedSplash(activity: Activity): Boolean {
        if (BaseDialog.checkIfDialogShow(activity)) {
            LogUtil.debug(TAG, "isShowingDialogg, so return")
            return false
        }
        // All must hold: no dialog is showing, the stored date is not today, and the cached data
        // passes checkConfig.
        return checkDate() && checkConfig(splashData)
    }

    /**
     * Requires a non-blank url and file path plus a remaining count above zero; a skipped splash
     * fails here because the skip handler sets the count to 0.
     */
    private fun checkConfig(splash: SplashData?): Boolean {
        val splashEffective =
                splash != null
                        && !splash.url.isNullOrBlank()
                        && !splash.filePath.isNullOrBlank()
                        && preferenceImgCount > 0 //图片有效

        LogUtil.debug(TAG, "splashEffective is $splashEffective")
        return splashEffective
    }

}
