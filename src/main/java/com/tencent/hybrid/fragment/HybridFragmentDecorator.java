/*
 * Base class for each decorator in a hybrid fragment chain. Every hook has an empty body, so a
 * subclass overrides only the events it needs. HybridDecorators calls each hook on every decorator
 * in list order. The nested interfaces mark single-provider capabilities. A decorator implements
 * one to become the target that HybridDecorators finds through getInstigator for that capability.
 */
package com.tencent.hybrid.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eyeem.decorator.base_classes.AbstractDecorator;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.errorview.ErrorViewCallback;
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;

import java.util.Map;

public abstract class HybridFragmentDecorator extends AbstractDecorator<Fragment> {

    /**
     * The inherited decorators field is cast to HybridDecorators, which holds for chains built by
     * HybridDecoratoredAct.Builder. Through it a decorator can reach other decorators'
     * capabilities, for example getHybridDecorators().getTitleBarUI().
     */
    protected final HybridDecorators getHybridDecorators() {
        return (HybridDecorators) decorators;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWebViewPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    public void onWebViewProgressChanged(WebView webView, int newProgress) {
    }

    public void onWebViewPageFinished(WebView webView, String url) {
    }

    public void onWebViewReceivedTitle(WebView webView, String title) {
    }

    public void onWebViewReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public void onWebViewScroll(int l, int t, int oldl, int oldt, View view) {
    }

    /**
     * Receives the container passed to HybridDecorators.onRootViewCreated, together with the page
     * url.
     */
    public void onRootViewCreated(@NonNull HybridViewContainer rootView, String url) {
    }

    public void onInitComplete() {
    }


    /**
     * The decorator implementing this supplies the fragment's view; a null return falls back to
     * the default Fragment view.
     */
    public interface FragmentViewCreator {
        @Nullable
        View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState);
    }

    public interface HybridViewProvider {
        void adjustHybridViewTopMargin();

        HybridWebView getHybridView();
    }


    /**
     * The two handleEvent overloads are reached through HybridDecorators, which returns null or
     * false in their place when no decorator implements this interface.
     */
    public interface JsPluginEngineProvider {
        Object handleEvent(int id, String str);

        boolean handleEvent(int id, Map<String, Object> map, String type);

        com.tencent.hybrid.plugin.JsPluginHost getJsPluginEngine();
    }

    public interface SonicSessionProvider {
        SonicSessionClient getSonicSessionClient();
    }


    public interface TitleBarProvider {
        TitleBar getTitleBarUI();
    }

    public interface ProgressBarProvider {
        ProgressBarCallback getProgressBar();
    }

    public interface ErrorViewProvider {
        ErrorViewCallback getErrorView();
    }
}
