/*
 * Supplies the CacheStrategy settings for offline preroll ads: a storage name, a cache subpath
 * made of File.separator plus a fixed folder name, a one-week update interval, and a maximum cache
 * age read from configuration.
 */
package com.tencent.qqlive.mediaad.cache.strategy;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.io.File;

public class PrerollOfflineCacheStrategy extends CacheStrategy {
    @Override
    public String getCacheOrderName() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(File.separator).append("PreOffline");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public String getAdStorageName() {
        return "qad_pre_offline_ad_sp_storage";
    }

    public long getMaxUpdateInterval() {
        return 1000 * 60 * 60 * 24 * 7;
    }

    @Override
    public long getMaxCacheDuration() {
        // The config value is in hours and is turned into milliseconds; for example, 24 gives
        // 86,400,000.
        return QAdInsideConfigHelper.getPrerollofflineAdVideoRequestInterval() * 60 * 60 * 1000;
    }
}
