/*
 * Sets up DownloadManager with the app's logger, ThreadManager2, the current remote config and the
 * application context, then keeps that config current. In the main process this object registers
 * for remote-config updates, so onCompleted pushes the refreshed JSON after a successful update.
 * Other processes apply the current JSON right away and never register.
 */
package com.tencent.dorlevel.downloader

import com.tencent.download.downloader.DownloadManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil

object DownloadHelper : ConfigUpdateListener {
    const val TAG = "DownloadHelper"

    fun initConfig() {
        LogUtil.instance.debug(TAG, "DownloadHelper init config")
        DownloadManager.log(LogUtil.instance)
                .threadManager(ThreadManager2)
                .initConfig(CommonConfig.RemoteConfig.getConfig())
                .initMSDK(BaseApplicationLike.getBaseApplication().application.applicationContext, "YOUR_APP_ID")

        // Only the main process waits for the remote config update; other processes use the current config.
        if (ProcessUtil.isMainProcess(BaseApplicationLike.gApplicationLike.application)) {
            CommonConfig.RemoteConfig.addUpdateCallback(this)
        } else {
            val json = CommonConfig.RemoteConfig.getJson(false, null)
            LogUtil.instance.debug(TAG, "json = ${json.toString()}")
            DownloadManager.initConfig(json)
        }
    }

    override fun onCompleted(code: Int) {
        // Only code 0 reapplies the config; any other code leaves DownloadManager on the config it
        // already has.
        if (code == 0) {
            LogUtil.instance.debug(TAG, "DownloadHelper completed ")
            val json = CommonConfig.RemoteConfig.getJson(false, null)

            LogUtil.instance.debug(TAG, "json = ${json.toString()}")
            DownloadManager.initConfig(json)
        }
    }

    /**
     * Update progress is ignored; only completion matters here.
     */
    override fun onProgress(progress: Int) {
    }
}
