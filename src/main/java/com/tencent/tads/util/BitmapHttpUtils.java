/*
 * Decodes an image file into a Bitmap, scaled down by a power-of-two sample size so it stays near
 * target dimensions read from TadUtil. loadBitmap first reads only the image bounds and asks
 * calculateInSampleSize for a factor. It then reopens the file and decodes the pixels with that
 * factor. Out-of-memory, illegal-argument and missing-file failures return null instead of
 * throwing, and the finally block closes any stream still open.
 */
package com.tencent.tads.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.qqlive.qadcore.network.AdCoreHttpUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BitmapHttpUtils extends AdCoreHttpUtils {

    /**
     * from file path to bitmap mPath: 文件绝对路径名
     */
    public static Bitmap loadBitmap(String mPath) {
        Bitmap bitmap = null;
        boolean isFileExists = false;
        // A missing file skips decoding entirely and leaves bitmap null, but the result is still
        // logged below.
        isFileExists = new File(mPath).exists();
        if (isFileExists) {
            BufferedInputStream bis = null;
            try {
                // The target size comes from TadUtil.pendingCount and TadUtil.retryCount. If
                // either is zero or negative, the bounds pass is skipped and inSampleSize stays 1,
                // so the image decodes at full size.
                int screenWidth = TadUtil.pendingCount;
                int screenHeight = TadUtil.retryCount;
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = 1;
                if (screenWidth > 0 && screenHeight > 0) {
                    // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight
                    // without allocating pixels, and calculateInSampleSize needs those values.
                    option.inJustDecodeBounds = true;
                    bis = new BufferedInputStream(new FileInputStream(mPath));
                    BitmapFactory.decodeStream(bis, null, option);
                    option.inSampleSize =
                                    calculateInSampleSize(option, screenWidth, screenHeight);
                }

                StringBuilder builder =
                                StringOptimizer.obtainStringBuilder()
                                                .append("fromFileToBitmap, screenWidth: ")
                                                .append(screenWidth)
                                                .append(", screenHeight: ")
                                                .append(screenHeight)
                                                .append(", imSampleSize: ")
                                                .append(option.inSampleSize);
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d("AdHttpUtils", builder.toString());
                // close the stream used for reading the bounds before reopening the file
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e1) {
                    }
                    bis = null;
                }
                // A fresh stream is opened because the bounds pass has already consumed the first
                // one.
                bis = new BufferedInputStream(new FileInputStream(mPath));
                option.inJustDecodeBounds = false;
                option.inDither = false;
                bitmap = BitmapFactory.decodeStream(bis, null, option);
            } catch (OutOfMemoryError e) {
                return bitmap;
            } catch (IllegalArgumentException e) {
                return bitmap;
            } catch (FileNotFoundException e) {
                return bitmap;
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e1) {
                    }
                }
            }
        }
        StringBuilder builder =
                        StringOptimizer.obtainStringBuilder()
                                        .append("fromFileToBitmap, mPath: ")
                                        .append(mPath)
                                        .append(", bitmap: ")
                                        .append(bitmap)
                                        .append(", isFileExists: ")
                                        .append(isFileExists);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("AdHttpUtils", builder.toString());
        return bitmap;
    }

    /**
     * Doubles the factor while both half-dimensions, divided by it, still exceed the request.
     * Example: a 4000x3000 image with request 1000x700 gives halves 2000 and 1500. At factor 1,
     * 1500>700 and 2000>1000, so the factor becomes 2. Then 1000>1000 fails and 2 is returned,
     * decoding to 2000x1500.
     */
    private static int calculateInSampleSize(
                    BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // A null options object or a non-positive request disables scaling by returning 1.
        if (options == null || reqWidth <= 0 || reqHeight <= 0) {
            return 1;
        }

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        StringBuilder builder =
                        StringOptimizer.obtainStringBuilder()
                                        .append("calculateInSampleSize, imageWidth: ")
                                        .append(imageWidth)
                                        .append(", imageHeight: ")
                                        .append(imageHeight)
                                        .append(", reqWidth: ")
                                        .append(reqWidth)
                                        .append(", reqHeight: ")
                                        .append(reqHeight);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d("AdHttpUtils", builder.toString());

        int inSampleSize = 1;
        // An image already within the request in both dimensions keeps factor 1.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            int halfHeight = imageHeight / 2;
            int halfWidth = imageWidth / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
