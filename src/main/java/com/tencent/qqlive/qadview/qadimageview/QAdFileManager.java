/*
 * Downloads ad images and videos into a per-app external cache folder, checks them by MD5, decodes
 * images into bitmaps scaled down for the screen, and trims the cache. getImageFileName and
 * getVideoFileName build a cache path from the cache folder, the MD5 of the URL and a suffix.
 * fetchToFile opens an HTTP stream and passes it to saveFile, which writes a sibling ".tmp" file,
 * renames it into place and can unpack a zip. The cache folder string is worked out once and kept
 * in a static field that every method shares. updateCacheFiles deletes entries older than seven
 * days, then deletes more until the size limits hold.
 */
package com.tencent.qqlive.qadview.qadimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class QAdFileManager {
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, small enough to compute
     * as int before it widens to long. updateCacheFiles deletes any cache entry whose
     * last-modified time is older than this.
     */
    public static final long MAX_CACHE_DURATION = 7 * 24 * 60 * 60 * 1000;
    private static final String TAG = "QAdFileManager";
    private static final String CHARACTER_DIVIDER = File.separator;
    private static final String IMAGE_SUFFIX = ".pic";
    /**
     * Twenty megabytes, 20 × 1024 × 1024 = 20,971,520 bytes. updateCacheFiles uses it both as the
     * ceiling on total cache size and as the minimum free space it tries to keep.
     */
    private static final long MAX_CACHE_SIZE = 20 * 1024 * 1024;
    private static final String VIDEO_SUFFIX = ".mp4";
    private static final String TMP_SUFFIX = ".tmp";
    /**
     * Set by the first getCacheDir call that finds both an app context and an external cache
     * folder. It stays null until then, so callers get null and can retry later.
     */
    private static String dirStr = null;

    public static String getImageFileName(String url) {
        return QAdFileManager.getFileName(url, IMAGE_SUFFIX);
    }

    public static String getVideoFileName(String url) {
        return QAdFileManager.getFileName(url, VIDEO_SUFFIX);
    }

    /**
     * Appends ".tmp" to the final path, so the download for "x.pic" is written to "x.pic.tmp" in
     * the same folder. A null name gives an empty string.
     */
    private static String getTmpFileName(String fileName){
        String tmpFileName = "";
        if(fileName != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(fileName).append(TMP_SUFFIX);
            StringOptimizer.recycleStringBuilder(builder);
            tmpFileName = builder.toString();
        }
        return tmpFileName;
    }

    /**
     * Builds cacheDir + MD5(url) + suffix, so the same URL maps to the same cache path on every
     * call. Returns null if url, suffix or the cache folder is missing. No divider is added
     * because the folder string already ends with a separator.
     */
    private static String getFileName(String url, String suffix) {
        String fileName = null;
        if(url != null && suffix != null && QAdFileManager.getCacheDir() != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(QAdFileManager.getCacheDir()).append(PauseAdUtils.
                    getStrMd5(url)).append(suffix);
            StringOptimizer.recycleStringBuilder(builder);
            fileName = builder.toString();
        }

        return fileName;
    }

    /**
     * Returns ".../ad_cache.nomedia/" under the app's external cache folder, with a trailing
     * separator. When the app context or external storage is unavailable it returns null without
     * storing anything, so a later call can still succeed.
     */
    public static String getCacheDir() {
        String cacheDir = null;
        if(QAdFileManager.dirStr == null) {
            if(QADUtilsConfig.getAppContext() == null) {
                return cacheDir;
            }

            File externalCacheDir = QADUtilsConfig.getAppContext().getExternalCacheDir();
            if(externalCacheDir == null) {
                return cacheDir;
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append(externalCacheDir.getAbsolutePath()).append(CHARACTER_DIVIDER).append("ad_cache.nomedia").
                    append(CHARACTER_DIVIDER);
            StringOptimizer.recycleStringBuilder(builder);
            QAdFileManager.dirStr = builder.toString();
        }

        return QAdFileManager.dirStr;
    }

    /**
     * Only makes sure the cache folder exists; the caller chooses the target path, and saveFile
     * creates that path's parent folder. On a network error getStreamFromUrl notifies the listener
     * and returns null, and saveFile then does nothing.
     */
    public static void fetchToFile(String url, String path, boolean isZipFile,FetcherEventListener listener) {
        String cacheDir = QAdFileManager.getCacheDir();
        if(cacheDir == null) {
            return;
        }

        File dir = new File(cacheDir);
        if(!dir.exists()) {
            dir.mkdirs();
        }

        try {
            QAdFileManager.saveFile(QAdFileManager.getStreamFromUrl(url,listener), path, isZipFile);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stream to a temporary file first, so a partly written download never sits at the
     * final path. The stream is closed on every path except the early return for null arguments.
     * On any error both the final file and the temporary file are deleted.
     */
    public static void saveFile(InputStream inputStream, String path, boolean isZipFile) {
        if(inputStream == null || path == null) {
            return;
        }

        File file = new File(path);
        if(file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        String tmpFileName = QAdFileManager.getTmpFileName(path);
        File tmpFile = new File(tmpFileName);
        // An existing temporary file makes this call return without writing; it is removed so a
        // later call can download again.
        if(tmpFile.exists()){
            tmpFile.delete();
            try {
                inputStream.close();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            return;
        }else{
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tmpFile);
                // Copies in 16 KB chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[16384];
                while(true) {
                    int read = inputStream.read(buffer);
                    if(read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                // The rename result is only logged; the zip step below runs either way.
                if(QAdFileManager.renameFile(tmpFile, file)) {
                    QAdLog.d("QAdFileManager", "renameFile success");
                }
                else{
                    QAdLog.d("QAdFileManager", "renameFile fail");
                }

                if(isZipFile) {
                    QAdLog.d("QAdFileManager", "isZipFile, unzipFile");
                    QAdFileManager.unZipFile(file);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
                file.delete();
                tmpFile.delete();
            }
            finally {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    }
                    catch(IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    inputStream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * srcFile is deleted in finally. After a successful rename it no longer exists, and after a
     * failed rename this removes the leftover temporary file. When srcFile is missing the method
     * touches nothing and returns false.
     */
    private static boolean renameFile(File srcFile, File destFile) {
        boolean success = false;
        if(srcFile != null && srcFile.exists() && destFile != null){
            try {
                success = srcFile.renameTo(destFile);
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("renameFile file, success = ").append(success).append(";old path=").append(srcFile.getAbsolutePath()).append("new path=").append(destFile.getAbsolutePath());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d("QAdFileManager", builder.toString());
            }
            catch(Throwable e) {
                QAdLog.e("QAdFileManager", e.getMessage());
            }
            finally {
                srcFile.delete();
            }
        }

        return success;
    }

    /**
     * Unpacks into a folder next to the archive, named after it, then deletes the archive. On
     * failure the archive is deleted too, so a broken zip is not kept in the cache.
     */
    private static void unZipFile(File file) {
        try {
        String zipFilePath = file.getAbsolutePath();
        String unZipFilePath = QAdFileManager.getZipFolderPath(zipFilePath);
        QADUtil.unZipFile(zipFilePath,new File(unZipFilePath));
        QADUtil.deleteFile(file);
      } catch (Exception e) {
          e.printStackTrace();
          QAdLog.d("QAdFileManager", "unzipFile fail");
          QADUtil.deleteFile(file.getAbsoluteFile());
          QADUtil.deleteFile(file);
      }
    }
    /**
     * Drops everything from the last dot and adds a separator, so "/c/ab12.pic" becomes
     * "/c/ab12/". If there is no dot after the first character, the separator is added to the
     * whole path.
     */
    private static String getZipFolderPath(String filePath){
        String folderPath;
        int point = filePath.lastIndexOf(".");
        if(point > 0){
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(filePath.substring(0,point)).append(File.separator);
            StringOptimizer.recycleStringBuilder(builder);
            folderPath = builder.toString();
        }else{
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(filePath).append(File.separator);
            StringOptimizer.recycleStringBuilder(builder);
            folderPath = builder.toString();
        }

        return folderPath;
    }

    /**
     * Connects with 10-second connect and read timeouts and returns the response body stream, or
     * null for an empty URL or any failure. responseCode stays -1 when the failure comes before a
     * status is read. HttpURLConnection throws from getInputStream for error statuses, and by then
     * the listener can receive the real status code.
     */
    private static InputStream getStreamFromUrl(String url, FetcherEventListener listener) {
        InputStream inputStream = null;
        if(!TextUtils.isEmpty(url)) {
            int responseCode = -1;
            try {
                QAdLog.d("QAdFileManager", "http request img start");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.connect();
                responseCode = connection.getResponseCode();
                inputStream = connection.getInputStream();
            }
            catch(Exception e) {
                if(listener != null) {
                    listener.httpResponseError(e,responseCode);
                }

                StringBuilder builder = StringOptimizer.
                        obtainStringBuilder().append("getStreamFromUrl: ").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d("QAdFileManager", builder.toString());
                inputStream = null;
            }

            QAdLog.d("QAdFileManager", "http request img end");
        }

        return inputStream;
    }

    /**
     * The result of delete is ignored, so a missing file is not treated as an error.
     */
    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Works in two passes. First it deletes every entry in the cache folder older than
     * MAX_CACHE_DURATION. Then, if the cache is larger than MAX_CACHE_SIZE or free space is
     * smaller than it, it deletes files from QAdCacheFileUtils.getCacheFiles in the order returned
     * until both checks pass.
     */
    public static void updateCacheFiles() {
        String cacheDir = QAdFileManager.getCacheDir();
        if(cacheDir == null) {
            return;
        }

        File dir = new File(cacheDir);
        if(!dir.exists()) {
            return;
        }

        File[] files = dir.listFiles();
        long currentTime = System.currentTimeMillis();
        if(files != null){
            for(File file : files){
                if(file != null && currentTime - file.lastModified() > QAdFileManager.MAX_CACHE_DURATION) {
                    file.delete();
                }
            }
        }

        long availableSize = QAdCacheFileUtils.getAvailableSize();
        long sizeCache = QAdCacheFileUtils.getCacheSize(QAdFileManager.getCacheDir());
        StringBuilder builder = StringOptimizer.obtainStringBuilder().
                append("availableSize: ").append(availableSize).append(" cacheSize: ").
                append(sizeCache);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d("QAdFileManager", builder.toString());
        if(sizeCache <= QAdFileManager.MAX_CACHE_SIZE && availableSize >= QAdFileManager.MAX_CACHE_SIZE) {
            return;
        }
        else {
            File[] cacheFiles = QAdCacheFileUtils.getCacheFiles(QAdFileManager.getCacheDir());
            if(cacheFiles == null) {
                return;
            }
            else{
                for(File cacheFile : cacheFiles){
                    if(cacheFile != null) {
                        StringBuilder deletedBuilder = StringOptimizer.obtainStringBuilder().
                                append("file deleted: ").append(cacheFile.getName());
                        StringOptimizer.recycleStringBuilder(deletedBuilder);
                        QAdLog.d("QAdFileManager", deletedBuilder.toString());
                        // The running total is lowered by each deleted file's length instead of
                        // measuring the folder again.
                        sizeCache -= cacheFile.length();
                        cacheFile.delete();
                    }

                    if(sizeCache <= QAdFileManager.MAX_CACHE_SIZE && availableSize >= QAdFileManager.MAX_CACHE_SIZE) {
                        break;
                    }
                }
            }
        }

        return;
    }

    public static boolean validateFile(String path, String localMd5) {
        return QAdFileManager.validateFile(path, localMd5, null);
    }

    /**
     * A non-null serverMd5 is compared in place of the file's hash, so the file is not read. An
     * empty localMd5 counts as valid with no check, and a null path counts as invalid. The
     * comparison ignores case, and on a mismatch the file is deleted, so a failed check also
     * removes the bad download.
     */
    public static boolean validateFile(String path, String localMd5, String serverMd5) {
        boolean md5Info = false;

        if(path != null) {
            if(TextUtils.isEmpty(localMd5)) {
                QAdLog.w("QAdFileManager", "validate file succeed but md5 is null");
                md5Info = true;
            }else{
                File file = new File(path);
                String fileMd5 = serverMd5;
                if(fileMd5 == null){
                    fileMd5 = PauseAdUtils.getFileMD5(file);
                }

                if(fileMd5 != null && localMd5.equalsIgnoreCase(fileMd5)) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("validate file succeed: ").append(path);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d("QAdFileManager", builder.toString());
                    md5Info = true;
                }
                else{
                    file.delete();
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("validate file failed: ").append(path).
                            append(" md5 result is ").append(fileMd5).append(", not ").append(localMd5);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d("QAdFileManager", builder.toString());
                }
            }
        }

        return md5Info;
    }

    /**
     * Decodes in two passes: getOptions reads only the bounds to choose a sample size, then the
     * stream is decoded with those options. A missing file, an out-of-memory error or an illegal
     * argument during decoding all give null.
     */
    public static Bitmap fromFileToBitmap(String filePath) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("fromFileToBitmap: ").append(filePath);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d("QAdFileManager", builder.toString());
        Bitmap bitmap = null;
        File file = new File(filePath);
        if(file.exists()){
            InputStream is = null;
                try {
                    BitmapFactory.Options opt = QAdFileManager.getOptions(filePath);
                    is = new BufferedInputStream(new FileInputStream(filePath));
                    bitmap = BitmapFactory.decodeStream(is, null, opt);
                } catch (OutOfMemoryError e) {
                } catch (IllegalArgumentException e) {
                } catch (FileNotFoundException e) {
                } finally {
                    if(is != null){
                        try {
                            is.close();
                        } catch (Exception e) {
                        }
                    }

                }
        }

        return bitmap;
    }

    /**
     * Returns null for an empty path. Otherwise it returns options ready for a full decode, with
     * inJustDecodeBounds set back to false.
     */
    private static BitmapFactory.Options getOptions(String path) {
        BitmapFactory.Options options = null;
        if(!TextUtils.isEmpty(path)){
            int targetWidth = QAdFileManager.deviceWidth(QADUtilsConfig.getAppContext());
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inMutable = true;
            InputStream is = null;
            try {
                is = new FileInputStream(path);
                // FileInputStream does not support mark, so it is wrapped in an 8 KB
                // BufferedInputStream before decoding.
                if(!is.markSupported()){
                    is = new BufferedInputStream(is, 8 * 1024);
                }

                BitmapFactory.decodeStream(is, null, options);
            } catch (Exception e) {
                QAdLog.e("QAdFileManager", e.getMessage());
            } finally {
                if(is != null){
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Example: a 4000-pixel-wide image on a 1080-pixel screen. 4000 > 1080 gives sample
            // size 2 and target 2160, 4000 > 2160 gives 3 and target 4320, and the loop stops at
            // 3. If the bounds read failed, the sample size is left at its default.
            if(options.outHeight > 0 && options.outWidth > 0){
                options.inSampleSize = 1;
                // grow the sample size by one for each doubling of the device width
                while(targetWidth > 0 && options.outWidth > targetWidth){
                    options.inSampleSize++;
                    targetWidth <<= 1;
                }
            }
            options.inJustDecodeBounds = false;
        }

        return options;
    }

    /**
     * Returns the screen width in pixels, or 0 if the context is null or the lookup throws. A
     * width of 0 keeps getOptions from downsampling.
     */
    private static int deviceWidth(Context context){
        int width = 0;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable e) {
        }
        return width;
    }

    /**
     * Receives a failed HTTP fetch, with the exception and the status code, or -1 if no status was
     * read.
     */
    public interface FetcherEventListener {
        void httpResponseError(Exception exception,int responseCode);
    }

}
