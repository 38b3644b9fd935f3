package com.tencent.dorlevel.startup.step

import android.content.Context
import com.tencent.dorlevel.AppSettingProxy
import com.tencent.dorlevel.imei.ImeiUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The version-update step's flags for the crash-report SDK's ANR monitor, which
 * ActivityLifecycleCallback starts when the app comes to the front and stops when it goes to the
 * back: [enabled] says whether the monitor is wanted at all, [anrRunning] whether it runs now.
 */
class VersionUpdateStep {
    companion object {
        @JvmField
        val enabled = AtomicBoolean(false)

        @JvmField
        val anrRunning = AtomicBoolean(false)

        /** After a patch is compounded (HotfixResultReceiver): the version the Beacon reports carry is set again. */
        @JvmStatic
        fun update(context: Context) {
            ImeiUtil.getBeaconInstance()?.appVersion = AppSettingProxy.getAppVersion()
        }
    }
}
