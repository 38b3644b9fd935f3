/*
 * Wipes an Android app's local storage. The internal data directory, which is the parent of the
 * files directory, is cleared recursively. The external files and external cache directories are
 * cleared only at their top level. Every deletion goes through deleteFile, which spares any entry
 * whose bare name matches an exclude name, ignoring case. Each clearing method catches its own
 * exceptions, so a failure in one area does not stop clearAll from trying the next.
 */
package com.tencent.safemode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.base.util.FileUtils;

import java.io.File;

public final class SafeModeFileCleaner {

    /**
     * The three areas run in a fixed order, and a null context does nothing. A null or empty
     * exclude list removes everything reachable.
     */
    public static void clearAll(Context context, String... exclude) {
        if (context != null) {
            clearFilesDir(context, exclude);
            clearExternalFiles(context, exclude);
            clearExternalCache(context, exclude);
        }
    }

    private static void clearExternalFiles(Context context, String... exclude) {
        try {
            if (context != null) {
                File dir = context.getExternalFilesDir(null);
                clearDir(dir, exclude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearFilesDir(Context context, String... exclude) {
        try {
            if (context != null) {
                // The parent of getFilesDir() is the app's data directory, so databases, shared
                // prefs and caches stored beside files are cleared too.
                File dir = context.getFilesDir().getParentFile();
                clearDirTree(dir, exclude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public static void clearExternalCache(Context context, String... exclude) {
        try {
            if (context != null) {
                File cache = context.getExternalCacheDir();
                clearDir(cache, exclude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only direct children are handled here. Names are matched only at this level, so what is
     * removed inside a child directory depends on FileUtils.delete, not on the exclude list.
     */
    private static void clearDir(File dir, String... exclude) {
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            deleteFile(file, exclude);
                        }
                    }
                }
            } else {
                deleteFile(dir, exclude);
            }
        }
    }

    /**
     * Only the bare name is compared, not the path, so "lib" spares every entry named lib or LIB
     * that is visited. An empty name or a null list is never excluded, and a null element never
     * matches.
     */
    private static boolean isExcluded(String fileName, String... exclude) {
        if (!TextUtils.isEmpty(fileName) && exclude != null) {
            for (String e : exclude) {
                if (fileName.equalsIgnoreCase(e)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Recursively clears a directory, skipping excluded directories and removing emptied ones
    private static void clearDirTree(File dir, String... exclude) {
        if (dir != null && dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file != null) {
                            if (file.isDirectory()) {

                                // An excluded directory is skipped whole, so nothing beneath it is
                                // touched.
                                if (isExcluded(file.getName(), exclude)) {
                                    continue;
                                }

                                clearDirTree(file, exclude);
                                // The directory is listed again after recursion and is deleted
                                // only if it is now empty. A directory still holding an excluded
                                // file survives, and so does one whose listing returns null.
                                File[] childFiles = file.listFiles();
                                if (childFiles != null && childFiles.length == 0) {
                                    deleteFile(file, exclude);
                                }
                            } else {
                                deleteFile(file, exclude);
                            }
                        }
                    }
                }
            } else {
                deleteFile(dir, exclude);
            }
        }
    }

    private static void deleteFile(File file, String... exclude) {
        if (!isExcluded(file.getName(), exclude)) {
            FileUtils.delete(file);
        }
    }

}
