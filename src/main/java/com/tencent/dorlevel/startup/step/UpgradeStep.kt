/*
 * Startup step that asks BoodoUpgradeManager to check for an app version upgrade with the
 * application context, then reports success.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.upgrade.BoodoUpgradeManager

class UpgradeStep(stepName: String) : Step(stepName) {

    companion object {
    }

    override fun doStep(): Boolean {
        BoodoUpgradeManager.checkAppVersionUpgrade(BaseApplicationLike.getBaseApplication().application, "101")
        return true
    }
}
