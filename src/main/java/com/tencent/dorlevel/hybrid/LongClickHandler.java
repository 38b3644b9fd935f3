/*
 * Decides whether a long press in a web view hit an image and, if so, passes the image URL or data
 * URI to the hybrid plugin engine as event 24. With a HybridWebView that is an X5 WebView, it
 * reads the X5 hit test result. Without a hybrid view, it falls back to the platform WebView hit
 * test on the pressed view. The boolean result reports whether the press was taken as an image
 * long press.
 */
package com.tencent.dorlevel.hybrid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.plugin.JsPluginHost;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class LongClickHandler {

    /**
     * Used only to check whether the screen is closing before any hit test runs.
     */
    private final Activity activity;

    public LongClickHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * 处理长按事件
     */
    public boolean handleLongClick(View v, HybridWebView hybridWebView) {
        // A missing or finishing activity is reported as handled without inspecting the hit.
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        // Empty data and type 0 fail the image check below, so a view that yields no hit test ends
        // at false.
        String imageData = "";
        int type = 0;
        if (hybridWebView != null) {
            WebView webView = null;

            // Only a hybrid view that is also an X5 WebView is probed; any other implementation
            // keeps the defaults.
            if (hybridWebView instanceof WebView) {
                webView = (WebView) hybridWebView;
            }

            if (webView != null) {
                IX5WebViewBase.HitTestResult hitTestResult = webView.getX5HitTestResult();
                if (hitTestResult == null) {
                    return false;
                }

                type = hitTestResult.getType();

                // For an image inside a link, the URL is read from ImageAnchorData.mPicUrl; every
                // other type uses getExtra.
                if (type == IX5WebViewBase.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    Object data = hitTestResult.getData();
                    if (data instanceof IX5WebViewBase.HitTestResult.ImageAnchorData) {
                        imageData = ((IX5WebViewBase.HitTestResult.ImageAnchorData) hitTestResult.getData()).mPicUrl;
                    }
                } else {
                    imageData = hitTestResult.getExtra();
                }
            }
        } else {
            // With no hybrid view, the platform hit test is used, and its extra string is taken as
            // the image data.
            if (v instanceof android.webkit.WebView) {
                android.webkit.WebView.HitTestResult hitTestResult = ((android.webkit.WebView) v).getHitTestResult();
                if (hitTestResult == null) {
                    return false;
                }
                type = hitTestResult.getType();
                imageData = hitTestResult.getExtra();
            }
        }

        // Types from both branches are compared with the X5 constants.
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            if (TextUtils.isEmpty(imageData)) {
                HybridLog.error("HybridLongClickHandler", "the image url of HitTestResult is empty.");
            } else {
                if (hybridWebView != null) {
                    JsPluginHost jsPluginHost = hybridWebView.getPluginEngine();
                    if (jsPluginHost != null) {
                        Map<String, Object> params = new HashMap<>();
                        // A value starting with "data:image/", such as an inline base64 PNG, is
                        // sent as type 1; any other string, such as an http URL, as type 2.
                        final int imageDataType = (imageData.startsWith("data:image/")) ? 1 : 2;
                        params.put("imageDataType", imageDataType);
                        params.put("imageData", imageData);
                        jsPluginHost.handleEvent(hybridWebView, hybridWebView.getWebUrl(), 24, params);
                    }
                }
                // Any non-empty image hit returns true, even when there is no hybrid view or
                // plugin engine to receive the event.
                return true;
            }
        } else {
            HybridLog.error("HybridLongClickHandler", "the type of HitTestResult is not image type.");
        }

        // Reached for non-image hits and for image hits with empty data.
        return false;
    }
}
