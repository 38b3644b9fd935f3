/*
 * Keeps a static registry of DiskLruCache instances keyed by a logical path name. On top of it, it
 * offers byte writes, string reads, existence checks and removal, each entry holding one value at
 * index 0. init must run first for a path; otherwise the other methods return null, false or
 * nothing. Writes, reads and detection are synchronized on the class.
 */
package com.tencent.vas.weex.preload;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;
import com.tencent.hybrid.util.IOUtils;
import com.tencent.vas.weex.WeexLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class DiskLruCacheWrapper
{
    public static final String TAG = "DiskLruCacheWrapper";

    /**
     * Maps path names to open caches; entries are added only by init and removed only by clearAll.
     */
    public static HashMap<String, DiskLruCache> map = new HashMap<String, DiskLruCache>();

    /**
     * An empty path or one already registered is ignored, so repeated calls are harmless. Any
     * exception while opening, including a null context, is printed and leaves the path
     * unregistered. The directory comes from TAG, not from path.
     */
    public static void init(Context context, String path, int cacheSize)
    {
        try
        {
            if (TextUtils.isEmpty(path) || map.containsKey(path)) return;
            // 设置缓存文件的总大小（cacheSize MB）
            File dir = new File(context.getCacheDir(), TAG);
            if (!dir.exists())
            {
                // The result of mkdir is not checked; the isDirectory test below decides whether a
                // cache is opened.
                dir.mkdir();
            }
            if (dir.isDirectory())
            {
                // Passing the app's versionCode makes DiskLruCache discard its contents after an
                // app upgrade. The size is in int arithmetic: 20 becomes 20*1024*1024 = 20,971,520
                // bytes, and values of 2048 or more overflow.
                DiskLruCache mDiskLruCache = DiskLruCache.open(dir, getAppVersion(context), 1, cacheSize * 1024 * 1024);
                map.put(path, mDiskLruCache);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * DiskLruCache.edit returns null while another edit of the same key is open. In that case
     * nothing is written, but the journal is still flushed.
     */
    public static synchronized void writeCache(String path, String key, byte[] jsBundle)
    {
        if (map.get(path) == null)
            return;

        DiskLruCache lruCache = map.get(path);
        BufferedOutputStream bos = null;
        try
        {
            DiskLruCache.Editor editor = null;
            if (!lruCache.isClosed())
            {
                editor = lruCache.edit(key);
            }
            WeexLog.i(TAG, "writeCache - start write - key - >" + key);
            if (editor != null)
            {

                OutputStream outputStream = editor.newOutputStream(0);

                bos = new BufferedOutputStream(outputStream);

                bos.write(jsBundle);
                bos.flush();
                // Committing only after the bytes are flushed makes the entry readable solely once
                // its full content is on disk.
                editor.commit();
            }
            WeexLog.i(TAG, "writeToCache - editor commit ");
            if (!lruCache.isClosed())
            {
                // flush persists the journal so the new entry survives a process restart.
                lruCache.flush();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            try
            {
                if (!lruCache.isClosed())
                {
                    // After a failed write the key is removed so no partial or stale entry is left
                    // behind.
                    lruCache.remove(key);
                }
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }

        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (Throwable throwable)
                {

                }
            }
        }
    }

    /**
     * Returns null only for an unregistered path. A missing key, a closed cache, an I/O error or
     * an out-of-memory error all give "", so callers cannot tell a missing entry from an empty
     * one.
     */
    public static synchronized String readCache(String path, String key)
    {
        if (map.get(path) == null)
            return null;

        DiskLruCache lruCache = map.get(path);
        // 先收集全部字节再解码，避免多字节字符被分块截断
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DiskLruCache.Snapshot snapshot = null;
        BufferedInputStream bis = null;
        String result = "";
        try
        {
            WeexLog.i(TAG, "readCache - start read - key - >" + key);

            if (!lruCache.isClosed())
            {
                snapshot = lruCache.get(key);
            }
            if (snapshot != null)
            {
                InputStream inputStream = snapshot.getInputStream(0);
                bis = new BufferedInputStream(inputStream);

                byte[] buf = new byte[4096];
                int len = 0;
                while ((len = bis.read(buf)) > 0)
                {
                    buffer.write(buf, 0, len);
                }
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            result = buffer.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        finally
        {
            IOUtils.closeSilently(bis);
            IOUtils.closeSilently(snapshot);
        }
        return result;
    }

    /**
     * Returns true only when a snapshot can be opened. The snapshot is closed at once because only
     * existence matters here; errors are logged at debug level and give false.
     */
    public static synchronized boolean detectionCache(String path, String key)
    {
        if (map.get(path) == null)
            return false;

        DiskLruCache lruCache = map.get(path);
        DiskLruCache.Snapshot snapshot = null;
        try
        {
            WeexLog.i(TAG, "detectionCache key：" + key);

            if (!lruCache.isClosed())
            {
                snapshot = lruCache.get(key);
            }
            if (snapshot != null)
            {
                snapshot.close();
                return true;
            }
        }
        catch (IOException e)
        {
            WeexLog.d(TAG, e.toString());
        }
        return false;
    }

    /**
     * Removing a key that is absent is a no-op in DiskLruCache; errors are only printed.
     */
    public static void clearCache(String path, String key)
    {
        if (map.get(path) == null)
            return;

        DiskLruCache lruCache = map.get(path);
        WeexLog.i(TAG, "clearCache - start clear - key - >" + key);
        try
        {
            if (!lruCache.isClosed())
            {
                lruCache.remove(key);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * delete closes the cache and removes the files in its directory.
     */
    public static void clearAll(String path)
    {
        DiskLruCache lruCache = map.get(path);
        if (lruCache != null)
        {
            try
            {
                lruCache.delete();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The path is unregistered even if delete failed, so init must run again before the
            // path can be used.
            map.remove(path);
        }
    }

    /**
     * 根据传入的uniqueName获取硬盘缓存的路径地址。
     */
    private static File getDiskCacheDir(Context context, String uniqueName)
    {
        String cachePath;
        // External cache is chosen when storage is mounted or built-in. An empty path from it
        // falls back to the internal cache directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
        {
            cachePath = context.getExternalCacheDir().getPath();
        }
        else
        {
            cachePath = context.getCacheDir().getPath();
        }
        if (TextUtils.isEmpty(cachePath))
        {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 获取当前应用程序的版本号。
     */
    private static int getAppVersion(Context context)
    {
        try
        {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // 1 stands in for the version whenever package lookup fails.
        return 1;
    }

}
