package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.utils.FileUtil;
import com.tencent.qqlive.imagelib.utils.UIUtils;
import com.tencent.qqlive.log.Log;
import com.tencent.qqlive.utils.AppNetworkUtils;
import com.tencent.qqlive.utils.BaseUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * The implementation that the cache is stored under a sub directory of
 * {@code FileUtil.getFileRootPath()}, the default sub directory is image/
 */
public class SimpleImageManager extends BaseGetThumbnail {
    /**
     * 默认本地缓存的Image文件目录<br/>
     */
    private static final String IMAGE_FOLDER = "image/";

    /**
     * 永久本地缓存的image文件目录<br/>
     */
    public static final String PERMANENT_FOLDER = "p_image/";

    /**
     * 永久本地缓存的url前缀<br/>
     */
    private static final String PERMANENT_PREFIX = "txpermanent://";

    public static final String FILE_SCHEME = "file://";

    /**
     * True only for non-empty strings that begin with the permanent prefix; getSubDirectory and
     * getActualUrl rely on this to decide whether to parse the key.
     */
    private static boolean isPermanentUrl(String url){
        return !Utils.isEmpty(url) && url.startsWith(PERMANENT_PREFIX);
    }

    private static boolean isNotPermanentUrl(String url){
        return !isPermanentUrl(url);
    }

