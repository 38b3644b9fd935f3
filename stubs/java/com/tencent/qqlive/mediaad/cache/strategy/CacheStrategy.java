package com.tencent.qqlive.mediaad.cache.strategy;

import com.tencent.qqlive.qadconfig.util.QADFileUtil;

import java.io.File;

/**
 * Stand-in (the ad SDK's base of its file cache rules, missing from the tree): a kind of cached ad
 * keeps its files in its own folder under the ad files' root, its last write time under its own key,
 * and at most 10 MB.
 */
public abstract class CacheStrategy {
    private static final long MAX_CACHE_SIZE = 10L * 1024 * 1024;

    public abstract String getAdStorageName();

    public abstract String getCacheOrderName();

    public abstract long getMaxCacheDuration();

    public String getCachePath() {
        return QADFileUtil.getPath(QADFileUtil.getCommonRootDir() + getCacheOrderName(), true);
    }

    public String getCacheFile(String key) {
        return getCachePath() + File.separator + key;
    }

    public String getLastUpdateTimeKey() {
        return getCacheOrderName() + "_last_update_time";
    }

    public long getMaxCacheSize() {
        return MAX_CACHE_SIZE;
    }
}
