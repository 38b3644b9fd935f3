/*
 * Screen-size, density and bitmap-geometry helpers. The three display methods read the current
 * Application's DisplayMetrics and return 0 when the context, resources or metrics are null.
 * calculateInSampleSize picks a power-of-two decode divisor. getSrcRect computes the source
 * rectangle for an aspect-preserving crop, which ShapedDrawable uses when squaring a bitmap.
 * copyBitmap redraws a bitmap into a new one.
 */
package com.tencent.qqlive.imagelib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.tencent.qqlive.utils.AndroidUtils;

public class UIUtils {

    public static int getScreenWidth() {
        int screenWidth = 0;
        Context context = AndroidUtils.getCurrentApplication();
        if (null != context) {
            Resources resources = context.getResources();
            if (null != resources) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (null != displayMetrics) {
                    screenWidth = displayMetrics.widthPixels;
                }
            }
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        int screenHeight = 0;
        Context context = AndroidUtils.getCurrentApplication();
        if (null != context) {
            Resources resources = context.getResources();
            if (null != resources) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (null != displayMetrics) {
                    screenHeight = displayMetrics.heightPixels;
                }
            }
        }
        return screenHeight;
    }

    public static int dip2px(int dip) {
        int pixel = 0;
        Context context = AndroidUtils.getCurrentApplication();
        if (null != context) {
            Resources resources = context.getResources();
            if (null != resources) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (null != displayMetrics) {
                    // Adding 0.5 before the int cast rounds positive results to nearest: 10 dip at
                    // density 2.75 gives 27.5 + 0.5 = 28 px. The cast truncates toward zero, so
                    // negative inputs do not round the same way.
                    pixel = (int) (dip * displayMetrics.density + 0.5f);
                }
            }
        }
        return pixel;
    }


    /**
     * 按比例缩放
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Stays 1 when either requested size is zero or negative, or when the image already fits
        // both.
        int inSampleSize = 1;

        if (reqHeight > 0 && reqWidth > 0 && (height > reqHeight || width > reqWidth)) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Rect getSrcRect(Bitmap bmp, float width, float height) {
        return getSrcRect(bmp, width, height, 0, 0);
    }

    /**
     * 按比例裁剪
     *
     * @param baseXAxis 横向裁剪基轴：1 保留右侧，2 保留左侧，其他居中
     * @param baseYAxis 纵向裁剪基轴：1 保留底部，2 保留顶部，其他居中
     */
    public static Rect getSrcRect(Bitmap bmp, float width, float height, int baseXAxis, int baseYAxis) {
        // The axis with the larger bitmap-to-target ratio is trimmed so the kept region has the
        // target aspect ratio, and the other axis stays whole. Example: 400x200 cropped for
        // 100x100 gives scaleX 4, scaleY 2 and excess 400 - 2*100 = 200, so centred cropping
        // returns Rect(100, 0, 300, 200). Equal ratios take the height branch with zero excess and
        // return the full bitmap.
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        float scaleX = bmpWidth / width;
        float scaleY = bmpHeight / height;
        int sleft = 0, stop = 0, sright = bmpWidth, sbottom = bmpHeight;
        if (scaleX > scaleY) {
            float excess = bmpWidth - scaleY * width;
            if (baseXAxis == 1) {
                sleft = (int) excess;
            } else if (baseXAxis == 2) {
                sright -= (int) excess;
            } else {
                sleft = (int) (excess / 2.0f);
                sright -= sleft;
            }
        } else {
            float excess = bmpHeight - scaleX * height;
            if (baseYAxis == 1) {
                stop = (int) excess;
            } else if (baseYAxis == 2) {
                sbottom -= (int) excess;
            } else {
                stop = (int) (excess / 2.0f);
                sbottom -= stop;
            }
        }
        return new Rect(sleft, stop, sright, sbottom);
    }


    public static boolean isValidBitmap(final Bitmap bitmap) {
        // A recycled bitmap cannot be drawn, so it counts as invalid just like null.
        return bitmap != null && !bitmap.isRecycled();
    }


    public static Bitmap copyBitmap(final Bitmap bitmap) {
        Bitmap resultBitmap = null;
        // The copy has the source's size and is ARGB_8888 whatever the source config. The source
        // is drawn at the origin with no paint.
        Bitmap bitmapTemp = Bitmap.createBitmap(bitmap.getWidth(), (bitmap.getHeight()), Bitmap.Config.ARGB_8888);
        if (bitmapTemp != null) {
            Canvas canvasTemp = new Canvas(bitmapTemp);
            canvasTemp.drawBitmap(bitmap, 0, 0, null);
            resultBitmap = bitmapTemp;
        }
        return resultBitmap;
    }

}
