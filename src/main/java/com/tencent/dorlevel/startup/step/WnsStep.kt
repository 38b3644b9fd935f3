/*
 * Configures the WNS client during startup. It attaches the app logger and initialises WNS with
 * the app id, version and channel. It then registers the app-data and event listeners and returns
 * true.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault
import com.tencent.dorlevel.wns.GetAppDataListener
import com.tencent.dorlevel.wns.WnsEventListener
import com.tencent.wns.WnsManager

class WnsStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        val context = BaseApplicationLike.getBaseApplication().application
        WnsManager.INSTANCE.setLog(AppLog)
        // The main process uses initWns, and any other process uses initWnsInProcess with the same
        // arguments.
        if (ProcessUtil.isMainProcess(context)) {
            WnsManager.INSTANCE.initWns(context, "YOUR_WNS_APP_ID".toIntOrDefault(), AppSettings.appVersion, AppSettings.channel)
        } else {
            WnsManager.INSTANCE.initWnsInProcess(context, "YOUR_WNS_APP_ID".toIntOrDefault(), AppSettings.appVersion, AppSettings.channel)
        }
        WnsManager.INSTANCE.setAppDataListener(GetAppDataListener.INSTANCE)
        WnsManager.INSTANCE.setWnsEventListener(WnsEventListener)
        WnsManager.INSTANCE.setLog(AppLog)
        return true
    }
}

