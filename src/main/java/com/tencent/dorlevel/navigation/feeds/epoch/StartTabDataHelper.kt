/*
 * Decides which tab the navigation screen opens on at startup, using two independent loads. The
 * first-launch cold-start request runs only on first launch, only once per process and only once
 * an IMEI is available; otherwise it registers a listener that retries when the IMEI arrives. Its
 * callback turns the response into a stored tab name and passes it to the caller while the screen
 * is in the foreground. The general start-tab request saves a fanatic flag and an experiment id to
 * shared preferences. updateLastShowTab and getDefaultTabPage read that saved state to choose the
 * default tab.
 */
package com.tencent.dorlevel.navigation.feeds.epoch

import android.text.TextUtils
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.feeds.epoch.source.FirstLaunchColdStartTabDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.StartTabDataSource
import com.tencent.dorlevel.navigation.feeds.epoch.source.data.FirstLaunchColdStartTabData
import com.tencent.dorlevel.navigation.feeds.epoch.source.data.StartTabData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

object StartTabDataHelper {

    private const val TAG = "StartTabDataHelper"

    var firstLaunchColdStartTabName: String? = null

    /**
     * When the IMEI becomes available, it reruns requestFirstColdStartTab with the same callback,
     * which can now get past the IMEI check.
     */
    class ColdStartTabImeiListener(
        private val callback: (tabPage: String) -> Unit
    ) : ImeiUtil.OnImeiSuccessListener {

        override fun onImeiSuccess() {
            LogUtil.i(TAG, "requestColdStartTabInfo, onIemiSuccess")
            requestFirstColdStartTab(callback)
        }
    }

    /**
     * Does nothing outside first launch or once a request has been sent. The flag is only set on
     * the loading branch, so each call made while waiting for the IMEI registers another listener.
     */
    fun requestFirstColdStartTab(
        callback: (tabPage: String) -> Unit
    ) {
        if (GuideUtils.isFirstLaunch() && !firstLaunchColdStartTabRequested) {
            if (ImeiUtil.getIMEI().isNullOrBlank()) {
                LogUtil.i(TAG, "requestColdStartTabInfo, wait for iemi")
                ImeiUtil.addOnImeiSuccessListener(ColdStartTabImeiListener(callback))
            } else {
                // Set before loading so a later call, such as one from the IMEI listener, cannot
                // send a second request. It stays true even if the load fails, so there is no
                // retry in this process.
                firstLaunchColdStartTabRequested = true
                FirstLaunchColdStartTabDataSource().loadData(null, ColdStartTabLoadCallback(callback))
                ReportManager2.report(pageId = "", exOper = "")
            }
        }
    }

    /**
     * Not gated: each call starts a new load, and a successful one overwrites the saved flag and
     * experiment id.
     */
    fun requestStartTabInfo() {
        LogUtil.i(TAG, "start requestStartTabInfo")
        StartTabDataSource().loadData(null, StartTabInfoLoadCallback())
    }

    private const val SP_NAME = "start_tab_data"

    /** 狂番用户标签，由 requestStartTabInfo 的结果更新 */
    private var isPgcFanatic: Boolean by SpConfigManager
        .createPreference(SP_NAME, "is_pgc_fanatic", false, false)

    /** 当前启动的实验 id */
    var expId: String by SpConfigManager
        .createPreference(SP_NAME, "exp_id", "", false)
        /**
         * Only StartTabInfoLoadCallback writes this.
         */
        private set

    /** 上次进入的 tab */
    private var lastShowTab: Int by SpConfigManager
        .createPreference(SP_NAME, "last_show_tab", 0, false)

    private val localIsPgcFanaticPref = SpConfigManager
        .createPreference("debug_setting_sp", "local_is_pgc_fanatic", false, false)

    class StartTabInfoLoadCallback() : LoadDataCallback<Any?, StartTabData> {
        override fun onLoadDataSuccess(param: Any?, data: StartTabData) {
            LogUtil.i(TAG, "requestStartTabInfo onLoadDataSuccess: data=$data")
            // Both values are saved, so they survive restarts. A failed load leaves the previous
            // values in place.
            isPgcFanatic = data.isPgcFanatic
            expId = data.expId.toString()
        }

        override fun onLoadDataFailed(param: Any?, errorCode: Int, errorMsg: String?) {
            LogUtil.e(TAG, "onLoadDataFailed: errorCode=$errorCode, errMsg=$errorMsg")
        }
    }

    private val REPORT_TAB_NAME_MAP = hashMapOf(
        "recommend" to "",
        "hot" to "",
        "collect" to "",
        "follow" to "",
        "channel" to "",
        "ac_recommend" to "",
        "comic" to "",
        "anim" to "",
        "recommend_wall" to ""
    )

    /**
     * Held in memory only, so it resets with the process.
     */
    private var firstLaunchColdStartTabRequested: Boolean = false


    class ColdStartTabLoadCallback(
        private val callback: (tabPage: String) -> Unit
    ) : LoadDataCallback<Any?, FirstLaunchColdStartTabData> {

        override fun onLoadDataSuccess(param: Any?, data: FirstLaunchColdStartTabData) {
            LogUtil.i(TAG, "requestColdStartTabInfo onLoadDataSuccess: data=$data")

            val tabType = data.type
            val tabName = data.tabName

            // tabType == 1: 进入指定 tab
            // tabType == 2: 进入运营指定的 tab
            firstLaunchColdStartTabName = when {
                // For example, type 2 with tabName "comic" gives "operate_comic". Type 2 with an
                // empty name, or any other type, gives null, which getDefaultTabPage then treats
                // as having no cold-start tab.
                tabType == 1 -> tabName
                tabType == 2 && !TextUtils.isEmpty(tabName) -> "operate_$tabName"
                else -> null
            }

            // The name is stored in every case, but the callback runs only if this is still first
            // launch and the screen is in the foreground.
            if (GuideUtils.isFirstLaunch() && NavigationActivity.isOpenInForeground()) {
                firstLaunchColdStartTabName?.let {
                    callback(it)
                }
            }

            // The report is still sent when the resolved name is null.
            if (NavigationActivity.isOpenInForeground()) {
                val tabActName =
                    REPORT_TAB_NAME_MAP[tabName]
                ReportManager2.report(
                    pageId = "",
                    exOper = "",
                    ext1 = tabActName ?: tabName,
                    ext2 = data.reportPage
                )
            }

        }

        override fun onLoadDataFailed(param: Any?, errorCode: Int, errorMsg: String?) {
            LogUtil.e(TAG, "requestColdStartTabInfo onLoadDataFailed: errorCode=$errorCode, errMsg=$errorMsg")
        }

    }

    /**
     * The tab is remembered only for fanatic users. For everyone else the saved value stays as it
     * was, starting at 0.
     */
    fun updateLastShowTab(position: Int) {
        if (isAcFanatic()) {
            lastShowTab = position
        }
    }

    /**
     * If a cold-start name exists, the result is "recommend". For example, a fanatic user with
     * lastShowTab 2 and no cold-start name gets "comic", while the same user with lastShowTab 0
     * gets "recommend".
     */
    fun getDefaultTabPage(): String {
        return if (firstLaunchColdStartTabName != null) {
            "recommend"
        } else if (isAcFanatic() && lastShowTab != 0) {
            // 狂番用户上次不在第一个 tab 时进入漫画页
            "comic"
        } else {
            "recommend"
        }
    }

    /**
     * Returns false until a start-tab load has succeeded at least once.
     */
    fun isAcFanatic(): Boolean {
        return isPgcFanatic
    }
}
