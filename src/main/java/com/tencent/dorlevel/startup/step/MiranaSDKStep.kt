/*
 * Configures the raft log engine at startup and then routes the app's LogUtil output into it.
 * doStep looks up the engine as a service in the global context, falls back to its singleton, and
 * works only if one of them is non-null. It builds an RFLConfig with the app id, the server URL
 * from AppConfig, console output off, seven days of kept logs, an XLog backend and an IMEI
 * extra-info getter, then calls initConfig. Only after that is LogUtil given a Logger that
 * forwards to the engine. The step returns true even when no engine is found.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.debugSDK.MiranaRuntimeImpl
import com.tencent.dorlevel.host
import com.tencent.dorlevel.path
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.raft.raftframework.RAApplicationContext
import com.tencent.raftlog.sdk.RFLConfig
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.xlog.XLogImpl
import com.tencent.raftlog.wns.RFLWnsManager

class MiranaSDKStep(stepName: String) : Step(stepName) {
    override fun doStep(): Boolean {
        (RAApplicationContext.getGlobalContext().getService(RaftLogEngine::class.java)
            ?: RaftLogEngine.getInstance())?.also {
            val appId = 1000641
            val runtime = MiranaRuntimeImpl(BaseApplicationLike.getBaseApplication().application)
            // WNS gets the same numeric id that the config below receives as a string.
            RFLWnsManager.setWnsAppId(appId)

            val raftlogInfoProvider = RFLConfig.Builder()
                .setAppId(appId.toString())
                .setServerUrl("${AppConfig.host}${AppConfig.path}")
                .setEnableConsole(false)
                .setLogLevel(1)
                .setKeepDays(7)
                .setLog(XLogImpl(runtime.context))
                .setExtInfoGetter(object : RFLConfig.ExtInfoGetter {
                    override fun getExtInfo(): String {
                        // Reads the IMEI each time it is called; nothing is cached here.
                        return "IMEI: ${ImeiUtil.getIMEI()}"
                    }
                })
                .build()

            it.initConfig(runtime, raftlogInfoProvider)

            // Runs after initConfig so that the first message, the debug line below, goes to a
            // configured engine.
            LogUtil.init(false, Logger())
            LogUtil.debug(TAG, "DebugSDKStep init.")
        }
        return true
    }

    class Logger : LogUtil.ILogger {

        override fun log(tag: String, level: Int, message: String?) {
            // Uses RaftLogEngine.getInstance() on every call, not the service instance that doStep
            // may have found.
            RaftLogEngine.getInstance().log(tag, level, message)
        }

        override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
            RaftLogEngine.getInstance().log(tag, level, message, throwable)
        }

        override fun isLoggerInitialized(): Boolean {
            return RaftLogEngine.getInstance().isColorUser()
        }

        override fun isColorLevel(): Boolean {
            return runCatching { RaftLogEngine.getInstance().getRuntime() }.isSuccess
        }
    }

    companion object {
        private const val TAG = "DebugSDKStep"
    }
}
