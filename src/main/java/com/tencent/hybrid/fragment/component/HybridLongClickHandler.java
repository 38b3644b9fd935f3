/*
 * On a long press, finds whether the web view's hit test points at an image and, if so, sends its
 * URL or data URI to the page's plugin engine as an event. It reads the X5 WebView from the bound
 * component context when there is one, otherwise the system WebView passed in. The return value
 * reports whether the press was consumed.
 */
package com.tencent.hybrid.fragment.component;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class HybridLongClickHandler extends HybridComponentsProvider.HybridComponent {
    private static final String TAG = "HybridLongClickHandler";

    private final Activity mHostActivity;

    public HybridLongClickHandler(Activity activity) {
        mHostActivity = activity;
    }

    /**
     * Returns true when the host activity is missing or finishing, or when an image was found,
     * even if no plugin engine received it; returns false otherwise.
     */
    public boolean shouldOverrideLongClick(View view) {
        if (null == mHostActivity || mHostActivity.isFinishing()) {
            return true;
        }
        String imageUrl = "";
        int type = 0;
        // The bound IHybridView is cast to the X5 WebView, so another implementation would throw
        // ClassCastException here.
        if (null != mComponentContext && null != mComponentContext.getWebView()) {
            WebView webView = (WebView) mComponentContext.getWebView();
            if (null != webView) {
                final IX5WebViewBase.HitTestResult hitTestResult = webView.getX5HitTestResult();
                if (null == hitTestResult) {
                    return false;
                }
                type = hitTestResult.getType();
                // 8: image anchor hit
                if (type == 8) {
                    final Object data = hitTestResult.getData();
                    if (data instanceof IX5WebViewBase.HitTestResult.ImageAnchorData) {
                        imageUrl = ((IX5WebViewBase.HitTestResult.ImageAnchorData) data).mPicUrl;
                    }
                } else {
                    // For hit types other than the image anchor the URL comes from getExtra.
                    imageUrl = hitTestResult.getExtra();
                }
            }
        } else if (view instanceof android.webkit.WebView) {
            final android.webkit.WebView.HitTestResult hitTestResult = ((android.webkit.WebView) view).getHitTestResult();
            if (null == hitTestResult) {
                return false;
            }

            type = hitTestResult.getType();
            imageUrl = hitTestResult.getExtra();
        }

        // Type 8 comes only from the X5 path; IMAGE_TYPE can come from either path.
        if (type == 8
                || type == android.webkit.WebView.HitTestResult.IMAGE_TYPE) {
            if (TextUtils.isEmpty(imageUrl)) {
                HybridLog.e(TAG, "the image url of HitTestResult is empty.");
                return false;
            } else {
                IHybridView handler = mComponentContext.getWebView();
                if (handler != null) {
                    IJsPluginEngine pluginEngine = handler.getPluginEngine();
                    if (pluginEngine != null) {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        // Data URIs are tagged 1 and all other URLs 2, e.g.
                        // "data:image/png;base64,..." gives 1 and an http image URL gives 2; both
                        // send the string unchanged.
                        if (imageUrl.startsWith("data:image/")) {
                            params.put("imageDataType", 1);
                            params.put("imageData", imageUrl);
                        } else {
                            params.put("imageDataType", 2);
                            params.put("imageData", imageUrl);
                        }
                        // 24: long click event
                        pluginEngine.handleEvent(handler, handler.getWebUrl(),
                                24, params);
                    }
                }
                return true;
            }
        } else {
            HybridLog.e(TAG, "the type of HitTestResult is not image type.");
            return false;
        }
    }

    /**
     * Lifecycle events are ignored by this handler.
     */
    @Override
    public void onLifeCycleStateChanged(int state, Bundle lifeCycleExtraInfo) {
    }
}
