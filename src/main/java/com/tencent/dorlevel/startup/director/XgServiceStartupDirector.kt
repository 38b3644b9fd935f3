package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.InitNotifyChannelStep
import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.PushStep
import com.tencent.dorlevel.startup.step.Step

/** The push processes (":xg_service_v3", ":xg_vip_service"): logging, notification channels, push. */
class XgServiceStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            MiranaSDKStep("MiranaSDKStep"),
            InitNotifyChannelStep("InitNotifyChannelStep"),
            PushStep("PushStep")
    )
}
