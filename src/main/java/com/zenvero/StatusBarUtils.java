/*
 * Computes and caches the status bar height in pixels, converts dp to pixels using the system
 * display density, and decides once whether dark status bar icons are supported. Device identity
 * is built as manufacturer and model joined by a hyphen. This happens in the static initializer,
 * which flags devices whose platform height is used unscaled, and again in the support check.
 */
package com.zenvero;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.caster.lib.StringOptimizer;

/**
 *
 * 沉浸式状态栏工具类
 */
public class StatusBarUtils {
    public static String TAG = "ImmersiveUtils";

    // 缩放系数
    private static float densityScale = -1;

    // 状态栏高度缓存
    private static int cachedStatusBarHeight = 0;
    // 上次缩放系数记录
    private static float lastDensityRatio = -1;

    // 判断当前系统是否支持状态栏黑色字体
    public static int lightStatusBarSupport = -1;


    /**
     * getStatusBarHeight divides this object's density by the context's density, so the height
     * scale depends on what is stored here.
     */
    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * 是否是特殊机型
     */
    public static boolean isSpecialDevice = false;
    static {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(Build.MANUFACTURER)
            .append("-").append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String device = stringBuilder.toString();
        // Compared case-insensitively, so manufacturer and model casing don't matter.
        if(device.equalsIgnoreCase("smartisan-sm705")){
            isSpecialDevice = true;
        }
        if(device.equalsIgnoreCase("Xiaomi-MI NOTE Pro")){
            isSpecialDevice = true;
        }
    }

    /**
     * The cached height is reused only while it is non-zero and the density ratio has moved by no
     * more than 1e-8. lastDensityRatio starts at -1, so the first call always computes. A result
     * of 0 is never served from the cache and is recomputed on the next call.
     */
    public static int getStatusBarHeight(Context context){
        float scale = displayMetrics.density / context.getResources().getDisplayMetrics().density;
        // 缩放比例变化时需要重新计算
        boolean isScaleChange =  Math.abs(lastDensityRatio - scale) > 0.00000001f;

        if(isScaleChange){
            lastDensityRatio = scale;
        }
        
        // 计算实际状态栏高度
        if(cachedStatusBarHeight != 0 && !isScaleChange){
            return cachedStatusBarHeight;
        }
        Resources resources = context.getResources();
        int barHeight = 0;
        // Reads the platform's status_bar_height dimension. A missing resource gives id 0 and
        // leaves barHeight at 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            barHeight = resources.getDimensionPixelSize(resourceId);
        }
        // Flagged devices keep the platform value as it is, even when it is 0.
        if(isSpecialDevice){
            // 特殊机型直接使用系统提供的高度
        } else if(barHeight <= 0) {
            // 计算状态栏高度params的默认值(做下最坏的情况处理)
            float curScale = lastDensityRatio <= 0 ? 1 : lastDensityRatio;
            // Falls back to 25 dp scaled by the ratio. For example, ratio 1 at density 3 gives 75
            // px, and a ratio of zero or below counts as 1.
            barHeight = dpToPx(25 * curScale);
        }else{
            // 基于手机上实际的statusBar高度计算最终高度
            float scaleRatio = lastDensityRatio <= 0 ? 1 : lastDensityRatio;
            // Adds 0.5 and then rounds up, so an exact value still gains a pixel: 63 px at ratio 1
            // gives ceil(63.5) = 64.
            int legacyBarHeight = (int)Math.ceil(barHeight * scaleRatio + 0.5f);
            barHeight = legacyBarHeight;
        }
        cachedStatusBarHeight = barHeight;
        return barHeight;
    }

    /**
     * Uses the system resources' density, not any context's, and reads it only once, so later
     * density changes are not seen.
     */
    public static float getDensityScale() {
        if (densityScale < 0) {
            densityScale = Resources.getSystem().getDisplayMetrics().density;
        }
        return densityScale;
    }

    public static int dpToPx(float dpValue) {
        // Rounds to the nearest pixel: 25 dp at density 2.75 is 68.75, which gives 69.
        return Math.round(getDensityScale() * dpValue);
    }

    /**
     * Returns 1 if dark status bar icons are supported and 0 if not. The result is computed on the
     * first call and cached in lightStatusBarSupport, where -1 means not computed yet.
     */
    public static int isDarkStatusBarSupported() {
        if (lightStatusBarSupport != -1) {
            return lightStatusBarSupport;
        }

        // API 19 is KitKat; older systems and one specific model count as unsupported.
        if (Build.VERSION.SDK_INT < 19) {
            lightStatusBarSupport = 0;
        } else if (TextUtils.equals(Build.MODEL, "PH-1")) {
            lightStatusBarSupport = 0;
        } else {
            boolean supported = false;

            String manufacturerName = Build.MANUFACTURER.toUpperCase();
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(manufacturerName)
                .append("-").append(Build.MODEL);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            // The manufacturer is upper-cased before the suffix checks but the model is not, so
            // the manufacturer-model match is case-sensitive in its model part.
            String device = stringBuilder.toString();
            // BBK、SDK 20 以下的 VIVO 以及 OPPO-3007 不支持
            if (manufacturerName.endsWith("BBK")||
                    (manufacturerName.endsWith("VIVO") && Build.VERSION.SDK_INT < 20) ||
                    device.equals("OPPO-3007")) {
                supported = false;
            } else {
                supported = true;
            }
            lightStatusBarSupport = supported?1:0;
        }
        return lightStatusBarSupport;
    }
}
