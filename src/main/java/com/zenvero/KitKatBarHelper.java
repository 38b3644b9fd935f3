package com.zenvero;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * On API 19–20 the window cannot color the status bar, so a plain view of the status bar's height
 * is laid over the top of the decor view and colored instead.
 */
class KitKatBarHelper {
    private final View statusBarView;

    KitKatBarHelper(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View view = decorView.findViewById(ImmersiveIds.statusBarViewId);
        if (view == null) {
            view = new View(activity);
            view.setId(ImmersiveIds.statusBarViewId);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity));
            params.gravity = Gravity.TOP;
            decorView.addView(view, params);
        }
        statusBarView = view;
    }

    void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(color);
    }

    void setStatusBarVisible(boolean visible) {
        statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
