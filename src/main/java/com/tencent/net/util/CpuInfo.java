package com.tencent.net.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** The device's processor as the system files show it: core count, model name, frequencies (Hz). */
public class CpuInfo {
    private static final String FREQ_DIR = "/sys/devices/system/cpu/cpu0/cpufreq/";

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The model name of /proc/cpuinfo ("Hardware" or "model name"), or "" when unknown. */
    public static String getName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String key = line.substring(0, colon).trim();
                    if (key.equals("Hardware") || key.equals("model name")) {
                        return line.substring(colon + 1).trim();
                    }
                }
            }
        } catch (IOException e) {
            OdkLog.logWarnThrowable("cpu name", e);
        }
        return "";
    }

    public static int getMaxFrequency() {
        return readFrequency("cpuinfo_max_freq");
    }

    public static int getMinFrequency() {
        return readFrequency("cpuinfo_min_freq");
    }

    /** The file holds kHz; 0 when it cannot be read. */
    private static int readFrequency(String name) {
        File file = new File(FREQ_DIR + name);
        if (!file.canRead()) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Integer.parseInt(line.trim()) * 1000;
        } catch (IOException | NumberFormatException e) {
            OdkLog.logWarnThrowable("cpu frequency", e);
            return 0;
        }
    }
}
