package com.tencent.qqlive.qaduikit.feed.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * Size and view helpers of the ad feed UI.
 */
public class QAdUIUtils {

    /** dp to px with the app's display density, rounded half up. */
    public static int dip2px(float dpValue) {
        return AppUIUtils.dip2px(dpValue);
    }

    /** dp to px with the density of the given context. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width of the window's display in pixels; the app's screen width when no window manager is at hand. */
    public static int getWindowScreenWidth(Context context) {
        WindowManager wm = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return AppUIUtils.getScreenWidth();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Detaches the view from its parent, if it has one. */
    public static void safeRemoveChildView(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** A solid rectangle of the given colour with corners of the given radius in pixels. */
    public static GradientDrawable getRoundCornerRectDrawable(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }
}
