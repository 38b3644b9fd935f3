/*
 * Computes status-bar height, dp-to-pixel conversion and a device-based immersive-mode decision,
 * caching each in static fields. The static initializer flags two specific manufacturer-model
 * pairs for a compat mode in which the status-bar height is not density-scaled. getStatusBarHeight
 * reads the platform status_bar_height dimension and scales it by the ratio of displayMetrics'
 * density to the context's density. It recomputes only when that ratio changes or nothing is
 * cached. getImmersiveMode returns 0 or 1 from OS level and device checks and caches the answer
 * for the process.
 */
package com.tencent.hybrid.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.caster.lib.StringOptimizer;

public class ImmersiveUtils {
    public static String TAG = "ImmersiveUtils";
    public static int translucentFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * -1 means not computed yet; getImmersiveMode stores 0 or 1 here.
     */
    public static int cachedNotch = -1;
    public static boolean needsCompatMode = false;
    public static boolean enabled = true;
    /**
     * A negative value means not read yet; it is filled lazily from the system resources.
     */
    private static float densityScale = -1;
    private static int cachedNavBarHeight = -1;
    private static int cachedStatusBarOffset = -1;
    private static int cachedStatusBarHeight = 0;

    static {
        StringBuilder sb = StringOptimizer
                .obtainStringBuilder()
                .append(Build.MANUFACTURER)
                .append("-")
                .append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(sb);
        String modelName = sb.toString();
        // The manufacturer-model match ignores case; only these two exact pairs turn on compat
        // mode.
        if (modelName.equalsIgnoreCase("smartisan-sm705")) {
            needsCompatMode = true;
        }

        if (modelName.equalsIgnoreCase("Xiaomi-MI NOTE Pro")) {
            needsCompatMode = true;
        }
    }

    /**
     * Starts at -1, so the first getStatusBarHeight call registers a change unless the ratio is
     * exactly -1.
     */
    private static float lastDensityRatio = -1;

    public static int getStatusBarHeight(Context context) {
        float currentDensityRatio = displayMetrics.density / context.getResources().getDisplayMetrics().density;
        // True when the ratio differs from the last seen one by more than 1e-8; this forces a
        // fresh read below.
        boolean densityScaleEqual = (Math.abs(lastDensityRatio - currentDensityRatio) > 1e-8f);
        if (densityScaleEqual) {
            lastDensityRatio = currentDensityRatio;
        }

        int statusBarHeight;

        // Recomputes when nothing is cached (0) or when the ratio has changed. A device whose
        // dimension lookup yields 0 keeps 0 cached and recomputes on every call.
        if (cachedStatusBarHeight == 0 || densityScaleEqual) {
            statusBarHeight = 0;
            Resources resources = context.getResources();
            // Looks up the platform dimension by name; an id of 0 means it is absent.
            int resourceID = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceID > 0)
                statusBarHeight = resources.getDimensionPixelSize(resourceID);

            // Caches the raw dimension here; when it is scaled below, the cache is updated to the
            // scaled value so later calls that hit the cache return the same height.
            cachedStatusBarHeight = statusBarHeight;

            // In compat mode the raw pixel size is returned unscaled, or 0 if the dimension is
            // missing.
            if (!needsCompatMode) {
                if (statusBarHeight <= 0) {
                    // Without a system value, falls back to 25dp scaled by the ratio, with a
                    // non-positive ratio counted as 1. This fallback result is not cached.
                    statusBarHeight = dpToPx(25.0f * (lastDensityRatio <= 0 ? 1.0f : lastDensityRatio));
                } else {
                    // For example, a raw 72px with ratio 1.0 gives ceil(72.5) = 73, and that
                    // scaled value replaces the cached raw one.
                    statusBarHeight = (int) Math.ceil((statusBarHeight * (lastDensityRatio <= 0 ? 1.0f : lastDensityRatio)) + 0.5f);
                    cachedStatusBarHeight = statusBarHeight;
                }
            }
        } else {
            statusBarHeight = cachedStatusBarHeight;
        }

        return statusBarHeight;
    }

    public static float getDensityScale() {
        if (densityScale < 0) {
            // Uses the system resources' density, not any app context's, and keeps it for the rest
            // of the process.
            densityScale = Resources.getSystem().getDisplayMetrics().density;
        }
        return densityScale;
    }

    public static int dpToPx(float dp) {
        // For example, at density 2.75, 25dp becomes round(68.75) = 69.
        return Math.round(getDensityScale() * dp);
    }

    public static int getImmersiveMode() {
        int mode = 0;

        // A result from an earlier call is returned without re-checking the device.
        if (cachedNotch != -1) {
            return cachedNotch;
        }

        // Mode 0 is returned for API levels below 19, for model PH-1, for manufacturers ending in
        // BBK, for VIVO or OPPO below API 20, and for OPPO-3007. Every other device gets 1.
        if (Build.VERSION.SDK_INT < 19) {
            mode = 0;
            cachedNotch = mode;
            return mode;
        }

        if (TextUtils.equals(Build.MODEL, "PH-1")) {
            mode = 0;
            cachedNotch = mode;
            return mode;
        }

        // The manufacturer is upper-cased before the suffix checks, so those ignore case, while
        // Build.MODEL keeps its own case in the combined name.
        String modelManufacturer = Build.MANUFACTURER.toUpperCase();
        StringBuilder sb = StringOptimizer
                .obtainStringBuilder()
                .append(modelManufacturer)
                .append("-")
                .append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(sb);
        String modelName = sb.toString();
        if (modelManufacturer.endsWith("BBK")
                || ((modelManufacturer.endsWith("VIVO") || modelManufacturer.endsWith("OPPO")) && Build.VERSION.SDK_INT < 20)
                || modelName.equals("OPPO-3007")) {
            mode = 0;
            cachedNotch = mode;
            return mode;
        }
        mode = 1;
        cachedNotch = mode;
        return mode;
    }
}
