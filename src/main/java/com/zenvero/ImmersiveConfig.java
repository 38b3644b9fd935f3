/*
 * Holds the bar settings that ImmersionBar applies. Every field defaults to null, and ImmersionBar
 * skips a null field so the window keeps that setting. copy builds a new instance with the same
 * field values. The boxed values are immutable, so editing a copy's fields never reaches the
 * original.
 */
package com.zenvero;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 沉浸式状态栏配置
 */
public class ImmersiveConfig implements Cloneable{
    /**
     * 状态指示信息栏展示模式
     */
    public enum BarFlag {
        FLAG_SHOW_BAR, // 展示状态指示导航信息栏
        FLAG_SHOW_NAVIGATION_ONLY, // 隐藏状态栏，只展示导航按键
        FLAG_SHOW_STATUS_BAR_ONLY, // 展示状态栏，隐藏导航按键
        FLAG_HIDE_BAR // 隐藏状态栏和导航按键
    };

    /**
     * 状态栏颜色
     */
    @Nullable
    public Integer statusBarColor = null;

    /**
     * 导航条颜色
     */
    @Nullable
    public Integer navigationBarColor = null;
    /**
     * 状态栏暗色字体(反色)
     */
    @Nullable
    public Boolean statusBarDarkFont = null;
    /**
     * 导航条暗色字体(反色)
     */
    @Nullable
    public Boolean navigationBarDarkIcon = null;
    /**
     * 是否全屏展示
     */
    @Nullable
    public Boolean fullScreen = null;

    /**
     * 是否隐藏导航条按键
     */
    @Nullable
    public Boolean hideNavigation = null;
    /**
     * 状态指示信息栏展示模式
     */
    @Nullable
    public BarFlag barMode = null;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
       // Delegates to copy rather than Object.clone, so no CloneNotSupportedException is actually
       // thrown.
       return copy();
    }

    @NonNull
    public ImmersiveConfig copy() {
        ImmersiveConfig config = new ImmersiveConfig();
        config.statusBarColor = statusBarColor;
        config.navigationBarColor = navigationBarColor;
        config.statusBarDarkFont = statusBarDarkFont;
        config.navigationBarDarkIcon = navigationBarDarkIcon;
        config.fullScreen = fullScreen;
        config.hideNavigation = hideNavigation;
        config.barMode = barMode;
        return config;
    }
}
