/*
 * Holds report settings as string values in a process-wide singleton and reads them back as
 * range-checked integers. updateSettings merges string entries into a concurrent map, and getInt
 * parses an entry, then uses selectInRange to choose between the value, a clamped value, or the
 * default.
 */
package com.tencent.wns.env.config;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log2.WnsLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReportSetting {
    private static ReportSetting instance = new ReportSetting();
    /**
     * A concurrent map, so updates and reads from different threads need no outside locking;
     * entries are only added or replaced, never removed.
     */
    private Map<String, String> settings = new ConcurrentHashMap<>();

    private ReportSetting() {
    }

    public static ReportSetting getInstance() {
        return instance;
    }

    /**
     * Merges rather than replaces: keys absent from settingsMap keep their earlier values, and
     * non-string values, including null, are logged and skipped.
     */
    public void updateSettings(Map<String, Object> settingsMap) {
        if (settingsMap != null && !settingsMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : settingsMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (stringValue != null) {
                        this.settings.put(key, stringValue);
                    }
                } else {
                    StringBuilder obtainStringBuilder = StringOptimizer.obtainStringBuilder();
                    obtainStringBuilder.append("fail to updateSetting key:").append(key).append(" as object is not string");
                    StringOptimizer.recycleStringBuilder(obtainStringBuilder);
                    WnsLogger.warn("ReportSetting", obtainStringBuilder.toString());
                }
            }
        }
    }

    /**
     * Missing or empty entries and unparsable text return defaultValue without any range check.
     */
    public int getInt(String key, int minRange, int maxRange, int defaultValue) {
        String value = this.settings.get(key);
        if (!TextUtils.isEmpty(value)) {
            int intValue = defaultValue;
            try {
                intValue = Integer.parseInt(value);
            } catch (Exception e) {
                // unparsable values keep the default
                return defaultValue;
            }
            return selectInRange(intValue, minRange, maxRange, defaultValue);
        }
        return defaultValue;
    }

    // Uses the default only when the value is out of range and the default lies inside it.
    private static int selectInRange(int value, int min, int max, int defaultValue) {
        // Examples with range 1..10: value 20 and default 5 give 5; value 20 and default 50 give
        // clamp(20) = 10; value 7 gives 7 whatever the default.
        return (((value <= max && value >= min) || defaultValue < min || defaultValue > max) ? clamp(value, min, max) : defaultValue);
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
