/*
 * Asks the server whether a newer app version exists and decides how to announce it: a dialog, a
 * red point in settings, or both. When the APK is not already on disk it downloads it silently on
 * Wi‑Fi, or on a tap in the dialog. Downloads report to a DownloadCallback, which drives one
 * shared progress notification, checks the file's MD5 and either installs it or records its path
 * for later. A single active download is tracked through runningTask and runningCallback. An
 * answer that arrives with no usable activity is parked in upgradeInfo. The flow runs from
 * checkAppVersionUpgrade to the response handler to showAppVersionUpgrade, then to a download and
 * its callback.
 */
package com.tencent.dorlevel.upgrade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.notification.ChannelConfig
import com.tencent.dorlevel.notification.NotificationUtil
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.impl.BoodoUpgradeReporter as UpgradeReporter
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.NetworkUtil
import com.tencent.dorlevel.utils.PackageUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.TimeUtils
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.format
import com.tencent.dorlevel.utils.extensions.hasFlag
import com.tencent.dorlevel.utils.view.toJSONString
import com.tencent.dorlevel.utils.extensions.ui
import com.tencent.dorlevel.wns.protocols.community.CheckAppVersionUpgradeRsp
import com.tencent.dorlevel.wns.protocols.community.VersionID
import com.tencent.dorlevel.wns.protocols.redpoint.SRedPointInfo
import java.io.File

object BoodoUpgradeManager {

    private const val TAG = "BoodoUpgradeManager"

    /**
     * Date of the last counted dialog prompt, kept in the "app_settings" preferences so the daily
     * limit survives restarts; compared as a "yyyy-MM-dd" string by shouldShowUpgradeDialog.
     */
    private var upgradePromptDate: String by SpConfigManager.createPreference(
            spName = "app_settings",
            key = "app_upgrade_prompt_date",
            default = "")
    /**
     * Number of dialogs counted on upgradePromptDate; reset to 1 when the date changes.
     */
    private var upgradePromptTimes: Int by SpConfigManager.createPreference(
            spName = "app_settings",
            key = "app_upgrade_prompt_times",
            default = 0)

    /**
     * The one download in progress, or null. The callback sets it back to null on success or
     * failure, so a new download can only start after the previous one ends.
     */
    private var runningTask: DownloaderTask? = null
    /**
     * Callback of the latest download. It is not cleared when the task ends; canClick and
     * switchDownloadMode read it only while runningTask is non-null.
     */
    private var runningCallback: DownloadCallback? = null

    /**
     * Computed when the object is first touched, so the application must already be held by
     * BaseApplicationLike at that moment.
     */
    private val notifyTitle = getApplicationContext().getString(R.string.upgrade_notify_download_title)
    /**
     * Initial notification text is formatted with progress 0.
     */
    private val notifyContent = getApplicationContext().getString(R.string.upgrade_notify_download_progress, 0)

    /**
     * A single builder shared by every DownloadCallback. Progress, text, auto-cancel and ongoing
     * flags set by one download stay on it for the next.
     */
    private val builder = NotificationUtil.buildNotify(
            notifyTitle,
            notifyContent,
            false,
            channel_id = ChannelConfig.CHANNEL_ID_VERSION_UPDATE).setProgress(100, 0, false).setOngoing(true)

    /**
     * Shortcut that keeps the frequency limits on and passes no result listener.
     */
    fun checkAppVersionUpgrade(context: Context, pageId: String) {
        checkAppVersionUpgrade(context, false, pageId)
    }

