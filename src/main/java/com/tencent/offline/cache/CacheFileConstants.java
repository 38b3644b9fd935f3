/*
 * Resolves, once at class load, the external and internal directories for offline cache files
 * (both under webOffline/cacheFile) and a size quota. Loading this class needs WebOfflineManager's
 * host already set, because getHost() is dereferenced.
 */
package com.tencent.offline.cache;

import com.tencent.O0000OOo.util.FileUtils;

import java.io.File;

public class CacheFileConstants {
    //外部存储目录
    public final static String cacheDirectory;
    //内部存储目录
    public final static String cacheFileDirectory;
    /**
     * Measured once at class load: for example, 5 GB of free internal space gives a quota of 500
     * MB.
     */
    public final static long cacheQuota;

    static {
        cacheDirectory = FileUtils.getExternalFilePath(WebOfflineManager.getInstance().getHost().getApplication(),
                new StringBuilder().append("webOffline").append(File.separator).append("cacheFile").toString());
        cacheFileDirectory = FileUtils.getInternalFilePath(WebOfflineManager.getInstance().getHost().getApplication(),
                new StringBuilder().append("webOffline").append(File.separator).append("cacheFile").toString());
        //内部存储的十分之一大小作为缓存大小
        cacheQuota = FileUtils.getAvailableStorageSize(cacheFileDirectory) / 10;
    }
}
