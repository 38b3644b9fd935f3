// Stand-in for the download SDK's network core (not in the tree): its server-sent settings (none come: each
// setting keeps its default, clamped to its range), the report sampling, and the report sending (no report
// server can be had: a report is written to the log).
package com.tencent.network.core.cache;

import android.util.Log;

import java.util.Map;
import java.util.Random;

public final class SdkUtils {
    private static final Random RANDOM = new Random();

    private SdkUtils() {
    }

    public static int getClampedConfig(String key, int min, int max, int defaultValue) {
        return Math.max(min, Math.min(max, defaultValue));
    }

    /** The percentage of reports sent for this host ("report_sample_rate", all of them by default). */
    public static int getSampleRate(String host, int port, int code, Map<String, String> params) {
        return getClampedConfig("report_sample_rate", 0, 100, 100);
    }

    public static boolean isSampled(int rate) {
        return rate > 0 && RANDOM.nextInt(100) < rate;
    }

    public static void sendReport(String host, boolean success, Map<String, String> params, boolean realtime, boolean merge) {
        Log.i("network_core_report", host + " " + success + " " + params);
    }
}
