/*
 * Tracks how many activities are started and how many are resumed, using the started count to
 * detect the app moving to the foreground or background and the resumed count to time how long the
 * app is active. The first onActivityStarted after zero turns foreground services on: splash
 * timing, the broadcast receiver, the sampled frame and thread monitor, and the ANR hook. The
 * onActivityStopped that returns the count to zero turns them off again. Resume and pause drive a
 * separate atomic counter whose delayed decrement ends an active-duration period. A five-second Rx
 * interval stored in timer logs FPS and thread count until stopFrameAndThreadMonitor disposes it.
 */
package com.tencent.dorlevel.event

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.tencent.caster.lib.StringOptimizer
import com.tencent.feedback.O000000o.O000000o_2
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.broadcast.BroadcastUtils
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.attention.ShortcutBadgeUtils
import com.tencent.dorlevel.process.ProcessManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.duration.DurationReportHelper
import com.tencent.dorlevel.splash.SplashEngine
import com.tencent.dorlevel.startup.step.VersionUpdateStep
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FPSMonitor
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ThreadMonitor
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.qgame.component.hotfix.HotFixManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/*
 *activity 生命周期回调,核心用于前后台切换，前后台切换的标记生命周期为第一activity onStart and 最后一个activity onStop
 *
 */
class ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means the app is in
     * the background.
     */
    private var activityCount = 0
    /**
     * Resumed-activity count; atomic because it is decremented inside a Runnable posted to
     * ThreadManager2.subHandler, not inside the callback itself.
     */
    private val activeCount = AtomicInteger()
    /**
     * Subscription of the monitor's interval, kept so stopFrameAndThreadMonitor can dispose it;
     * null when no monitor timer is held.
     */
    private var timer :Disposable? = null

    companion object {

        private const val TAG = "ActivityLifecycleCallback"

        /**
         * elapsedRealtime of the last switch to foreground, later subtracted from
         * SplashEngine.inBackgroundTime in the stop log.
         */
        private var startTimeMillis = 0L
        /**
         * Set on the first resume; stays 0 until then, so pauses before any resume schedule no
         * decrement.
         */
        private var activeTimeMillis = 0L

        /**
         * Seeded with the clock, so each process gets its own fixed value, which decides monitor
         * sampling.
         */
        private val userRandomId = Random(System.currentTimeMillis()).nextInt()

        /**
         * If nothing assigns this, forceStartMonitor does nothing.
         */
        var currentLifecycleCallback: ActivityLifecycleCallback? = null

        /**
         * Forcing passes sample = userRandomId, so the modulo test passes for any non-zero id.
         */
        fun forceStartMonitor() {
            if (!FPSMonitor.isMonitoring) {
                LogUtil.instance.debug("ActivityLifecycleCallback", "force start monitor")
                currentLifecycleCallback?.runFrameAndThreadMonitor(true)
            } else {
                LogUtil.instance.debug("ActivityLifecycleCallback", "monitor is running, skip force start monitor")
            }
        }
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityCreated-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        ShortcutBadgeUtils.removeBadge()
        // Zero here means no activity is currently started, such as at cold launch.
        if (activityCount == 0) {
            RollDanmakuData.reportSwitch()
        }
    }

    override fun onActivityStarted(activity: Activity?) {
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityStarted-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        // Only the transition from zero started activities runs the foreground work below.
        if (activityCount == 0) {
            startTimeMillis = SystemClock.elapsedRealtime()
            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("startup time stamp ").append(startTimeMillis).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            SplashEngine.onFirstActivityOnStart(startTimeMillis)
            GlobalEventManager.ActivityStack.setForeground(true)
            HotFixManager.getInstance().notifySwitchFrontAndBack(0)
            ProcessManager.reportProcessAction(ProcessManager.ACTION_FOREGROUND)
            BroadcastUtils.register()
            RxBus.instance.post(ActivityEvent(0))
            runFrameAndThreadMonitor(false)
            enableANRReport(true)
        }
        // Incremented after the check, so the foreground block sees 0 only on the first start.
        activityCount += 1
    }

    override fun onActivityResumed(activity: Activity?) {
        GlobalEventManager.ActivityStack.push(SoftReference(activity))
        RxBus.instance.post(ActivityEvent(2))
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityResumed-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        // getAndIncrement returns the old value, so only the resume that lifts the count from 0
        // starts a duration period.
        if (activeCount.getAndIncrement() == 0) {
            activeTimeMillis = SystemClock.elapsedRealtime()
            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("the first activity is launch , current time stamp").append(activeTimeMillis).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            RxBus.instance.post(ActivityEvent(1))
            DurationReportHelper.recordAppActiveStart()
        }
        // Non-blank means the flag was set since the last resume; clearing it afterwards makes
        // only one report carry ext1 = 1.
        val redpoint = SpConfigManager.instance.getValue("redpoint", "desktop.icon", "")
        ReportManager2.report(
                pageId = "",
                operObjType = "",
                operObjId = "",
                ext1 = if (redpoint.isNotBlank()) "1" else "0"
        )
        SpConfigManager.instance.setValue("redpoint", "desktop.icon", "")
    }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {

    }

    override fun onActivityPaused(activity: Activity?) {
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityPaused-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        // The 500 ms delay lets a following resume raise the count first: if A pauses at t and B
        // resumes at t+100, the count goes 1 to 2, then the delayed decrement leaves 1, so nothing
        // is reported.
        if (activeTimeMillis > 0) {
            ThreadManager2.subHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Only the decrement that reaches zero ends the active period and calls
                    // reportAppActive.
                    if (activeCount.decrementAndGet() == 0) {
                        DurationReportHelper.reportAppActive(500)
                    }
                }
            }, 500)
        }
    }

    override fun onActivityStopped(activity: Activity?) {
        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityStopped-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        // Decremented before the check so the last stopped activity reaches zero.
        --activityCount
        if (activityCount == 0) {
            SplashEngine.onLastActivityOnStop()
            GlobalEventManager.ActivityStack.setForeground(false)
            HotFixManager.getInstance().notifySwitchFrontAndBack(1)
            ProcessManager.reportProcessAction(ProcessManager.ACTION_BACKGROUND)
            ShortcutBadgeUtils.removeBadge()
            // Both red-point keys are cleared on going to background, so the next resume reports
            // ext1 = 0 unless they are set again.
            SpConfigManager.instance.setValue("redpoint", "desktop.icon", "")
            SpConfigManager.instance.setValue("redpoint", "desktop", "")
            BroadcastUtils.unRegister()
            stopFrameAndThreadMonitor()
            enableANRReport(false)
            // Runs after the monitor and ANR hook are turned off, as the last step of the
            // background switch.
            DurationReportHelper.shutdownHeartBeat()
            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("user time duration:[onStopped state] ").append((SplashEngine.inBackgroundTime - startTimeMillis)).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {

        LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("onActivityDestroyed-----------").append(activity?.componentName).append("，hashCode:").append(activity?.hashCode()).also { StringOptimizer.recycleStringBuilder(it) }.toString())
    }

    // Runs only when forced, or when enabled by config and this user's random id falls into the sample
    private fun runFrameAndThreadMonitor(forceRun: Boolean) {
        // The config flag is read only when not forced; it defaults to false.
        val enable = forceRun || CommonConfig.instance.optBoolean("monitor", "enable", false)
        // A sample of 0 disables the monitor, because the condition below requires sample != 0.
        val sample = if (forceRun) userRandomId else CommonConfig.instance.optInt("monitor", "sample", 0)
        // Kotlin % keeps the sign of the dividend: with sample 100, id 300 gives 0 and runs, 301
        // gives 1 and does not, and -7 gives -7 and does not, so about one id in sample qualifies.
        if (enable && sample != 0 && userRandomId % sample == 0) {
            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("run frame and thread monitor, enable=").append(enable).append(" sample=").append(sample).append("").append(userRandomId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            FPSMonitor.startMonitor(BaseApplicationLike.gApplicationLike.application)
            BaseApplicationLike.gApplicationLike.initThreadCreateMonitor(enable)

            // Emits at once and then every five seconds on the background scheduler until timer is
            // disposed.
            Observable
                    .interval(0, 5, TimeUnit.SECONDS)
                    .subscribeOn(ThreadManager2.Schedulers.background)
                    .subscribe(object : Observer<Long> {
                        override fun onComplete() {
                            LogUtil.instance.warn(TAG, "MONITOR FINISHED")
                            stopFrameAndThreadMonitor()
                        }

                        // Storing the Disposable here is what allows stopFrameAndThreadMonitor to
                        // end the interval.
                        override fun onSubscribe(d: Disposable) {
                            timer = d
                        }

                        fun logStatus(count: Long) {

                            val msg = StringOptimizer.obtainStringBuilder().append("CURRENT FPS: ").append(FPSMonitor.frameRate).append(' ').append("THREAD CNT: ").append(ThreadMonitor.INSTANCE.threadCount).also { StringOptimizer.recycleStringBuilder(it) }.toString()
                            Log.d(TAG, msg)
                            LogUtil.instance.debug(TAG, msg)
                        }

                        // The tick count is passed on but logStatus does not use it.
                        override fun onNext(count: Long) {
                            logStatus(count)
                        }

                        // An error ends the stream, so the FPS monitor is stopped too.
                        override fun onError(e: Throwable) {
                            LogUtil.instance.warn(TAG, "MONITOR AUTO EXIT", e)
                            stopFrameAndThreadMonitor()
                        }
                    })

        } else {
            LogUtil.instance.debug(TAG, StringOptimizer.obtainStringBuilder().append("no need run frame and thread monitor, enable=").append(enable).append(" sample=").append(sample).append("").append(userRandomId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        }
    }

    /**
     * Called on the background switch and from the observer's terminal callbacks; with timer
     * already null only FPSMonitor.stopMonitor runs.
     */
    private fun stopFrameAndThreadMonitor() {
        LogUtil.instance.debug(TAG, "stop frame and thread monitor")
        FPSMonitor.stopMonitor()
        // Nulling after dispose makes a repeated stop skip the dispose.
        timer?.let {
            it.dispose()
            this.timer = null
        }
    }

    /**
     * Foreground passes true and background passes false; nothing happens unless
     * VersionUpdateStep.enabled is true.
     */
    private fun enableANRReport(enable: Boolean) {
        if (VersionUpdateStep.enabled.get()) {
            if (enable) {
                // compareAndSet lets only a false-to-true change of anrRunning call
                // O000000o_2.O000000o with the application, so repeated foreground switches do not
                // call it again.
                if (VersionUpdateStep.anrRunning.compareAndSet(false, true)) {
                    LogUtil.instance.warn(TAG, "startANRMonitor when switch to front!")
                    O000000o_2.O000000o(BaseApplicationLike.gApplicationLike.application)
                }
            } else {
                // Likewise, only a true-to-false change calls the no-argument O000000o_2.O000000o.
                if (VersionUpdateStep.anrRunning.compareAndSet(true, false)) {
                    LogUtil.instance.warn(TAG, "stopANRMonitor when switch to background!")
                    O000000o_2.O000000o()
                }
            }
        }
    }

}
