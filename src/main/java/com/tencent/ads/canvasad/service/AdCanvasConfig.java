/*
 * Singleton that provides the instant monitor report URL from the shared config service, falling
 * back to the DP3 domain followed by "/stdlog/?".
 */
package com.tencent.ads.canvasad.service;

import com.tencent.adcore.common.configservice.ConfigChangeListener;
import com.tencent.adcore.common.configservice.ConfigService;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.caster.lib.StringOptimizer;

public class AdCanvasConfig implements ConfigChangeListener {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class AdCanvasConfigHolder {
        private static AdCanvasConfig INSTANCE = new AdCanvasConfig();
    }

    public static AdCanvasConfig getInstance() {
        return AdCanvasConfigHolder.INSTANCE;
    }

    private static final String DEFAULT_DP3_INSTANT_URL;

    static {
        StringBuilder builder = StringOptimizer
            .obtainStringBuilder()
            .append(AdCoreConfig.DP3_DOMAIN)
            .append("/stdlog/?");
        StringOptimizer.recycleStringBuilder(builder);
        DEFAULT_DP3_INSTANT_URL = builder.toString();
    }

    private ConfigService configService;

    private AdCanvasConfig() {
        configService = AdCoreConfig.getInstance().getConfigService();
        // Registers with the config service, though change events are ignored here.
        configService.addListener(this);
    }

    @Override
    public void onConfigChange() {
    }

    public String getInstantMonitorUrl() {
        // Read on every call, so updated config values are picked up without caching.
        return configService.getString("/root/server/instantMonitorUrl", DEFAULT_DP3_INSTANT_URL);
    }
}
