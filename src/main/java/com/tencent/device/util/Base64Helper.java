package com.tencent.device.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/** Picks the per-core folders (cpu0, cpu1, ...) of /sys/devices/system/cpu. */
public class Base64Helper implements FileFilter {
    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
