/*
 * Holds process-wide reporting settings in static fields and fills them from a JSON config string.
 * initSystemConfig runs once under a class lock. It applies locally cached content through
 * applyConfig with -1, then builds a request with the app key, current md5 and version strings and
 * hands it to a ConfigSyncTask on an executor. applyConfig ignores content whose md5 is empty or
 * equals the last applied one; otherwise it reads the nested "ct" object and checks that its
 * version is "1.0". It then updates limits, the report policy and the rule map. Setters keep the
 * current value when given one out of range.
 */
package com.tencent.device.info;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.core.StatConfig2;
import com.tencent.core.ReportPolicy;
import com.tencent.sysconfig.cache.model.ConfigRule;
import com.tencent.sysconfig.cache.model.MatchType;
import com.tencent.O00000oo.O000000o.report.ExceptionReportManager;
import com.tencent.O00000oo.O000000o.O00000oo.dispatch.EventReporter;
import com.tencent.device.util.DebugLog;
import com.tencent.device.util.ExecutorManager;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemConfig {
    /**
     * md5 of the last applied config; empty until one is applied, and sent as "cfg" in the sync
     * request.
     */
    private static String configMd5 = "";
    /**
     * Stays INSTANT until a config with "fus" set to 1 supplies "t1".
     */
    private static ReportPolicy reportStrategy = ReportPolicy.INSTANT;
    /**
     * getRules hands out this same instance, so callers see applyConfig's clear and refill
     * directly.
     */
    private static Map ruleMap = new ConcurrentHashMap();
    /**
     * volatile so the unlocked check in initSystemConfig sees a true written by another thread
     * inside the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Default sits at the top of the 12288..15360 range that setCacheSize accepts.
     */
    private static int cacheSize = 15360;
    private static int syncTimeout = 3000;
    private static int batchCount = 100;
    private static int sampleInterval = 1000;


    private SystemConfig() {
    }

    // A positive persistFlag stores the config locally; cached content is applied with -1.
    public static void applyConfig(Context context, String str, long persistFlag) {
        boolean applyStrategy;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("md5");
            // Example: if the stored md5 and the incoming md5 are both "abc", nothing below runs.
            if (!TextUtils.isEmpty(optString) && !TextUtils.equals(optString, configMd5)) {
                // Recorded before "ct" is checked, so content that later fails the version test is
                // still skipped on its next arrival with the same md5.
                configMd5 = optString;
                if (persistFlag > 0) {
                    saveConfig(context, jSONObject, optString);
                }
                // "ct" holds a JSON document as a string, so it is parsed a second time.
                String optString2 = jSONObject.optString("ct");
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
                    String optString3 = jSONObject2.optString("c");
                    if (TextUtils.isEmpty(optString3)) {
                        DebugLog.logWarn("config version is null");
                    } else if (!"1.0".equals(optString3)) {
                        StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                        obtainStringBuilder.append("client support config version is ").append("1.0").append(" , not support server config version : ").append(optString3);
                        StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                        DebugLog.logErrorMessage(obtainStringBuilder.toString());
                    } else {
                        // "fus" gates only the sample interval and the report policy; the other
                        // limits and the rules apply either way.
                        if (jSONObject2.optInt("fus") == 1) {
                            applyStrategy = true;
                        } else {
                            applyStrategy = false;
                        }
                        // optInt yields 0 for a missing key, and 0 falls outside the accepted
                        // range of every setter here, so absent keys keep current values.
                        // Exceptions are swallowed so the policy and rule steps still run.
                        try {
                            setCacheSize(jSONObject2.optInt("el"));
                            setSyncTimeout(jSONObject2.optInt("sqt"));
                            setBatchCount(jSONObject2.optInt("msc"));
                            // Smart upload count is set whenever "esu" exists; the period only
                            // when "sp" also exists.
                            if (jSONObject2.has("esu")) {
                                StatConfig2.setSmartUploadEnabled(jSONObject2.optInt("esu") == 1);
                                StatConfig2.setSmartUploadCount(jSONObject2.optInt("suc"));
                                if (jSONObject2.has("sp")) {
                                    StatConfig2.setSmartUploadPeriod(jSONObject2.optInt("sp"));
                                }
                            }
                            if (applyStrategy) {
                                setSampleInterval(jSONObject2.optInt("cc"));
                            }
                            // Passed as read, 0 when absent, with no range check in this class.
                            StatConfig2.setMaxBatchReportCount(jSONObject2.optInt("bsn"));
                        } catch (Exception e) {
                        }
                        if (applyStrategy) {
                            // A missing "t1" reads as 0 and selects INSTANT; values other than
                            // 0..3 leave the policy unchanged.
                            switch (jSONObject2.optInt("t1")) {
                                case 0:
                                    setReportStrategy((Context) null, ReportPolicy.INSTANT);
                                    break;
                                case 1:
                                    setReportStrategy((Context) null, ReportPolicy.APP_LAUNCH);
                                    break;
                                case 2:
                                    setReportStrategy((Context) null, ReportPolicy.ONLY_WIFI);
                                    break;
                                case 3:
                                    setReportStrategy((Context) null, ReportPolicy.BATCH);
                                    break;
                            }
                        }
                        JSONArray optJSONArray = jSONObject2.optJSONArray("v");
                        // Rules are replaced only when "v" is present; an empty array clears them
                        // all, and a later rule with a duplicate key overwrites an earlier one.
                        if (optJSONArray != null) {
                            ruleMap.clear();
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                // A non-object element makes parseRule throw, which ends the loop
                                // in the outer catch and leaves the map only partly filled.
                                ConfigRule parseRule = parseRule(optJSONArray, i);
                                if (parseRule != null) {
                                    ruleMap.put(parseRule.getKey(), parseRule);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including malformed JSON in either layer, is only logged.
            DebugLog.logWarnWithThrowable(th.getMessage(), th);
        }
    }

    // Returns null for rules that lack a key, a known match type or, for ENDSWITH, both bounds.
    public static ConfigRule parseRule(JSONArray jSONArray, int i) throws JSONException {
        JSONObject jSONObject = jSONArray.getJSONObject(i);
        ConfigRule configRule = new ConfigRule();
        String optString = jSONObject.optString("e");
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        configRule.setKey(optString);
        // A missing "m" defaults to -1, which fromValue maps to null.
        MatchType fromValue = MatchType.fromValue(jSONObject.optInt("m", -1));
        if (fromValue == null) {
            return null;
        }
        configRule.setMatchType(fromValue);
        switch (fromValue) {
            case PERCENT:
                // optInt returns 0 when "p" is absent, replacing ConfigRule's default of 100.
                configRule.setPercent(jSONObject.optInt("p"));
                break;
            case ENDSWITH:
                String optString2 = jSONObject.optString("f");
                if (!TextUtils.isEmpty(optString2)) {
                    configRule.setPrefix(optString2);
                    String optString3 = jSONObject.optString("l");
                    if (!TextUtils.isEmpty(optString3)) {
                        configRule.setSuffix(optString3);
                        break;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
        }
        return configRule;
    }

    public static void initSystemConfig(Context context) {
        // Fast path skips the lock once initialization has finished.
        if (!initialized) {
            // Read and logged before the lock, so concurrent first callers may each read the
            // cached content.
            String cfgContent = EventReporter.getInstance(context).getCfgContent();
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("System config:").append(cfgContent);
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            DebugLog.logInfo(obtainStringBuilder.toString());
            synchronized (SystemConfig.class) {
                // Re-checked under the lock so only one thread applies the cache and starts a
                // sync.
                if (!initialized) {
                    try {
                        if (!TextUtils.isEmpty(cfgContent)) {
                            // -1 keeps the cached content from being saved again; it still sets
                            // configMd5 for the sync request.
                            applyConfig(context, cfgContent, -1);
                        }
                        // Runs even when nothing is cached, in which case the request carries an
                        // empty md5.
                        syncConfigWithServer(context);
                    } catch (Throwable th) {
                        DebugLog.logWarnWithThrowable("sys re init", th);
                        ExceptionReportManager reporter = ExceptionReportManager.getInstance(context);
                        StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                        obtainStringBuilder2.append("SystemConfigRepository init ").append(th.toString());
                        StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                        reporter.reportError(th, 1001, obtainStringBuilder2.toString());
                    }
                    // Set even after a failure, so initialization is not retried in this process.
                    initialized = true;
                }
            }
        }
    }

    private static void syncConfigWithServer(Context context) {
        try {
            JSONObject jSONObject = new JSONObject();
            // The request carries the app key, the current md5, a fixed SDK version string, the
            // app version and the supported config version "1.0".
            jSONObject.put("ky", StatConfig2.getAppKey(context));
            jSONObject.put("cfg", configMd5);
            jSONObject.put("sv", "5.1.9.012");
            String appVersion = StatConfig2.getAppVersion();
            // Falls back to UserInfoHelper when no app version has been set on StatConfig2.
            if (TextUtils.isEmpty(appVersion)) {
                jSONObject.put("av", UserInfoHelper.getAppVersion(context));
            } else {
                jSONObject.put("av", appVersion);
            }
            jSONObject.put("cv", "1.0");
            String jSONObject2 = jSONObject.toString();
            // Sent asynchronously; this method returns before any reply is handled.
            ExecutorManager.execute(new ConfigSyncTask(jSONObject2, context));
        } catch (Exception e) {
            DebugLog.logError("synConfigWithServer", e);
            ExceptionReportManager reporter = ExceptionReportManager.getInstance(context);
            StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
            obtainStringBuilder.append("synConfigWithServer ").append(e.toString());
            StringOptimizer.recycleStringBuilder(obtainStringBuilder);
            reporter.reportError(e, 1001, obtainStringBuilder.toString());
        }
    }

    public static void saveConfig(Context context, JSONObject jSONObject, String md5) {
        // Stores the whole top-level JSON with its md5 through setCfgContent, the counterpart of
        // the getCfgContent read in initSystemConfig.
        EventReporter.getInstance(context).setCfgContent(jSONObject.toString(), md5);
    }

    public static String getConfigString(Context context) {
        // The first call may trigger initialization and with it a server sync.
        initSystemConfig(context);
        return configMd5;
    }

    public static ReportPolicy getReportStrategy(Context context) {
        // context is not read; the current static value is returned.
        return reportStrategy;
    }

    public static void setReportStrategy(Context context, ReportPolicy reportStrategy) {
        // The four listed policies are stored; any other constant is only logged. context is not
        // read.
        switch (reportStrategy) {
            case INSTANT:
            case BATCH:
            case APP_LAUNCH:
            case ONLY_WIFI:
                StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder.append("setReportPolicy : ").append(reportStrategy);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                DebugLog.logDebug(obtainStringBuilder.toString());
                SystemConfig.reportStrategy = reportStrategy;
                return;
            default:
                StringBuilder obtainStringBuilder2 = StringOptimizer.obtainStringBuilder();
                obtainStringBuilder2.append("not support ReportPolicy : ").append(reportStrategy);
                StringOptimizer.recycleStringBuilder(obtainStringBuilder2);
                DebugLog.logWarn(obtainStringBuilder2.toString());
                return;
        }
    }

    public static Map getRules(Context context) {
        // Returns the live map, not a copy.
        initSystemConfig(context);
        return ruleMap;
    }

    public static int getCacheSize() {
        return cacheSize;
    }

    public static void setCacheSize(int i) {
        // Example: 12000 is ignored, 14000 is stored.
        if (i >= 12288 && i <= 15360) {
            cacheSize = i;
        }
    }

    public static int getSyncTimeout() {
        return syncTimeout;
    }

    public static void setSyncTimeout(int i) {
        // Any positive value is stored; 0 or negatives are ignored.
        if (i > 0) {
            syncTimeout = i;
        }
    }

    public static int getBatchCount() {
        return batchCount;
    }

    public static void setBatchCount(int i) {
        // Example: 50 is ignored, 500 is stored.
        if (i >= 100 && i <= 10000) {
            batchCount = i;
        }
    }

    public static long getSampleInterval() {
        // Stored as int and widened to long on read.
        return (long) sampleInterval;
    }

    public static void setSampleInterval(int i) {
        // Example: 5000 is ignored, 2000 is stored.
        if (i >= 100 && i <= 3000) {
            sampleInterval = i;
        }
    }
}
