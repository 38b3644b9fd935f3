/*
 * Keeps a size- and age-limited disk cache of downloaded resources, one file per URL, named by the
 * MD5 of the URL. put streams data into a timestamped temporary file, renames it onto the final
 * name and then runs trim. get only builds the path and refreshes the file's modification time, so
 * recently read files survive trim's age pass and are evicted last in its oldest-first size pass.
 * The cache directory is resolved lazily and memoized in a static field that all methods share.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.loader;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件资源缓存类
 */
public class ResourceCache {

    private static final String TAG = ResourceCache.class.getSimpleName();

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; a file whose last modification is older than this
     * is removed by trim.
     */
    private static final long MAX_CACHE_DURATION = 7 * 24 * 60 * 60 * 1000L; // 最大缓存时间 7 天
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes, used both as the ceiling on total cache size and as the
     * minimum free space trim tries to keep on the data partition.
     */
    private static final long MAX_CACHE_SIZE = 20 * 1024 * 1024L; // 最大存储空间 20 MB

    /**
     * Memoized cache directory path ending in a separator; it stays null while no context is
     * available, so later calls retry the lookup.
     */
    private static String dirStr = null;

    /**
     * 获得资源对应的本地缓存路径，缓存目录不可用时返回null
     *
     * @param url 资源路径
     * @return 本地缓存资源文件绝对路径
     */
    public static String get(String url) {
        // The returned path may name a file that does not exist yet; callers must check existence
        // themselves.
        String localPath;
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            localPath = null;
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(cacheDir);
            sb.append(getCacheFileName(url));
            StringOptimizer.recycleStringBuilder(sb);
            localPath = sb.toString();
            // Refreshing the modification time on read makes trim measure age from the last use
            // rather than from the download.
            touch(localPath);
        }
        return localPath;
    }

    private static boolean touch(String localPath) {
        File file = new File(localPath);
        if (file.exists()) {
            return file.setLastModified(System.currentTimeMillis());
        }
        return false;
    }

    public static boolean put(final String url, final InputStream in) {
        boolean success = false;
        // Empty URL or null stream: nothing is written, the stream is left open, trim is skipped
        // and false is returned.
        if (TextUtils.isEmpty(url) || in == null) {
            ;
        } else {
            String cacheDir = getCacheDir();
            if (cacheDir == null) {
                return false;
            }
            File f = new File(cacheDir);
            if (!f.exists()) {
                f.mkdirs();
            }
            final String fileName = getCacheFileName(url);
            if (fileName == null) {
                return false;
            }
            String tempFileName;
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(cacheDir);
            sb.append(fileName);
            sb.append(".");
            // Writing under a timestamped name means the final path is only ever occupied by a
            // completely written file, because it appears there only through the rename below.
            sb.append(System.currentTimeMillis()); // 带有时间戳的临时文件名
            StringOptimizer.recycleStringBuilder(sb);
            tempFileName = sb.toString();
            File tempFile = new File(tempFileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(tempFile);
                byte[] buf = new byte[1024 * 16];
                int len;
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                StringBuilder sbLog = StringOptimizer.obtainStringBuilder().append("put url:").append(url).append(" success");
                StringOptimizer.recycleStringBuilder(sbLog);
                Log.d(TAG, sbLog.toString());
                StringBuilder sbRealName = StringOptimizer.obtainStringBuilder();
                sbRealName.append(cacheDir);
                sbRealName.append(fileName);
                StringOptimizer.recycleStringBuilder(sbRealName);
                String realFilePath = sbRealName.toString();
                final File realFile = new File(realFilePath);
                // Any older copy is removed first because File.renameTo onto an existing target is
                // platform dependent.
                if (realFile.exists()) {
                    realFile.delete();
                }
                // Success reflects only the rename; a failed rename leaves the temporary file
                // behind until trim ages it out.
                success = tempFile.renameTo(realFile);
            } catch (Exception e) {
                StringBuilder sbLog = StringOptimizer.obtainStringBuilder().append("put url:").append(url).append(" failed");
                StringOptimizer.recycleStringBuilder(sbLog);
                Log.e(TAG, sbLog.toString(), e);
                // Partial data is discarded so it does not count toward the cache size.
                tempFile.delete();
            } finally {
                try {
                    // If the output stream was never opened, the resulting exception is caught and
                    // printed here.
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Trimming after every write keeps the directory within limits; its failures
                    // are ignored so they cannot change the returned result.
                    trim();
                } catch (Exception e) {
                }
            }
        }
        return success;
    }

    private static String getCacheFileName(final String url) {
        // The MD5 digest gives a fixed-length name that is safe on the file system; put treats a
        // null result as failure.
        return Utils.toMd5(url);
    }

    private static String getCacheDir() {
        if(dirStr == null){
            if (LNManager.getAppContext() == null) {
                return null;
            }
            // External app storage is preferred; it is null when that storage is unavailable, and
            // the internal files directory is used instead.
            File dir1 = LNManager.getAppContext().getExternalFilesDir(null);
            if (dir1 != null) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(dir1.getAbsoluteFile());
                sb.append(File.separator);
                sb.append("ad");
                sb.append(File.separator);
                sb.append("canvas");
                sb.append(File.separator);
                StringOptimizer.recycleStringBuilder(sb);
                dirStr = sb.toString();
            } else {
                File dir = LNManager.getAppContext().getFilesDir();
                if (dir == null) {
                    return null;
                }
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append(dir.getAbsolutePath());
                sb.append(File.separator);
                sb.append("ad_cache");
                sb.append(File.separator);
                StringOptimizer.recycleStringBuilder(sb);
                dirStr = sb.toString();
            }
        }
        return dirStr;
    }

    /**
     * Runs two passes: first delete files older than seven days, then, if limits are still
     * exceeded, delete the oldest files until both limits hold.
     */
    public static void trim() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return;
        }
        File cacheDirFile = new File(cacheDir);
        if (!cacheDirFile.exists()) {
            return;
        }

        /**
         * 如果当前缓存文件的时间和当前时间间隔大于7天则删除缓存文件
         */
        File[] files = cacheDirFile.listFiles();
        long now = System.currentTimeMillis();
        if (files != null) {
            for (File file : files) {
                // Example: a file last modified 8 days ago gives 691,200,000 ms, which exceeds
                // 604,800,000, so it is deleted.
                if (file != null && now - file.lastModified() > MAX_CACHE_DURATION) {
                    file.delete();
                    StringBuilder sbLog = StringOptimizer.obtainStringBuilder().append("trim out of date -> file deleted: ").append(file.getName());
                    StringOptimizer.recycleStringBuilder(sbLog);
                    Log.d(TAG, sbLog.toString());
                }
            }
        }

        // Free space is read from the data partition via getAvailableSize, independent of which
        // directory getCacheDir chose.
        long sdFreeSize = getAvailableSize();
        long cacheDirUseSize = getCacheSize();
        StringBuilder sbSizeLog = StringOptimizer.obtainStringBuilder().append("availableSize: ").append(sdFreeSize).append(" cacheSize: ").append(cacheDirUseSize);
        StringOptimizer.recycleStringBuilder(sbSizeLog);
        Log.d(TAG, sbSizeLog.toString());

        /**
         * 如果存储空间不足或者缓存空间大于最大缓存空间，需要清理出一定的存储空间和缓存空间
         */
        if (cacheDirUseSize > MAX_CACHE_SIZE || sdFreeSize < MAX_CACHE_SIZE) {
            File[] fs = getCacheFiles();
            if (fs != null) {
                for (File file : fs) {
                    if (file != null) {
                        StringBuilder sbLog = StringOptimizer.obtainStringBuilder().append("trim out of size -> file deleted: ").append(file.getName());
                        StringOptimizer.recycleStringBuilder(sbLog);
                        Log.d(TAG, sbLog.toString());
                        long fileSize = file.length();
                        // Running totals are adjusted from each file's length instead of
                        // re-measuring the directory after every delete.
                        cacheDirUseSize -= fileSize;
                        sdFreeSize += fileSize;
                        file.delete();
                    }
                    // Both conditions must hold to stop, so when the partition stays below 20 MB
                    // free, every cache file may be deleted.
                    if (cacheDirUseSize <= MAX_CACHE_SIZE && sdFreeSize >= MAX_CACHE_SIZE) {
                        break;
                    }
                }
            }
        }
    }

    private static long getCacheSize() {
        long cacheSize = 0;
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return 0;
        }
        File f = new File(cacheDir);
        if (f.exists()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Sums only the top-level entries, including any leftover temporary files.
                    cacheSize += file.length();
                }
            }
        }
        return cacheSize;
    }

    /**
     * 获得缓存文件并按照修改时间排序
     *
     * @return 修改时间由旧到新的缓存文件列表
     */
    private static File[] getCacheFiles() {
        File[] files = null;
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        File f = new File(cacheDir);
        if (f.exists()) {
            files = f.listFiles();
            if (files != null) {
                Arrays.sort(files, new Comparator<Object>() {
                    @Override
                    public int compare(final Object o1, final Object o2) {
                        // Sorts by ascending modification time, so index 0 is the least recently
                        // written or read file and is evicted first.
                        return (((File) o1).lastModified() > ((File) o2).lastModified()) ? 1 : ((((File) o1).lastModified() < ((File) o2).lastModified()) ? -1 : 0);
                    }
                });
            }
        }
        return files;
    }

    /**
     * 获取存储空间剩余可用空间
     *
     * @return 剩余可用字节数
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // Available blocks times block size gives free bytes; blockSize is a long, so the product
        // is computed in long arithmetic.
        return stat.getAvailableBlocks() * blockSize;
    }

}
