/*
 * Keeps two static in-memory maps of page url configs, one from local storage and one of defaults,
 * both read through the SDK config manager when the class loads and again on initConfig. Lookups
 * by page id try the local map first, then the defaults. An update parses a new config string.
 * Only if it yields entries does the update record the version, save the string, swap the local
 * map and report the weex pages to preload through the compare callback.
 */
package com.tencent.hybrid.config;

import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HybridUrlConfigHelper {
    public static final String TAG = "HybridUrlConfigHelper";
    private static final String WEEX_SP_FILE_NAME = "weex_sp_config";
    private static final String WEEX_SP_KEY_VERSION = "weex_sp_key_version";
    /**
     * These static initializers run at class load, so HybridSdk and HybridManager must be ready
     * before this class is first used. The compare callback is read only here; initConfig does not
     * refresh it.
     */
    private static UrlConfigInterface mConfigManager = HybridSdk.configManager();
    private static ConfigCompareCallback mCompareCallback = HybridManager.getInstance().getConfigCompareCallback();
    private static Map<String, HybridUrlConfig> mUrlConfigMap = mConfigManager.getLocalConfig();
    private static Map<String, HybridUrlConfig> mDefaultUrlConfigMap = mConfigManager.getDefaultConfig();

    public static void initConfig() {
        mUrlConfigMap = mConfigManager.getLocalConfig();
        mDefaultUrlConfigMap = mConfigManager.getDefaultConfig();
    }

    /**
     * Returns null when neither map has the id. A null or empty local map sends the lookup
     * straight to the defaults.
     */
    public static HybridUrlConfig getUrlConfigByPage(String id) {
        HybridUrlConfig result;
        if (!(mUrlConfigMap == null || mUrlConfigMap.isEmpty())) {
            result = (HybridUrlConfig) mUrlConfigMap.get(id);
            if (result != null) {
                HybridLog.d(TAG, "getUrlConfigByPage by local config success:" + id + " config:" + result.toString());
                return result;
            }
        }
        if (!(mDefaultUrlConfigMap == null || mDefaultUrlConfigMap.isEmpty())) {
            result = (HybridUrlConfig) mDefaultUrlConfigMap.get(id);
            if (result != null) {
                HybridLog.d(TAG, "getUrlConfigByPage by default config success:" + id + " config:" + result.toString());
                return result;
            }
        }
        HybridLog.e(TAG, "getUrlConfigByPage error, unknown error, openType = " + id);
        return null;
    }

    public static void updateUrlConfig(int version, String config) {
        // The old map is read from storage before saveConfig overwrites it, so the comparison sees
        // the previous config.
        Map<String, HybridUrlConfig> oldMap = mConfigManager.getLocalConfig();
        Map<String, HybridUrlConfig> newMap = mConfigManager.parseConfig(config);
        // A config that parses to null or to no entries changes nothing: no version is stored and
        // no callback fires.
        if (newMap != null && !newMap.isEmpty()) {
            HybridSdk.application().getSharedPreferences(WEEX_SP_FILE_NAME, 0).edit().putInt(WEEX_SP_KEY_VERSION, version).apply();
            mConfigManager.saveConfig(config);
            mUrlConfigMap = newMap;
            compareUrlConfig(oldMap, newMap);
        }
    }

    // Collects weex pages marked for preload that are new or whose script url changed.
    private static void compareUrlConfig(Map<String, HybridUrlConfig> oldMap, Map<String, HybridUrlConfig> newMap) {
        List<HybridUrlConfig> configList = new ArrayList();
        // With no previous config, every weex page marked for preload is reported.
        if (oldMap == null) {
            for (String id : newMap.keySet()) {
                HybridUrlConfig newConfig = (HybridUrlConfig) newMap.get(id);
                if (newConfig.openType == 1 && newConfig.isPreload) {
                    HybridLog.d(TAG, "[weex preload] First Install - preload Js：" + newConfig);
                    configList.add(newConfig);
                }
            }
        } else {
            for (String pageName : newMap.keySet()) {
                // Pages absent from the old map are skipped here. Example: old {A,B}, new {A,B,C},
                // where A's normalized weex url changed and A and C are type 1 with preload set,
                // gives [A].
                if (oldMap.get(pageName) != null) {
                    HybridUrlConfig newConfig = (HybridUrlConfig) newMap.get(pageName);
                    HybridUrlConfig oldConfig = (HybridUrlConfig) oldMap.get(pageName);
                    String newJs = mConfigManager.handleCompareUrlString(newConfig.weexUrl);
                    String oldJs = mConfigManager.handleCompareUrlString(oldConfig.weexUrl);
                    if (newConfig.openType == 1 && newConfig.isPreload && !TextUtils.equals(newJs, oldJs)) {
                        configList.add(newConfig);
                        HybridLog.d(TAG, "[weex preload] Js Update - preload Js：" + newConfig);
                    }
                }
            }
        }
        // The callback also receives an empty list when no page qualifies.
        if (mCompareCallback != null) {
            mCompareCallback.onCompared(configList);
        }
    }
}