    /**
     * The holder class is initialized once, on the first call, so every caller gets the same
     * instance.
     */
    public static SimpleImageManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private static SimpleImageManager sInstance = new SimpleImageManager();
    }

    private SimpleImageManager() {
    }

    /**
     * 获取永久图片
     *
     *     使用deviceIndependentName作为永久图片目录
     */
    public Bitmap getPermanentThumbnail(String url, String deviceIndependentName, ImageCacheRequestListener listener){
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(PERMANENT_PREFIX)
                .append(deviceIndependentName)
                .append(KEY_DIVIDER)
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        url = builder.toString();
        return getThumbnail(url, listener);
    }

    /**
     * 获取永久图片
     *
     *     使用统一的永久存储目录 PERMANENT_FOLDER = "p_image/"
     */
    public Bitmap getPermanentThumbnail(String url, ImageCacheRequestListener listener){
        return getPermanentThumbnail(url, PERMANENT_FOLDER, listener);
    }

    /**
     * 同步下载永久图片并返回
     */
    public static File downloadPermanentImage(String url){
        // Runs on the calling thread and returns null when the URL is rejected, the root path is
        // unavailable, the same URL is already downloading elsewhere, or the download fails.
        return downloadPermanentImage(url, PERMANENT_FOLDER);
    }

    /**
     * 同步下载永久图片并返回
     */
    public static File downloadPermanentImage(String url, String deviceIndependentName){
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(PERMANENT_PREFIX)
                .append(deviceIndependentName)
                .append(KEY_DIVIDER)
                .append(url);
        StringOptimizer.recycleStringBuilder(builder);
        url = builder.toString();
        // The cache file name is hashed from the whole composite key, while downloadImage strips
        // the prefix before fetching.
        return downloadImage(url);
    }

    @Override
    public Bitmap getThumbnail(final String url, final ImageCacheRequestListener listener) {
        // A hit returns the bitmap at once and also notifies the listener. A miss returns null,
        // and the result arrives later through the listener from the I/O thread.
        Bitmap bim = getFromCache(url);
        if (bim != null) {
            NotifyResult.notifyCompleted(listener, bim, url);
        } else {
            getFromNetAsync(listener, url);
        }
        return bim;
    }

    /**
     * Work runs on the ThreadManager I/O executor; a null bitmap is reported through notifyFailed,
     * any other through notifyCompleted.
     */
    public void getFromNetAsync(final ImageCacheRequestListener listener, final String url) {
        ThreadManager.getInstance().execIo(new Runnable() {

            @Override
            public void run() {
                Bitmap bim = getFromNet(url);
                if (bim == null) {
                    NotifyResult.notifyFailed(listener, url);
                } else {
                    NotifyResult.notifyCompleted(listener, bim, url);
                }
            }
        });
    }

    public static Bitmap getFromCache(String url) {
        Bitmap bitmap = null;
        // checkCacheSize sets sHaveChecked, so later lookups skip scheduling. Only non-permanent
        // lookups trigger it, and it only trims image/, so permanent directories are not trimmed
        // here.
        if (!sHaveChecked && isNotPermanentUrl(url)) {
            checkCacheSize(IMAGE_FOLDER);
        }
        File tempFile = getCacheFile(url);
        if (tempFile != null) {
            if (tempFile.exists()) {
                if (tempFile.length() > 0) {
                    // Touching the modification time marks the file as recently used; clearCache
                    // sorts by this time, so files read often survive trimming. Math.max keeps the
                    // value non-negative, since setLastModified rejects negative times.
                    boolean updated = tempFile.setLastModified(Math.max(0,
                            System.currentTimeMillis()));
                    if (!updated) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("update modification info of ")
                                .append(tempFile.getPath())
                                .append(" failed");
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.i(TAG, builder.toString());
                    }
                    bitmap = decodeFile(tempFile.toString());
                } else {
                    // A zero-length file is treated as a broken entry and removed so a later
                    // download can recreate it; the bitmap stays null.
                    if(!tempFile.delete()){
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("delete file ")
                                .append(tempFile.getPath())
                                .append(" failed");
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.i(TAG, builder.toString());
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Null when the download is skipped or fails, or when decodeFile cannot decode the file.
     */
    private static Bitmap getFromNet(String url) {
        Bitmap bitmap = null;
        File temp = downloadImage(url);
        if (temp != null) {
            bitmap = decodeFile(temp.toString());
        }
        return bitmap;
    }

    /**
     * 同步下载图片并返回
     */
    public static File downloadImage(String url) {
        File cacheFile = null;

        // Rejects null, empty, or strings without an accepted prefix before any file work.
        if (TextUtils.isEmpty(url) || isUrlInvalid(url)) {
            return cacheFile;
        }

        cacheFile = getCacheFile(url);
        if (cacheFile == null) {
            return null;
        }
        try {
            // An existing cache file is returned as-is without checking its length; only
            // getFromCache removes empty ones.
            if (cacheFile.exists()) {
                return cacheFile;
            }
        } catch (Exception e) {
            return null;
        }
        // Creates the target subdirectory first so the FileOutputStream for the temp file can be
        // opened.
        String subDirectory = getSubDirectory(url);
        checkCacheDirectory(subDirectory);
        // The temp file sits beside the cache file (cache path plus ".tmp"), so the final rename
        // stays within one directory.
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(cacheFile.getPath())
                .append(TMP_FILE_EXT);
        StringOptimizer.recycleStringBuilder(builder);
        String tempFileName = builder.toString();
        File tempFile = new File(tempFileName);

        // Removes a leftover temp file from an earlier failed attempt; if deletion fails it is
        // only logged, and the later FileOutputStream truncates it anyway.
        if (tempFile.exists() && !tempFile.delete()) {
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("delete file ")
                    .append(tempFile.getPath())
                    .append(" failed");
            StringOptimizer.recycleStringBuilder(logBuilder);
            Log.i(TAG, logBuilder.toString());
        }

        File result = null;
        // The claim uses the stripped URL, so permanent keys in different directories that share
        // one real URL also share one claim.
        url = getActualUrl(url);
        // 同一URL正在下载时不重复下载
        boolean claimed;
        // Check and add happen under one lock on the list so two threads cannot both claim a URL;
        // the losing caller gets null at once rather than waiting.
        synchronized (sDownloadingUrl) {
            claimed = !sDownloadingUrl.contains(url);
            if (claimed) {
                sDownloadingUrl.add(url);
            }
        }
        if (claimed) {
            result = downloadImage(url, cacheFile, tempFile);
            // Releases the claim so a later call for the same URL can download again.
            sDownloadingUrl.remove(url);
        }

        return result;
    }

    /**
     * file:// 的URL提取视频缩略图，其余通过HTTP下载
     */
    private static File downloadImage(String url, File cacheFile, File tempFile){
        File result = null;
        // The prefix was already stripped by getActualUrl, so this tests the real URL's scheme.
        if (url.startsWith(FILE_SCHEME)){
            result = extractThumbnailFromVideo(url, cacheFile);
        } else {
            result = downloadImageByHttp(url, cacheFile, tempFile);
        }
        return result;
    }

    private static File extractThumbnailFromVideo(String url, File cacheFile) {
        // The path is the text after the first "@"; when there is no "@", indexOf gives -1 and the
        // whole string is used. MINI_KIND asks for a reduced-size thumbnail, saved at quality 100.
        String filePath = parseFilePathFromUrl(url);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null){
            Log.e(TAG, "警告，不支持本地图片URL的加载！！请使用Fresco进行处理\n" +
                    "不支持本地图片URL的加载！！请使用Fresco进行处理\n" +
                    "不支持本地图片URL的加载！！请使用Fresco进行处理\n");
        }
        FileUtil.saveBitmapFile(bitmap, cacheFile.getAbsolutePath(), 100);
        return cacheFile;
    }

    private static File downloadImageByHttp(String url, File cacheFile, File tempFile) {
        // With no active network it returns null without opening a connection.
        if (!AppNetworkUtils.isNetworkActive()) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            URL myUrl = new URL(url);
            urlConnection = (HttpURLConnection) myUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            // These limits cover connecting and each read, 8 seconds.
            urlConnection.setConnectTimeout(TIME_OUT);
            urlConnection.setReadTimeout(TIME_OUT);
            // Reading the content encoding makes the connection send the request; only a response
            // labelled exactly "gzip" is wrapped in a GZIPInputStream.
            if ("gzip".equals(urlConnection.getContentEncoding())) {
                bis = new BufferedInputStream(new GZIPInputStream(
                        urlConnection.getInputStream()));
            } else {
                bis = new BufferedInputStream(
                        urlConnection.getInputStream());
            }
            // Writing to the temp file first keeps a partial body from appearing under the cache
            // name, which every lookup treats as a complete image.
            bos = new BufferedOutputStream(new FileOutputStream(tempFile));
            // Copies the body in 8192-byte chunks until read returns -1 at end of stream.
            byte[] data = new byte[8192];
            int length;
            while ((length = bis.read(data)) != -1) {
                bos.write(data, 0, length);
            }
            bos.flush();
            // The rename publishes the finished file under its cache name; a failed rename is only
            // logged.
            boolean renamed = tempFile.renameTo(cacheFile);
            if (!renamed) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("rename file ")
                        .append(tempFile.getPath())
                        .append(" failed");
                StringOptimizer.recycleStringBuilder(builder);
                Log.i(TAG, builder.toString());
            }
            return cacheFile;
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(e.getMessage())
                    .append("download image error");
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
            return null;
        } finally {
            // Each stream is closed on its own, ignoring close errors, and the connection is then
            // disconnected.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    //do nothing
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * 对自定义URL进行解析获取真正的下载URL
     * <p/>
     * <br/>
     *     <ul>
     *         <li>txpermanent://mma_ads@http://xxxx -> http://xxxx</li>
     *         <li>txpermanent://@http://xxxx -> http://xxxx</li>
     *     </ul>
     */
    private static String getActualUrl(String url) {
        //txpermanent://mma_image@http://xxxx
        if (url.startsWith(PERMANENT_PREFIX)) {
            url = url.substring(url.indexOf(KEY_DIVIDER) + 1);
        }
        return url;
    }

    /**
     * 返回永久目录下对应缓存文件的绝对路径
     *
     * @param name 原始的URL/key值
     */
    public static String getDefaultCacheFilePath(String name){
        StringBuilder builder = StringOptimizer
                .obtainStringBuilder()
                .append(PERMANENT_PREFIX)
                .append(PERMANENT_FOLDER)
                .append(KEY_DIVIDER)
                .append(name);
        StringOptimizer.recycleStringBuilder(builder);
        name = builder.toString();
        return getCacheFile(name).getAbsolutePath();
    }

    /**
     * 解析url/key获取本地缓存file
     *
     * <p/>
     * <ul>
     *     <li>如果是自定义永久图片URL，进行解析获取子目录</li>
     *     <li>根据key获取文件名称</li>
     *     <li>生成internal目录文件</li>
     * </ul>
     *
     * @param url 可以是dName+RealUrl的复合URL，也可以只是实际的网络URL
     */
    private static File getCacheFile(String url) {
        // Stays null when the key is empty or the root path cannot be resolved; callers treat null
        // as no cache available.
        File cacheFile = null;

        if (!TextUtils.isEmpty(url)) {
            String targetDirectory = getSubDirectory(url);
            String fileName = getFileName(url);
            // The subdirectory is appended directly after FileUtil.getFileRootPath(); the built-in
            // names "image/" and "p_image/" end with "/".
            String rootPath = getRootPath(targetDirectory);
            if (rootPath != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append(rootPath)
                        .append("/")
                        .append(fileName);
                StringOptimizer.recycleStringBuilder(builder);
                fileName = builder.toString();
                cacheFile = new File(fileName);
            }
        }

        return cacheFile;
    }

    /**
     * 获取文件名
     *
     *     hashcode和url末尾的5个字母或数字（倒序）
     */
    private static String getFileName(String url){
        int len = url.length();
        StringBuffer name = new StringBuffer();
        for (int i = len - 1; i >= 0; i--) {
            char ch = url.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                name.append(ch);
                if (name.length() >= SALT_LENGTH) {
                    break;
                }
            }
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(String.valueOf(url.hashCode()))
                .append(name.toString())
                .append(".png");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * 返回缓存文件的总的根目录
     */
    private static String getRootPath(String direcotry){
        // Any Throwable while resolving the root path leaves the result null, and callers skip
        // their file work.
        String fileName = null;
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(FileUtil.getFileRootPath())
                    .append(direcotry);
            StringOptimizer.recycleStringBuilder(builder);
            fileName = builder.toString();
        } catch (Throwable ignored) {
        }
        return fileName;
    }

    /**
     * Set when the one-minute size check has been scheduled.
     */
    private static boolean sHaveChecked;

    private static final String TMP_FILE_EXT = ".tmp";

    /**
     * 60,000 milliseconds, the delay before the size check runs.
     */
    private static final int ONE_MINUTE = 1 * 60 * 1000;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; at or above this total, clearCache runs.
     */
    private static final long MAX_CACHE_SIZE = 10 * 1024 * 1024;

    public static final String KEY_DIVIDER = "@";

    private static final String TAG = SimpleImageManager.class.getSimpleName();

    private static final int TIME_OUT = 8 * 1000;

    private static final int SALT_LENGTH = 5;

    /**
     * Each list operation is synchronized by the wrapper; downloadImage also locks the list so its
     * check and add act as one step.
     */
    private static List<String> sDownloadingUrl = Collections
            .synchronizedList(new ArrayList<String>());

    /**
     * Orders files oldest first by modification time. It compares explicitly rather than
     * subtracting, since a long difference cast to int could overflow.
     */
    private static Comparator<File> sTimeComparator = new Comparator<File>() {

        @Override
        public int compare(File lhs, File rhs) {
            long lastModifiedLHS = lhs.lastModified();
            long lastModifiedRHS = rhs.lastModified();
            if (lastModifiedLHS == lastModifiedRHS) {
                return 0;
            }

            return (lastModifiedLHS > lastModifiedRHS) ? 1 : -1;
        }
    };

    /**
     * Deletes every file in the first key's directory whose name matches no valid key; all keys
     * are assumed to share that directory. image/ is never cleared here. If no key is valid, names
     * stays empty and every file in the directory is deleted.
     */
    public void clearOldCache(ArrayList<String> keys) {
        if (!BaseUtils.isEmpty(keys)) {
            final String subDirectory = getSubDirectory(keys.get(0));
            if (!IMAGE_FOLDER.equals(subDirectory)) {
                ArrayList<String> names = new ArrayList<String>();
                for (String key : keys) {
                    if (isUrlValid(key)) {
                        names.add(getFileName(key));
                    }
                }

                String fileName = getRootPath(subDirectory);
                if (fileName != null) {
                    File temp = new File(fileName);
                    if (temp.exists() && temp.isDirectory()) {
                        File[] files = temp.listFiles();
                        if(files!=null) {
                            for (File file : files) {
                                if (!names.contains(file.getName()) && !file.delete()) {
                                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                            .append("delete file ")
                                            .append(file.getPath())
                                            .append(" failed");
                                    StringOptimizer.recycleStringBuilder(builder);
                                    Log.i(TAG, builder.toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exceptions are swallowed and a failed mkdirs is only logged; the download then fails when
     * opening the temp file and returns null.
     */
    private static void checkCacheDirectory(String subDirectory) {
        try {
            String fileName = getRootPath(subDirectory);
            if (fileName != null) {
                File dir = new File(fileName);
                if (!dir.exists()) {
                    boolean mkdir = dir.mkdirs();
                    if (!mkdir) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("make dir ")
                                .append(dir.getPath())
                                .append(" failed");
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.i(TAG, builder.toString());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 一分钟后检查缓存大小，超过MAX_CACHE_SIZE时清理最旧的一半文件
     *
     * @param directory 具体的子目录名称
     */
    private static void checkCacheSize(final String directory) {
        // The flag is set before posting, so lookups during the one-minute delay do not schedule
        // another check.
        sHaveChecked = true;
        ThreadManager.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                String fileName = getRootPath(directory);
                if (fileName != null) {
                    File dir = new File(fileName);
                    if (dir.exists()) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            long totalSize = 0;
                            // Sums only the entries directly in the directory, e.g. 12 MB of files
                            // triggers clearCache, while 9 MB leaves them alone.
                            for (File file : files) {
                                totalSize += file.length();
                            }

                            if (totalSize >= MAX_CACHE_SIZE) {
                                clearCache(files);
                            }
                        }
                    }
                }
            }
        }, ONE_MINUTE);
    }

    /**
     * 清理永久缓存
     */
    public static void clearPermanentFiles(final String directory){
        // The directory name is appended to the file root, so pass the same value used as the
        // permanent name, e.g. PERMANENT_FOLDER. Every entry directly inside is deleted;
        // File.delete removes a subdirectory only if it is empty.
        String fileName = getRootPath(directory);
        if (fileName != null) {
            File dir = new File(fileName);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if(files!=null){
                    for(File file : files){
                        if(!file.delete()){
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append("delete file ")
                                    .append(file.getPath())
                                    .append(" failed");
                            StringOptimizer.recycleStringBuilder(builder);
                            Log.i(TAG, builder.toString());
                        }
                    }
                }
            }
        }
    }

    private static void clearCache(File[] files) {
        try {
            // If sorting throws, deletion still goes ahead in whatever order the array holds.
            Arrays.sort(files, sTimeComparator);
        } catch (Exception e) {
        }

        // Integer division: 7 files delete the 3 oldest; a single file deletes none.
        int length = files.length / 2;
        for (int i = 0; i < length; i++) {
            boolean result = files[i].delete();
            if (!result) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("delete file ")
                        .append(files[i].getPath())
                        .append(" failed");
                StringOptimizer.recycleStringBuilder(builder);
                Log.i(TAG, builder.toString());
            }
        }
    }

    /**
     * Decodes in two passes: the first reads only the bounds, then the sample size is taken from
     * the screen size so large images are downsampled. The class lock lets only one decode run at
     * a time, and any error, including OutOfMemoryError, yields null.
     */
    private static Bitmap decodeFile(String filePath) {
        Bitmap bitmap = null;
        synchronized (SimpleImageManager.class) {
            BufferedInputStream bfis = null;
            try {
                BitmapFactory.Options originSizeOption = new BitmapFactory.Options();
                originSizeOption.inJustDecodeBounds = true;
                bfis = new BufferedInputStream(new FileInputStream(
                        filePath));
                BitmapFactory.decodeStream(bfis, null, originSizeOption);
                // The first stream is used up by the bounds pass, so it is closed and the file
                // reopened for the real decode.
                bfis.close();

                originSizeOption.inSampleSize = UIUtils.calculateInSampleSize(
                        originSizeOption, UIUtils.getScreenWidth(),
                        UIUtils.getScreenHeight());
                originSizeOption.inJustDecodeBounds = false;

                bfis = new BufferedInputStream(new FileInputStream(
                        filePath));
                bitmap = BitmapFactory.decodeStream(bfis, null, originSizeOption);
            } catch (OutOfMemoryError e) {

            } catch (FileNotFoundException e) {

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            } finally {
                if (bfis != null) {
                    try {
                        bfis.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * 判断URL是否无效<br/>
     *
     * @return true if URL is invalid.
     */
    private static boolean isUrlInvalid(String url){
        return !isUrlValid(url);
    }

    /**
     * 判断URL是否有效<br/>
     *
     *     注意：http(s)://  \  file://  \  txpermanent://三种类型的URL为有效的URL<br/>
     */
    private static boolean isUrlValid(String url) {
        return url != null
                && (url.startsWith("http") || url.startsWith("https")
                || url.startsWith(FILE_SCHEME) || isPermanentUrl(url));
    }

    /**
     * 解析子目录
     *
     * <p/>
     *     永久URL返回前缀与KEY_DIVIDER之间的目录名，否则返回IMAGE_FOLDER<br/>
     *
     * @param url 可以是dName+RealUrl的复合URL，也可以只是实际的网络URL
     */
    private static String getSubDirectory(String url){
        String directory = IMAGE_FOLDER;
        if (isPermanentUrl(url)) {
            directory = url.substring(PERMANENT_PREFIX.length(), url.indexOf(KEY_DIVIDER));
        }
        return directory;
    }

    public static String parseFilePathFromUrl(String url){
        // Returns the text after the first "@"; with no "@" the whole string comes back.
        return url.substring(url.indexOf(KEY_DIVIDER) + 1);
    }
}
