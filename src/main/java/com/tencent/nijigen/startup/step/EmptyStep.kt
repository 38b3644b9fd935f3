/*
 * Startup step that does nothing and always reports success.
 */
package com.tencent.nijigen.startup.step

import com.tencent.dorlevel.startup.step.Step

class EmptyStep(stepName: String) : Step(stepName) {
    override fun doStep(): Boolean {
        return true
    }
}
