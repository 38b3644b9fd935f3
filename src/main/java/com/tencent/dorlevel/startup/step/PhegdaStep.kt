/*
 * Startup step that calls PhegdaManager.init() and returns true.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.phegda.PhegdaManager

class PhegdaStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        PhegdaManager.init()

        return true
    }
}