    /**
     * Runs the server check on the wns scheduler. On success it tells the optional listener, on
     * the UI thread, whether a new version exists, then hands the answer to
     * onCheckAppVersionUpgradeResponse. On error it only logs, and the listener is not called.
     */
    fun checkAppVersionUpgrade(
            context: Context,
            ignoreFrequency: Boolean,
            pageId: String = "",
            listener: ((hasNewVersion: Boolean) -> Unit)? = null
    ) {
        BoodoUpgradeHandler
                .checkAppVersionUpgrade()
                .subscribeOn(ThreadManager.Schedulers.wns)
                .subscribe({ rsp: CheckAppVersionUpgradeRsp ->
                    LogUtil.debug(TAG, "[upgrade] checkAppVersionUpgrade response: ret=${rsp.ret}," +
                            " force_upgrade=${rsp.force_upgrade}," +
                            " has_new_version=${rsp.has_new_version}," +
                            " upgradeInfo=${rsp.new_version}")

                    // Any positive has_new_version counts as a new version.
                    val hasNewVersion = rsp.has_new_version > 0
                    ui {
                        listener?.invoke(hasNewVersion)
                    }

                    // Runs on the subscription's thread, not inside the ui block; the dialog code
                    // switches to the UI thread itself.
                    onCheckAppVersionUpgradeResponse(rsp, context, ignoreFrequency, pageId)
                },
                        { error: Throwable? ->
                            LogUtil.debug(TAG, "[upgrade] checkAppVersionUpgrade response error: ${error?.message}")
                        })
    }

    /**
     * Answer held back because no activity could show a dialog; read and cleared from outside
     * through the accessors below.
     */
    private var upgradeInfo: CheckAppVersionUpgradeRsp? = null

    /** An upgrade answer kept until an activity can show its dialog. */
    fun getUpgradeInfo(): CheckAppVersionUpgradeRsp? = upgradeInfo

    /**
     * Passing null clears the pending answer.
     */
    fun setUpgrageInfo(info: CheckAppVersionUpgradeRsp?) {
        upgradeInfo = info
    }

    /**
     * Acts only when ret is 0 and a new version exists. It prefers the given context if it is an
     * Activity, then the top activity unless navigation is suspended. Otherwise it stores the
     * answer in upgradeInfo.
     */
    private fun onCheckAppVersionUpgradeResponse(
            rsp: CheckAppVersionUpgradeRsp,
            context: Context,
            ignoreFrequency: Boolean,
            pageId: String
    ) {
        val hasNewVersion = rsp.has_new_version > 0
        if (rsp.ret == 0 && hasNewVersion) {
            if (context is Activity) {
                showAppVersionUpgrade(context, rsp, ignoreFrequency, pageId)
            } else {
                val activity = GlobalEventManager.getTopActivity()?.get()
                if (activity != null && !NavigationActivity.isNavigationSuspended()) {
                    LogUtil.debug(TAG, "[upgrade] checkAppVersionUpgrade: activity already exist, show dialog directly.")
                    showAppVersionUpgrade(activity, rsp, ignoreFrequency, pageId)
                } else {
                    LogUtil.debug(TAG, "[upgrade] checkAppVersionUpgrade: activity not exist, show dialog later.")
                    // Kept until an activity can show the dialog.
                    this.upgradeInfo = rsp
                }
            }
        }
    }

    /**
     * Forwards the installed version to the handler; called after a verified download is handed to
     * the installer.
     */
    fun reportInstallInfo(newVersion: VersionID) {
        BoodoUpgradeHandler.reportInstallInfo(newVersion)
    }

