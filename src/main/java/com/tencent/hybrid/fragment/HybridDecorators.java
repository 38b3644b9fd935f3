/*
 * Dispatches fragment, web view and page events to a list of HybridFragmentDecorator instances.
 * Two styles are used. Broadcast callbacks loop over the inherited decorators list from index 0 to
 * size, so every decorator sees the event in list order. For lists made by HybridDecoratorFactory,
 * the plugin engine, sonic and web view decorators come first. Provider methods instead ask
 * getInstigator for the decorator that implements one capability interface and forward to it
 * alone. They return null, false or do nothing when no decorator implements it. The seven
 * interfaces looked up this way are exactly those listed in NON_COMPOSABLE, which is handed to the
 * base class through getNonComposable.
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

import com.eyeem.decorator.base_classes.AbstractDecorators;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.fragment.errorview.ErrorViewCallback;
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.smtt.sdk.WebView;
import com.tencent.vas.component.webview.sonic.SonicSessionClient;

import java.util.Map;

public final class HybridDecorators extends AbstractDecorators<Fragment, HybridFragmentDecorator, HybridDecoratoredAct.Builder> {

    /**
     * These are the capability interfaces served by a single decorator via getInstigator; adding a
     * new provider interface means adding it here as well as a lookup method below.
     */
    private static final Class[] NON_COMPOSABLE = {
            HybridFragmentDecorator.FragmentViewCreator.class,
            HybridFragmentDecorator.HybridViewProvider.class,
            HybridFragmentDecorator.JsPluginEngineProvider.class,
            HybridFragmentDecorator.SonicSessionProvider.class,
            HybridFragmentDecorator.TitleBarProvider.class,
            HybridFragmentDecorator.ProgressBarProvider.class,
            HybridFragmentDecorator.ErrorViewProvider.class
    };

    /**
     * The constructor declares reflective instantiation exceptions;
     * HybridDecoratoredAct.setupDecorators wraps any failure in a RuntimeException.
     */
    public HybridDecorators(HybridDecoratoredAct.Builder creatorBuilder) throws InstantiationException, IllegalAccessException {
        super(creatorBuilder);
    }

    /**
     * Lifecycle Callback
     */

    public final void onCreate(Bundle savedInstanceState) {
        // size and decorators come from the base class. A decorator that throws stops the loop, so
        // decorators after it miss the event.
        for (int i = 0; i < size; i++) {
            decorators.get(i).onCreate(savedInstanceState);
        }
    }

    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the one FragmentViewCreator decorator builds the view. A null return here makes
        // HybridDecoratoredAct fall back to the default Fragment view.
        HybridFragmentDecorator.FragmentViewCreator instigator = (HybridFragmentDecorator.FragmentViewCreator) getInstigator(HybridFragmentDecorator.FragmentViewCreator.class);
        if (instigator != null) {
            return instigator.onCreateView(inflater, container, savedInstanceState);
        }
        return null;
    }

    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onActivityCreated(savedInstanceState);
        }
    }

    public final void onStart() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onStart();
        }
    }

    public final void onResume() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onResume();
        }
    }

    public final void onPause() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onPause();
        }
    }

    public final void onStop() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onStop();
        }
    }

    public final void onDestroy() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onDestroy();
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void onHiddenChanged(boolean hidden) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onHiddenChanged(hidden);
        }
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onConfigurationChanged(newConfig);
        }
    }


    /**
     * WebView Callback
     */

    public final void onWebViewPageStarted(WebView webView, String url, Bitmap favicon) {
        // Web view events reach every decorator, so several decorators can react to the same page
        // load, for example a progress bar and a title bar.
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewPageStarted(webView, url, favicon);

        }
    }

    public final void onWebViewProgressChanged(WebView webView, int newProgress) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewProgressChanged(webView, newProgress);
        }
    }

    public final void onWebViewPageFinished(WebView webView, String url) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewPageFinished(webView, url);
        }
    }

    public final void onWebViewReceivedTitle(WebView webView, String title) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewReceivedTitle(webView, title);
        }
    }

    public final void onWebViewReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    public final void onWebViewScroll(int l, int t, int oldl, int oldt, View view) {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onWebViewScroll(l, t, oldl, oldt, view);
        }
    }


    /**
     * Other Callback
     */

    public final void onRootViewCreated(@NonNull HybridViewContainer rootView, String url) {
        // Broadcast to all decorators with the root container and the page url, so each can add
        // its own views to the container.
        for (int i = 0; i < size; i++) {
            decorators.get(i).onRootViewCreated(rootView, url);
        }
    }

    public final void onInitComplete() {
        for (int i = 0; i < size; i++) {
            decorators.get(i).onInitComplete();
        }
    }


    /**
     * HybridViewProvider
     */

    public final void adjustHybridViewTopMargin() {
        // Silently does nothing when no decorator provides the hybrid view.
        HybridFragmentDecorator.HybridViewProvider instigator = (HybridFragmentDecorator.HybridViewProvider) getInstigator(HybridFragmentDecorator.HybridViewProvider.class);
        if (instigator != null) {
            instigator.adjustHybridViewTopMargin();
        }
    }

    /**
     * Returns null when no HybridViewProvider is present, so callers must check the result.
     */
    public final HybridWebView getHybridView() {
        HybridFragmentDecorator.HybridViewProvider instigator = (HybridFragmentDecorator.HybridViewProvider) getInstigator(HybridFragmentDecorator.HybridViewProvider.class);
        if (instigator != null) {
            return instigator.getHybridView();
        }
        return null;
    }

    /**
     * JsPluginEngineProvider
     */

    public final JsPluginHost getJsPluginEngine() {
        HybridFragmentDecorator.JsPluginEngineProvider instigator = (HybridFragmentDecorator.JsPluginEngineProvider) getInstigator(HybridFragmentDecorator.JsPluginEngineProvider.class);
        if (instigator != null) {
            return instigator.getJsPluginEngine();
        }
        return null;
    }

    /**
     * Forwards to the JS plugin engine provider and returns whatever object it yields, or null
     * without one.
     */
    public final Object handleEvent(int id, String params) {
        HybridFragmentDecorator.JsPluginEngineProvider instigator = (HybridFragmentDecorator.JsPluginEngineProvider) getInstigator(HybridFragmentDecorator.JsPluginEngineProvider.class);
        if (instigator != null) {
            return instigator.handleEvent(id, params);
        }
        return null;
    }

    /**
     * This overload reports whether the event was handled, and reports false when no plugin engine
     * provider exists.
     */
    public final boolean handleEvent(int id, Map<String, Object> args, String data) {
        HybridFragmentDecorator.JsPluginEngineProvider instigator = (HybridFragmentDecorator.JsPluginEngineProvider) getInstigator(HybridFragmentDecorator.JsPluginEngineProvider.class);
        if (instigator != null) {
            return instigator.handleEvent(id, args, data);
        }
        return false;
    }

    /**
     * SonicSessionProvider
     */

    public final SonicSessionClient getSonicSessionClient() {
        // Null when the chain holds no SonicSessionProvider.
        HybridFragmentDecorator.SonicSessionProvider instigator = (HybridFragmentDecorator.SonicSessionProvider) getInstigator(HybridFragmentDecorator.SonicSessionProvider.class);
        if (instigator != null) {
            return instigator.getSonicSessionClient();
        }
        return null;
    }

    /**
     * TitleBarProvider
     */

    public final TitleBar getTitleBarUI() {
        // Title bar, progress bar and error view getters below all return null when no decorator
        // provides that part.
        HybridFragmentDecorator.TitleBarProvider instigator = (HybridFragmentDecorator.TitleBarProvider) getInstigator(HybridFragmentDecorator.TitleBarProvider.class);
        if (instigator != null) {
            return instigator.getTitleBarUI();
        }
        return null;
    }

    /**
     * ProgressBarProvider
     */
    public final ProgressBarCallback getProgressBar() {
        HybridFragmentDecorator.ProgressBarProvider instigator = (HybridFragmentDecorator.ProgressBarProvider) getInstigator(HybridFragmentDecorator.ProgressBarProvider.class);
        if (instigator != null) {
            return instigator.getProgressBar();
        }
        return null;
    }

    /**
     * ErrorViewProvider
     */
    public final ErrorViewCallback getErrorView() {
        HybridFragmentDecorator.ErrorViewProvider instigator = (HybridFragmentDecorator.ErrorViewProvider) getInstigator(HybridFragmentDecorator.ErrorViewProvider.class);
        if (instigator != null) {
            return instigator.getErrorView();
        }
        return null;
    }


    /**
     * The same array is returned on every call.
     */
    @Override
    protected final Class[] getNonComposable() {
        return NON_COMPOSABLE;
    }
}
