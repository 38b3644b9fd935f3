/*
 * Sets up the debug SDK engine and the app logger once at startup, as a Step that always reports
 * success. A config is built from app settings and a debug runtime. The engine is created only
 * when the config builds, and logging is initialised either way.
 */
package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.startup.step.Step

import com.tencent.debugplatform.sdk.DebugConfig
import com.tencent.debugplatform.sdk.DebugConstants
import com.tencent.debugplatform.sdk.DebugEngine
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.nijigen.debugSDK.DebugRuntimeImpl
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.toIntOrDefault

class DebugSDKStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {

        // Setup is skipped when the engine already allows getInstance, so repeated runs of this
        // step do nothing.
        if (!DebugEngine.isGetInstanceAllowed()) {
            val debugRuntime = DebugRuntimeImpl(BaseApplicationLike.getBaseApplication().application)
            val builder = DebugConfig.Builder()
            builder.setAppVersion(AppSettings.appVersion + AppSettings.versionCode)
            builder.setWnsAppId("YOUR_WNS_APP_ID".toIntOrDefault())
            builder.setWnsChannelId(AppSettings.channel)
            builder.setNeedInitWns(false)
            builder.setConsoleLog(false)
            builder.setLogLevel(DebugConstants.LogConstants.LOG_DEBUG)
            val debugConfig = builder.build()

            // A null config skips engine creation but not the log setup below.
            debugConfig?.let {
                DebugEngine.createInstance(debugRuntime, debugConfig)
            }
            builder.setLogAliveDay(7)
            LogUtil.init()
            LogUtil.d("DebugSDKStep", "DebugSDKStep init.")
        }
        return true
    }
}
