/*
 * Stores and serves cached resource bytes by string key across two disk LRU stores, an external
 * one and an inner one, whose directories and shared byte limit come from the WebOfflineManager
 * config with constant fallbacks. initCache opens both stores, and every other public method first
 * goes through ensureInit, so the first operation opens them lazily if initCache was not called.
 * saveContent picks one store by the stream's available() count, while getContent and getFilePath
 * look in innerCache before externalCache. removeContent and failed saves drop the key from both
 * stores, and saves on equal keys are serialized on the interned key string.
 */
package com.tencent.O0000OOo.cache;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.offline.cache.CacheFileConstants;
import com.tencent.offline.cache.OfflineCacheConfig;
import com.tencent.offline.cache.WebOfflineManager;
import com.tencent.O0000OOo.util.FileUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps two DiskLruCache stores opened with the same size limit. Large saves go to
 * externalCache and small ones to innerCache, and reads check innerCache first.
 */
public class DefaultResourceCache implements ResourceCache {

    private static final String TAG = "webOffline_DefaultDiskLruCache";

    /**
     * Last fallback limit of 20 MB (20,971,520 bytes), used only when both the config value and
     * CacheFileConstants.cacheQuota are zero or negative.
     */
    private static final long OFF_SIZE = 1024L * 1024L * 20L;

    /**
     * Set only after both stores open; clearCache resets it so that the next operation reopens the
     * stores through ensureInit.
     */
    private boolean initialized = false;

    private DiskLruCache externalCache;

    private DiskLruCache innerCache;

    @Override
    public boolean initCache() {
        if (!initialized) {
            // The config's getUrl value names the external directory, getName the inner one and
            // getTag the byte limit, each replaced by a CacheFileConstants default when empty or
            // not positive.
            final OfflineCacheConfig config = WebOfflineManager.getInstance().getConfig();
            String filePath = config.getUrl();
            if (TextUtils.isEmpty(filePath)) {
                filePath = CacheFileConstants.cacheDirectory;
            }
            final File externalFilePath = new File(filePath);
            filePath = config.getName();
            if (TextUtils.isEmpty(filePath)) {
                filePath = CacheFileConstants.cacheFileDirectory;
            }
            final File fileDirectory = new File(filePath);
            long cacheSize = config.getTag();
            if (cacheSize <= 0) {
                cacheSize = CacheFileConstants.cacheQuota;
            }
            if (cacheSize <= 0) {
                cacheSize = OFF_SIZE;
            }
            // Each store is opened with version 1 and one value per entry, which is why reads and
            // writes use index 0 and entry files are named key plus ".0".
            try {
                externalCache = DiskLruCache.open(
                        externalFilePath, 1, 1, cacheSize);
                innerCache = DiskLruCache.open(
                        fileDirectory, 1, 1, cacheSize);
                initialized = true;
            } catch (IOException e) {
                WebOfflineManager.getInstance()
                        .log(Log.ERROR, TAG, "init failed: " + e.getMessage());
                // If innerCache fails to open after externalCache succeeded, the open external
                // store is closed so a later retry starts from nothing.
                if (externalCache != null) {
                    closeQuietly(externalCache, "externalCache");
                    externalCache = null;
                }
                initialized = false;
            }
        }
        return initialized;
    }

    @Override
    public boolean clearCache() {
        // Cleared before deleting so that any later call reopens fresh stores; DiskLruCache.delete
        // closes the store and removes its directory. If the stores were never opened the fields
        // are null, the exception is caught and false is returned.
        initialized = false;
        try {
            externalCache.delete();
            innerCache.delete();
        } catch (Exception e) {
            WebOfflineManager.getInstance()
                    .log(Log.ERROR, TAG, "clear error " + e.toString());
            return false;
        }
        WebOfflineManager.getInstance().log(Log.DEBUG, TAG, "clear cache complete");
        return true;
    }

    /**
     * Opens the stores lazily on first use and returns false when opening fails; each public
     * caller then logs and returns its failure value of -1, null or false.
     */
    private boolean ensureInit() {
        if (!initialized) {
            WebOfflineManager.getInstance().log(Log.WARN, TAG, "need initCache when operate");
            initCache();
        }
        return initialized;
    }

