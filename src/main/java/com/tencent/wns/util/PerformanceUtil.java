/*
 * Reads hardware figures (processor count, CPU0's maximum frequency and total memory) and caches
 * each in a static field after the first call. Frequency and memory are obtained by running cat
 * through ShellCommand and parsing the first line of output. Each is set to -1 before the attempt,
 * so a failed read is cached as -1 and not retried.
 */
package com.tencent.wns.util;

import android.text.TextUtils;

import com.tencent.base.os.ShellCommand;
import com.tencent.wns.log2.WnsLogger;

import java.io.BufferedReader;
import java.io.StringReader;

public class PerformanceUtil {

    /**
     * Zero means not yet computed. The method is unsynchronized, so concurrent first callers may
     * each query the runtime.
     */
    private static int cpuCount = 0;
    private static volatile long cachedMaxCpuFreq = 0;
    private static volatile long cachedTotalMemory = 0;

    public static int getCpuCount() {
        if (cpuCount == 0) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }
        return cpuCount;
    }



    /**
     * 获取手机CPU最大频率（单位KHZ）
     */
    public static synchronized long getMaxCpuFreq() {
        if (cachedMaxCpuFreq != 0) {
            return cachedMaxCpuFreq;
        }
        // Marks the attempt before reading, so any failure leaves -1 in place.
        cachedMaxCpuFreq = -1;
        BufferedReader bufferedReader = null;
        try {
            String result = ShellCommand.runCommand("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", 500);
            if (result != null) {
                bufferedReader = new BufferedReader(new StringReader(result));
                String line;
                // Only the first line is used, because the loop breaks after one pass; an empty
                // first line leaves the value at -1.
                while ((line = bufferedReader.readLine()) != null) {
                    if (!TextUtils.isEmpty(line)) {
                        cachedMaxCpuFreq = Long.parseLong(line);
                    }
                    break;
                }
            }
        } catch (Throwable ex) {
            WnsLogger.log(16, "PerformanceUtil", "", ex);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ex) {
                    WnsLogger.log(16, "PerformanceUtil", "", ex);
                }
            }
        }
        return cachedMaxCpuFreq;
    }

    /**
     * 获得系统总内存， 单位是字节，出错则返回-1
     */
    public static synchronized long getTotalMemory() {
        if (cachedTotalMemory != 0) {
            return cachedTotalMemory;
        }
        cachedTotalMemory = -1;
        long total = -1;

        BufferedReader localBufferedReader = null;
        try {

            String result = ShellCommand.runCommand("cat /proc/meminfo", 500);
            if (result != null) {
                localBufferedReader = new BufferedReader(new StringReader(result), 8192);
                String content = localBufferedReader.readLine();
                if (content != null)
                    total = Long.valueOf(content.split("\\s+")[1]) * 1024;

                localBufferedReader.close();
            }

        } catch (Throwable t) {
            WnsLogger.log(16, "PerformanceUtil", "", t);
        }

        // A null command result or a parse error stores -1.
        cachedTotalMemory = total;
        return total;
    }

}
