/*
 * Startup step that registers the common, splash, operate-tab and complain configs with
 * BoodoConfigEngine, asks it to update them, then reads the finalizer_watchdog section of
 * CommonConfig. When that flag passes hasFlag(1), checkAndFinalize gates on the uid's last digit,
 * the SDK level and the device model, and if all pass it subscribes this step to
 * FinalizerWatchdogDaemonKiller results, which onKillResult forwards as a report. doStep then
 * marks the common config ready, installs the danmaku report dialog handler and returns true.
 */
package com.tencent.dorlevel.startup.step

import android.os.Build
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.config.BoodoConfigEngine
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.config.data.OperateTabConfig
import com.tencent.dorlevel.config.data.SplashConfig
import com.tencent.dorlevel.danmaku.BoodoDanmakuReporter
import com.tencent.dorlevel.danmaku.jubao.DanmakuJubaoPopup
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.NativeTabNetworkUtil
import com.tencent.dorlevel.navigation.recommend.negativeReport.ComplainConfig
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.FinalizerWatchdogDaemonKiller
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.hasFlag

class ConfigStep(stepName: String) : Step(stepName), FinalizerWatchdogDaemonKiller.KillResultListener {
    override fun doStep(): Boolean {
        with(BoodoConfigEngine) {
            registerConfig(CommonConfig.instance)
            registerConfig(SplashConfig)
            registerConfig(OperateTabConfig)
            registerConfig(ComplainConfig)
            updateAllConfig()
        }
        NativeTabNetworkUtil.setCollectSwitch(true)
        // The flag is read only after registration and the updateAllConfig call; a missing value
        // defaults to 0.
        val flag = CommonConfig.instance.optInt("finalizer_watchdog", "flag", 0)
        LogUtil.iWithLogCat("BoodoConfigStep", "finalize flag=$flag")

        if (flag.hasFlag(1)) {
            checkAndFinalize()
        }
        // Set on every run, whether or not the finalizer check ran.
        SpConfigManager.instance.isCommonConfigReady = true
        DanmakuJubaoPopup.setDialogHandler(BoodoDanmakuReporter())
        return true
    }

    private fun checkAndFinalize() {
        // Three lists from the same section: uid tail digits to include, and SDK levels and device
        // models to exclude.
        val uinGrayNumList = CommonConfig.instance.optArray<Int>("finalizer_watchdog", "uin_gray_tail_num_list")
        val apiBlackList = CommonConfig.instance.optArray<Int>("finalizer_watchdog", "black_api_list")
        val systemModelBlackList = CommonConfig.instance.optArray<String>("finalizer_watchdog", "black_system_model_list")

        val uin = AccountUtil.getUid()
        // Brand only appears in the log below and plays no part in the condition.
        val brand = Build.BRAND?.toUpperCase()
        val sdk = Build.VERSION.SDK_INT
        val model = AppStateUtils.getModel()

        val logSb = StringBuilder()
        logSb.append("finalize config: uin=$uin, ")
        logSb.append("brand=$brand, ")
        logSb.append("sdk=$sdk, ")
        logSb.append("model=$model, ")
        logSb.append("uinGrayNumList=${uinGrayNumList.joinToString(",")}, ")
        logSb.append("apiBlackList=${apiBlackList.joinToString(",")}, ")
        logSb.append("systemModelBlackList=${systemModelBlackList.joinToString(",")}")
        LogUtil.iWithLogCat("BoodoConfigStep", logSb.toString())

        // All four checks must hold. For example, uid 12345 with list [5], an unlisted SDK and an
        // unlisted model registers the listener. Uid 0 is rejected first, because 0 % 10 would
        // otherwise match a list containing 0.
        if (uin != 0L &&
                isValidUin(uin, uinGrayNumList) &&
                !apiBlackList.contains(sdk) &&
                !systemModelBlackList.contains(model)) {
            // This only subscribes to kill results; nothing here starts a kill.
            FinalizerWatchdogDaemonKiller.addKillResultListener(this)
            LogUtil.iWithLogCat("BoodoConfigStep", "satisfy finalize condition, do finalize")
        } else {
            LogUtil.iWithLogCat("BoodoConfigStep", "don't satisfy finalize condition, don't do finalize")
        }
    }

    // gray release by the last digit of the uin
    private fun isValidUin(uin: Long, uinGrayNumList: List<Int>): Boolean {
        // Kotlin's % keeps the sign, so a negative uid such as -13 gives -3 and can only match a
        // negative list entry.
        val newUin = uin % 10
        return uinGrayNumList.contains(newUin.toInt())
    }

    override fun onKillResult(resultCode: Int) {
        // The result code is sent as a string under finalizer and finalizer_kill.
        ReportHelper.ReportSender.report(ReportManager2.instance, "finalizer", "finalizer_kill", resultCode.toString())
    }
}
