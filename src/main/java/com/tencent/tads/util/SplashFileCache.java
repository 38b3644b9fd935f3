/*
 * Builds relative cache directory names once, at class load, and reads the whole OCD file from the
 * DATA directory under the app files directory into memory. readCacheBytes returns null when no
 * context or files directory is available. It also returns null when reading fails, and in that
 * case it logs the error.
 */
package com.tencent.tads.util;

import android.content.Context;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;

public class SplashFileCache {

    private final static String ygDir;

    private final static String dataDir;

    static {
        // Both names are relative, for example tad_cache/splash/DATA where File.separator is '/'.
        // readCacheBytes prefixes dataDir with the context's files directory path.
        StringBuilder ygBuilder = StringOptimizer.obtainStringBuilder()
                        .append("tad_cache").append(File.separator)
                        .append("splash").append(File.separator)
                        .append("YG");
        StringOptimizer.recycleStringBuilder(ygBuilder);
        ygDir = ygBuilder.toString();

        StringBuilder dataBuilder = StringOptimizer.obtainStringBuilder()
                        .append("tad_cache").append(File.separator)
                        .append("splash").append(File.separator)
                        .append("DATA");
        StringOptimizer.recycleStringBuilder(dataBuilder);
        dataDir = dataBuilder.toString();
    }

    private static int cachedVersion = -1;
    private static long cachedTime = -1;
    private static long lastModified = -1;

    private static Boolean hasYg = null;
    private static volatile Boolean hasData = null;

    private static String[] fileNames = null;

    private static String ygPath = null;
    private static String dataPath = null;

    private static Boolean isYgReady = null;
    private static Boolean isDataReady = null;

    private static Boolean isValid = null;

    /**
     * 读取闪屏数据缓存文件OCD的内容
     */
    public static byte[] readCacheBytes() {
        Context context = TadUtil.CONTEXT;
        if (context == null || context.getFilesDir() == null) {
            return null;
        }

        // The trailing separator lets the file name OCD be appended directly, giving
        // filesDir/tad_cache/splash/DATA/OCD.
        StringBuilder path =
                        StringOptimizer.obtainStringBuilder()
                                        .append(context.getFilesDir().getPath())
                                        .append(File.separator)
                                        .append(dataDir)
                                        .append(File.separator);
        StringOptimizer.recycleStringBuilder(path);
        String dirPath = path.toString();

        StringBuilder ocdPath = StringOptimizer.obtainStringBuilder().append(dirPath).append("OCD");
        StringOptimizer.recycleStringBuilder(ocdPath);

        FileInputStream input = null;
        try {
            input = new FileInputStream(ocdPath.toString());
            // The buffer is sized from available() and filled with a single read call.
            byte[] ocdBytes = new byte[input.available()];
            input.read(ocdBytes);
            return ocdBytes;
        } catch (Exception e) {
            SLog.e("SplashHighSpeedFileUtils", "readTadCacheSplashByte error.", e);
        } finally {
            if (input != null) {
                // Close failures are swallowed, so they cannot replace the returned bytes or the
                // null result.
                try {
                    input.close();
                } catch (Throwable throwable) {
                }
            }
        }
        return null;
    }
}
