package com.tencent.stat.api;

import com.tencent.config.store.SystemConfig;

/**
 * The player analytics SDK's settings: where events and the SDK's own error reports go, how many
 * events one request carries (the batch size of the server-sent config) and how many events the
 * local store keeps. Both addresses point at this machine.
 */
public class StatConfig2 {
    private static final String REPORT_URL = "http://localhost/odk/report";
    private static final String BOSS_REPORT_URL = "http://localhost/odk/error";
    private static final int MAX_STORE_EVENT_COUNT = 10000;

    private static volatile boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** The address the events are posted to. */
    public static String getReportUrl() {
        return REPORT_URL;
    }

    /** The address the SDK's own error reports and counters are posted to. */
    public static String getBossReportUrl() {
        return BOSS_REPORT_URL;
    }

    public static int getMaxBatchReportCount() {
        return SystemConfig.getBatchSize();
    }

    public static int getMaxStoreEventCount() {
        return MAX_STORE_EVENT_COUNT;
    }
}
