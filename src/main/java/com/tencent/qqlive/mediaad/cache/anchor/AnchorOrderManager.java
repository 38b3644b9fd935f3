/*
 * Prunes the anchor cache directory and refreshes stale entries; AnchorCache.updateAnchorCache
 * calls both public steps on an IO thread. updateCacheFiles first deletes files that fail to parse
 * or are past their expiredTime, along with their AnchorStorage parameters. Then, if the directory
 * holds more than 20 MB or less than 20 MB is free on the data partition, it deletes the
 * oldest-modified files until both limits are met. updateAnchorAdInfo requests again each vid
 * whose file was last modified over two hours ago and has stored parameters. A file name without
 * its suffix is treated as the vid throughout.
 */
package com.tencent.qqlive.mediaad.cache.anchor;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.cache.ModelCachePath;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.qadconfig.util.QADSyncFileUtil;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class AnchorOrderManager {
    private static final String TAG = "AnchorOrderManager";

    private static final String ANCHOR_RAW_RESPONSE_PATH = ModelCachePath.getAnchorCachePath();
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes, used both as the cap on cache size and as the minimum
     * free space on the data partition.
     */
    private static final long MAX_CACHE_SIZE = 20 * 1024 * 1024; // 最大缓存20M
    /**
     * 2 * 3600 * 1000 = 7,200,000 ms, which fits in int arithmetic.
     */
    private static final long MAX_CACHE_DURATION = 2 * 3600 * 1000; // 最大缓存由请求更新锚点广告时间，2小时（单位：毫秒）

    // 更新文件
    public static void updateCacheFiles() {

        // A missing or unlistable directory ends the method before either pass.
        File cacheDir = new File(ANCHOR_RAW_RESPONSE_PATH);
        if (!cacheDir.exists()) {
            return;
        }

        File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null) {
            return;
        }

        // 删除过期的文件
        long curTimestamp = System.currentTimeMillis();
        for (final File file : cacheFiles) {
            if (file == null)
                continue;

            final AdInsideAnchorResponse response = new AdInsideAnchorResponse();
            boolean ret = QADSyncFileUtil.readCache(response, file.getAbsolutePath());
            // A file is kept only if it parses and its expiredTime in ms is at or after now. For
            // example, expiredTime 100 gives 100,000 ms, so the file survives only while the clock
            // reads at most 100,000. Unreadable files fall through and are deleted. Multiplying by
            // 1000L keeps the product long, so large second values cannot overflow int.
            if (ret && response.expiredTime * 1000L >= curTimestamp) { // expiredTime后端单位为s
                continue;
            }

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("file deleted: ")
                    .append(file.getName());
            String str = stringBuilder.toString();
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, str);
            AnchorStorage.remove(QADUtil.getFileNameNoSuffix(file)); // 缓存素材已删除，删除缓存素材相关的请求参数
            file.delete();
        }

        long availableSize = getAvailableSize();
        long cacheSize = getCacheSize();
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("availableSize: ")
                .append(availableSize)
                .append(" cacheSize: ")
                .append(cacheSize);
        QAdLog.d(TAG, stringBuilder.toString());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        // Sizes are measured after the expiry pass, so they reflect its deletions. Within 20 MB
        // cached and at least 20 MB free, the method ends here.
        if (cacheSize <= MAX_CACHE_SIZE && availableSize >= MAX_CACHE_SIZE)
            return;

        // 存储空间不足/最大缓存限制，按文件修改顺序删除文件
        File[] files = getCacheFiles();
        if (files == null)
            return;

        for (File file : files) {
            if (file == null)
                continue;

            stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("file deleted: ")
                    .append(file.getName());
            QAdLog.d(TAG, stringBuilder.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            long fileSize = file.length();
            boolean ret = file.delete();

            // The tallies change only when delete succeeds, so a file that cannot be deleted does
            // not count toward the target. This loop does not touch AnchorStorage.
            if (ret) {
                availableSize += fileSize;
                cacheSize -= fileSize;          // 更新可用空间和缓存空间
            }

            // Both tests are strict, so exactly 20 MB cached or exactly 20 MB free keeps deleting.
            // For example, with 25 MB cached and 1 GB free, deleting a 6 MB file leaves 19 MB and
            // stops.
            if (cacheSize < MAX_CACHE_SIZE && availableSize > MAX_CACHE_SIZE) {
                break;
            }
        }
    }

    // 更新ANCHOR广告信息
    public static void updateAnchorAdInfo() {
        File cacheDir = new File(ANCHOR_RAW_RESPONSE_PATH);
        if (!cacheDir.exists()) {
            return;
        }

        File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null) {
            return;
        }

        // 构造重新请求逻辑
        long curTimestamp = System.currentTimeMillis();
        for (File file : cacheFiles) {
            if (file == null)
                continue;

            // For example, a file written 3 hours ago is 10,800,000 ms old, above 7,200,000, and
            // is requested again; one written 1 hour ago is skipped.
            long timerDistance = curTimestamp - file.lastModified();
            if (timerDistance <= MAX_CACHE_DURATION) { // 控制缓存文件请求的实时性
                continue;
            }

            String vid = QADUtil.getFileNameNoSuffix(file);
            if (TextUtils.isEmpty(vid)) {
                continue;
            }

            // Files without stored parameters are skipped. The request reuses the stored cid, and
            // a successful response goes through AnchorCache.saveCache for this vid.
            AnchorRequestParams requestParams = AnchorStorage.get(vid, AnchorRequestParams.class);
            if (requestParams == null) {
                continue;
            }
            AnchorRequestMaker.requestAnchorAdInfo(vid, requestParams.getCid());
        }
    }

    // 获取可用空间
    public static long getAvailableSize() {
        // getBlockSize and getAvailableBlocks return int; storing them in long variables first
        // makes the product long, so large partitions cannot overflow.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();

        return blocks * blockSize;
    }

    // 获取缓存大小
    private static long getCacheSize() {
        // Sums the lengths of the directory's direct entries; a missing or unlistable directory
        // counts as 0.
        File cacheDir = new File(ANCHOR_RAW_RESPONSE_PATH);
        long cacheSize = 0;

        if (cacheDir.exists()) {
            File[] cacheFiles = cacheDir.listFiles();
            if (cacheFiles == null) {
                return cacheSize;
            }

            for (File file : cacheFiles) {
                if (file == null)
                    continue;

                long fileSize = file.length();
                cacheSize = cacheSize + fileSize;
            }
        }

        return cacheSize;
    }

    private static File[] getCacheFiles() {
        File cacheDir = new File(ANCHOR_RAW_RESPONSE_PATH);

        if (!cacheDir.exists()) {
            return null;
        }

        File[] cacheFiles = cacheDir.listFiles();
        if (cacheFiles == null) {
            return null;
        }

        try {
            // Sorts by lastModified, oldest first, so the oldest files are deleted first; equal
            // times compare as 0.
            Arrays.sort(cacheFiles, new Comparator<Object>() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    long lhsModified = ((File) lhs).lastModified();
                    long rhsModified = ((File) rhs).lastModified();

                    if (lhsModified < rhsModified) {
                        return -1;
                    } else if (lhsModified == rhsModified) {
                        return 0;
                    }
                    return 1;
                }
            });
        } catch (Throwable throwable) {
            // Any exception from the sort returns null, which makes updateCacheFiles skip
            // size-based deletion.
            return null;
        }

        return cacheFiles;
    }
}
