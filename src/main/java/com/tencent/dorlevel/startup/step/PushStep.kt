/*
 * Sets up push delivery and live in-app updates at startup. The push SDK is skipped on blacklisted
 * devices or when remote config forbids it. The LiveUpdater actions, LiveUpdater itself and
 * NewMedalCollector are always initialized. In the main process, if InitAccountStep has already
 * finished auth, the step posts an INITIALIZE account event. hasDoStep is set last so that other
 * code can tell the step has finished.
 */
package com.tencent.dorlevel.startup.step

import android.os.Build
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.push.BoodoPushHelper
import com.tencent.dorlevel.push.liveupdate.LiveUpdater
import com.tencent.dorlevel.push.liveupdate.action.AccountStatusUpdateAction
import com.tencent.dorlevel.push.liveupdate.action.FansNumberOverloadUpdateAction
import com.tencent.dorlevel.push.liveupdate.action.InteractAction
import com.tencent.dorlevel.push.liveupdate.action.NewUserAttentionAction
import com.tencent.dorlevel.push.liveupdate.action.OpTabUpdateAction
import com.tencent.dorlevel.push.liveupdate.action.RedPointUpdateAction
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ProcessUtil
import java.util.concurrent.atomic.AtomicBoolean

class PushStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        // Either check alone is enough to skip BoodoPushHelper. The code below still runs, so live
        // updates work without push.
        if (isPushBlackDevice() || CommonConfig.isBlackApi("push_config", "forbidden_push")) {
            LogUtil.warn(TAG, "device not open push")
        } else {
            BoodoPushHelper.initialize(BaseApplicationLike.getBaseApplication().application)
        }

        // These actions and the account-status action are registered before
        // LiveUpdater.initialize() is called below.
        LiveUpdater.addUpdateAction(1, RedPointUpdateAction(12))
        LiveUpdater.addUpdateAction(5, OpTabUpdateAction())
        LiveUpdater.addUpdateAction(3, NewUserAttentionAction(8))
        LiveUpdater.addUpdateAction(4, InteractAction(8))
        LiveUpdater.addUpdateAction(
            7,
            FansNumberOverloadUpdateAction()
        )
        LiveUpdater.addUpdateAccountStatusAction(AccountStatusUpdateAction())
        LiveUpdater.initialize()

        NewMedalCollector.initialize()

        // If auth finishes after this point, or getAccount returns null, this step posts no event.
        if (ProcessUtil.isMainProcess(BaseApplicationLike.gApplicationLike.application) &&
            InitAccountStep.authFinish.get()) {
            val account = AccountUtil.getAccount()
            if (null != account) {
                GlobalEventManager.post(GlobalEventManager.AccountState(
                    GlobalEventManager.AccountStateType.INITIALIZE,
                    account
                ))
            }
        }
        // This is reached only when nothing above throws. After an exception, Step.step returns
        // false and the flag stays false.
        hasDoStep.set(true)
        LogUtil.debug(TAG, "pushStep init done")
        return true
    }

    companion object {

        private val TAG = "PushStep"

        val hasDoStep = AtomicBoolean(false)

        /**
         * True for brand HUAWEI or HONOR, in any letter case, on API 21 or 22. For example,
         * "honor" at SDK 22 gives true, and at SDK 23 gives false.
         */
        fun isPushBlackDevice(): Boolean {
            val manufacturer = Build.BRAND.toUpperCase()
            val sdkVer = Build.VERSION.SDK_INT
            return (manufacturer == "HUAWEI" || manufacturer == "HONOR") &&
                    (sdkVer == Build.VERSION_CODES.LOLLIPOP ||
                    sdkVer == Build.VERSION_CODES.LOLLIPOP_MR1)
        }
    }
}
