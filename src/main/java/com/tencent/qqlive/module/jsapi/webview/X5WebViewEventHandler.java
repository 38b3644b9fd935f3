/*
 * Connects X5 core callbacks to a CustomMttWebView. The constructor registers an anonymous
 * WebViewCallbackClient on the view. Each touch, scroll and computeScroll callback of that client
 * fetches the view through a weak reference and calls its matching tbs_ method, which then calls
 * the super_ implementation. Once the view has been collected, the boolean callbacks return false
 * and the void ones do nothing. The IX5WebChromeClientExtension methods are stubs that return
 * false or null or do nothing, apart from onPermissionRequest, which returns true.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class X5WebViewEventHandler extends ProxyWebViewClientExtension implements IX5WebChromeClientExtension {

    /**
     * Held weakly, so every callback must check getMttWebView for null before using the view.
     */
    private WeakReference<CustomMttWebView> webViewRef;
    public X5WebViewEventHandler(CustomMttWebView mttWebView) {
        super();
        webViewRef = new WeakReference<>(mttWebView);
        // Field initializers run before this constructor body, so callbackClient is already built
        // when it is handed to the view.
        mttWebView.setWebViewCallbackClient(callbackClient);
    }

    private CustomMttWebView getMttWebView() {
        return webViewRef.get();
    }

    /**
     * Each method here forwards to the tbs_ method of the same name, passing the X5 view argument
     * through.
     */
    private WebViewCallbackClient callbackClient = new WebViewCallbackClient() {
        @Override
        public boolean onTouchEvent(MotionEvent event, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            // A collected view yields false, which reports the event as not consumed.
            return mttWebView == null ? false : mttWebView.tbs_onTouchEvent(event, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            return mttWebView == null ? false : mttWebView.tbs_onInterceptTouchEvent(event, view);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            return mttWebView == null ? false : mttWebView.tbs_dispatchTouchEvent(event, view);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            // The arguments are passed in their original order; the callback client adds only the
            // trailing view argument.
            return mttWebView == null ? false : mttWebView.tbs_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                // With the view gone, the scroll change is dropped.
                return;
            }
            mttWebView.tbs_onScrollChanged(l, t, oldl, oldt, view);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return;
            }
            mttWebView.tbs_onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
        }

        @Override
        public void computeScroll(View view) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return;
            }
            // Runs the view's own scroll computation by way of tbs_computeScroll and then
            // super_computeScroll.
            mttWebView.tbs_computeScroll(view);
        }

        // Invalidate requests from the core are ignored here.
        @Override
        public void invalidate() {
        }
    };

    @Override
    public boolean onPermissionRequest(String origin, long resources, MediaAccessPermissionsCallback callback) {
        // Returns true without calling the callback.
        return true;
    }

    @Override
    public Object getX5WebChromeClientInstance() {
        // Returns null, so no separate chrome client instance is offered.
        return null;
    }

    @Override
    public Context getApplicationContex() {
        // No application context is supplied; this returns null.
        return null;
    }

    /**
     * Wake lock requests and releases do nothing here.
     */
    @Override
    public void acquireWakeLock() {

    }

    @Override
    public void releaseWakeLock() {

    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    /**
     * All video, flash and JavaScript full-screen requests below are empty and change no view
     * state.
     */
    @Override
    public void h5videoRequestFullScreen(String videoUrl) {

    }

    @Override
    public void h5videoExitFullScreen(String videoUrl) {

    }

    @Override
    public void requestFullScreenFlash() {

    }

    @Override
    public void exitFullScreenFlash() {

    }

    @Override
    public void jsRequestFullScreen() {

    }

    @Override
    public void jsExitFullScreen() {

    }

    /**
     * Both password-save callbacks return false.
     */
    @Override
    public boolean onSavePassword(String schemeHost, String username, String password,
                                  boolean isEditingPassword, Message resumeMsg) {
        return false;
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> displayUsernameCallback, String host,
                                  String username, String password, String nameElement,
                                  String passwordElement, boolean isEditing) {
        return false;
    }

    /**
     * Returns false and leaves the JsResult untouched.
     */
    @Override
    public boolean onAddFavorite(IX5WebViewExtension webView, String title, String url,
                                 JsResult result) {
        return false;
    }

    /**
     * The file chooser does nothing, and uploadFiles is never called.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri[]> uploadFiles, String acceptType, String capture) {

    }

    /**
     * Zoom prompt notifications are ignored.
     */
    @Override
    public void onPromptScaleSaved(IX5WebViewExtension webView) {

    }

    @Override
    public void onPromptNotScalable(IX5WebViewExtension webView) {

    }

    @Override
    public void onHitTestResultForPluginFinished(IX5WebViewExtension webView, IX5WebViewBase.HitTestResult hitTestResult, Bundle bundle) {
        hitTestResult.getData();
    }

    /**
     * Hit-test completion is ignored.
     */
    @Override
    public void onHitTestResultFinished(IX5WebViewExtension webView, IX5WebViewBase.HitTestResult hitTestResult) {}

    /**
     * Metadata and read-mode results delivered as maps are ignored.
     */
    @Override
    public void onAllMetaDataFinished(IX5WebViewExtension webView, HashMap<String, String> results) {

    }

    @Override
    public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension webView, HashMap<String, String> results) {

    }

    @Override
    public void onPrintPage() {

    }

    @Override
    public void onX5ReadModeAvailableChecked(HashMap<String, String> data) {

    }

    /**
     * Navigation status, print and color-mode notifications are ignored.
     */
    @Override
    public void onBackforwardFinished(int status) {

    }

    /**
     * Returns false without running the callback.
     */
    @Override
    public boolean onPageNotResponding(Runnable callback) { return false;}

    @Override
    public void onColorModeChanged(long color) {

    }

    /**
     * A flash view handed in here is never added to any layout.
     */
    @Override
    public void addFlashView(View flashView, ViewGroup.LayoutParams layoutParams) {

    }

    /**
     * Returns null for every command and bundle.
     */
    @Override
    public Object onMiscCallBack(String command, Bundle bundle) { return null; }
}
