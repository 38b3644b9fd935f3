/*
 * Contract the hybrid fragment uses to drive a title bar: lifecycle hooks, inflation of the bar's
 * view, and setters for text, colors, buttons and a custom view. TitleBarParams bundles settings
 * so setParams can apply them in one call. onConfigurationChanged is the only method with a
 * default body, so implementers need not override it.
 */
package com.tencent.hybrid.fragment.decorator.titlebar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.hybrid.fragment.HybridDecorators;

public interface TitleBar {

    void onCreate();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    View getTitleView();

    /**
     * title高度
     */
    int getTitleHeight();

    /**
     * Creates the bar's view; getTitleView has something to return only after this runs, and each
     * implementation decides whether to use the listener.
     */
    void inflateTitleBar(Intent intent, View.OnClickListener rightButtonListener);

    void setDecorators(HybridDecorators decorators);

    void setTitle(Intent intent, String title);

    void setTransparent();

    /**
     * 设置title样式
     */
    void setTitleStyle(String param, int value);

    /**
     * 设置自定义的titleView
     */
    void setCustomTitleView(int titleIndex, int type, int color, int topAlign, View customView);

    void setParams(TitleBarParams params);

    void setTitleColor(int resId);

    void setTitleIcon(int drawableId);

    void setLeftText(String leftText);

    void setRightButton(String text, String iconUrl, Boolean highlight);

    void addRightButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener);

    void addLeftButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener);

    void setTitleVisible(boolean visible);

    int getTitlePadding();

    /**
     * 设置title bar 背景色
     */
    void setTitleBarColor(int color);

    /**
     * May return null, as the default implementation does, so callers must check.
     */
    ImageView getBackButton();

    /**
     * The screen turned (orientation is a Configuration.ORIENTATION_* value). Title bars whose
     * layout depends on it override this; by default nothing changes.
     */
    default void onConfigurationChanged(int orientation) {
    }


    /**
     * Plain holder with public mutable fields; the Integer resource fields can be null, unlike the
     * int and boolean fields, which always carry a value.
     */
    class TitleBarParams {
        public boolean visible;
        public int textColor;
        public int backgroundColor;
        public int height;
        public boolean showBackButton;
        public String title;
        public String rightText;
        public Integer leftIconRes;
        public Integer rightIconRes;
        public Integer titleRes;
        public Integer backIconRes;

        /**
         * Assigns all eleven values in order; callers pass every field by position, so swapping
         * two int or two Integer arguments still compiles.
         */
        public TitleBarParams(boolean visible, int textColor, int backgroundColor, int height, boolean showBackButton, String title, String rightText, Integer leftIconRes, Integer rightIconRes, Integer titleRes, Integer backIconRes) {
            this.visible = visible;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.height = height;
            this.showBackButton = showBackButton;
            this.title = title;
            this.rightText = rightText;
            this.leftIconRes = leftIconRes;
            this.rightIconRes = rightIconRes;
            this.titleRes = titleRes;
            this.backIconRes = backIconRes;
        }
    }

}
