/*
 * Supplies stored and default config maps, parses and saves raw config text, and hashes script
 * URLs.
 */
package com.tencent.dorlevel.hybrid.config;

import java.util.Map;

public interface UrlConfigSource {
    Map<String, HybridUrlConfig> getLocalConfigs();

    Map<String, HybridUrlConfig> getDefaultConfigs();

    Map<String, HybridUrlConfig> parseConfigs(String config);

    void saveConfigs(String config);

    String getJsHash(String url);
}
