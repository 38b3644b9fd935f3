/*
 * Startup step that initializes TabManager and always reports success.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.tabsdk.TabManager

class TabStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        TabManager.init()
        return true
    }
}
