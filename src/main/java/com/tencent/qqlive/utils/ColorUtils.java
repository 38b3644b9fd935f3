/*
 * Converts color resource ids and color strings into packed ARGB ints, and splits or rebuilds
 * their channels. The string parsers trim the input and pass it to Color.parseColor. They fall
 * back to a default or backup value instead of throwing, and parse errors are only logged. Every
 * string overload ends up in parseColor(String, int).
 */
package com.tencent.qqlive.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;

/**
 * 颜色工具类
 * Color 代表ARGB 颜色，如0xFFFF0000代表不透明的红色
 */
public class ColorUtils {
    private static final String TAG = ColorUtils.class.getSimpleName();
    public static int INVALID = Integer.MAX_VALUE;

    public static int getColor(@ColorRes int color) {
        // Resolves through the app-wide context held by UtilsConfig rather than through a caller's
        // context.
        return UtilsConfig.getAppContext().getResources().getColor(color);
    }

    public static int getColor(@ColorRes int color, Context context) {
        return context.getResources().getColor(color);
    }

    /**
     * 判断给定颜色是否有效
     * @param color 例如"#ff00AF"
     * @return true表示有效，false表示无效
     */
    public static boolean isValid(String color) {
        boolean valid = false;
        try {
            // A null or empty string gives false without logging. Whitespace-only input passes
            // this check, but it trims to "", so parseColor throws and the result stays false.
            if (!TextUtils.isEmpty(color)) {
                Color.parseColor(color.trim());
                valid = true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return valid;
    }

    /**
     * 根据#！AARRGGBB 解析颜色，如 0xFFFF0000 代表不透明的红色
     *
     * @param color 例如：#A020F0
     * @return 对应的颜色值，解析失败返回0
     */
    public static int parseColor(String color) {
        return parseColor(color, 0);
    }

    /**
     * A null or empty string returns defaultColor silently; an unparseable string is logged and
     * also returns defaultColor.
     */
    public static int parseColor(String color, int defaultColor) {
        int colorValue = defaultColor;
        try {
            if (!TextUtils.isEmpty(color)) {
                colorValue = Color.parseColor(color.trim());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return colorValue;
    }

    public static int parseColor(String color, String backupColor) {
        int colorValue = parseColor(color);
        // The fallback is chosen by the result 0, so a primary that parses to "#00000000" also
        // switches to backupColor. A backup that fails to parse yields 0.
        return ((colorValue == 0) && !TextUtils.isEmpty(backupColor)) ? parseColor(backupColor) : colorValue;
    }

    /**
     * 根据#！AARRGGBB 解析颜色，如 0xFFFF0000 代表不透明的红色
     *
     * @param color 例如：#A020F0
     * @param alpha 为透明度 0.0-1.0 颜色取值 0-255
     * @return 对应的颜色值，解析失败时使用defaultColor的RGB
     */
    public static int parseColor(String color, float alpha, int defaultColor) {
        // Only the RGB of the parsed or default color is kept, and its alpha is replaced. For
        // example, "#80A020F0" with alpha 0.5 gives red 0xA0, green 0x20, blue 0xF0 and alpha
        // (int)(255*0.5)=127, producing 0x7FA020F0.
        int rgb = parseColor(color, defaultColor);
        int red = 0xFF & (rgb >> 16);
        int green = 0xFF & (rgb >> 8);
        int blue = 0xFF & (rgb);
        // Unlike getColorWithAlpha, this alpha is not clamped, so the caller keeps it within
        // 0.0-1.0.
        int newAlpha = (int)(0xFF * alpha);
        return Color.argb(newAlpha, red, green, blue);
    }

    /**
     * 获取 argb 颜色值
     */
    public static int getColorWithAlpha(float alpha, int rgb) {
        // Truncates and then clamps to 0..255: 0.5 gives 127, and 1.2 gives 306, which becomes
        // 255.
        int a = Math.min(0xFF, Math.max(0, (int) (alpha * 0xFF)));
        // Any alpha already in rgb is dropped by the mask. The addition acts like OR because the
        // shifted alpha and the 24 RGB bits never overlap.
        return (a << 24) + (rgb & 0x00FFFFFF);
    }


    /**
     * Returns {red, green, blue}, each 0..255, with alpha ignored; for example, 0xFFA020F0 gives
     * {160, 32, 240}.
     */
    public static int[] getRGB(int i) {
        int[] iReturn = new int[3];
        iReturn[0] = (i & 0x00FF0000) >> 16;
        iReturn[1] = (i & 0x0000FF00) >> 8;
        iReturn[2] = (i & 0x000000FF);
        return iReturn;
    }

}
