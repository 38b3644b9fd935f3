/*
 * Static helpers for the image library's file work: choosing a storage root, writing a Bitmap to
 * disk as JPEG, announcing new files to the media scanner, reading a path's extension and checking
 * whether a Uri has a scheme the image pipeline can load. The four-argument saveBitmapFile
 * compresses the bitmap into the file and, when asked, calls notifFileAdd, which broadcasts the
 * path through the current Application. getFileRootPath asks isSDCardExist first to choose its
 * root.
 */
package com.tencent.qqlive.imagelib.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.facebook.common.util.UriUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.log.Log;
import com.tencent.qqlive.utils.AndroidUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 文件根路径
     */
    public static String getFileRootPath() {
        // There are four outcomes. If external storage is mounted, this returns the app's external
        // files dir with a trailing separator, or the public external storage root if that lookup
        // throws. Otherwise it returns the app cache dir with a separator, or the device data
        // directory if that lookup throws. The two fallbacks carry no trailing separator, so
        // callers should not assume one.
        String rootPath;
        if (isSDCardExist()) {
            try {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(AndroidUtils.getCurrentApplication().getExternalFilesDir("").getAbsolutePath()).append(File.separator);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                rootPath = stringBuilder.toString();
            } catch (Exception e) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getFileRootPath: ").append(e.getLocalizedMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.e(TAG, stringBuilder.toString(), e);
                rootPath = Environment.getExternalStorageDirectory().getPath();
            }
        } else {
            try {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append(AndroidUtils.getCurrentApplication().getCacheDir().getAbsolutePath()).append(File.separator);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                rootPath = stringBuilder.toString();
            } catch (Exception e) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("getFileRootPath: ").append(e.getLocalizedMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                Log.e(TAG, stringBuilder.toString(), e);
                rootPath = Environment.getDataDirectory().getPath();
            }
        }
        return rootPath;
    }

    /**
     * 判断記憶卡是否存在
     */
    public static boolean isSDCardExist() {
        // Any exception from the state query is printed and treated as absent. Only the exact
        // MEDIA_MOUNTED state counts, so read-only media also yields false.
        boolean sdCardExist = false;
        try {
            sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdCardExist;

    }

    /**
     * Broadcasts a media-scanner request for the file's Uri through the current Application so
     * gallery apps can index it. The file's existence is not checked.
     */
    public static void notifFileAdd(String filePath) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        AndroidUtils.getCurrentApplication().sendBroadcast(intent);
    }

    /**
     * 保存需要保存图片
     *
     * @param bmp      图片以Bitmap表示
     * @param filename filename文件 被处理图片最终存储地址
     * @param quality  quality 最终存储图片的质量
     */
    public static boolean saveBitmapFile(Bitmap bmp, String filename,
                                         int quality) {
        // Notifies the media scanner after a successful write.
        return saveBitmapFile(bmp, filename, quality, true);
    }

    /**
     * 保存需要保存图片
     * @param bmp 图片以Bitmap表示
     * @param filename filename文件 被处理图片最终存储地址
     * @param quality quality 最终存储图片的质量
     * @param notifyMedia 是否通知媒体库
     */
    public static boolean saveBitmapFile(Bitmap bmp, String filename,
                                         int quality, boolean notifyMedia) {
        // A null bmp returns false without touching the disk.
        boolean success = false;
        if (null != bmp) {
            // Only the upper bound is clamped, so a negative quality reaches compress unchanged.
            if (quality > 100) {
                quality = 100;
            }
            File file = new File(filename);
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                // The output is JPEG whatever extension filename carries.
                bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG,
                        quality, bos);
                bos.flush();
                if (notifyMedia) {
                    notifFileAdd(filename);
                }
                // success is set only after compress, flush and the optional broadcast all finish
                // without throwing.
                success = true;
            } catch (FileNotFoundException e) {
                // The stream could not be opened, so there is no partial file to remove.
                Log.e(TAG, e );
            } catch (Exception e) {
                // Any other failure deletes the partly written file. A failed delete is logged at
                // info level before the original error.
                if (null != file && !file.delete()) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append("delete file ").append(file.getPath()).append(" failed");
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.i(TAG, builder.toString());
                }
                Log.e(TAG, e);
            } finally {
                // Closing releases the already flushed file. Close errors are swallowed and never change
                // the returned result.
                if (null != bos) {
                    try {
                        bos.close();
                    } catch (IOException e1) {
                    }
                }
            }
        }

        return success;
    }

    //根据路径返回扩展名
    public static String getFileExtension(String path) {
        // Only '/' counts as a separator, and the result keeps the dot: "a/b/c.tar.gz" gives
        // ".gz". A name with no dot, such as "a/readme", returns the whole name "readme".
        String fileFullName = path.substring(path.lastIndexOf("/") + 1);
        if (fileFullName.contains(".")) {
            return fileFullName.substring(fileFullName.lastIndexOf("."));
        } else {
            return fileFullName;
        }
    }

    public static boolean isValidUri(Uri uri) {
        // True when the Uri falls in any of these UriUtil categories: network, local file,
        // content, asset, resource or data.
        return UriUtil.isNetworkUri(uri)
                || UriUtil.isLocalFileUri(uri)
                || UriUtil.isLocalContentUri(uri)
                || UriUtil.isLocalAssetUri(uri)
                || UriUtil.isLocalResourceUri(uri)
                || UriUtil.isDataUri(uri);
    }

}
