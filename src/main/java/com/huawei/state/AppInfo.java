/*
 * Holds a process-wide start time in a static field with plain get and set, and returns a fixed
 * hex string constant.
 */
package com.huawei.state;

public abstract class AppInfo {
    private static long startTime;

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long time) {
        startTime = time;
    }

    public static String getHexString() {
        return "b0df1dcca5fda619b6f7f459f2ff8d70ddb7b601592fe29fcae58c028f319b3b12495e67aa5390942a997";
    }
}
