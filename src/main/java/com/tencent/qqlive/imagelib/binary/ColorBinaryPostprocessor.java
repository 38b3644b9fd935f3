/*
 * Turns a mutable bitmap gray in place, as a Fresco postprocessor shared through one lazily
 * created instance. process reads the weights from ImageLibConfig and stops if they are null or
 * the NO_OP instance. Otherwise it copies every pixel into an int array and replaces each one with
 * the weighted sum of its channels, clamped and with alpha kept. It then writes the array back to
 * the bitmap. Exceptions from getPixels or setPixels are logged instead of thrown.
 */
package com.tencent.qqlive.imagelib.binary;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.ImageLibConfig;

public class ColorBinaryPostprocessor extends BasePostprocessor {

    private static final String TAG = "ColorBinaryPostprocessor";

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches this class, and
     * class initialization makes that creation thread-safe.
     */
    private static class ColorBinaryHolder {
        private static ColorBinaryPostprocessor INSTANCE = new ColorBinaryPostprocessor();
    }

    private ColorBinaryPostprocessor() {
    }

    public static ColorBinaryPostprocessor getInstance() {
        return ColorBinaryHolder.INSTANCE;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void process(Bitmap bitmap) {
        // setPixels cannot write to recycled or immutable bitmaps, so those are left untouched.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }

        ColorBinaryOffset offset = ImageLibConfig.getConfig().getColorBinaryOffset();
        if (!useColorBinary(offset)) {
            return;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // The array holds one int per pixel, row by row with stride w, so pixel (x, y) sits at
        // index y * w + x; for example, with w = 4, pixel (1, 2) is at index 9.
        int[] pixels = new int[w * h];
        try{
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        }catch (Exception e){
            StringBuilder temp=StringOptimizer.obtainStringBuilder();
            temp.append("bitmap.getPixels err : ").append(Log.getStackTraceString(e));
            StringOptimizer.recycleStringBuilder(temp);
            com.tencent.qqlive.log.Log.i(TAG,temp.toString());
        }
        // Weighted sum of the color channels, written back as a gray value keeping alpha
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; ) {
                int pixel = pixels[y * w + x];
                int r = (pixel & 0x00FF0000) >> 16;
                int g = (pixel & 0x0000FF00) >> 8;
                int b = (pixel & 0x000000FF);
                // With weights 0.3, 0.59 and 0.11 and a pixel of r=200, g=100, b=50, the sum is 60
                // + 59 + 5.5 = 124.5, which the cast truncates to 124.
                int gray = (int) (r * offset.redOffset + g * offset.greenOffset + b * offset.blueOffset);

                // The sum is clamped to 0..255, so a sum of 300 becomes 255.
                gray = Math.max(0, Math.min(255, gray));
                // The alpha byte is copied from the source pixel and gray fills all three color
                // bytes, so gray 124 (0x7C) with alpha 0xFF gives 0xFF7C7C7C.
                pixels[y * w + x] = (pixel & 0xFF000000) | (gray << 16) | (gray << 8) | gray;
                x++;
            }
        }
        try {
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (Exception e){
            StringBuilder temp=StringOptimizer.obtainStringBuilder();
            temp.append("bitmap.setPixels err : ").append(Log.getStackTraceString(e));
            StringOptimizer.recycleStringBuilder(temp);
            com.tencent.qqlive.log.Log.i(TAG,temp.toString());
        }

    }

    /**
     * Reads the offset currently set in ImageLibConfig, the same source that process reads.
     */
    public boolean useColorBinary() {
        return useColorBinary(ImageLibConfig.getConfig().getColorBinaryOffset());
    }

    public boolean useColorBinary(ColorBinaryOffset offset) {
        // Only identity with NO_OP or a null offset turns processing off; the weight values
        // themselves are never checked.
        return offset != null && offset != ColorBinaryOffset.NO_OP;
    }

}
