/*
 * Startup step that calls ImeiUtil.initBeacon and always reports success.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.imei.ImeiUtil

class ImeiStep : Step {
    constructor(stepName: String) : super(stepName)

    override fun doStep(): Boolean {
        ImeiUtil.initBeacon()
        return true
    }
}
