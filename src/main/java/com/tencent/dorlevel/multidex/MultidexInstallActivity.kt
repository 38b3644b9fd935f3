/*
 * Shows a progress screen while secondary dex files are installed and the web view is
 * pre-initialised on a worker thread. A Timer fires every 500 ms and turns elapsed time into a
 * percentage, which it posts to a Handler that updates the TextView. Completion is reached either
 * from the web view's onViewInitFinished callback or from a timeout message once 60 seconds pass.
 * On completion the timer is cancelled and a digest is saved. If no process named after the
 * package is running, the navigation activity is started, and then the activity finishes and the
 * process exits.
 */
package com.tencent.dorlevel.multidex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.TextView
import androidx.multidex.MultiDex
import com.tencent.caster.thread.KeepThread
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.smtt.sdk.QbSdk
import com.tencent.vas.component.webview.WebViewManager
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/*
 *  MultidexInstallActivity
 *  Description: installs the secondary dex files and pre-initialises the web view while showing progress
 */
class MultidexInstallActivity : Activity(), QbSdk.PreInitCallback {

    companion object {
        private const val TAG = "MultidexInstallActivity"
        private const val MAIN_PAGE_CLASS_NAME = "com.tencent.dorlevel.navigation.NavigationActivity"
        private const val MSG_UPDATE_PROGRESS = 999
        /**
         * Used only as a message "what" code; the 60-second limit itself is set in InstallDexTask.
         */
        private const val MSG_TIME_OUT = 10000
    }

    /**
     * Built during activity construction with no looper argument, so it handles messages on the
     * constructing thread's looper; it holds the activity only weakly.
     */
    private val handler: UpdateProgressHandler = UpdateProgressHandler(this)
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var progress: TextView? = null

    /**
     * Written by the worker thread in onInstallDexStart and read in onInstallDexComplete to log
     * total cost; separate from InstallDexTask's own start time.
     */
    private var startTime: Long = 0

    @KeepThread
    @SuppressLint("CreateNewThread")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.multidex_install_activity)
        progress = findViewById<TextView>(R.id.dex_install_progress)


        // The dex install and the web view pre-init run in order on one thread; each failure is
        // only logged, so pre-init is still attempted after a failed install.
        val thread = Thread {
            onInstallDexStart()
            Log.i(TAG, "start install dex")
            try {
                MultiDex.install(applicationContext)
            } catch (th: Throwable) {
                Log.e(TAG, "MultiDex install in sub thread error, ${th.message}")
            }

            Log.i(TAG, "end install dex, start init webview")
            try {
                // Passes this activity as the callback, so onViewInitFinished drives the normal
                // completion path.
                WebViewManager.getInstance().preInit(application, this)
            } catch (e: Throwable) {
                Log.e(TAG, "webview preInit error", e)
            }

        }

        thread.start()

        timer = Timer()
        timerTask = InstallDexTask(System.currentTimeMillis())
        timer?.schedule(timerTask, 0, 500)
    }

    override fun onCoreInitFinished() {


    }

    override fun onViewInitFinished(isFinish: Boolean) {
        Log.i(TAG, "end init webview")
        progress?.text = "100%"
        // Posts 100 through the handler as well, matching the final value the timer would show.
        Message.obtain(handler, MSG_UPDATE_PROGRESS, 100).sendToTarget()
        onInstallDexComplete()
    }

    private fun onInstallDexStart() {
        startTime = System.currentTimeMillis()
        Log.d(TAG, "onInstallDexStart, start time=".plus(startTime))

    }


    /**
     * Reached from onViewInitFinished or from a MSG_TIME_OUT message.
     */
    private fun onInstallDexComplete() {
        timerTask?.cancel()
        timer?.cancel()
        val usedTime = System.currentTimeMillis() - startTime
        Log.d(TAG, "onInstallDexComplete, cost time=".plus(usedTime))
        MultiDexInstallHelper.saveMultiDexDigest(applicationContext)
        // Starts the navigation activity only when no running process's name equals the package
        // name.
        if (!isMainProcessRunning()) {
            openNavigationActivity()
        }
        finish()
        // Ends the whole process right after finishing, so nothing scheduled later in it runs.
        System.exit(0)
    }

    /**
     * Left empty so Back does not close the screen during installation.
     */
    override fun onBackPressed() {

    }



    @SuppressLint("SafeStartActivity")
    private fun openNavigationActivity() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName(packageName, MAIN_PAGE_CLASS_NAME)
        startActivity(intent)
    }

    @SuppressLint("GetSystemService")
    fun isMainProcessRunning(): Boolean {
        val am = (BaseApplicationLike.gApplicationLike.application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
        val packageName = packageName
        val processInfos = am?.runningAppProcesses
        if (processInfos != null) {
            for (info in processInfos) {
                if (info.processName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    class UpdateProgressHandler(activity: MultidexInstallActivity) : Handler() {
        private val activityRef = WeakReference<MultidexInstallActivity>(activity)
        override fun handleMessage(msg: Message?) {
            if (msg != null && msg.what == MSG_UPDATE_PROGRESS) {
                // Any obj that is not an Int is shown as 0%.
                val progress = (msg.obj as? Int) ?: 0
                val activity = activityRef.get()
                activity?.progress?.text = StringBuilder().append(progress).append('%').toString()
            } else if (msg != null && msg.what == MSG_TIME_OUT) {
                val activity = activityRef.get()
                activity?.onInstallDexComplete()
            }
        }
    }

    inner class InstallDexTask(val startTime: Long) : TimerTask() {
        override fun run() {

            val time = System.currentTimeMillis()
            val usedTime = (time - startTime).toFloat()
            if (usedTime > 60000) {
                // Returns without posting progress; the task stays scheduled until completion
                // cancels it.
                Message.obtain(handler, MSG_TIME_OUT, progress).sendToTarget()
                Log.w(TAG, "InstallDexTask, time out")
                return
            }
            // Progress grows linearly over 30 s, for example 15000 ms elapsed gives 15000 / 30000
            // * 100 = 50%. From 30 s until the 60 s timeout it stays capped at 100%.
            var value = (usedTime / 30000 * 100).toInt()
            if (value > 100) {
                value = 100
            }

            Message.obtain(handler, MSG_UPDATE_PROGRESS, value).sendToTarget()
        }
    }
}
