/*
 * Stores JCE structs as one file per key in a directory chosen by a CacheStrategy. It also keeps
 * one "last update" timestamp per strategy in a QADOrderStorage. Reads through getValidCache first
 * check that timestamp against the strategy's maximum duration and delete the file when it is
 * stale. Separate sweep methods delete unparsable or ended order files, trim the directory by
 * size, or report old files to a listener by their name without suffix.
 */
package com.tencent.qqlive.mediaad.cache;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.mediaad.cache.strategy.CacheStrategy;
import com.tencent.qqlive.qadconfig.util.QADSyncFileUtil;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadview.qadimageview.QAdCacheFileUtils;

import java.io.File;

public class FileCacheManager
{

    public interface FileCacheListenner
    {
        void onUpdateCacheAdInfo(String cacheName);
    }

    private static final String TAG = "FileCacheManager";

    private FileCacheListenner mFileCacheListenner;
    private CacheStrategy mCacheStrategy;
    /**
     * Non-null only when a strategy was given, so any code that checks this field can also use
     * mCacheStrategy.
     */
    private QADOrderStorage mOrderStorage;


    public FileCacheManager(CacheStrategy cacheStrategy)
    {
        mCacheStrategy = cacheStrategy;
        if (mCacheStrategy != null)
        {
            mOrderStorage = QADOrderStorage.getInstance(mCacheStrategy.getAdStorageName());
        }
    }

    /**
     * 保存文件缓存
     * @param key key，唯一
     * @param content 内容
     */
    public synchronized void saveCache(String key, JceStruct content)
    {
        QAdLog.d(TAG, "saveCache");
        if (TextUtils.isEmpty(key))
        {
            return;
        }

        if (content == null)
        {
            return;
        }

        if (mCacheStrategy != null)
        {
            // The timestamp key does not depend on the cache key, so every save under this
            // strategy refreshes the one age used by getValidCache for all keys.
            QADSyncFileUtil.writeCache(content, mCacheStrategy.getCacheFile(key));
            if (null != mOrderStorage)
            {
                mOrderStorage.put(mCacheStrategy.getLastUpdateTimeKey(), System.currentTimeMillis());
                QAdLog.d(TAG, "save update time : " + System.currentTimeMillis());
            }
        }
    }

    /*
    获取上次保存缓存的时间
     */
    public synchronized long getLastUpdateTime()
    {
        // Returns 0 when there is no strategy or nothing was ever saved. getValidCache treats 0 as
        // "never recorded", not as expired.
        long lastUpdateTime = 0;
        if (null != mOrderStorage)
        {
            lastUpdateTime = mOrderStorage.get(mCacheStrategy.getLastUpdateTimeKey(), 0L);
            QAdLog.d(TAG, "save update time : " + System.currentTimeMillis());
        }
        return lastUpdateTime;
    }

    /**
     * 删除缓存，包括文件和上次更新的信息
     * @param key key，唯一
     */
    public synchronized void removeCache(String key)
    {
        if (!TextUtils.isEmpty(key) && mCacheStrategy != null)
        {
            String cachePath = mCacheStrategy.getCacheFile(key);
            File file = new File(cachePath);
            if (file.exists())
            {
                file.delete();
                QAdLog.i(TAG, "delete file, path=" + file.getAbsolutePath());
            }

            if (mOrderStorage != null)
            {
                // Clearing the timestamp makes the next getValidCache see lastUpdateTime 0, which
                // skips the age check.
                mOrderStorage.remove(mCacheStrategy.getLastUpdateTimeKey());
            }
        }
    }

    /**
     * 缓存是否存在
     * @param key key，唯一
     */
    public boolean cacheExist(String key)
    {
        if (mCacheStrategy == null)
        {
            return false;
        }
        String cachePath = mCacheStrategy.getCacheFile(key);
        return QADUtil.isFileExist(cachePath);
    }


    /**
     * 获取文件缓存
     * @param key key，唯一
     */
    public <R extends JceStruct> R getValidCache(String key, R content)
    {
        QAdLog.d(TAG, "getValidCache key:"+key);
        if(mCacheStrategy != null)
        {
            long lastUpdateTime = getLastUpdateTime();
            long cacheTime = System.currentTimeMillis() - lastUpdateTime;
            long maxCacheTime = mCacheStrategy.getMaxCacheDuration();
            QAdLog.d(TAG, "getValidCache lastUpdateTime:"+lastUpdateTime+" cacheTime:"+cacheTime+" maxCacheDuration:"+maxCacheTime);
            // Expired when a timestamp exists and its age exceeds the maximum, or when the age is
            // negative because the stored time is ahead of the clock. Example: with a maximum of
            // 3600000 and a save 5000000 ms ago, the file is removed and null is returned. With no
            // timestamp, age equals the current time, yet the file is still read.
            if((lastUpdateTime > 0 && cacheTime > maxCacheTime)|| cacheTime < 0)
            {
                QAdLog.d(TAG, "getValidCache key:"+key + " return null, cache expire");
                removeCache(key);
            }
            else
            {
                QAdLog.d(TAG, "getValidCache getRawCache key:"+key);
                content = getRawCache(key, content);
                return content;
            }
        }
        return null;
    }