    @Override
    public long saveContent(String key, InputStream inputStream, boolean closeStream) {
        if (!ensureInit()) {
            WebOfflineManager.getInstance()
                    .log(Log.ERROR, TAG, "saveContent failed: cache no init");
        } else if (TextUtils.isEmpty(key) || inputStream == null) {
            WebOfflineManager.getInstance()
                    .log(Log.ERROR, TAG, "saveContent failed params error");
        } else {
            // Interned so that every thread saving an equal key locks the same String object,
            // keeping two writers off one entry while different keys proceed in parallel.
            final String lockKey = key.intern();
            synchronized (lockKey) {
                boolean saveOk = true;
                DiskLruCache.Editor editor = null;
                OutputStream outputStream = null;
                long savedSize = -1;
                DiskLruCache usefulCache = null;
                // available() counts only bytes readable without blocking, so a network stream
                // reporting 0 goes to innerCache whatever its full length, while a 300 KB file
                // stream reports 307,200, which is at least 204,800, and goes to externalCache.
                try {
                    // Streams of 200 KB or more go to the external cache, smaller ones to the inner cache
                    if (inputStream.available() >= 200L * 1024L) {
                        usefulCache = externalCache;
                    } else {
                        usefulCache = innerCache;
                    }
                    // edit returns null while another edit of this key is open in the same store;
                    // keys that break DiskLruCache's key format throw and land in the catch.
                    editor = usefulCache.edit(key);
                    if (editor != null) {
                        outputStream = editor.newOutputStream(0);
                        // savedSize stays -1 if copying throws, so the caller gets -1 for any
                        // failed save even when some bytes were written.
                        savedSize = FileUtils.copyStream(inputStream, outputStream);
                    } else {
                        saveOk = false;
                        WebOfflineManager.getInstance().log(Log.ERROR, TAG, "saveContent failed usefulCache.edit == null");
                    }
                } catch (Exception e) {
                    saveOk = false;
                    WebOfflineManager.getInstance().log(Log.ERROR, TAG, "saveContent failed " + key + e.getMessage());
                } finally {
                    if (editor != null) {
                        // The editor is always committed once obtained; commitEditor then deletes
                        // the key from both stores if the save failed.
                        commitEditor(editor, key, saveOk, usefulCache);
                        closeQuietly(outputStream, "outputStream");
                    }
                    // The input stream is closed only when the caller asks; otherwise it stays
                    // with the caller, even after a failure.
                    if (closeStream) {
                        closeQuietly(inputStream, "inputStream");
                    }
                }
                WebOfflineManager.getInstance()
                        .log(Log.DEBUG, TAG, "saveContent isSuccess = "
                                + saveOk + " key = " + key + "and size = " + savedSize);
                return savedSize;
            }
        }
        return -1;
    }


    @Override
    public InputStream getContent(String key) {
        InputStream inputStream = null;
        if (!ensureInit()) {
            WebOfflineManager.getInstance().log(Log.ERROR, TAG, "getContent failed: cache no init");
        } else if (TextUtils.isEmpty(key)) {
            WebOfflineManager.getInstance().log(Log.ERROR, TAG, "getContent failed key is empty");
        } else {
            try {
                // innerCache is consulted first, so a key present in both stores is served from
                // innerCache.
                DiskLruCache.Snapshot snapshot = innerCache.get(key);
                if (snapshot != null) {
                    WebOfflineManager.getInstance()
                            .log(Log.DEBUG, TAG, key + " have inner cache return");
                    // The returned stream belongs to the caller, who must close it; nothing here
                    // closes the snapshot.
                    return snapshot.getInputStream(0);
                }
                snapshot = externalCache.get(key);
                if (snapshot != null) {
                    WebOfflineManager.getInstance()
                            .log(Log.DEBUG, TAG, key + " have external cache return");
                    return snapshot.getInputStream(0);
                }
            } catch (Exception e) {
                // I/O errors fall through to the "dont have cache" log and a null result, so
                // callers see a failure the same way as a miss.
                WebOfflineManager.getInstance()
                        .log(Log.ERROR, TAG, "getContent failed " + key + e.getMessage());
            }
            WebOfflineManager.getInstance()
                    .log(Log.DEBUG, TAG, key + " dont have cache");
        }
        return inputStream;
    }

    @Override
    public boolean removeContent(String key) {
        boolean flag = false;
        if (!ensureInit()) {
            WebOfflineManager.getInstance().log(Log.ERROR, TAG, "remove data failed: cache no init");
        } else {
            try {
                // Removing an absent key does not throw, so true means neither store failed, not
                // that the key existed.
                innerCache.remove(key);
                externalCache.remove(key);
                flag = true;
            } catch (Exception e) {
                WebOfflineManager.getInstance()
                        .log(Log.ERROR, TAG, "remove failed " + key + e.getMessage());
            }
        }
        return flag;
    }

    @Override
    public String getFilePath(String key) {
        if (!ensureInit()) {
            WebOfflineManager.getInstance().log(Log.ERROR, TAG, "getFilePath failed: cache no init");
            return null;
        }
        // Builds the path DiskLruCache uses for value 0 of an entry; when the inner file is
        // missing, the external path is returned whether or not it exists, so callers must check
        // existence.
        File file = new File(innerCache.getDirectory(), key + ".0");
        if (!file.exists()) {
            file = new File(externalCache.getDirectory(), key + ".0");
        }
        return file.getAbsolutePath();
    }

    private void commitEditor(DiskLruCache.Editor editor, String key, boolean saveOk,
            DiskLruCache usefulCache) {
        try {
            // Committing ends the edit so the key can be edited again; on failure the else branch
            // then removes whatever was written from both stores.
            editor.commit();
            if (saveOk) {
                // flush writes the store's journal to disk so the new entry survives a restart.
                usefulCache.flush();
            } else {
                innerCache.remove(key);
                externalCache.remove(key);
            }
        } catch (Exception e) {
            WebOfflineManager.getInstance()
                    .log(Log.ERROR, TAG, "editor commit failed: " + e.getMessage());
        }
    }

    /**
     * Close failures are logged under the given tag and never thrown.
     */
    private void closeQuietly(Closeable closeable, String tag) {
        try {
            closeable.close();
        } catch (Exception e) {
            WebOfflineManager.getInstance()
                    .log(Log.ERROR, TAG, tag + " close failed: " + e.getMessage());
        }
    }

}
