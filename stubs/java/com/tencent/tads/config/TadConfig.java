package com.tencent.tads.config;

import com.tencent.adcore.service.AdCoreConfig;

/**
 * Stand-in (the ad SDK's core config, missing from the tree; an ad service is not rebuilt): whether
 * the core opens landing pages in their own activity, read from the shared config service.
 */
public class TadConfig {
    private static final TadConfig instance = new TadConfig();

    public static TadConfig getInstance() {
        return instance;
    }

    public boolean isUseLandingActivity() {
        return AdCoreConfig.getInstance().getConfigService().getBoolean("/root/controller/useLandingActivity", true);
    }
}
