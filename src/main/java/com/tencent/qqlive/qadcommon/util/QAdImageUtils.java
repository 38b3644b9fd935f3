package com.tencent.qqlive.qadcommon.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;

import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Picks a secondary color from a bitmap by building a 5-bit-per-channel color histogram.
 */
public class QAdImageUtils {

    // Maximum number of pixels sampled when picking colors
    private static final int MAX_PICK_COLOR_SIZE = 25600;

    /**
     * Generate the subdominant color for the provided Bitmap
     */
    public static int getImageSubDominantColor(Bitmap bmp) {
        // Returned for a null or recycled bitmap, or when no swatch passes the filters.
        int subdominantColor = 0xFF63606C;
        if (bmp == null || bmp.isRecycled()) {
            return subdominantColor;
        }
        // Scale the bitmap down, as we don't need high details for the palette
        final Bitmap bitmap = scaleBitmapDown(bmp);

        final int numPixels = bitmap.getWidth() * bitmap.getHeight();
        // Guards the division below against a zero-pixel bitmap.
        final int populationBase = numPixels <= 0 ? 1 : numPixels;
        final int[] pixels = getPixelsFromBitmap(bitmap);
        // The total pixel count is passed as highestPopulation, so the 1% cutoff is relative to
        // the whole image.
        final ArrayList<Palette.Swatch> swatches = generateSwatchList(pixels, numPixels);

        //if bitmap is a different object, then bitmap is only a resized copy so it needs to be recycled
        if (bitmap != bmp && !AndroidUtils.hasHoneycomb()) {
            bitmap.recycle();
        }

        // Sort swatches by population, most frequent first
        Collections.sort(swatches, new Comparator<Palette.Swatch>() {
            @Override
            public int compare(Palette.Swatch lhs, Palette.Swatch rhs) {
                // Subtraction cannot overflow because populations are non-negative pixel counts.
                return rhs.getPopulation() - lhs.getPopulation();
            }
        });
        
        for (int i = 0; i < swatches.size(); i++) {
            // A swatch covering 95% or more of the image is skipped, e.g. 24400/25600 ≈ 0.953.
            double scale = (swatches.get(i).getPopulation() * 1.0) / populationBase;
            if (scale >= 0.95) {
                continue;
            }
            float[] hsl = swatches.get(i).getHsl();
            // Rejects saturation above 0.9 and lightness outside 0.2–0.75.
            if (hsl[1] > 0.9 || hsl[2] > 0.75 || hsl[2] < 0.2){
                continue;
            }
            QAdLog.d("ImageColor", String.format("Result Color=%s", String.format("#%06X", (0xFFFFFF & swatches.get(i).getRgb()))));
            return swatches.get(i).getRgb();
        }
        return subdominantColor;
    }

    /**
     * Scale the bitmap down if needed
     */
    private static Bitmap scaleBitmapDown(Bitmap bitmap) {
        double scaleRatio = -1;

        final int area = bitmap.getWidth() * bitmap.getHeight();
        // The ratio is the square root of the area ratio, applied to each side. Example: 400x400 = 160000
        // gives 0.4, so the result is 160x160 = 25600 pixels, at the cap.
        if (area > MAX_PICK_COLOR_SIZE) {
            scaleRatio = Math.sqrt((double) MAX_PICK_COLOR_SIZE / (double) area);
        }

        if (scaleRatio <= 0) {
            // Scaling is not needed
            return bitmap;
        }

        return Bitmap.createScaledBitmap(bitmap,
                (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                (int) Math.ceil(bitmap.getHeight() * scaleRatio), false);
    }

    private static int[] getPixelsFromBitmap(Bitmap bitmap) {
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int[] pixels = new int[bitmapWidth * bitmapHeight];
        bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return pixels;
    }

    /**
     * Build color swatches from the quantized pixel histogram
     */
    @NonNull
    private static ArrayList<Palette.Swatch> generateSwatchList(final int[] pixels, int highestPopulation) {
        // Now go through all of the pixels and build color frequency counts
        int temp;
        // 32768 buckets, one for each 15-bit quantized color.
        final int[] hist = new int[1 << (3 * 5)];

        for (int i = 0; i < pixels.length; i++) {
            temp = quantizeFromRgb888(pixels[i]);
            // Overwrites the caller's array in place with quantized values.
            pixels[i] = temp;
            // Increase the population
            hist[temp]++;
        }

        // Now let's remove any colors which appear in less than 1% of the image
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0 && ((double) hist[color] / highestPopulation) < 0.01) {
                // If we hit a color with less than 1% population, we remove it
                hist[color] = 0;
            }
        }

