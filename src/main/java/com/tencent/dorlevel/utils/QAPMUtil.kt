/*
 * Starts or ends a QAPM monitoring scene with flag 128 as a list's scroll state changes, but only
 * while ApmStep.ENABLE is set.
 */
package com.tencent.dorlevel.utils

import com.tencent.dorlevel.startup.step.ApmStep
import com.tencent.qapmsdk.QAPM

object QAPMUtil {

    fun handleFrameMonitor(recyclerViewScrollState: Int, scene: String) {
        if (ApmStep.ENABLE) {
            // 0: the list has stopped scrolling
            if (recyclerViewScrollState == 0) {
                QAPM.endScene(scene, 128)
            } else {
                QAPM.beginScene(scene, 128)
            }
        }
    }
}
