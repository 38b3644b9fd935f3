// Stand-in for the WNS SDK base library's FileUtils (not in the tree; outside code), written from
// its callers (LogFileRotator, SafeModeFileCleaner): deletes a file, or a folder with all it holds.
package com.tencent.base.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
