/*
 * Holds the SDK's process-wide reporting settings in static fields and fills them from a server
 * JSON payload. applyConfig is the single entry point for new values. It skips a payload whose md5
 * matches the last one applied, reconciles the clock offset kept in UserRepository, and persists
 * fresh payloads through OdkPlayer. It then parses the nested "ct" settings into buffer size, send
 * interval, batch size, enable flag, send policy and a name-keyed map of event rules. loadConfig
 * replays the stored payload once per process, and the getters return the current values or the
 * defaults below.
 */
package com.tencent.config.store;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;
import com.tencent.stats.model.EventRule;
import com.tencent.stats.model.MatchType;
import com.tencent.stats.model.SendPolicy;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.net.util.OdkLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ODK内部管理系统配置
 *
 */
public class SystemConfig {

    /**
     * md5 of the last payload applied. It is assigned before the body is parsed, so a payload that
     * fails midway is not parsed again when the same md5 arrives.
     */
    private static String configMd5 = "";

    private static long serverTime = -1;

    private static SendPolicy sendPolicy = SendPolicy.INSTANT;

    /**
     * Event rules keyed by rule name; replaced only when a payload carries a "v" array.
     */
    private static Map eventConfigs = new HashMap();

    /**
     * 模块是否已加载配置.
     */
    private static volatile boolean initialized = false;

    /**
     * 15 * 1024 = 15360, the upper bound setMaxBufferSize accepts.
     */
    private static int maxBufferSize = 15 * 1024;

    private static int sendInterval = 3000;

    private static int batchSize = 1000;

    /**
     * Non-zero means enabled; changed only when a payload contains "ese".
     */
    private static int enabled = 1;

    private SystemConfig() {
    }

    public static void applyConfig(Context context, JSONObject json, long timestamp) {
        try {
            String md5 = json.optString("md5");
            if (TextUtils.isEmpty(md5) || TextUtils.equals(md5, configMd5)) {
                return;
            }
            configMd5 = md5;
            serverTime = json.optLong("st",
                    -1);
            // A positive timestamp marks a payload just received, with its local arrival time. The
            // offset is server minus local time, e.g. st 1000500 and timestamp 1000000 give 500,
            // and it is stored back under "dts" before saving. loadConfig passes -1, so a stored
            // payload takes the else branch and reuses its saved "dts", defaulting to 0.
            if (timestamp > 0) {
                if (serverTime > 0) {
                    UserRepository.setTimeOffset(serverTime - timestamp);
                    json.put("dts", UserRepository.getTimeOffset(context));
                }
                saveConfig(context, json, md5);
            } else {
                UserRepository.setTimeOffset(json.optLong("dts", 0));
            }
            // The settings arrive in "ct" as a JSON string rather than an object, so they are
            // parsed separately; without them every setting keeps its current value.
            String cfg = json.optString("ct");
            if (TextUtils.isEmpty(cfg)) {
                return;
            }

            JSONObject cfgObj = new JSONObject(cfg);

            // Exceptions here are swallowed so the send policy and rules below are still applied.
            // The setters ignore out-of-range input, including the 0 that optInt returns for a
            // missing key.
            try {
                // el:ODK配置 -> 内存缓存大小
                setMaxBufferSize(cfgObj.optInt("el"));
                // sqt:ODK配置 -> 定时发送时间间隔
                setSendInterval(cfgObj.optInt("sqt"));
                // msc:ODK配置 -> 每次发送的元素个数上限
                setBatchSize(cfgObj.optInt("msc"));
                if (cfgObj.has("ese")) {
                    setEnabled(cfgObj.optInt("ese"));
                }
            } catch (Exception occur) {
            }

            sendPolicy = SendPolicy.fromCode(cfgObj.optInt("t"));

            JSONArray rules = cfgObj.optJSONArray("v");

            if (rules != null) {
                // Rules are cleared only when the array is present, so a payload without "v" keeps
                // the previous rules. A non-object entry throws to the outer catch and leaves the
                // rules read so far.
                eventConfigs.clear();

                for (int i = 0; i < rules.length(); ++i) {
                    JSONObject ruleObj = rules.getJSONObject(i);

                    EventRule rule = new EventRule();

                    rule.setName(ruleObj.optString("e"));
                    rule.setMatchType(MatchType.fromCode(ruleObj.optInt("m", -1)));
                    rule.setLimit(ruleObj.optInt("p"));
                    rule.setPattern(ruleObj.optString("f"));
                    rule.setTag(ruleObj.optString("l"));

                    // A later rule with the same name replaces an earlier one.
                    eventConfigs.put(rule.getName(), rule);
                }
            }
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }
    }

