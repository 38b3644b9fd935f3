/*
 * Holds static download settings and derives storage paths, timeouts and buffer sizes from
 * external storage state, network type and remote configuration. A download's temporary and config
 * file paths are built by appending fixed suffixes to the target file name. Connect and read
 * timeouts are both read through HalleyUtils.getClampedConfig with the same three numeric
 * arguments, and only the key differs.
 */
package com.tencent.download.config;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.download.common.AppContext;
import com.tencent.O00000o.O000000o.cache.HalleyUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.download.common.utils.ChunkChecker;
import com.tencent.caster.lib.StringOptimizer;

public final class DownloadConfig {

    public static String pathPrefix = "";
    public static String pathSuffix = "";

    public static String baseDir = "";
    private static String tempSuffix = ".temp";

    /**
     * Volatile, so a read on any thread sees the latest written value without locking.
     */
    private static volatile int checkInterval = 500;
    public static int batchSize = 50;
    private static int waitTimeout = 6000;

    public static String getDownloadDir() {
        StringBuilder downloadDir = new StringBuilder();
        String defaultPath = "";
        // Only a mounted external volume yields the public path, shaped like <external
        // root>/Download/<sub dir name>/HalleyDownload.
        boolean isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isMounted) {
            String appName = ChunkChecker.getSubDirName();
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/Download/").append(appName).append("/HalleyDownload");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            defaultPath = stringBuilder.toString();
        }
        // Fall back to the app's internal files directory when external storage is unavailable
        if (TextUtils.isEmpty(defaultPath)) {
            downloadDir.append(AppContext.getContext().getFilesDir().toString());
        } else {
            downloadDir.append(defaultPath);
        }
        return downloadDir.toString();
    }

    public static int getConnectTimeout() {
        // Reads the down_conn_timeout setting, passing 5000, 60000 and 20000 to the clamping
        // helper.
        return HalleyUtils.getClampedConfig("down_conn_timeout", 5000, 60000, 20000);
    }

    public static String getConfigPath(String fileName) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // For example, "video.mp4" becomes "video.mp4.bdcfg".
        stringBuilder.append(fileName).append(".bdcfg");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    public static int getReadTimeout() {
        return HalleyUtils.getClampedConfig("down_read_timeout", 5000, 60000, 20000);
    }

    public static String getTempPath(String fileName) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // For example, "video.mp4" becomes "video.mp4.temp", since the suffix comes from
        // tempSuffix.
        stringBuilder.append(fileName).append(tempSuffix);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    public static int getBufferSize() {
        int defaultBufferSize = 1024 * 1024;
        // Network type code 3 lowers the buffer to 512 KiB, and any other code keeps 1 MiB.
        switch (NetConfig.getNetType()) {
            case 3:
                defaultBufferSize = 512 * 1024;
                break;
        }
        return defaultBufferSize;
    }

    public static boolean isNotEmpty(String source) {
        // Negates ChunkChecker.isEmpty, so null handling follows that check.
        return !ChunkChecker.isEmpty(source);
    }

    public static int getCheckInterval() {
        return checkInterval;
    }

    public static int getWaitTimeout() {
        return waitTimeout;
    }


}