    /**
     * Returns early when new_version is null or its platform is not 2. It may start a silent
     * download first; that runs whether or not a dialog follows. With forceUpgrade or
     * ignoreFrequency the dialog always shows. Otherwise it needs should_prompt and the
     * prompt_type flag 1, plus prompt_freq 1 (daily limit) or 2 (every time). Any other
     * prompt_freq shows no dialog.
     */
    fun showAppVersionUpgrade(
            context: Context,
            info: CheckAppVersionUpgradeRsp,
            ignoreFrequency: Boolean,
            pageId: String
    ) {
        val newVersion = info.new_version ?: return
        if (newVersion.platform != 2) {
            LogUtil.error(ClassNameUtils.getClassName(this), "[upgrade] app has new version, but platform not match.")
            return
        }

        val shouldPrompt = newVersion.should_prompt > 0
        val forceUpgrade = info.force_upgrade > 0
        val appLink = newVersion.app_link
        val version = newVersion.version
        val appMd5 = newVersion.app_md5
        val promptTitle = newVersion.prompt_title
        val promptContent = newVersion.prompt_content

        // Looks up an earlier verified download of this exact link, version and MD5, so a finished
        // APK can be installed without downloading again.
        val (downloaded, downloadedFile) = checkApkDownloaded(appLink, version, appMd5)
        // A silent download needs no task running, no verified file yet, a network, and a Wi‑Fi
        // connection.
        if (runningTask == null && !downloaded && NetworkUtil.isNetworkAvailable() && NetworkUtil.isWifiConnection) {
            LogUtil.info(ClassNameUtils.getClassName(this), "[upgrade] can download silently, start silently download.")
            downloadSilently(appLink, version, appMd5)
        }

        if (shouldPrompt || forceUpgrade || ignoreFrequency) {
            if (forceUpgrade || ignoreFrequency) {
                showUpgradeDialog(context, forceUpgrade, appLink, appMd5, version, promptTitle, promptContent, downloaded, downloadedFile, pageId)
            } else if (newVersion.prompt_type.toInt().hasFlag(1)) {
                // 1: limited times per day, 2: every time
                when (newVersion.prompt_freq.toInt()) {
                    1 -> if (shouldShowUpgradeDialog(newVersion.prompt_times_perday)) {
                        showUpgradeDialog(context, forceUpgrade, appLink, appMd5, version, promptTitle, promptContent, downloaded, downloadedFile, pageId)
                    }
                    2 -> {
                        showUpgradeDialog(context, forceUpgrade, appLink, appMd5, version, promptTitle, promptContent, downloaded, downloadedFile, pageId)
                    }
                    else -> {
                    }
                }
            }

            // The red point is handled separately from the dialog, so one answer can yield both.
            if (newVersion.prompt_type.toInt().hasFlag(2)) {
                ui {
                    showUpgradeNotify(version)
                }
            }
        }
    }

    /**
     * Counts a prompt and says whether the dialog may show today. Each call that returns true
     * stores the new count. With prompt_times_perday 3, the first call of a day sets times to 1,
     * the next two raise it to 2 and 3, and the fourth finds 3 < 3 false and returns false. A new
     * date starts again at 1.
     */
    private fun shouldShowUpgradeDialog(promptTimesPerDay: Short): Boolean {
        var shouldShowDialog = true

        val currentDate = TimeUtils.formate("yyyy-MM-dd")
        if (upgradePromptDate == currentDate) {
            if (upgradePromptTimes < promptTimesPerDay) {
                upgradePromptTimes++
            } else {
                shouldShowDialog = false
            }
        } else {
            upgradePromptDate = currentDate
            upgradePromptTimes = 1
        }

        return shouldShowDialog
    }

    /**
     * Posts the settings red point at most once per formatted version, by storing that version in
     * preferences after posting. Returns the stored version string.
     */
    private fun showUpgradeNotify(version: VersionID): String {
        var upgradeNotify: String by SpConfigManager.createPreference(
                spName = "app_settings",
                key = "app_upgrade_notify_version",
                default = ""
        )
        val currentVersionInfo = version.format()

        // A version already announced is skipped, so repeat checks do not re-raise the red point.
        if (upgradeNotify != currentVersionInfo) {
            val content = mapOf("version" to currentVersionInfo)
            val pb = SRedPointInfo(
                    "tabProfile.settings.upgrade",
                    content.toJSONString())
            RedPointManager.notifyRedPointUpdate(RedPointManager.saveRedpointData(pb))
            upgradeNotify = currentVersionInfo
        }

        return upgradeNotify
    }

    // A checksum with an extra "0" suffix still matches.
    private fun md5Equals(downloadedApkMd5: String?, checksumMd5: String?): Boolean =
            if (!downloadedApkMd5?.toLowerCase().equals(checksumMd5?.toLowerCase()) && !downloadedApkMd5?.toLowerCase().equals(checksumMd5?.toLowerCase()?.removeSuffix("0"))) {
                false
            } else {
                true
            }