    public static void loadConfig(Context context) {
        // Double-checked locking on the volatile flag means the stored payload is replayed once
        // per process, even with concurrent callers.
        if (!initialized) {
            synchronized (SystemConfig.class) {
                if (!initialized) {
                    try {
                        // 读取已保存的配置参数
                        String systemCfg = OdkPlayer.getInstance(context).getCfgContent();
                        StringBuilder appKeySb = StringOptimizer.obtainStringBuilder()
                                .append("System config:").append(systemCfg);
                        StringOptimizer.recycleStringBuilder(appKeySb);
                        OdkLog.logInfo(appKeySb.toString());
                        if (!TextUtils.isEmpty(systemCfg)) {
                            try {
                                applyConfig(context, new JSONObject(systemCfg), -1);
                            } catch (Throwable ex) {
                                OdkLog.logErrorThrowable(ex.getMessage(), ex);
                            }
                        }
                    } catch (Throwable ex) {
                        OdkLog.logErrorThrowable("sys re init", ex);
                        ErrorReporter reporter = ErrorReporter.getInstance(context);
                        StringBuilder errorSb = StringOptimizer.obtainStringBuilder()
                                .append("SystemConfigRepository init ").append(ex.toString());
                        StringOptimizer.recycleStringBuilder(errorSb);
                        reporter.report(ex, 1001, errorSb.toString());
                    }
                    // Set even when reading or parsing failed, so a bad stored payload is not
                    // retried.
                    initialized = true;
                }
            }
        }
    }

    public static void saveConfig(Context context, JSONObject json, String md5) {
        OdkPlayer.getInstance(context).saveCfgContent(json.toString(), md5);
    }

    public static String getConfigMd5(Context context) {
        // Loads first, so the md5 reflects the stored payload before any server response arrives.
        loadConfig(context);
        return configMd5;
    }

    /**
     * 获取内存缓存大小.
     *
     * @return 内存缓存大小.
     */
    public static int getMaxBufferSize() {
        return maxBufferSize;
    }

    /**
     * 设置内存缓存大小
     *
     * @param size 内存缓存大小.
     */
    public static void setMaxBufferSize(int size) {
        // Accepts only 12288 (3*4*1024) through 15360; e.g. 8192 or 0 keep the current size.
        if (size < 3 * 4 * 1024 || size > 15360) {
            return;
        }
        maxBufferSize = size;
    }

    /**
     * 获取定时发送时间间隔
     *
     * @return 定时发送时间间隔.
     */
    public static int getSendInterval() {
        return sendInterval;
    }

    /**
     * 设置定时发送时间间隔
     *
     * @param interval 定时发送时间间隔.
     */
    public static void setSendInterval(int interval) {
        if (interval > 0) {
            sendInterval = interval;
        }
    }

    /**
     * 获取每次发送的Item数目上限值
     *
     * @return 发送的Item数目上限.
     */
    public static int getBatchSize() {
        return batchSize;
    }

    /**
     * 设置每次发送的Item数目上限值
     *
     * @param size 每次发送的Item数目上限值.
     */
    public static void setBatchSize(int size) {
        // Valid range is 100 through 10000 inclusive; e.g. 50 or 20000 are ignored and the default
        // 1000 stays.
        if (size < 100 || size > 10000) {
            return;
        }
        batchSize = size;
    }

    /**
     * 获取ODK是否启用标志
     *
     * @return ODK是否启用.
     */
    public static boolean isEnabled() {
        return enabled != 0;
    }

    /**
     * 设置ODK是否启用标志
     *
     * @param enabled 0表示停用
     */
    private static void setEnabled(int enabled) {
        SystemConfig.enabled = enabled;
    }
}
