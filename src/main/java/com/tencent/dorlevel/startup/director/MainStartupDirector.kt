package com.tencent.dorlevel.startup.director

import com.tencent.dorlevel.startup.step.ComicDownloadStep
import com.tencent.dorlevel.startup.step.ConfigStep
import com.tencent.dorlevel.startup.step.DownloadStep
import com.tencent.dorlevel.startup.step.FeedsStep
import com.tencent.dorlevel.startup.step.HttpDnsStep
import com.tencent.dorlevel.startup.step.HybridStep
import com.tencent.dorlevel.startup.step.IMStep
import com.tencent.dorlevel.startup.step.IdleStep
import com.tencent.dorlevel.startup.step.ImeiStep
import com.tencent.dorlevel.startup.step.InitAccountStep
import com.tencent.dorlevel.startup.step.InitNotifyChannelStep
import com.tencent.dorlevel.startup.step.LogsInitStep
import com.tencent.dorlevel.startup.step.MidasStep
import com.tencent.dorlevel.startup.step.MiranaSDKStep
import com.tencent.dorlevel.startup.step.MtaStep
import com.tencent.dorlevel.startup.step.PhegdaStep
import com.tencent.dorlevel.startup.step.PushStep
import com.tencent.dorlevel.startup.step.QbSdkInitStep
import com.tencent.dorlevel.startup.step.ReportStep
import com.tencent.dorlevel.startup.step.StandardUiStep
import com.tencent.dorlevel.startup.step.TabStep
import com.tencent.dorlevel.startup.step.Step
import com.tencent.dorlevel.startup.step.TVKTokenStep
import com.tencent.dorlevel.startup.step.The1stStep
import com.tencent.dorlevel.startup.step.UpgradeStep
import com.tencent.dorlevel.startup.step.VideoSdkInitStep
import com.tencent.dorlevel.startup.step.VideoToolStep
import com.tencent.dorlevel.startup.step.WnsStep
import com.tencent.nijigen.startup.step.WangKaStep

/**
 * The main (UI) process: logging first, then the network (WNS), report, account and device
 * identity the rest rely on, the remote config and what it switches (HTTP DNS, statistics, experiments,
 * traffic type), then the SDKs, and last the tasks left for idle time.
 */
class MainStartupDirector : StartupDirector() {
    override fun steps(): List<Step> = listOf(
            The1stStep("The1stStep"),
            MiranaSDKStep("MiranaSDKStep"),
            LogsInitStep("LogsInitStep"),
            WnsStep("WnsStep"),
            ReportStep("ReportStep"),
            ImeiStep("ImeiStep"),
            InitAccountStep("InitAccountStep"),
            ConfigStep("ConfigStep"),
            HttpDnsStep("HttpDnsStep"),
            MtaStep("MtaStep"),
            TabStep("TabStep"),
            WangKaStep("WangKaStep"),
            InitNotifyChannelStep("InitNotifyChannelStep"),
            PushStep("PushStep"),
            IMStep("IMStep"),
            PhegdaStep("PhegdaStep"),
            MidasStep("MidasStep"),
            // the hybrid manager gets the app's config before the X5 pre-init reads it (once)
            HybridStep("HybridStep"),
            QbSdkInitStep("QbSdkInitStep"),
            StandardUiStep("StandardUiStep"),
            FeedsStep("FeedsStep"),
            DownloadStep("DownloadStep"),
            ComicDownloadStep("ComicDownloadStep"),
            TVKTokenStep("TVKTokenStep"),
            VideoSdkInitStep("VideoSdkInitStep"),
            VideoToolStep("VideoToolStep"),
            UpgradeStep("UpgradeStep"),
            IdleStep("IdleStep")
    )
}
