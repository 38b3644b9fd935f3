/*
 * Startup step that calls HybridInitializer.initialize() and returns true.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.hybrid.HybridInitializer

class QbSdkInitStep(stepName: String) : Step(stepName) {

    override fun doStep(): Boolean {
        HybridInitializer.initialize()

        return true
    }
}
