package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.service.AdConfig;
import com.tencent.caster.thread.ThreadOptimizer;

import java.io.File;

public class RichMediaCache {

    private static final String TAG = RichMediaCache.class.getSimpleName();
    // 本地缓存PATH
    private static String pathDir;

    /**
     * Suffix of a downloaded archive; getPath appends it for PATH_TYPE.ZIP.
     */
    public static final String SUFFIX = ".zip";
    /**
     * Suffix for PATH_TYPE.ZIP_TEMP.
     */
    public static final String TEMP_SUFFIX = ".zip.tmp";

    /**
     * Selects which path getPath builds for a name: the extracted folder (ending in a separator),
     * the zip archive, or the temp archive.
     */
    public static enum PATH_TYPE {
        FOLDER,
        ZIP,
        ZIP_TEMP,
    }

    /**
     * 获取目录的PATH，文件路径在目录下
     */
    public static String getCachePath() {
        // Once resolved, the root path is reused without touching the file system again.
        if (!TextUtils.isEmpty(pathDir)) {
            return pathDir;
        }

        // Without a context no root can be resolved, so null is returned and pathDir stays unset,
        // letting a later call retry.
        if (Utils.CONTEXT != null) {
            try {
                File dir = Utils.CONTEXT.getExternalFilesDir(null);
                if (dir != null) {
                    // For an external files dir "/x/files" the root becomes
                    // "/x/files/ad/richmedia/"; the trailing separator lets getPath append names
                    // directly.
                    pathDir = new StringBuilder().append(dir.getAbsolutePath()).append(File.separator).append("ad")
                            .append(File.separator).append("richmedia").append(File.separator).toString();
                    File d = new File(pathDir);
                    if (!d.exists()) {
                        d.mkdirs();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // If getExternalFilesDir returned null or threw before the assignment, pathDir is
            // still null here.
            return pathDir;
        }
        return null;
    }

    /**
     * 获取路径
     * 
     * @param name
     *            md5value
     */
    public static String getPath(String name, PATH_TYPE pathType) {
        String cachePath = getCachePath();
        // An unresolved root is passed through unchanged (null or empty), so callers must check
        // before building a File.
        if (TextUtils.isEmpty(cachePath)) {
            return cachePath;
        }
        cachePath = new StringBuilder().append(cachePath).append(name).toString();
        // With root "/r/" and name "abc": ZIP gives "/r/abc.zip", ZIP_TEMP gives "/r/abc.zip.tmp",
        // and FOLDER or any other value gives "/r/abc/".
        switch (pathType) {
            case ZIP:
                cachePath = new StringBuilder().append(cachePath).append(SUFFIX).toString();
                break;
            case ZIP_TEMP:
                cachePath = new StringBuilder().append(cachePath).append(TEMP_SUFFIX).toString();
                break;
            case FOLDER:
            default:
                cachePath = new StringBuilder().append(cachePath).append(File.separator).toString();
                break;
        }
        return cachePath;
    }

    /**
     * 获取index.html的实际路径
     */
    public static String getIndexFilePath(String path) {
        // path is expected to be a FOLDER path from getPath, ending in a separator; null or empty
        // input, or a folder without index.html, yields null.
        if (!TextUtils.isEmpty(path)) {
            String filePath = new StringBuilder().append(path).append("index.html").toString();
            SLog.d(TAG, new StringBuilder().append("check file: ").append(filePath).toString());
            File file = new File(filePath);
            if (file.exists()) {
                return new StringBuilder().append("file://").append(path).append(File.separator).append("index.html").toString();
            }
        }
        return null;
    }
    
    /**
     * Passes the callback either originalIndexUrl, a cached index URL, or the outcome of a
     * background poll; callback must be non-null because every branch calls it.
     */
    public static void generateIndexFilePath(String originalIndexUrl, String url, GenerateIndexCallBack callback, boolean isOnce) {
        // With no rich-media URL there is nothing cached to look up, so the caller's own index URL
        // is used directly.
        if (TextUtils.isEmpty(url)) {
            SLog.d(TAG, new StringBuilder().append("index file path from url: ").append(originalIndexUrl).toString());
            callback.onGeneratePath(originalIndexUrl);
            return;
        }
        // The cache folder name is the MD5 of url, matching the key isInCache uses.
        final String basePath = getPath(Utils.toMd5(url), PATH_TYPE.FOLDER);
        SLog.d(TAG, new StringBuilder().append("basePath: ").append(basePath).toString());
        final String indexUrl = getIndexFilePath(basePath);
        if (!TextUtils.isEmpty(indexUrl)) {
            SLog.d(TAG, new StringBuilder().append("index file path from zip: ").append(indexUrl).toString());
            callback.onGeneratePath(indexUrl);
        } else {
            // isOnce, or a root that could not be resolved, skips polling and fails immediately;
            // otherwise the folder is watched while its content may still be arriving.
            if (!isOnce && !TextUtils.isEmpty(basePath)) {
                SLog.d(TAG, "check index file continued");
                Thread checkThread = new Thread(new CheckRunnable(basePath, callback));
                ThreadOptimizer.start(checkThread,
                        "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/205.jar",
                        "com.tencent.ads.utility.RichMediaCache", "generateIndexFilePath", "()V");
            } else {
                SLog.d(TAG, "check index file once");
                callback.onFailed();
            }
        }
    }
    
    /**
     * Receives exactly one outcome per lookup; from CheckRunnable it is invoked on the thread
     * running the runnable, not the caller's thread.
     */
    public interface GenerateIndexCallBack {
        public void onGeneratePath(String indexUrl);
        
        public void onFailed();
    }

    /**
     * Polls basePath for index.html every period milliseconds until the file is found or endTime
     * passes, then reports through stop().
     */
    static class CheckRunnable implements Runnable {

        private String basePath;
        private long startTime;
        private long endTime;
        private static final int period = 100; // ms

        private volatile boolean keepRunning;

        private String indexUrl;
        final GenerateIndexCallBack callback;
        
        public CheckRunnable(String basePath, GenerateIndexCallBack callback){
            this.callback = callback;
            this.basePath = basePath;
            startTime = System.currentTimeMillis();
            // The configured timeout is multiplied by 1000 to get milliseconds; a timeout of 3
            // gives an endTime 3000 ms after construction, so roughly 30 polls at 100 ms.
            endTime = startTime + AdConfig.getInstance().getRichMediaTimeout() * 1000;
        }
        
        public void run() {
            // Set at the start of run, so stop() only ends a loop that is already running.
            keepRunning = true;

            try {
                while (keepRunning) {
                    // 检查时间是否结束
                    long curTime = System.currentTimeMillis();
                    // The deadline is checked before each lookup, so a zero or negative timeout
                    // ends the loop on the first pass with onFailed.
                    if (curTime >= endTime) {
                        SLog.d(TAG, "stop check due to time end");
                        stop();
                        break;
                    }

                    // 检测index路径
                    indexUrl = getIndexFilePath(basePath);
                    if (!TextUtils.isEmpty(indexUrl)) {
                        SLog.d(TAG, "fetch index file success");
                        stop();
                        break;
                    }

                    // Interruption throws InterruptedException, caught below, which exits the loop
                    // without calling either callback method.
                    Thread.sleep(period);
                }
                SLog.d(TAG, "CheckRunnable FINISH");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Ends the polling loop and reports the result: onGeneratePath if the last lookup found
         * index.html, otherwise onFailed.
         */
        public void stop() {
            keepRunning = false;
            
            if(!TextUtils.isEmpty(indexUrl)){
                SLog.d(TAG, new StringBuilder().append("index file found! url: ").append(indexUrl).toString());
                callback.onGeneratePath(indexUrl);
            } else {
                SLog.d(TAG, "index file not found");
                callback.onFailed();
            }
        }
    }

    /**
     * 判读是否缓存到本地
     */
    public static boolean isInCache(String url) {
        // Only the extracted folder counts as cached; a zip or temp zip for the same URL alone
        // returns false.
        if (!TextUtils.isEmpty(url)) {
            String path = getPath(Utils.toMd5(url), PATH_TYPE.FOLDER);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                return file.exists() && file.isDirectory();
            }
        }
        return false;
    }

    public static void removeOldOrder() {
        SLog.d(TAG, "removeOldOrder");
        String cachePath = getCachePath();
        if (!TextUtils.isEmpty(cachePath)) {
            File path = new File(cachePath);
            if (path.exists() && path.isDirectory()) {
                File[] files = path.listFiles();
                // Evicts one entry per call, and only when the count is at or above the limit;
                // with a limit of 5 and 5 entries, the entry with the smallest lastModified is
                // deleted, leaving 4. Folders and zip files all count as entries.
                if (!Utils.isEmpty(files) && files.length >= AdConfig.getInstance().getMaxRichMediaCacheCount()) {
                    File fs = files[0];
                    for (File file : files) {
                        if (file.lastModified() < fs.lastModified()) {
                            fs = file;
                        }
                    }
                    if (fs != null && fs.exists()) {
                        SLog.d(TAG, new StringBuilder().append("remove order: ").append(fs.getName()).toString());
                        Utils.deleteFile(fs);
                    }
                }
            }
        }
    }

    /**
     * 移除所有文件
     */
    public static void clear() {
        SLog.d(TAG, "clear");
        String cachePath = getCachePath();
        if (!TextUtils.isEmpty(cachePath)) {
            // Deletes the root folder itself; getCachePath still returns the cached path, and its
            // mkdirs step does not run again while that path is set.
            Utils.deleteFile(new File(cachePath));
        }
    }
}
