/*
 * Caches the current process name in a static field, reading /proc/<pid>/cmdline first and asking
 * ActivityManager only when that result is empty or lacks the package prefix.
 */
package com.tencent.wns.env.impl.log;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

public class ProcessNameCache {
    private static String processName = "";

    public static String getProcessName(Context context, String packageName) {
        // Empty means unresolved; if both lookups return null the next call retries.
        if (TextUtils.isEmpty(processName)) {
            int procId = Process.myPid();
            processName = SystemInfo.readCmdline(procId);
            if (TextUtils.isEmpty(processName) || !processName.startsWith(packageName)) {
                processName = SystemInfo.findProcessName(context, procId);
            }
        }
        return processName;
    }
}
