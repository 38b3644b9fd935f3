/*
 * Times named operations by message key: a start stores the current time for that key, and a later
 * end removes it and logs the elapsed milliseconds. For example, a start at 1000 and an end at
 * 1250 log "during-time = 250". An end with no stored start logs nothing. All state is static and
 * shared by every caller.
 */
package com.tencent.dorlevel.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MonitorUtil {

    private static final String TAG = "monitor";

    public static final int START = 0;

    public static final int END = 2;

    /**
     * Start time per key; a second start for the same key overwrites the first.
     */
    private static Map<String, Long> mStartMap = new HashMap<>();

    /**
     * Keys already ended in first-only mode; reset() does not clear this set.
     */
    private static Set<String> mMonitorRecord = new HashSet<>();

    private static boolean mEnable = true;

    public static void startMonitor(String msg) {
        if (mEnable) {
            monitor(START, msg, System.currentTimeMillis());
        }
    }

    public static void endMonitor(String msg) {
        if (mEnable) {
            monitor(END, msg, System.currentTimeMillis());
        }
    }

    public static void endMonitor(String msg, boolean justMonitorFirst) {
        // With the first-only flag, Set.add returns false after a key's first end, so later ends
        // for that key are skipped.
        if (mEnable && (!justMonitorFirst || mMonitorRecord.add(msg))) {
            endMonitor(msg);
        }
    }

    public static void monitor(int monitorState, String msg, long currentTime) {
        // Non-positive times are ignored, and so are states other than START and END.
        if (currentTime <= 0) {

        } else if (monitorState == START) {
            mStartMap.put(msg, currentTime);
        } else if (monitorState == END) {
            printResult(msg, currentTime);

        }
    }

    private static void printResult(String msg, long currentTime) {
        // Removing the entry means one start can pair with only one end.
        Long startTime = mStartMap.remove(msg);
        if (startTime != null) {
            // A time at or before the start is logged as an exception, not as a duration.
            if (currentTime <= startTime) {
                Log.e(TAG, "monitor exception: Monitor-Object = " + msg);
            } else {
                Log.e(TAG, " Monitor-Object = " + msg
                        + " during-time = " + (currentTime - startTime));

            }
        }
    }

    public static void reset() {
        mStartMap.clear();
    }
}
