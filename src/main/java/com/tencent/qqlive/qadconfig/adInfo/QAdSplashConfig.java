/*
 * Plain holder of splash-ad settings with public mutable fields and no logic. Fields without an
 * initializer start at Java defaults of 0, false or null, so splashJumpNativeAppWhiteList stays
 * null until assigned; four fields carry explicit defaults, e.g. 1000 for the cold launch timeout.
 */
package com.tencent.qqlive.qadconfig.adInfo;

import java.util.ArrayList;

public class QAdSplashConfig {
    public int hotLaunchAdTotalTimeoutIntervalMS;
    public int coldLaunchAdTotalTimeoutIntervalMS = 1000;
    public boolean splashAdClose;
    public boolean enableNewSDK;
    public int splashPreloadTimeout;
    public int splashPreloadInterval;
    public int splashPreloadRetryTimes;
    public int splashPreloadDelay;
    public int splashDp3ReportInterval;
    public boolean isHotStartSplashOpen;
    public boolean isLandscapeHotStartSplashOpen;
    public int hotLaunchAdMinbackgroundTime;
    public ArrayList<String> splashJumpNativeAppWhiteList;
    public int splashLinkADFocusSeekMaxTimeANDPlayDurationGap = 5000;
    public int splashLinkADFocusCanInsertDeadTime = 600000;
    public boolean enableContinueTransfer;
    public int splashRealtimePollTimeout;
    public int splashRealtimePollMaxRetryTimes;
    public int miniProgramDialogTimeout;
    public boolean isRealtimeBestOrderEnable = false;
}
