package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.Step
import com.tencent.dorlevel.startup.step.WnsStep

/** Any other named process (web, picker...): logging and the WNS channel. */
open class DefaultStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            MiranaSDKStep("MiranaSDKStep"),
            WnsStep("WnsStep")
    )
}
