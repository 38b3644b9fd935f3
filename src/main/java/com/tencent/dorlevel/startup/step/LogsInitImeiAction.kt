/*
 * Initializes the Logs library with the application, its package name, app version and device
 * IMEI, then calls postInit; the IMEI is also debug-logged first.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.mtt.log.access.Logs
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.VersionUtil

/**
 * Logs init action
 */
class LogsInitImeiAction(private val step: LogsInitStep) : () -> Unit {
    override fun invoke() {
        val imei = DeviceUtil.getIMEI()
        LogUtil.d(step.TAG, "Logs init imei is $imei")
        val application = BaseApplicationLike.gApplicationLike.application
        Logs.init(application, application.packageName, VersionUtil.getAppVersion(application), imei)
        Logs.postInit()
    }
}