        // Count the number of distinct colors
        int distinctColorCount = 0;
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0) {
                distinctColorCount++;
            }
        }

        // Now lets go through create an array consisting of only distinct colors
        final int[] colors = new int[distinctColorCount];
        int distinctColorIndex = 0;
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0) {
                colors[distinctColorIndex++] = color;
            }
        }

        // Now lets generate the swatches as an array
        final ArrayList<Palette.Swatch> swatches = new ArrayList<>();
        for (int color : colors) {
            swatches.add(new Palette.Swatch(approximateToRgb888(color), hist[color]));
        }
        return swatches;
    }

    /**
     * Quantizes a RGB888 value to a word width of 5 bits per channel.
     * @param rgb888Color the RGB888 color to convert. Top 8 bits are ignored.
     * @return Quantized color.
     */
    private static int quantizeFromRgb888(int rgb888Color) {
        int r = modifyWordWidth(Color.red(rgb888Color), 8, 5);
        int g = modifyWordWidth(Color.green(rgb888Color), 8, 5);
        int b = modifyWordWidth(Color.blue(rgb888Color), 8, 5);
        // Layout is 5 bits each of r, g, b. Example: (255,128,0) becomes r=31, g=16, b=0, which
        // packs to 31<<10 | 16<<5 = 32256.
        return r << (5 + 5) | g << 5 | b;
    }

    /**
     * Approximates a color from a quantized color to a RGB888 color.
     * @param quantizedColor a quantized color.
     * @return A RGB888 color.
     */
    private static int approximateToRgb888(int quantizedColor) {
        return approximateToRgb888(quantizedRed(quantizedColor), quantizedGreen(quantizedColor),
                quantizedBlue(quantizedColor));
    }

    /**
     * Approximates a color from a quantized color space to a RGB888 color space.
     * @param r red color value.
     * @param g green color value.
     * @param b blue color value.
     * @return A RGB888 color.
     */
    private static int approximateToRgb888(int r, int g, int b) {
        return Color.rgb(modifyWordWidth(r, 5, 8),
                modifyWordWidth(g, 5, 8),
                modifyWordWidth(b, 5, 8));
    }

    /**
     * @param quantizedColor a quantized color.
     * @return red component of the quantized color.
     */
    private static int quantizedRed(int quantizedColor) {
        return (quantizedColor >> (5 + 5)) & ((1 << 5) - 1);
    }

    /**
     * @param quantizedColor a quantized color.
     * @return green component of a quantized color.
     */
    private static int quantizedGreen(int quantizedColor) {
        return (quantizedColor >> 5) & ((1 << 5) - 1);
    }

    /**
     * @param quantizedColor a quantized color.
     * @return blue component of a quantized color.
     */
    private static int quantizedBlue(int quantizedColor) {
        return quantizedColor & ((1 << 5) - 1);
    }

    private static int modifyWordWidth(int value, int currentWidth, int targetWidth) {
        final int newValue;
        if (targetWidth > currentWidth) {
            // If we're approximating up in word width, we'll shift up
            newValue = value << (targetWidth - currentWidth);
        } else {
            // Else, we will just shift and keep the MSB
            newValue = value >> (currentWidth - targetWidth);
        }
        // Masks to the target width. Widening 5 to 8 bits leaves the low 3 bits zero: 31 becomes
        // 248.
        return newValue & ((1 << targetWidth) - 1);
    }

}
