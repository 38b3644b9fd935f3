package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.Step

/** A process whose name cannot be read: logging only. */
class FallbackStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            MiranaSDKStep("MiranaSDKStep")
    )
}
