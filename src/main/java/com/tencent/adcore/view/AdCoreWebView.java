/*
 * Base WebView that applies shared settings for ad pages and can hook up a JavaScript bridge. The
 * boolean constructor sets the viewport, media, mixed content and geolocation options.
 * setJsWebChromeClient then turns on scripting and storage, picks a chrome client and binds the
 * bridge to a wrapper around this view. overScrollBy passes every over-scroll call on to an
 * optional OverScrollHandler after the platform has processed it.
 */
package com.tencent.adcore.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.js.AdCoreJsWebChromeClient;
import com.tencent.adcore.utility.SLog;
import com.tencent.adwebview.adapter.view.AdSysWebViewWrapperImpl;
import com.tencent.adwebviewadapter.view.AdWebViewAdapter;

public class AdCoreWebView extends AdWebViewAdapter {

    private static final String TAG = "AdCoreWebView";

    public AdCoreWebView(Context context) {
        super(context);
    }

    public AdCoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdCoreWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdCoreWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @SuppressWarnings("deprecation")
    public void setJsWebChromeClient(AdCoreJsBridge bridge, WebChromeClient extraClient) {
        // If JavaScript cannot be enabled, the error is only logged and the storage settings below
        // are still applied.
        try {
            getSettings().setJavaScriptEnabled(true);
        } catch (Exception e) {
            SLog.e(TAG, e.getMessage());
        }

        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);
        // Before KitKat the database path has to be set explicitly. Here it is the app's private
        // databases folder, built from the package name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getSettings().setDatabasePath("/data/data/" + getContext().getPackageName() + "/databases/");
        }

        // An extra chrome client takes priority, and the bridge's own chrome client is installed
        // only when none is given. The bridge is bound to this view either way.
        if (null != extraClient) {
            setWebChromeClient(extraClient);
        }
        if (null != bridge) {
            if (extraClient == null) {
                setWebChromeClient(new AdCoreJsWebChromeClient(bridge));
            }
            bridge.setWebView(new AdSysWebViewWrapperImpl(this));
        }
    }

    public AdCoreWebView(Context context, boolean needWideViewPort) {
        super(context);
        // Wide viewport is always on. The flag only decides overview mode, which zooms wide pages
        // out to fit the screen width.
        getSettings().setUseWideViewPort(true);
        if (needWideViewPort) {
            getSettings().setLoadWithOverviewMode(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking all of them.
            this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置WebView可以使用地图定位，需要权限android.permission.ACCESS_FINE_LOCATION
        this.getSettings().setGeolocationEnabled(true);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY,
            int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
            int maxOverScrollY, boolean isTouchEvent) {
        // 处理overscrollby
        boolean ret = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
        // The handler is called after the platform has applied the scroll, and it cannot change
        // the value returned.
        if (overScrollHandler != null) {
            overScrollHandler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                    maxOverScrollY, isTouchEvent);
        }
        return ret;
    }

    public interface OverScrollHandler {
        void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                int maxOverScrollY, boolean isTouchEvent);
    }

    /**
     * Null until set, and overScrollBy skips the notification while it is null.
     */
    private OverScrollHandler overScrollHandler;

    public void setOverScrollHandler(OverScrollHandler handler) {
        overScrollHandler = handler;
    }

}
