/*
 * Reads CPU facts from Linux sysfs and procfs: the core count, the highest and lowest per-core
 * frequency, and the first line of /proc/cpuinfo. The core count is computed once and cached in a
 * static field. The frequency readers loop over that count, so files for cores beyond it are never
 * opened. Read errors are logged or swallowed and become fallback values rather than exceptions.
 */
package com.tencent.device.util;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class CpuUtil {
    /**
     * -1 marks not yet computed; after a call that finds a count it holds the cached value.
     */
    private static int cpuCoreCount = -1;

    public static int getCpuCoreCount() {
        if (cpuCoreCount != -1) {
            return cpuCoreCount;
        }
        // API level 10 and below are treated as single-core without reading any file.
        if (Build.VERSION.SDK_INT <= 10) {
            cpuCoreCount = 1;
            return cpuCoreCount;
        }
        try {
            // Tries the possible range, then the present range, then a count of CPU directories. A
            // NumberFormatException from an oversized range is not an IOException, so it reaches
            // the catch below and the count becomes 1.
            int core = readCpuRange("/sys/devices/system/cpu/possible");
            if (core == -1) {
                core = readCpuRange("/sys/devices/system/cpu/present");
            }
            if (core == -1) {
                core = countCpuDirs();
            }
            // countCpuDirs never returns -1, so this branch is always taken once it runs; a null
            // directory listing caches 0.
            if (core != -1) {
                cpuCoreCount = core;
            }
            return cpuCoreCount;
        } catch (Exception e) {
            DebugLog.logWarnWithThrowable("getCpuNumCores", e);
            cpuCoreCount = 1;
            return cpuCoreCount;
        }
    }

    private static int countCpuDirs() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(new Base64Helper());
        return cpus != null ? cpus.length : 0;
    }

    /**
     * Returns -1 when the file is missing or unreadable, or when its first line is not a range
     * starting at 0.
     */
    private static int readCpuRange(String path) {
        BufferedReader r = null;
        int res = -1;
        try {
            File f = new File(path);
            if (f != null && f.exists() && f.canRead()) {
                r = new BufferedReader(new FileReader(path));
                String line = r.readLine();
                res = parseCpuRange(line);
            }
        } catch (IOException e) {
            // an unreadable file leaves the count unknown
        } finally {
            FlowUtils.closeQuietly(r);
        }
        return res;
    }

    // A range such as "0-7" means eight cores.
    static int parseCpuRange(String range) {
        // matches requires the whole line to fit, so a lone "0" or a range starting above 0 gives
        // -1.
        if (range == null || !range.matches("0-[\\d]+$")) {
            return -1;
        }
        int result = Integer.valueOf(range.substring(2)).intValue() + 1;
        return result;
    }

    public static long getMaxCpuFreq() {
        return readCpuFreq(1);
    }

    public static long getMinCpuFreq() {
        return readCpuFreq(2);
    }

    /**
     * Type 1 keeps the largest value over all cores, and type 2 keeps the smallest one, with 0
     * meaning unset. A core whose file is missing, empty or unparsable is skipped, and if no core
     * is readable the result is 0. sysfs reports kHz, so per-core maxima of 1800000 and 2400000
     * give 2400000 * 1000 = 2400000000. The long cast before multiplying keeps that from
     * overflowing int.
     */
    private static long readCpuFreq(int type) {
        BufferedReader r = null;
        int result = 0;
        int cores = getCpuCoreCount();
        for (int i = 0; i < cores; i++) {
            try {
                try {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("/sys/devices/system/cpu/cpu").append(i).append(type == 1 ? "/cpufreq/cpuinfo_max_freq" : "/cpufreq/cpuinfo_min_freq");
                    StringOptimizer.recycleStringBuilder(builder);
                    String path = builder.toString();
                    File f = new File(path);
                    if (f != null && f.exists()) {
                        if (f.canRead()) {
                            r = new BufferedReader(new FileReader(f));
                            String line = r.readLine();
                            if (!TextUtils.isEmpty(line) && (line = line.trim()).length() > 0) {
                                int value = Integer.valueOf(line).intValue();
                                if (type == 1 && value > result) {
                                    result = value;
                                }
                                if (type == 2 && (result == 0 || value < result)) {
                                    result = value;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    DebugLog.logError("getCpuFreq", e);
                }
            } finally {
                FlowUtils.closeQuietly(r);
            }
        }
        return (long) result * 1000;
    }

    /**
     * Returns the first line of /proc/cpuinfo without its first two whitespace-separated tokens,
     * each remaining token followed by a space. For example, "Processor : AArch64 rev 4" gives
     * "AArch64 rev 4 ". An IOException returns what was built so far, which may be the empty
     * string.
     */
    public static String getCpuInfo() {
        String[] strings = {"", ""};
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            if (line != null) {
                String[] array = line.split("\\s+");
                for (int i = 2; i < array.length; i++) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(strings[0]).append(array[i]).append(" ");
                    StringOptimizer.recycleStringBuilder(builder);
                    strings[0] = builder.toString();
                }
            }
            br.close();
        } catch (IOException e) {
            // return whatever was read so far
        }
        return strings[0];
    }
}
