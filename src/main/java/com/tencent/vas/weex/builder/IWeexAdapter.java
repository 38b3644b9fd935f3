/*
 * Callback contract a host supplies to follow and steer a Weex page's loading, errors and
 * scrolling. WeexBaseBuilder keeps one of these and passes it to each WeexView it creates, whether
 * the adapter is set before or after the view exists.
 */
package com.tencent.vas.weex.builder;

import android.view.View;

import com.tencent.hybrid.builder.IHybridBaseAdapter;
import com.tencent.hybrid.interfaces.IHybridView;

/**
 * Extends the shared hybrid adapter type so it can be handed to the builder's setWebAdapter, which
 * ignores any adapter that is not of this type.
 */
public interface IWeexAdapter extends IHybridBaseAdapter {

    /**
     * 对应WebViewClient#shouldOverrideUrlLoading
     */
    boolean shouldOverrideWeexLoading(IHybridView webView, String url);


    /**
     * Weex页面开始加载前回调
     */
    void beforeWeexStarted(IHybridView webView, String url);

    /**
     * Weex页面加载完成后回调
     */
    void afterWeexFinished(IHybridView webView, String url);

    /**
     * Weex页面加载出错回调
     */
    void onReceivedWeexError(IHybridView webView, String url, String errorCode, String description);

    /**
     * 视图滚动监听
     */
    void onWeexScrolled(View receiver, int dx, int dy);

    /**
     * 视图滚动状态监听
     *
     * @param scrollState 状态
     */
    void onWeexScrollStateChanged(View receiver, int dx, int dy, int scrollState);

    /**
     * Weex页面开始加载后回调
     */
    void afterWeexStarted(IHybridView iHybridView, String url);


    /**
     * Weex页面加载完成前回调
     */
    void beforeWeexFinished(IHybridView iHybridView, String url);

}
