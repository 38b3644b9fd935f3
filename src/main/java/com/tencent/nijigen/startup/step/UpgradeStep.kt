package com.tencent.nijigen.startup.step

import com.tencent.nijigen.BaseApplicationLike
import com.tencent.nijigen.upgrade.BoodoUpgradeManager

class UpgradeStep(stepName: String) : Step(stepName) {

    companion object {
    }

    override fun doStep(): Boolean {
        // The check's result is not used; the step always returns true.
        BoodoUpgradeManager.checkAppVersionUpgrade(BaseApplicationLike.getBaseApplication().application, "101")
        return true
    }
}
