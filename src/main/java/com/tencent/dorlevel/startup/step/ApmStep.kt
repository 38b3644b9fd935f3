/*
 * A start-up step that, when the APM switch is on, hands QAPM the application, app version and
 * current login state. When CommonConfig puts the device on the crash_catcher list, it also loads
 * a native crash library. It always returns true, so it never reports failure.
 */
package com.tencent.dorlevel.startup.step

import android.os.Build
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.qapmsdk.QAPM

class ApmStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        if (ENABLE) {
            QAPM.setProperty(105, 2)
            QAPM.setProperty(201, BaseApplicationLike.getBaseApplication().application)
            QAPM.setProperty(101, "QAPM_APP_KEY_PLACEHOLDER")
            QAPM.setProperty(103, AppSettings.appVersion)
            // Login state is recorded as a string at the moment this step runs.
            QAPM.setProperty(102, AccountUtil.isLogin().toString())
            QAPM.setProperty(104, "null")
        }
        if (CommonConfig.instance.isBlackApi("crash_catcher", "crash_catcher_black_list")) {
            LogUtil.instance.info("Step", "ApmStep, device is in black list")
            try {
                // kb native crash catcher
                System.loadLibrary("kbnativecrash")
            } catch (e: Throwable) {
                LogUtil.instance.error("Step", "ApmStep load kbnativecrash error", e)
            }
        }
        return true
    }

    companion object {
        /**
         * Evaluated once, when the companion is first accessed. Later config changes don't affect
         * it, and a null config or missing apm_switch yields false.
         */
        val ENABLE: Boolean = Build.VERSION.SDK_INT >= 21 &&
                CommonConfig.instance.getJson()?.optJSONObject("apm_switch")?.optBoolean("enable") ?: false
    }
}
