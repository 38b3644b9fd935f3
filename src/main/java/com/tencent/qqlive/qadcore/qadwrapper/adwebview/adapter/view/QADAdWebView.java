/*
 * A WebView subclass for ad pages. Its ad constructor removes a fixed set of named script bridges
 * and sets wide viewport, optional overview mode, autoplay without a tap, mixed content and
 * geolocation. Non-script loads send a Referer header holding the page currently shown. Overscroll
 * events are echoed to an optional handler after the platform has handled them. While a finger is
 * down, parent views are kept from intercepting touches until the gesture ends.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.qqlive.qadcore.utility.AdWebViewHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * QAD广告定制版本webview
 */
public class QADAdWebView extends WebView{

    private static final String TAG = "AdWebView";
    /**
     * Optional listener; while it is null, WebView alone handles overscroll.
     */
    private OverScrollHandler overScrollHandler;

    public QADAdWebView(Context context) {
        super(context);
    }

    public QADAdWebView(Context context, AttributeSet attrs, int defStyle,
                        boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
        removeJavascriptInterface();
    }

    public QADAdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        removeJavascriptInterface();
    }

    public QADAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeJavascriptInterface();
    }

    public QADAdWebView(Context context, boolean forAd) {
        super(context);
        removeJavascriptInterface();

        // 设置可以双击放大缩小
        getSettings().setUseWideViewPort(true);
        // Overview mode zooms out to fit the page width. Only the ad variant enables it, while
        // wide viewport is on in both cases.
        if (forAd) {
            getSettings().setLoadWithOverviewMode(true);
        }

        // 在android 4.2之后默认必须单击之后webview，播放android video才会有效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http subresources; the setting
            // exists only from Lollipop.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //默认开启webview定位
        getSettings().setGeolocationEnabled(true);
    }

    /**
     * 加载Url
     */
    @Override
    public void loadUrl(String url) {
        // Referer字段是请求中是的可选的HTTP头部，作用用来表示该请求来源于哪个页面。
        String referer = "";
        Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
        // URLs that AdWebViewHelper.isJavascipt accepts are loaded with no extra headers.
        if (AdWebViewHelper.isJavascipt(url)) {
            super.loadUrl(url);
        } else {
            // The two listed OS releases get the header name with a trailing space; every other
            // release gets the plain name.
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                referer = "Referer ";
            } else {
                referer = "Referer";
            }
            // 当点击链接时，则将Referer赋值为当前页面的链接。
            additionalHttpHeaders.put(referer, this.getUrl());
            // This is WebView's two-argument overload, so it does not re-enter this method.
            loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The platform result is computed first and returned unchanged, whatever the handler does.
        boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        if (overScrollHandler != null) {
            overScrollHandler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return result;
    }

    public void setOverScrollHandler(OverScrollHandler handler) {
        this.overScrollHandler = handler;
    }

    public static interface OverScrollHandler {
        public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                 int maxOverScrollY, boolean isTouchEvent);
    }

    /**
     * 3.0以上移除当前WebView到JS的Java桥梁
     */
    private void removeJavascriptInterface() {
        // removeJavascriptInterface was added in API 11, so the three names are removed only on
        // that level and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a down event, parents are asked not to intercept, so the page keeps the whole
        // gesture; up or cancel releases that request.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            requestDisallowInterceptTouchEvent(true);
        }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            requestDisallowInterceptTouchEvent(false);
        }
        // Any exception from the platform touch handling is swallowed, and the event is reported
        // as not handled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

}
