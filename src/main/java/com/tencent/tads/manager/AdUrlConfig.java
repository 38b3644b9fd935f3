/*
 * Lazily created singleton that hands out the report, monitor, mind and exception URLs by
 * delegating to AdCoreConfig and SplashConfig. It always asks for params in the URL.
 */
package com.tencent.tads.manager;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.tads.manager2.AdCoreManager;
import com.tencent.tads.manager2.SplashConfig;

public class AdUrlConfig {
    private static AdUrlConfig INSTANCE = null;

    private AdUrlConfig() {

    }

    public static synchronized AdUrlConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdUrlConfig();
            // Runs only on first creation, under the class lock, and copies the mid from
            // AdCoreManager into AdCoreStore; later calls to this method do not push it again.
            AdCoreStore.getInstance().setMid(AdCoreManager.getInstance().getMid2());
        }
        return INSTANCE;
    }

    public String getMindUrl2() {
        return AdCoreConfig.getInstance().getMindUrl();
    }

    public String getReportUrl() {
        return SplashConfig.getInstance().getClickUrl();
    }

    public String getExceptionUrl2() {
        return AdCoreConfig.getInstance().getExceptionUrl();
    }

    public String getSecondaryUrl() {
        return SplashConfig.getInstance().getSplashMonitorUrl();
    }

    public boolean isParamsInUrl() {
        return true;
    }
}
