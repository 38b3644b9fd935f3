/*
 * Resolves and manages an on-disk cache of rich-media ad packages under the app's external files
 * directory, and turns a rich-media URL into something a caller can load. getCachePath lazily
 * computes and memoizes the root folder, getPath derives per-item folder, zip or temp-zip paths
 * from it, and generateIndexFilePath looks for an extracted index.html under the MD5-named folder
 * of a URL. If the file is not there yet, it can poll for it on a background task. Results are
 * reported through GenerateIndexCallBack. removeOldOrder and clear trim or wipe the root folder.
 */
package com.tencent.qqlive.mediaad.cache;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdRichMediaConfigHelper;

import java.io.File;

public class QAdRichMediaCache {
    private static final String TAG = QAdRichMediaCache.class.getSimpleName();
    private static final String QAD = "qad";
    private static final String INSIDE_RICH_MEDIA = "insiderichmedia";
    private static final String SUFFIX = ".zip";
    private static final String TEMP_SUFFIX = ".zip.tmp";
    private static String pathDir;

    /**
     * Memoizes the root in pathDir on the first call where getExternalFilesDir returns non-null,
     * and returns it without touching the disk after that. pathDir is set before mkdirs runs, so
     * it is kept even if the directory could not be created. When the external dir is null or an
     * exception is caught, pathDir stays unset and the next call tries again.
     */
    public static String getCachePath() {
        if (!TextUtils.isEmpty(pathDir)) {
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("Get rich media cache path : path = ").append(pathDir);
            StringOptimizer.recycleStringBuilder(logBuilder);
            QAdLog.i(TAG, logBuilder.toString());
            return pathDir;
        } else if (QADUtil.CONTEXT == null) {
            QAdLog.e(TAG, "Get rich media cache path : path = null, because context is null!");
            return null;
        }
        try {
            File rootPath = QADUtil.CONTEXT.getExternalFilesDir(null);
            if (rootPath != null) {
                final StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                // Builds the path with a trailing separator, for example
                // "<external>/qad/insiderichmedia/", so getPath can append a file name directly.
                stringBuilder.append(rootPath.getAbsolutePath())
                        .append(File.separator).append(QAD)
                        .append(File.separator).append(INSIDE_RICH_MEDIA)
                        .append(File.separator);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                String fullPath = stringBuilder.toString();
                pathDir = fullPath;
                File path = new File(fullPath);
                if (!path.exists()) {
                    boolean result = path.mkdirs();
                    StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("getCachePath --> path = ").append(pathDir).append(" , result = ").append(result);
                    StringOptimizer.recycleStringBuilder(logBuilder);
                    QAdLog.d(TAG, logBuilder.toString());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("Get rich media cache path : path = ").append(pathDir);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.i(TAG, logBuilder.toString());
        return pathDir;
    }

    /**
     * 创建文件路径
     * @param fileName  文件名
     * @param type  FOLDER-保存的文件夹，path结尾必定带有 '/' ； ZIP-保存zip的路径，以zip结尾；ZIP_TEMP-保存中间文件的路径，以.zip.tmp结尾
     * @return 文件（夹）路径
     */
    public static String getPath(String fileName, PATH_TYPE type) {
        // If the root is null or empty, the switch is skipped and that same null or empty value is
        // returned, so callers test the result with TextUtils.isEmpty.
        String cachePath = getCachePath();
        if (!TextUtils.isEmpty(cachePath)) {
            final StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(cachePath)
                    .append(fileName);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            String fullPath = stringBuilder.toString();

            StringBuilder pathBuilder;
            switch (type) {
                // An unlisted type falls through to FOLDER, so unknown types yield a folder path
                // ending in a separator.
                default:
                // For fileName "abc" the branches give ".../insiderichmedia/abc/", ".../abc.zip"
                // and ".../abc.zip.tmp".
                case FOLDER:
                    pathBuilder = StringOptimizer.obtainStringBuilder().append(fullPath)
                            .append(File.separator);
                    StringOptimizer.recycleStringBuilder(pathBuilder);
                    cachePath = pathBuilder.toString();
                    break;
                case ZIP:
                    pathBuilder = StringOptimizer.obtainStringBuilder().append(fullPath)
                            .append(SUFFIX);
                    StringOptimizer.recycleStringBuilder(pathBuilder);
                    cachePath = pathBuilder.toString();
                    break;
                case ZIP_TEMP:
                    pathBuilder = StringOptimizer.obtainStringBuilder().append(fullPath)
                            .append(TEMP_SUFFIX);
                    StringOptimizer.recycleStringBuilder(pathBuilder);
                    cachePath = pathBuilder.toString();
                    break;
            }

        }

        return cachePath;
    }

    static String getIndexFilePath(String basePath) {
        String indexPath = null;
        if (!TextUtils.isEmpty(basePath)) {
            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(basePath).append("index.html");
            StringOptimizer.recycleStringBuilder(pathBuilder);
            indexPath = pathBuilder.toString();
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("check file: ").append(indexPath);
            StringOptimizer.recycleStringBuilder(logBuilder);
            QAdLog.d(TAG, logBuilder.toString());
            File index = new File(indexPath);
            if (index.exists()) {
                StringBuilder urlBuilder = StringOptimizer.obtainStringBuilder().append("file://").append(basePath)
                        .append(File.separator).append("index.html");
                StringOptimizer.recycleStringBuilder(urlBuilder);
                indexPath = urlBuilder.toString();
            } else {
                indexPath = null;
            }
        }

        return indexPath;
    }

    public interface GenerateIndexCallBack {
        void onGetRichMediaUrlSucceed(String indexFilePath);
        void onGetRichMediaUrlFailed();
    }

    public enum PATH_TYPE {
        FOLDER,
        ZIP,
        ZIP_TEMP
    }

    /**
     * Reports through the callback rather than a return value. On the isWait path that callback
     * runs later on a worker thread, so callers must not assume it runs on their own thread.
     */
    public static void generateIndexFilePath(String richMediaUrl, int richMediaType, GenerateIndexCallBack callBack, boolean isWait) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("generateIndexFilePath --> url = ")
                .append(richMediaUrl).append(" , type = ").append(richMediaType).append(" , isWaitFodderDownload = ").append(isWait);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        // Type 1 is handed back as the original URL, with no cache lookup and no null check on the
        // URL.
        if (richMediaType == 1) {
            StringBuilder directBuilder = StringOptimizer.obtainStringBuilder().append("generateIndexFilePath --> return http path direct, url = ")
                    .append(richMediaUrl);
            StringOptimizer.recycleStringBuilder(directBuilder);
            QAdLog.d(TAG, directBuilder.toString());
            callBack.onGetRichMediaUrlSucceed(richMediaUrl);
        }else {
            // The folder is named by the MD5 of the URL. This is the same name
            // QAdRichMediaDownloadManager uses for the zip, so a package downloaded for a URL is
            // found here.
            String basePath = getPath(QADUtil.toMd5(richMediaUrl), PATH_TYPE.FOLDER);
            StringBuilder baseBuilder = StringOptimizer.obtainStringBuilder().append("generateIndexFilePath --> basePath: ").append(basePath);
            StringOptimizer.recycleStringBuilder(baseBuilder);
            QAdLog.d(TAG, baseBuilder.toString());
            String indexFilePath = getIndexFilePath(basePath);
            if (!TextUtils.isEmpty(indexFilePath)) {
                StringBuilder indexBuilder = StringOptimizer.obtainStringBuilder().append("generateIndexFilePath --> index file path from zip : ").append(indexFilePath);
                StringOptimizer.recycleStringBuilder(indexBuilder);
                QAdLog.d(TAG, indexBuilder.toString());
                callBack.onGetRichMediaUrlSucceed(indexFilePath);
            }else if (isWait && !TextUtils.isEmpty(basePath)) {
                QAdLog.d(TAG, "check index file continued");
                QAdThreadManager.INSTANCE.execTask(new CheckRunnable(basePath, callBack));
            } else {
                QAdLog.d(TAG, "generateIndexFilePath --> failed!");
                callBack.onGetRichMediaUrlFailed();
            }
        }
    }

    /**
     * 轮询检测index文件是否ok，直到超时
     */
    static class CheckRunnable implements Runnable {
        /**
         * Each pass sleeps this long, so a 5-second configured timeout allows about 50 checks of
         * the file.
         */
        private static final int period = 100;  // ms
        /**
         * Both times are fixed when the object is built, so time spent queued in the thread
         * manager counts toward the timeout.
         */
        private long startTime = System.currentTimeMillis();
        /**
         * The configured interval is multiplied by 1000, so it is taken as seconds and added to a
         * millisecond clock.
         */
        private long endTime = startTime + QAdRichMediaConfigHelper.getInsideVideoRichAdTimeOutInterval() * 1000;
        private String basePath;
        private String indexUrl;
        private GenerateIndexCallBack callback;
        private volatile boolean keepRunning;

        CheckRunnable(String basePath, GenerateIndexCallBack callback) {
            this.basePath = basePath;
            this.callback = callback;
        }

        @Override
        public void run() {
            keepRunning = true;
            try {
                // The loop ends through stop(). stop() clears keepRunning and delivers the result,
                // followed by a break. The timeout test comes before the file check, so once
                // endTime has passed the file is not checked again.
                while (keepRunning) {
                    long curTime = System.currentTimeMillis();
                    StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("start: ").append(startTime)
                            .append(", endTime: ").append(endTime)
                            .append(", curTime: ").append(curTime);
                    StringOptimizer.recycleStringBuilder(logBuilder);
                    QAdLog.d(TAG, logBuilder.toString());
                    if (curTime >= endTime) {
                        QAdLog.d(TAG, "stop check due to time end");
                        stop();
                        break;
                    } else {
                        // The latest lookup is kept in indexUrl, because stop() reads this field
                        // to choose between the success and failure callbacks.
                        indexUrl = getIndexFilePath(basePath);
                        if (!TextUtils.isEmpty(indexUrl)) {
                            QAdLog.d(TAG, "fetch index file success");
                            stop();
                            break;
                        }
                    }
                    Thread.sleep(period);
                }
                QAdLog.d(TAG, "CheckRunnable FINISH");
            } catch (Exception e) {
                stop();
                e.printStackTrace();
            }

        }

        /**
         * Sets keepRunning to false, then reports success with indexUrl when it is non-empty, or
         * failure otherwise. The callback runs on the polling thread.
         */
        public void stop() {
            keepRunning = false;
            if (!TextUtils.isEmpty(indexUrl)) {
                StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("index file found! url: ").append(indexUrl);
                StringOptimizer.recycleStringBuilder(logBuilder);
                QAdLog.d(TAG, logBuilder.toString());
                callback.onGetRichMediaUrlSucceed(indexUrl);
            } else {
                QAdLog.d(TAG, "index file not found");
                callback.onGetRichMediaUrlFailed();
            }
        }
    }

    /**
     * Counts an entry as cached when its MD5 folder exists as a directory. It does not check for
     * index.html inside it, and an empty URL or a missing root gives false.
     */
    public static boolean isInCache(String richMediaUrl) {
        boolean result = false;
        if (!TextUtils.isEmpty(richMediaUrl)) {
            String basePath = getPath(QADUtil.toMd5(richMediaUrl), PATH_TYPE.FOLDER);
            if (!TextUtils.isEmpty(basePath)) {
                File basePathFile = new File(basePath);
                result = basePathFile.exists() && basePathFile.isDirectory();
            }
        }
        return result;
    }

    /**
     * Evicts at most one entry per call, and only when the number of entries in the root is at
     * least the configured maximum. For example, with a maximum of 10 and 10 entries, the one with
     * the smallest lastModified is deleted, leaving 9.
     */
    public static void removeOldOrder() {
        QAdLog.d(TAG, "removeOldOrder");
        String path = getCachePath();
        if (!TextUtils.isEmpty(path)) {
            File pathFile = new File(path);
            if (pathFile.exists() && pathFile.isDirectory()) {
                File[] subFiles = pathFile.listFiles();
                if (!QADUtil.isEmpty(subFiles) && subFiles.length >= QAdRichMediaConfigHelper.getInsideVideoMaxRichMediaCount()) {
                    File oldOne = subFiles[0];
                    // Keeps the earlier entry on equal timestamps, so ties go to the first one
                    // listed. Folders, zips and temp files all count as entries.
                    for (File subFile : subFiles) {
                        oldOne = subFile.lastModified() < oldOne.lastModified() ? subFile : oldOne;
                    }
                    if (oldOne.exists()) {
                        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("remove order: ").append(oldOne.getName());
                        StringOptimizer.recycleStringBuilder(logBuilder);
                        QAdLog.d(TAG, logBuilder.toString());
                        QADUtil.deleteFile(oldOne);
                    }
                }
            }
        }
    }

    /**
     * Deletes the whole root through QADUtil.deleteFile. pathDir stays set, so later getCachePath
     * calls return it without creating the directory again.
     */
    public static void clear() {
        QAdLog.d(TAG, "clear");
        String path = getCachePath();
        if (!TextUtils.isEmpty(path)) {
            File pathFile = new File(path);
            QADUtil.deleteFile(pathFile);
        }
    }

}
