/*
 * Static helpers for device and process details used by the logging code: blank checks, time
 * formatting, a cached IMEI lookup, and two ways to find a process name from its pid. readCmdline
 * reads the kernel's /proc entry while findProcessName scans ActivityManager's running processes;
 * ProcessNameCache tries them in that order. Errors caught inside their try blocks end in null, an
 * empty string or "UNKNOWN" rather than an exception.
 */
package com.tencent.wns.env.impl.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.acc.core.SdkBaseInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SystemInfo {
    private static String imei = "";

    /**
     * Whitespace-only strings such as " " count as blank, unlike TextUtils.isEmpty.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmptyBytes(byte[] bArr) {
        return bArr == null || bArr.length <= 0;
    }

    /**
     * Formats the millisecond time with the given SimpleDateFormat pattern in the default time
     * zone; an invalid or null pattern yields an empty string.
     */
    public static String formatTime(long j, String str) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(j);
            return simpleDateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Caches the first non-empty identifier in a static field; if none is found the cache becomes
     * "UNKNOWN", which is not blank, so the lookup is never retried.
     */
    public static String getImei() {
        if (isBlank(imei)) {
            String str = "";
            try {
                TelephonyManager telephonyManager = (TelephonyManager) SdkBaseInfo.getContext().getSystemService("phone");
                // API 26 and later use getImei, older releases getDeviceId; a SecurityException or
                // any other error is caught and leaves str empty.
                if (Build.VERSION.SDK_INT >= 26) {
                    str = telephonyManager.getImei();
                } else {
                    str = telephonyManager.getDeviceId();
                }
            } catch (Throwable th) {
            }
            if (!TextUtils.isEmpty(str)) {
                imei = str;
            }
            if (TextUtils.isEmpty(imei)) {
                imei = "UNKNOWN";
            }
        }
        return imei;
    }

    public static String readCmdline(int i) {
        StringBuilder stringBuilderObtainStringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilderObtainStringBuilder.append("/proc/");
        stringBuilderObtainStringBuilder.append(i);
        stringBuilderObtainStringBuilder.append("/cmdline");
        StringOptimizer.recycleStringBuilder(stringBuilderObtainStringBuilder);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(stringBuilderObtainStringBuilder.toString()));
            // Only the first line is read; trim also strips the trailing NUL that ends cmdline,
            // since it drops any char at or below a space. An empty file gives null.
            String strTrim = bufferedReader.readLine();
            if (!TextUtils.isEmpty(strTrim)) {
                strTrim = strTrim.trim();
            }
            return strTrim;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String findProcessName(Context context, int i) {
        ActivityManager activityManager;
        // A ClassCastException from the cast is caught and treated like a missing service.
        Object systemService = context.getSystemService("activity");
        if (systemService != null) {
            try {
                activityManager = (ActivityManager) systemService;
            } catch (Throwable th) {
                th.printStackTrace();
                activityManager = null;
            }
        } else {
            activityManager = null;
        }
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null or empty list yields null without scanning.
        if (runningAppProcesses == null || runningAppProcesses.size() <= 0) {
            return null;
        }
        int size = runningAppProcesses.size();
        // Returns the first entry whose pid matches; null entries are skipped and no match gives
        // null.
        for (int i2 = 0; i2 < size; i2++) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcesses.get(i2);
            if (runningAppProcessInfo != null && runningAppProcessInfo.pid == i) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }
}
