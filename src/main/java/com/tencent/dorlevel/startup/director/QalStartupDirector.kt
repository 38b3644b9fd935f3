package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.IMStep
import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.Step

/** The IM service process (":QALSERVICE"): logging and the IM SDK. */
class QalStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            MiranaSDKStep("MiranaSDKStep"),
            IMStep("IMStep")
    )
}
