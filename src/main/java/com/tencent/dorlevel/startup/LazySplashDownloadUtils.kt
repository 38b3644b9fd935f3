/*
 * Starts the deferred splash resource download at most once per process, and exposes through
 * status whether that single attempt has been used.
 */
package com.tencent.dorlevel.startup

import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.utils.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

object LazySplashDownloadUtils {
    const val TAG = "LazySplashDownloadUtils"

    private val afterNavigation = AtomicBoolean(false)

    fun startDownload() {
        // The flag is flipped before needDownload is checked, so a first call made while
        // needDownload is false still uses up the attempt and later calls do nothing.
        if (afterNavigation.compareAndSet(false, true) && SplashConfig.needDownload.get()) {
            LogUtil.instance.debug("LazySplashDownloadUtils", "downloadResourcesIfNotExist by LazySplashDownloadUtils")
            SplashConfig.downloadResourcesIfNotExist(SplashConfig.parseSplashConfigList())
            SplashConfig.updateDB()
        }
    }

    val status: Boolean
        get() = afterNavigation.get()
}
