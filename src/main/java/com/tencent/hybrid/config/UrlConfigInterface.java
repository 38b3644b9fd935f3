/*
 * Backs the url config helper by supplying the local and default page-config maps and by parsing
 * and saving raw config strings. It also normalizes weex urls before the old and new ones are
 * compared.
 */
package com.tencent.hybrid.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface UrlConfigInterface {
    void clearConfig();

    Map<String, HybridUrlConfig> getDefaultConfig();

    Map<String, HybridUrlConfig> getLocalConfig();

    String handleCompareUrlString(String url);

    String handleUrlString(String url);

    boolean needCacheUrl(String url);

    Map<String, HybridUrlConfig> parseConfig(String config);

    ConcurrentHashMap<String, String> readKeyMap();

    void removeHistory(List<String> list);

    void saveConfig(String config);

    void saveKeyMap(String keyMap);
}
