/*
 * Resolves a page name to its URL config by checking the locally stored configs first and the
 * default configs second. Both maps come from one shared UrlConfigSource, read when the class
 * loads and again on reload. updateConfig parses new config text and, only when that yields at
 * least one entry, stores the version, saves the text through the source and swaps in the new
 * local map. It then compares the old configs with the new ones and collects the configs whose
 * script should be preloaded. In the shown code the two static maps are only reassigned, never
 * changed in place.
 */
package com.tencent.dorlevel.hybrid.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManagerAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HybridUrlConfigHelper {
    private static Map<String, HybridUrlConfig> sLocalConfigs;
    private static Map<String, HybridUrlConfig> sDefaultConfigs;
    /**
     * The static block below reads this field, so it has to be declared first, because static
     * initializers run in textual order.
     */
    private static UrlConfigSource sSource = BDHybridUrlManager.INSTANCE;

    static {
        sLocalConfigs = sSource.getLocalConfigs();
        sDefaultConfigs = sSource.getDefaultConfigs();
    }

    /**
     * Re-reads both maps from the source, replacing whatever the class load or updateConfig last
     * set.
     */
    public static void reload() {
        sLocalConfigs = sSource.getLocalConfigs();
        sDefaultConfigs = sSource.getDefaultConfigs();
    }

    /**
     * A local entry wins over a default one for the same name. Example: with local {a} and default
     * {a, b}, "a" comes from local, "b" from default, and "c" gives null. A null or empty map is
     * skipped.
     */
    public static HybridUrlConfig getConfigByPage(String pageName) {
        HybridUrlConfig urlConfig;
        // 尝试优先根据本地的配置获取URL的配置
        if (sLocalConfigs != null && !sLocalConfigs.isEmpty()) {
            urlConfig = sLocalConfigs.get(pageName);
            if (urlConfig != null) {
                StringBuilder back_str = StringOptimizer.obtainStringBuilder();
                back_str.append("getUrlConfigByPage by local config success:").append(pageName)
                        .append(" config:").append(urlConfig.toString());
                StringOptimizer.recycleStringBuilder(back_str);
                HybridLog.debug("HybridUrlConfigHelper", back_str.toString());
                return urlConfig;
            }
        }

        // 再尝试根据默认的配置获取URL的配置
        if (sDefaultConfigs != null && !sDefaultConfigs.isEmpty()) {
            urlConfig = sDefaultConfigs.get(pageName);
            if (urlConfig != null) {
                StringBuilder back_str = StringOptimizer.obtainStringBuilder();
                back_str.append("getUrlConfigByPage by default config success:").append(pageName)
                        .append(" config:").append(urlConfig.toString());
                StringOptimizer.recycleStringBuilder(back_str);
                HybridLog.debug("HybridUrlConfigHelper", back_str.toString());
                return urlConfig;
            }
        }

        StringBuilder back_str = StringOptimizer.obtainStringBuilder();
        back_str.append("getUrlConfigByPage error, ").append("unknown error, openType = ").append(pageName);
        StringOptimizer.recycleStringBuilder(back_str);
        HybridLog.d("HybridUrlConfigHelper", back_str.toString());
        return null;
    }

    /**
     * Old configs are read from the source before anything is saved, so the comparison runs
     * against the previously stored data rather than sLocalConfigs. A null or empty parse leaves
     * the version, the stored text and the maps unchanged.
     */
    public static void updateConfig(int version, String configData) {
        // 读取更新前的数据
        Map<String, HybridUrlConfig> oldConfigs = sSource.getLocalConfigs();

        // 解析新的数据
        Map<String, HybridUrlConfig> newConfigs = sSource.parseConfigs(configData);
        if (newConfigs != null && !newConfigs.isEmpty()) {
            // 本地保存版本号
            SharedPreferences spCancel = HybridManagerAccess.getApplication().getSharedPreferences("weex_sp_config", Activity.MODE_PRIVATE);
            spCancel.edit().putInt("weex_sp_key_version", version).apply();

            sSource.saveConfigs(configData);
            sLocalConfigs = newConfigs;
            // Runs after sLocalConfigs is swapped, so lookups already see the new configs while
            // the comparison runs.
            preloadUpdatedJs(oldConfigs, newConfigs);
        }
    }


    /**
     * 主要逻辑：
     * 1 如果之前没有Config，则收集所有需要预加载的weex Config
     * 2 如果之前存在Config，则比较新旧Config的JS，收集JS有变化且需要预加载的weex Config
     */
    private static void preloadUpdatedJs(Map<String, HybridUrlConfig> oldConfigs, Map<String, HybridUrlConfig> newConfigs) {
        // Collects the matching configs into this list and logs each one.
        List<HybridUrlConfig> jsConfigs = new ArrayList<>();
        // Null means nothing was stored before. An empty but non-null map takes the else branch,
        // where every key is skipped and nothing is collected.
        if (oldConfigs == null) {
            for (String key : newConfigs.keySet()) {
                HybridUrlConfig newConfig = newConfigs.get(key);
                if (newConfig.openType == 1 && newConfig.preload) {
                    StringBuilder back_str = StringOptimizer.obtainStringBuilder();
                    back_str.append("[weex preload] First Install - preload Js：").append(newConfig);
                    StringOptimizer.recycleStringBuilder(back_str);
                    HybridLog.debug("HybridUrlConfigHelper", back_str.toString());
                    jsConfigs.add(newConfig);
                }
            }
        } else {
            for (String key : newConfigs.keySet()) {
                // Keys that exist only in the new map are skipped here, so a page first added by
                // this update is not collected on this path.
                if (oldConfigs.get(key) == null) {
                    continue;
                }
                HybridUrlConfig newConfig = newConfigs.get(key);
                HybridUrlConfig oldConfig = oldConfigs.get(key);

                // Scripts are compared by the source's hash of each weexUrl, not by the URL text.
                String newUrlMd5 = sSource.getJsHash(newConfig.weexUrl);
                String oldUrlMd5 = sSource.getJsHash(oldConfig.weexUrl);

                // TextUtils.equals treats two nulls as equal. Example: old hash X and new hash Y,
                // with openType 1 and preload true, is collected; equal hashes are not.
                if (newConfig.openType == 1 && newConfig.preload && !TextUtils.equals(newUrlMd5, oldUrlMd5)) {
                    jsConfigs.add(newConfig);
                    StringBuilder back_str = StringOptimizer.obtainStringBuilder();
                    back_str.append("[weex preload] Js Update - preload Js：")
                            .append(newConfig);
                    StringOptimizer.recycleStringBuilder(back_str);
                    HybridLog.debug("HybridUrlConfigHelper", back_str.toString());
                }
            }
        }
    }

}
