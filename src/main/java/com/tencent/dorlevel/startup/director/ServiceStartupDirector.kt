package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.Step
import com.tencent.dorlevel.startup.step.WnsStep

/** The ":service" process: logging and the WNS channel it serves. */
class ServiceStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            MiranaSDKStep("MiranaSDKStep"),
            WnsStep("WnsStep")
    )
}