    public synchronized <R extends JceStruct> R getOfflineCache(String key, R content)
    {
        QAdLog.d(TAG, "getOfflineCache");
        content = getRawCache(key, content);
        return content;
    }

    /**
     * readCache fills the caller's instance in place, so on success the same object is returned.
     * Any read failure or a missing strategy gives null.
     */
    private <R extends JceStruct> R getRawCache(String key, R content)
    {
        if( mCacheStrategy != null)
        {
            boolean succeed = QADSyncFileUtil.readCache(content, mCacheStrategy.getCacheFile(key));
            QAdLog.d(TAG, "getRawCache key:"+key + ", succeed:"+succeed);
            if(!succeed)
            {
                return null;
            }
        }
        else
        {
            return null;
        }
        return content;
    }

    public synchronized  void updateOrderFiles(long endTime, JceStruct result)
    {
        if(mCacheStrategy != null)
        {
            File folder = new File(mCacheStrategy.getCachePath());
            if(folder.exists())
            {
                File files[] = folder.listFiles();
                if(files != null)
                {
                    long startTime = System.currentTimeMillis();
                    for(File file:files)
                    {
                        // result is reused as a scratch object for every file, and any file that
                        // does not parse is deleted. endTime is multiplied by 1000, so it is
                        // compared as seconds against milliseconds. Once 1000*endTime is before
                        // the start of the sweep, every file in the folder is deleted.
                        if(file != null && (!QADSyncFileUtil.readCache(result,file.getAbsolutePath())
                                || 1000*endTime < startTime))
                        {
                            QAdLog.d(TAG, "file deleted: " + file.getName());
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    public void updateCacheFiles()
    {
        if(mCacheStrategy != null)
        {
            File folder = new File(mCacheStrategy.getCachePath());
            if(folder.exists())
            {
                File files[] = folder.listFiles();
                if(files != null)
                {
                    long availableSize = QAdCacheFileUtils.getAvailableSize();
                    long cacheSize = QAdCacheFileUtils.getCacheSize(mCacheStrategy.getCachePath());
                    QAdLog.d(TAG, "availableSize: " + availableSize + " cacheSize: " + cacheSize);
                    // Trimming starts when the cache exceeds the limit or free space falls below
                    // that same limit. The files are deleted in the order getCacheFiles returns
                    // them.
                    if(cacheSize > mCacheStrategy.getMaxCacheSize()
                            ||  availableSize < mCacheStrategy.getMaxCacheSize())
                    {
                        files = QAdCacheFileUtils.getCacheFiles(mCacheStrategy.getCachePath());
                        if(files != null)
                        {
                            for(File file:files)
                            {
                                if(file != null)
                                {
                                    QAdLog.d(TAG, "file deleted: " + file.getName());
                                    long size = file.length();
                                    // Counters change only when the delete succeeds, so a file
                                    // that cannot be removed does not count toward the stop
                                    // condition.
                                    if( file.delete())
                                    {
                                        availableSize+=size;
                                        cacheSize -=size;
                                    }
                                    // Stops as soon as both limits are met. Example: with a limit
                                    // of 100, cache 120 and free 90, deleting a 30-byte file gives
                                    // 90 and 120, so the loop returns.
                                    if(cacheSize < mCacheStrategy.getMaxCacheSize()
                                            && availableSize > mCacheStrategy.getMaxCacheSize())
                                    {
                                        return;
                                    }
                                }

                            }
                        }
                    }

                }
            }
        }
    }


    /*
    * 通知监听者更新超过最大缓存时长的缓存文件中的广告数据
    * */
    public void updateCacheAdInfo()
    {
        if(mCacheStrategy != null)
        {
            File folder = new File(mCacheStrategy.getCachePath());
            if(folder.exists())
            {
                File files[] = folder.listFiles();
                if(files != null)
                {
                    long time = System.currentTimeMillis();
                    for(File file:files)
                    {
                        // Age comes from the file's modification time, not from the stored update
                        // timestamp. Without a listener, stale files are found but nothing is
                        // reported.
                        if(file != null && time - file.lastModified() > mCacheStrategy.getMaxCacheDuration())
                        {
                            String filePath = QADUtil.getFileNameNoSuffix(file);
                            if (!TextUtils.isEmpty(filePath) && null != mFileCacheListenner)
                            {
                                mFileCacheListenner.onUpdateCacheAdInfo(filePath);
                            }
                        }
                    }
                }
            }
        }
    }

    public synchronized void setFileCacheListenner(FileCacheListenner fileCacheListenner)
    {
        mFileCacheListenner = fileCacheListenner;
    }
}
