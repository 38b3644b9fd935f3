package com.tencent.hybrid.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.HybridDecorators;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;

/**
 * The base of the app's web page title bars, written from its subclasses (the app's titlebar
 * package). The page's TitleBarDecorator hosts it as its TitleBar: each TitleBar call is handed on
 * to the bar's own methods (init, initTitleBar, setTitleText, the lifecycle...).
 */
public abstract class HybridBaseTitleBar implements TitleBar {
    protected final int type;
    protected Activity activity;
    protected Intent data;
    protected View titleBar;
    protected HybridWebView hybridView;
    protected HybridDecorators decorators;

    public HybridBaseTitleBar(int type) {
        this.type = type;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Activity activity, Intent data, View.OnClickListener clickListener) {
        this.activity = activity;
        this.data = data;
    }

    public View getTitleBarView() {
        return titleBar;
    }

    public int getTitleBarHeight() {
        return 0;
    }

    public void initTitleBar(Intent intent, String url) {
    }

    public boolean isTitleBarTransparent() {
        return false;
    }

    public void setLeftButton(String callback, String text, Boolean isHidden) {
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
    }

    public void setLeftButton(String callback, int iconId) {
    }

    public void setLeftButton(String callback, String text, String color, Boolean isHidden, int iconId, int cornerId, View.OnClickListener listener) {
    }

    public void setRightButton(String callback, String text, String color, Boolean isHidden, int iconId, int cornerId, View.OnClickListener listener) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setButtonColor(int color) {
    }

    public void setTitleText(String title) {
    }

    public void doTransparent() {
    }

    public void setTitleBarBgAlpha(int alpha) {
    }

    public void onHybridViewScrollChanged(int left, int top, int oldLeft, int oldTop, View view) {
    }

    public void onStart() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    @Override public void onCreate() {
        onStart();
    }

    @Override public void onResume() {
    }

    @Override public void onPause() {
    }

    @Override public void onStop() {
    }

    @Override public void onDestroy() {
    }

    @Override public View getTitleView() {
        return getTitleBarView();
    }

    @Override public int getTitleHeight() {
        return getTitleBarHeight();
    }

    @Override public void inflateTitleBar(Intent intent, View.OnClickListener rightButtonListener) {
        init(activity, intent, rightButtonListener);
    }

    @Override public void setDecorators(HybridDecorators decorators) {
        this.decorators = decorators;
        this.hybridView = decorators.getHybridView();
    }

    @Override public void setTitle(Intent intent, String url) {
        initTitleBar(intent, url);
    }

    @Override public void setTransparent() {
        doTransparent();
    }

    @Override public void setTitleStyle(String param, int value) {
    }

    @Override public void setCustomTitleView(int titleIndex, int type, int color, int topAlign, View customView) {
        onHybridViewScrollChanged(titleIndex, type, color, topAlign, customView);
    }

    @Override public void setParams(TitleBarParams params) {
    }

    @Override public void setTitleColor(int color) {
    }

    @Override public void setTitleIcon(int drawableId) {
    }

    @Override public void setLeftText(String leftText) {
        setTitleText(leftText);
    }

    @Override public void setRightButton(String text, String iconUrl, Boolean highlight) {
    }

    @Override public void addRightButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener) {
    }

    @Override public void addLeftButton(String text, String iconUrl, String color, Boolean highlight, int iconWidth, int iconHeight, View.OnClickListener listener) {
    }

    @Override public void setTitleVisible(boolean visible) {
        onHiddenChanged(visible);
    }

    @Override public int getTitlePadding() {
        return 0;
    }

    @Override public void setTitleBarColor(int color) {
        setBackgroundColor(color);
    }

    @Override public ImageView getBackButton() {
        return null;
    }
}
