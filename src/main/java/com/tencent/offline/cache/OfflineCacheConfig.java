/*
 * Holds the settings the offline cache works with: an on/off flag, a log listener, the
 * ResourceCache that stores content and the ResourceFilter that picks what is cached. It also
 * holds url, name, tag, timestamp and referer values. Builder collects values, and build() copies
 * them into a new instance through the public setters, which can also change a config afterwards.
 * Only enabled and the log listener have Builder methods. A built config therefore keeps the
 * initial values for the rest: empty strings, timestamp 0, and null cache settings and strategy.
 */
package com.tencent.offline.cache;

import com.tencent.O0000OOo.cache.ResourceCache;

/**
 * Web离线缓存配置信息
 */
public class OfflineCacheConfig {
    private OfflineLogListener logListener = null;
    private boolean enabled = false;
    private String url = "";
    private String name = "";
    private String tag = "";
    private long timestamp = 0L;
    private ResourceCache cacheSettings;
    private ResourceFilter strategy;
    /**
     * Starts as an empty string rather than null, so getReferer returns "" until setReferer runs.
     */
    private String referer = "";

    /**
     * Web离线缓存配置信息
     */
    public static class Builder {

        private OfflineLogListener logListener = null;
        private boolean enabled = false;
        private String url = "";
        private String name = "";
        private String tag = "";
        private long timestamp;
        private ResourceCache cacheSettings;
        private ResourceFilter strategy;

        /**
         * 设置是否开启
         * @param v 是否开启
         * @return Builder
         */
        public Builder withEnabled(boolean v) {
            enabled = v;
            return this;
        }

        public Builder withLogListener(OfflineLogListener l) {
            logListener = l;
            return this;
        }

        /**
         * 构建配置
         *
         * @return 新的配置
         */
        public OfflineCacheConfig build() {
            // Each call makes a separate config object, so one Builder can produce several configs
            // with the same values.
            OfflineCacheConfig config = new OfflineCacheConfig();
            applyTo(config);
            return config;
        }

        /**
         * 把Builder中的值写入配置
         *
         * @param params 目标配置
         */
        private void applyTo(OfflineCacheConfig params) {
            // Copies every Builder field, including ones still at their initial values, so a built
            // config never keeps values from elsewhere.
            params.setLogListener(logListener);
            params.setEnabled(enabled);
            params.setTimestamp(timestamp);
            params.setUrl(url);
            params.setName(name);
            params.setTag(tag);
            params.setCacheSettings(cacheSettings);
            params.setStrategy(strategy);
        }
    }
    public OfflineLogListener getLogListener() {
        return logListener;
    }

    public void setLogListener(OfflineLogListener l) {
        this.logListener = l;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTag() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public ResourceCache getCacheSettings() {
        return cacheSettings;
    }

    public void setCacheSettings(ResourceCache cacheSettings) {
        this.cacheSettings = cacheSettings;
    }

    public ResourceFilter getStrategy() {
        return strategy;
    }

    public void setStrategy(ResourceFilter strategy) {
        this.strategy = strategy;
    }

    public String getReferer() {
        return referer;
    }

    /* package */ void setReferer(String referer) {
        this.referer = referer;
    }
}
