/*
 * Default title bar: inflateTitleBar builds a fixed layout and wires its left item to finish the
 * activity, getTitleHeight reads a dimension once and caches it, and setTransparent clears the
 * background once a view exists. Most setters and lifecycle hooks are empty, so subclasses
 * override only what they need. inflateTitleBar must run before getTitleView returns a view.
 */
package com.tencent.hybrid.fragment.decorator.titlebar;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.HybridResourceIds;
import com.tencent.hybrid.fragment.HybridViewFlags;

public class DefaultTitleBar implements TitleBar {
    protected Activity activity;

    protected View titleView;

    protected int layoutRes;

    /**
     * Flags object from the constructor, kept for subclasses; nothing in this class reads it.
     */
    protected HybridViewFlags host;

    /**
     * Null until setDecorators is called, which may happen after construction.
     */
    protected HybridDecorators decorators;

    /**
     * -1 marks that the height has not been read yet; the first getTitleHeight call replaces it
     * with the pixel size, and later calls return the cached value without touching resources.
     */
    protected int titleHeight = -1;

    public DefaultTitleBar(int layoutRes, Activity activity, HybridViewFlags host) {
        this.layoutRes = layoutRes;
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public View getTitleView() {
        return titleView;
    }

    @Override
    public int getTitlePadding() {
        // The default bar asks for no extra padding.
        return 0;
    }

    @Override
    public int getTitleHeight() {
        if (titleHeight == -1) {
            titleHeight = activity.getResources().getDimensionPixelSize(HybridResourceIds.Dimen.normal_title_height);
        }
        return titleHeight;
    }

    public boolean isTitleOverlay() {
        return false;
    }

    @Override
    public void inflateTitleBar(Intent intent, View.OnClickListener rightButtonListener) {
        // The view is inflated with no parent, so the caller must add it to a layout; each call
        // replaces titleView with a fresh view. The intent and rightButtonListener are not read
        // here.
        titleView = LayoutInflater.from(activity).inflate(HybridResourceIds.Layout.browser_title_bar_default, null);
        View backButton = titleView.findViewById(HybridResourceIds.Id.left_text);
        // Tapping the left item closes the whole activity rather than going back inside the page.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    @Override
    public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
    }

    @Override
    public void setTitle(Intent intent, String title) {
    }

    @Override
    public void setTransparent() {
        if (titleView != null) {
            // Color 0 is fully transparent in ARGB; before inflateTitleBar runs the call does
            // nothing.
            titleView.setBackgroundColor(0);
        }
    }

    public void setTitleTextColor(int color) {

    }

    @Override
    public void setTitleStyle(String param, int value) {

    }

    @Override
    public void setCustomTitleView(int titleBarIndex, int type, int orientation, int topAlign, View customView) {

    }

    @Override
    public void setParams(TitleBarParams params) {

    }

    @Override
    public void setTitleIcon(int drawableId) {

    }

    @Override
    public void setLeftText(String leftText) {

    }

    @Override
    public void setRightButton(String text, String iconUrl, Boolean highlight) {

    }

    @Override
    /** 增加一个按钮 */
    public void addRightButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener) {

    }

    /** 增加左边按钮 */
    @Override
    public void addLeftButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener) {

    }

    @Override
    public void setTitleVisible(boolean visible) {

    }

    @Override
    public void setTitleColor(int color) {

    }

    @Override
    public void setTitleBarColor(int color) {

    }

    @Override
    public ImageView getBackButton() {
        // Returns null, so callers must check before using the back button.
        return null;
    }

    public void setTitleMargin(int left) {

    }

    public void setTitleDrawable(int drawableId) {

    }
}
