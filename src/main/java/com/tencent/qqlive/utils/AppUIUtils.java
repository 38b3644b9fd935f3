package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.content.ContextCompat;

public class AppUIUtils {
    public static int dip2px(float dpValue) {
        return AppUtils.dip2px(dpValue);
    }

    public static int getDimen(int resId) {
        return UtilsConfig.getAppContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getScreenWidth() {
        return AppUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return AppUtils.getScreenHeight();
    }

    /**
     * The screen width in portrait: the shorter side.
     */
    public static int getVerticalScreenWidth() {
        return Math.min(getScreenWidth(), getScreenHeight());
    }

    /**
     * The size for the current UI size, in pixels: the first of the dp values, or defValue when
     * there is none.
     */
    public static int getCurrentDimensionPixelSize(int[] dpValues, int defValue) {
        return dpValues != null && dpValues.length > 0 ? dip2px(dpValues[0]) : defValue;
    }

    public static void showSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void hideSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The drawable tinted with the colour resource.
     */
    public static Drawable getColorFilterDrawable(int drawableId, int colorId) {
        Context context = UtilsConfig.getAppContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * Grows the touch area of the view by the given margins, through its parent's TouchDelegate.
     */
    public static void expandTouchAreaAdvanced(final View view, final int left, final int top, final int right, final int bottom) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= left;
                rect.top -= top;
                rect.right += right;
                rect.bottom += bottom;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