    /**
     * NEW_TASK is required because this is also called with the application context from a failed
     * download. Any error from a missing handler or a bad URL is only logged.
     */
    private fun openLinkWithSystem(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            LogUtil.error(TAG, "[upgrade] openLinkWithSystem error: ${e.message}")
        }
    }

    /**
     * The Application held by BaseApplicationLike; used where no activity is at hand, for strings,
     * notifications and installs.
     */
    private fun getApplicationContext(): Application {
        val baseApplication = BaseApplicationLike.getBaseApplication()
        return baseApplication.application
    }

    /**
     * True when no download is running, or when the running callback allows another click. This
     * keeps taps from stacking downloads while a visible one is in progress.
     */
    private fun canClick(): Boolean {
        val callback = runningTask?.let { runningCallback }
        return callback == null || callback.canClickDownload()
    }

    /**
     * Passing false sets switchToExplicit on the running callback. A silent download then shows
     * progress and installs when done. It has no effect when nothing runs.
     */
    private fun switchDownloadMode(silently: Boolean) {
        val callback = runningTask?.let { runningCallback }
        callback?.switchToExplicit = !silently
    }

    /**
     * Marks the callback as silent, so it shows no notification and does not install unless
     * switched to explicit later.
     */
    private fun downloadSilently(
            appLink: String,
            version: VersionID,
            appMd5: String?
    ) {
        val callback = DownloadCallback(version, appLink, appMd5, true)
        runningTask = BoodoHalleyManager.download(appLink, callback = callback)
        runningCallback = callback
    }

    /**
     * Same as downloadSilently, but the callback notifies and installs from the start.
     */
    private fun download(
            appLink: String,
            version: VersionID,
            appMd5: String?
    ) {
        val callback = DownloadCallback(version, appLink, appMd5, false)
        runningTask = BoodoHalleyManager.download(appLink, callback = callback)
        runningCallback = callback
    }

    /**
     * Preference key built from the MD5, the formatted version and an MD5 of the URL, joined with
     * '_'. A changed link, version or checksum therefore never reuses an old path. The pooled
     * builder is turned into a string before it is recycled.
     */
    private fun getKeyOfSharedPreference(url: String, version: VersionID, md5: String?): String =
            StringOptimizer.obtainStringBuilder()
                    .append(md5)
                    .append('_')
                    .append(version.format())
                    .append('_')
                    .append(MD5Util.md5(url))
                    .let {
                        val str = it.toString()
                        StringOptimizer.recycleStringBuilder(it)
                        str
                    }

    /**
     * Reads the stored path for this key. It reports true only if the path is non-empty, points to
     * an existing regular file, and that file's MD5 equals the given one ignoring case. The file
     * is returned even when the check fails.
     */
    private fun checkApkDownloaded(url: String, version: VersionID, md5: String?): Pair<Boolean, File?> {
        val path: String = SpConfigManager.getValue("upgrade_downloaded_apk", getKeyOfSharedPreference(url, version, md5), "", false)
        var file: File? = null
        var exists = false
        if (!TextUtils.isEmpty(path)) {
            file = File(path)
            exists = file.exists() && file.isFile && md5?.toLowerCase() == MD5Util.md5(file)?.toLowerCase()
        }
        return Pair(exists, file)
    }

    /**
     * Builds and shows the dialog on the UI thread. With forceUpgrade it cannot be cancelled and
     * has no negative button. Otherwise back presses are reported. The file values passed in are
     * only used for reporting; the confirm path checks the disk again.
     */
    private fun showUpgradeDialog(context: Context, forceUpgrade: Boolean,
                                  appLink: String, appMd5: String?, version: VersionID,
                                  promptTitle: String, promptContent: String,
                                  downloaded: Boolean, localApk: File?,
                                  pageId: String) {
        ui {
            // Wired as onCancel. It reports "2", dismisses, and for a forced upgrade ends the
            // process, so the old version cannot keep running.
            val positiveClickListener = DialogInterface.OnClickListener { dialog, _ ->
                UpgradeReporter.reportUpgradeDialog(version.format(), appLink, "2", context.javaClass.name, downloaded)
                ReportManager2.report(pageId = pageId)
                dialog.dismiss()
                if (forceUpgrade) {
                    ProcessUtil.killSelf()
                    System.exit(0)
                }
            }
            // Wired as onConfirm. It reports "1" and then checks the disk again, because a silent
            // download may have finished since the dialog opened. A verified file is installed at
            // once. Otherwise it starts a visible download, or switches the silent one to visible.
            // A forced dialog stays open meanwhile.
            val negativeClickListener = DialogInterface.OnClickListener { dialog, _ ->
                UpgradeReporter.reportUpgradeDialog(version.format(), appLink, "1", context.javaClass.name, downloaded)
                ReportManager2.report(pageId = pageId)
                val (downloaded, downloadedFile) = checkApkDownloaded(appLink, version, appMd5)
                if (downloaded && downloadedFile != null) {
                    PackageUtil.INSTANCE.install(context, downloadedFile)
                    dialog.dismiss()
                } else {
                    if (!forceUpgrade) {
                        dialog.dismiss()
                    }
                    // When canClick is false, a visible download is already running and the tap
                    // only reports.
                    if (canClick()) {
                        if (runningTask == null) {
                            download(appLink, version, appMd5)
                            ToastUtil2.showResource(context, R.string.upgrade_tips_start_download)
                        } else {
                            switchDownloadMode(false)
                            LogUtil.info(TAG, "[upgrade] switch download from silently to explicitly.")
                        }
                    }
                }
            }
            val dialog = DialogUtils.createHintAppUpdateDialog(
                    context = context,
                    titleText = promptTitle,
                    contentText = promptContent,
                    rBtnText = R.string.taste_right_now,
                    onCancel = positiveClickListener,
                    onConfirm = negativeClickListener)

            if (forceUpgrade) {
                dialog.setCancelable(false)
                dialog.hideNegativeButton()
            } else {
                dialog.onBackPressedListener = View.OnClickListener {
                    UpgradeReporter.reportUpgradeDialog(version.format(), appLink, "2", context.javaClass.name, downloaded)
                }
            }

            // Event value 1 marks a forced dialog and 0 a normal one.
            RxBus.post(BoodoUpgradeEvent(if (forceUpgrade) 1 else 0))

            LogUtil.debug(TAG, "now show upgrade dialog!")
            dialog.show()
            // Reported after show with code "0".
            UpgradeReporter.reportUpgradeDialog(version.format(), appLink, "0", context.javaClass.name, downloaded)
            ReportManager2.report(pageId = pageId)
        }
    }

    /**
     * Receives events for one download. silently and switchToExplicit decide whether the user sees
     * it: the notification, browser fallback, toasts and automatic install all depend on
     * shouldNotify. It clears the object's runningTask when the download ends.
     */
    class DownloadCallback(val version: VersionID, private val appLink: String, private val apkMd5: String?, val silently: Boolean) : BoodoDownloadTaskCallback {

        /**
         * The first access posts the shared builder and keeps its id. Later updates and the final
         * cancel reuse that id, so one notification entry is reused.
         */
        private val notifyId by lazy {
            NotificationUtil.notify(getApplicationContext(), builder)
        }

        /**
         * Last percent shown; updates are skipped until progress rises by at least one point.
         */
        private var lastProgress: Int = 0

        /**
         * False once the download fails or succeeds; read by canClickDownload.
         */
        private var downloading = true

        var switchToExplicit = false

        private fun shouldNotify(): Boolean {
            return !silently || switchToExplicit
        }

        /**
         * True for an unswitched silent download, or a visible one that has ended. So a click
         * during a visible download is ignored.
         */
        fun canClickDownload(): Boolean {
            return !shouldNotify() || (shouldNotify() && !downloading)
        }

        override fun onStart() {
            LogUtil.info(ClassNameUtils.getClassName(this), "[upgrade] apk download started, silently=$silently")
            UpgradeReporter.reportApkDownloadStart(version.format(), appLink, silently)
        }

        /**
         * percentage is scaled by 100 to a 0–100 bar. For example 0.257 gives 25; if lastProgress
         * is already 25, then 0.259 (also 25) is skipped and 0.26 (26) updates.
         */
        override fun onReceive(percentage: Float, speed: Int) {
            if (shouldNotify()) {
                val progress = (percentage * 100).toInt()
                if (progress - lastProgress >= 1) {
                    lastProgress = progress
                    builder?.setProgress(100, progress, false)
                    builder?.setContentText(getApplicationContext().getString(R.string.upgrade_notify_download_progress, progress))
                    NotificationUtil.notify(getApplicationContext(), builder, notifyId)
                }
            }
        }

        /**
         * Clears runningTask so a later click can start again. A visible download also turns the
         * notification into a dismissible failure and opens appLink in the browser.
         */
        override fun onFailed(code: Int, msg: String) {
            LogUtil.error(ClassNameUtils.getClassName(this), "[upgrade] apk download failed, silently=$silently, code=$code, error=$msg")
            downloading = false
            runningTask = null
            if (shouldNotify()) {
                builder?.setProgress(0, 0, false)
                builder?.setContentText(getApplicationContext().getString(R.string.upgrade_notify_download_fail))
                builder?.setAutoCancel(true)
                builder?.setOngoing(false)
                NotificationUtil.notify(getApplicationContext(), builder, notifyId)
                // Fall back to opening the link in the system browser.
                openLinkWithSystem(getApplicationContext(), appLink)
            }
            UpgradeReporter.reportApkDownloadResult(version.format(), appLink, false, code, msg, silently)
        }

        /**
         * Clears state on the callback thread, then hashes on the file thread. An empty configured
         * MD5 skips verification. A mismatch is reported with code -100 and the path is not
         * stored, so checkApkDownloaded will not offer that file.
         */
        override fun onSuccess(result: File, costTime: Long) {
            downloading = false
            runningTask = null
            ThreadManager.executeOnFileThread(Runnable {
                LogUtil.info(ClassNameUtils.getClassName(this), "[upgrade] apk downloaded, silently=$silently, apk exist=${result.exists()} length=${result.length()} path=${result.absolutePath}")
                val md5 = MD5Util.md5(result)
                LogUtil.debug(ClassNameUtils.getClassName(this), "[upgrade] apk downloaded, silently=$silently, check apk md5, local=$md5, config=$apkMd5")
                if (!TextUtils.isEmpty(apkMd5) && !md5Equals(md5, apkMd5)) {
                    LogUtil.error(ClassNameUtils.getClassName(this), "[upgrade] apk downloaded, silently=$silently, but md5 not match.")
                    if (shouldNotify()) {
                        ToastUtil2.showResource(getApplicationContext(), R.string.upgrade_tips_md5_not_match)
                    }
                    // -100: md5 mismatch
                    UpgradeReporter.reportApkDownloadResult(version.format(), appLink, false, -100, isSilentDownload = silently)
                } else {
                    // Only a visible download installs now; a silent one is just recorded for a
                    // later dialog to install.
                    if (shouldNotify()) {
                        ThreadManager.postOnUiThread(Runnable {
                            PackageUtil.INSTANCE.install(getApplicationContext(), result)
                        })

                        reportInstallInfo(version)

                        LogUtil.info(ClassNameUtils.getClassName(this), "[upgrade] apk downloaded, start install.")
                    }
                    // Stores the path under the same key checkApkDownloaded reads, for silent and
                    // visible downloads alike.
                    SpConfigManager.setValue("upgrade_downloaded_apk", getKeyOfSharedPreference(appLink, version, apkMd5), result.absolutePath, false)
                    UpgradeReporter.reportApkDownloadResult(version.format(), appLink, true, isSilentDownload = silently)
                }
                // Removes the progress notification after either outcome of the MD5 check, but
                // only for a visible download.
                if (shouldNotify()) {
                    NotificationUtil.cancel(getApplicationContext(), notifyId)
                }
            })
        }

    }

}
