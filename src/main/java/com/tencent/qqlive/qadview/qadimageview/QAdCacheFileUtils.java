/*
 * Filesystem helpers for an image cache directory. They report free space on the data partition,
 * the directory's files ordered oldest first by modification time, and the total byte size of its
 * direct children. Each call reads the filesystem afresh and keeps no state.
 */
package com.tencent.qqlive.qadview.qadimageview;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class QAdCacheFileUtils {

    public static long getAvailableSize() {
        String path = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(path);
        // Both counts are held as long before multiplying, so 4096-byte blocks times 1,000,000
        // blocks gives 4,096,000,000 without int overflow.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    public static File[] getCacheFiles(String cacheFilePath) {
        File file = new File(cacheFilePath); //缓存图片文件夹
        File[] files = null;
        if (file.exists()) {
            // listFiles yields null for a non-directory or an I/O error, and that null is returned
            // as is.
            files = file.listFiles();
            if (files != null) {
                try {
                    // Ascending lastModified order, so index 0 is the least recently modified
                    // file.
                    Arrays.sort(files, new Comparator<Object>() {
                        @Override
                        public int compare(Object arg0, Object arg1) {
                            long t0 = ((File) arg0).lastModified();
                            long t1 = ((File) arg1).lastModified();
                            // Compares explicitly rather than returning t0 - t1, which could
                            // overflow when narrowed to int.
                            return (t0 < t1? -1 : (t0 == t1? 0 : 1));
                        }
                    });
                }catch (Throwable e) {
                    // 排序失败时不返回任何文件
                    return null;
                }
            }
        }
        return files;
    }

    public static long getCacheSize(String cacheFilePath) {
        if (cacheFilePath == null) {return 0L;}

        File file = new File(cacheFilePath); //缓存图片文件夹
        long size = 0;
        if(file.exists()) {
            File[] files=file.listFiles();
            if(files != null) {
                for(File f : files) {
                    // Only direct children are summed; a subdirectory adds its own length value,
                    // not its contents.
                    size += f.length();
                }
            }
        }
        return size;
    }
}
