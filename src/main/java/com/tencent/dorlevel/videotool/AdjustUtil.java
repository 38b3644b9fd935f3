/*
 * Sorts the device screen used by the video editing pages into normal, notched or tall large
 * screen, and reports the real pixel size of the display. Screen width and height are read once
 * from ViewUtil when the class loads, and the height-to-width ratio is compared with 1.8.
 * getDeviceType runs the classification on its first call and caches the result in static fields
 * for later calls. getScreenSize reads the display metrics first and then tries the real size,
 * which wins when available.
 */
package com.tencent.dorlevel.videotool;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.utils.ContextUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.NotchUtils;
import com.tencent.dorlevel.utils.ViewUtil;

import kotlin.Pair;

/**
 * Desc: 在视频编辑相关页面，做一些全面屏适配方面的逻辑
 */
public final class AdjustUtil {
    private static final String TAG = "AdjustUtil";
    private static boolean hasChecked = false;
    private static AdjustType currentDeviceType = AdjustType.TYPE_NORMAL;
    /**
     * Example: 1080x2340 gives a ratio of about 2.17, which is over the threshold, while 1080x1920
     * gives about 1.78 and stays normal.
     */
    private static final float aspectThreshold = 1.8f;
    public static final AdjustUtil INSTANCE = new AdjustUtil();
    /**
     * These values are final statics computed at class load, so a later change in screen size or
     * orientation is not seen.
     */
    private static final int expectWidth = ViewUtil.INSTANCE.getScreenWidth();
    public static final double standardAspect = 16.0 / 9;
    /**
     * The 16:9 height for the current width, e.g. width 1080 gives 1920.
     */
    private static final int expectHeight = (int) (expectWidth * standardAspect);
    private static final int screenHeight = ViewUtil.INSTANCE.getScreenHeight();

    /**
     * The ratio is height over the screen width, since expectWidth is that width.
     */
    private static final float screenRatio = ((screenHeight * 1F) / expectWidth);

    private AdjustUtil() {}

    public enum AdjustType {
        TYPE_NORMAL,
        TYPE_NOTCH,
        TYPE_LARGE_SCREEN
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final int getExpectHeight() {
        return expectHeight;
    }

    private void checkDeviceType() {
        // The notch is only re-checked while none has been detected yet (hasNotch keeps a found one).
        // Only screens taller than 1.8 are split into notch or large screen. A notched screen at
        // or under 1.8 stays TYPE_NORMAL.
        currentDeviceType = screenRatio > aspectThreshold
                ? (NotchUtils.INSTANCE.hasNotch(BaseApplicationLike.gApplicationLike.getApplication()) ? AdjustType.TYPE_NOTCH : AdjustType.TYPE_LARGE_SCREEN)
                : AdjustType.TYPE_NORMAL;
        // Set after the type is stored, so later getDeviceType calls reuse the cached type without
        // classifying again.
        hasChecked = true;
    }

    /**
     * 获取当前设备类型
     * @return 返回屏幕类型
     */
    public final AdjustType getDeviceType() {
        if (!hasChecked) {
            checkDeviceType();
        }
        LogUtil.INSTANCE.d(TAG, "getDeviceType, type is " + currentDeviceType);
        return currentDeviceType;
    }

    public final Pair<Integer, Integer> getScreenSize() {
        Object service = ContextUtil.getSystemService(Context.WINDOW_SERVICE);
        // If the service is missing or of another type, display stays null and the metrics keep
        // their default zero sizes.
        WindowManager wm = service instanceof WindowManager ? (WindowManager) service : null;
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (display != null) {
            display.getMetrics(displayMetrics);
        }

        int realWidth;
        int realHeight;
        realWidth = displayMetrics.widthPixels;
        realHeight = displayMetrics.heightPixels;
        try {
            Point realSize = new Point();
            // getRealSize is called by reflection and includes system decor areas that getMetrics
            // may leave out. Any failure, including a null display, is logged and the metrics
            // values are kept.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            realWidth = realSize.x;
            realHeight = realSize.y;
        } catch (Exception e) {
            LogUtil.INSTANCE.w(TAG, "getScreenSize error", e);
        }
        LogUtil.INSTANCE.d(TAG, "screen real size is [" + realWidth + ", " + realHeight + "]");
        // The first value is the width and the second is the height.
        return new Pair<>(realWidth, realHeight);
    }
}
