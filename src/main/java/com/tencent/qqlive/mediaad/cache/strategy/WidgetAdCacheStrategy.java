/*
 * Supplies the CacheStrategy settings for widget ads: its own storage name, a cache subpath of
 * File.separator plus a fixed folder, and a maximum cache age taken from the preload image update
 * interval.
 */
package com.tencent.qqlive.mediaad.cache.strategy;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.io.File;

public class WidgetAdCacheStrategy extends CacheStrategy {
    @Override
    public String getAdStorageName() {
        return "qad_widget_ad_sp_storage";
    }

    @Override
    public String getCacheOrderName() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(File.separator).append("WidgetAd");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public long getMaxCacheDuration() {
        // Hours are converted to milliseconds; for example, 2 becomes 7,200,000.
        return QAdInsideConfigHelper.getPreloadImageAdUpdateRequestInterval() * 60 * 60 * 1000;
    }
}
