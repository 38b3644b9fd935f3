/*
 * Reads splash-ad settings from the shared ConfigService by path-like keys, falling back to
 * defaults built once in the static block from AdCoreConfig domains. The single instance is
 * created lazily through ConfigHolder. On construction it registers itself as a config change
 * listener and passes each change on to its own SplashConfigListener, if one is set. It also
 * registers an error listener that maps YG update errors to SplashReporter custom reports. Every
 * getter queries configService on each call, so values follow the latest loaded config without
 * caching here.
 */
package com.tencent.tads.manager2;

import com.tencent.adcore.common.configservice.ConfigChangeListener;
import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.report.SplashReporter;

public class SplashConfig implements ConfigChangeListener {

    private static final String splashMonitorUrlBase;

    private static final String vmindUrl;

    private static final String clickUrlDefault;

    private static final String pingUrl;

    private static final String appUrl;

    static {
        // Each default URL is an AdCoreConfig domain plus a fixed path suffix. They are computed
        // once when the class loads, so a domain that AdCoreConfig returns differently later does
        // not reach these defaults.
        StringBuilder monitorBuilder = StringOptimizer.obtainStringBuilder()
                        .append(AdCoreConfig.DP3_DOMAIN).append("/stdlog");
        StringOptimizer.recycleStringBuilder(monitorBuilder);
        splashMonitorUrlBase = monitorBuilder.toString();

        StringBuilder vmindBuilder = StringOptimizer.obtainStringBuilder()
                        .append(AdCoreConfig.VV_DOMAIN).append("/getvmind?");
        StringOptimizer.recycleStringBuilder(vmindBuilder);
        vmindUrl = vmindBuilder.toString();

        StringBuilder clickBuilder = StringOptimizer.obtainStringBuilder()
                        .append(AdCoreConfig.getcDomain()).append("/lclick?busi=ping&");
        StringOptimizer.recycleStringBuilder(clickBuilder);
        clickUrlDefault = clickBuilder.toString();

        StringBuilder pingBuilder = StringOptimizer.obtainStringBuilder()
                        .append(AdCoreConfig.getpDomain()).append("/p?");
        StringOptimizer.recycleStringBuilder(pingBuilder);
        pingUrl = pingBuilder.toString();

        StringBuilder appBuilder = StringOptimizer.obtainStringBuilder()
                        .append(AdCoreConfig.getNewsDomain()).append("/app?");
        StringOptimizer.recycleStringBuilder(appBuilder);
        appUrl = appBuilder.toString();
    }


    /**
     * Callback raised from onConfigChange each time the config service reports new values.
     */
    public interface SplashConfigListener {

        void onSplashChanged();
    }

    /**
     * Only one listener is held, and onConfigChange skips the callback while it is null.
     */
    private SplashConfigListener listener;

    private static class ConfigHolder {

        private static SplashConfig instance = new SplashConfig();
    }

    /**
     * This field initializer runs before the constructor body, so configService is already set
     * when the constructor registers this instance with it.
     */
    private ConfigService configService = AdCoreConfig.getInstance().getConfigService();

    private SplashConfig() {
        configService.addListener(this);

        AdCoreConfig.getInstance().addYingGuangErrorListener(
                new ConfigService.YingGuangErrorListener() {

                    @Override
                    public void onDoFeedBackPing(String activeName, int errorCode) {
                        // Maps 401, 402 and 403 to report codes 21, 22 and 23. Any other code
                        // leaves reportCode at -1, so nothing is reported. For example, errorCode
                        // 402 gives fillCustom(22, "YG parse xml document failed.").
                        int reportCode = -1;
                        String reportCause = null;

                        if (401 == errorCode) {
                            reportCode = 21;
                            reportCause = "YG md5 does not match.";
                        } else if (402 == errorCode) {
                            reportCode = 22;
                            reportCause = "YG parse xml document failed.";
                        } else if (403 == errorCode) {
                            reportCode = 23;
                            reportCause = "YG timeout for read config file from server.";
                        }

                        if (reportCode > 0) {
                            SplashReporter.getInstance2().fillCustom(reportCode, reportCause);
                        }
                    }

                    @Override
                    public void onDoExcptionPing(Throwable throwable, String extraInfo) {
                        // The unknown-error path always fills custom code 20, then passes the
                        // throwable to reportException with the fixed message followed by
                        // extraInfo.
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("YG update unknow error.").append(extraInfo);
                        StringOptimizer.recycleStringBuilder(builder);
                        String exception = builder.toString();

                        SplashReporter.getInstance2().fillCustom(20,
                                "YG update unknow error.");
                        SplashReporter.getInstance2().reportException(throwable, exception);
                    }
                });
    }

    public static SplashConfig getInstance() {
        return ConfigHolder.instance;
    }

    @Override
    public void onConfigChange() {
        // Logs the current listener, which shows as null when none is set, before notifying it.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("onConfigChange, mAdConfigChangeListener: ")
                        .append(listener);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("SplashConfig", builder.toString());

        if (listener != null) {
            listener.onSplashChanged();
        }
    }

    public String getClickUrl() {
        // Each getter reads one key from configService and passes a default for when the key has
        // no value. Here that default is the click URL built in the static block.
        return configService.getString("/root/server/clickUrl", clickUrlDefault);
    }

    /**
     * 是否使用mma 1 -> true, 0 -> false
     */
    public boolean isUseMma() {
        return configService.getBoolean("/root/controller/usemma", true);
    }

    /**
     * 是否目前使用独立的广告落地页 1->true 0->false
     */
    public boolean isUseLandingActivity() {
        return configService.getBoolean("/root/controller/useLandingActivity", true);
    }

    public int getSplashForceCloseDelay() {
        // Falls back to 1 when the config holds no value for this key.
        return configService.getInt("/root/controller/splashForceCloseDelay", 1);
    }

    public String getSplashMonitorUrl() {
        return configService.getString("/root/server/splashMonitorUrl", splashMonitorUrlBase);
    }

    public String getSplashJumpNativeAppWhiteList() {
        return configService.getString("/root/controller/splashJumpNativeAppWhiteList", "");
    }

    /**
     * 闪屏上报dp3的间隔
     */
    public long getSplashDp3ReportInterval() {
        // Falls back to 120 when the config holds no value for this key.
        return configService.getLong("/root/controller/splashDp3ReportInterval", 120);
    }

    /**
     * 拉小程序确认弹窗的超时时间
     */
    public int getMiniProgramDialogTimeout() {
        // Falls back to 15 when the config holds no value for this key.
        return configService.getInt("/root/controller/miniProgramDialogTimeout", 15);
    }

}
