/*
 * A WebView subclass that adds a Referer header to the loads made through loadUrl(String) that are
 * not javascript URLs, reports over-scroll events to an optional OverScrollHandler, and mirrors
 * several view settings and touch events onto innerView when that field is non-null. The mirroring
 * methods share one order: innerView is updated first, and every one of them except the long-click
 * setter logs the call, then the same call goes to this view. The handler and innerView are the
 * only state. overScrollBy reads the handler on every call, so the handler can be swapped at any
 * time.
 */
package com.tencent.adwebview.client;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.adcore.utility.AdWebViewHelper;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class AppWebView extends CustomWebView {

    /**
     * 监听webview滚动的回调
     */
    public interface OverScrollHandler {

        /**
         * 滚动回调
         * @param deltaX X轴偏移
         * @param deltaY Y轴偏移
         * @param scrollX X轴位置
         * @param scrollY Y轴位置
         * @param scrollRangeX 可滚动的X轴范围
         * @param scrollRangeY 可滚动的Y轴范围
         * @param maxOverScrollX 过度可滚动的X轴范围
         * @param maxOverScrollY 过度可滚动的Y轴范围
         * @param isTouchEvent 是否由触摸事件引起的滚动
         */
        void onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                 int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    /**
     * Optional observer set through setOverScrollHandler; null means over-scroll events are not
     * reported.
     */
    private OverScrollHandler overScrollHandler;
    /**
     * Secondary view that receives the same settings and touch events as this one; every use
     * checks it for null first.
     */
    private View innerView;

    /**
     * 加载URL，如果不是javascript协议，则增加referer信息。
     * @param url 要加载的URL
     */
    @Override
    public void loadUrl(String url) {
        // URLs that AdWebViewHelper.isJavascipt accepts are loaded as they are, with no header
        // map.
        if (AdWebViewHelper.isJavascipt(url)) {
            super.loadUrl(url);
        } else {
            // The Referer value is getUrl(), the page currently shown, so loading page B while
            // page A is shown sends A as the referer.
            Map<String, String> header = new HashMap<>();
            // On Android releases 4.4.3 and 4.4.4 the header name is written with a trailing space
            // ("Referer "); every other release gets the plain "Referer" name.
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                header.put("Referer ", getUrl());
            } else {
                header.put("Referer", getUrl());
            }
            loadUrl(url, header);
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The base class computes the scroll result first; the handler only observes the same
        // arguments afterwards and cannot change the returned value.
        boolean result = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        if (overScrollHandler != null) {
            overScrollHandler.onOverScroll(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return result;
    }

    public void setOverScrollHandler(OverScrollHandler handler) {
        overScrollHandler = handler;
    }

    protected AppWebView() {
        super((Context) null);
    }

    /**
     * Creates the view with the CORE_TYPE_MTT core type constant inherited from the base class.
     */
    public AppWebView(Context context) {
        super(context, CORE_TYPE_MTT);
    }

    @Override
    public void setScrollContainer(boolean isScrollContainer) {
        // Scroll-container state is copied to innerView before this view, so both receive the same
        // value.
        if (innerView != null) {
            innerView.setScrollContainer(isScrollContainer);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setScrollContainer: ").append(isScrollContainer);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        super.setScrollContainer(isScrollContainer);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        if (innerView != null) {
            innerView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setVerticalScrollBarEnabled: ").append(verticalScrollBarEnabled);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        super.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        if (innerView != null) {
            innerView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setHorizontalScrollBarEnabled: ").append(horizontalScrollBarEnabled);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        super.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        // Like the other setters, the listener is applied to innerView first, then to this view.
        if (innerView != null) {
            innerView.setOnLongClickListener(onLongClickListener);
        }
        super.setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The color int is logged in decimal, as StringBuilder.append(int) prints it, e.g.
        // 0xFF000000 appears as -16777216.
        if (innerView != null) {
            innerView.setBackgroundColor(backgroundColor);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setBackgroundColor: ").append(backgroundColor);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        super.setBackgroundColor(backgroundColor);
    }

    @Override
    public void setLayerType(int layerType, Paint paint) {
        // The same Paint object is handed to both views along with the layer type; only the layer
        // type is logged.
        if (innerView != null) {
            innerView.setLayerType(layerType, paint);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setLayerType: ").append(layerType);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        super.setLayerType(layerType, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is also fed to innerView, but its return value is ignored; whether the event
        // counts as consumed is decided only by this view's own super.onTouchEvent.
        if (innerView != null) {
            // A WebView innerView gets the event through super_onTouchEvent rather than
            // onTouchEvent, while any other View gets plain onTouchEvent.
            if (innerView instanceof WebView) {
                ((WebView)innerView).super_onTouchEvent(event);
            } else {
                innerView.onTouchEvent(event);
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onTouchEvent: ").append(event);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d("AppWebView", builder.toString());
        }
        return super.onTouchEvent(event);
    }
}
