/*
 * Supplies the CacheStrategy settings for widget rate ads, with a storage name and folder separate
 * from the widget strategy, but reading the same preload image interval for its maximum cache age.
 */
package com.tencent.qqlive.mediaad.cache.strategy;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.io.File;

public class WidgetRateAdCacheStrategy extends CacheStrategy {
    @Override
    public String getAdStorageName() {
        return "qad_widget_rate_ad_sp_storage";
    }

    @Override
    public String getCacheOrderName() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(File.separator).append("WidgetRateAd");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public long getMaxCacheDuration() {
        // Configured hours are scaled to milliseconds; for example, 3 gives 10,800,000.
        return QAdInsideConfigHelper.getPreloadImageAdUpdateRequestInterval() * 60 * 60 * 1000;
    }
}
