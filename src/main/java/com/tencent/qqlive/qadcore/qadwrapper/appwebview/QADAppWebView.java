/*
 * Wraps an inner view obtained from the base class at construction, which may be an X5 WebView or
 * a platform WebView. The constructor removes the named JavaScript interfaces, captures the inner
 * view and turns on X5 same-layer video. Scroll-container, scroll-bar, background and layer
 * setters, and touch events, are applied to the inner view first and then to the wrapper itself.
 * Page loads other than JavaScript URLs carry the current page address as Referer. Overscroll is
 * reported to an optional handler without changing the result.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.qqlive.qadcore.utility.AdWebViewHelper;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class QADAppWebView extends CustomWebView
{
    private static final String TAG = "AppWebView";
    /**
     * Captured once in the constructor; each forwarding method checks it for null and, where
     * needed, for its type.
     */
    private View realWebView;
    private OverScrollHandler overScrollHandler;

    public QADAppWebView(Context context)
    {
        this(context, 1);
    }

    public QADAppWebView(Context context, int type)
    {
        super(context, type);
        removeJavascriptInterface();
        // Must come after the base constructor and before setupX5WebView, which reads this field.
        realWebView = getWebView();
        setupX5WebView();
    }

    private void setupX5WebView(){
        // Only the X5 view offers the extension; a platform view, or a null extension, leaves
        // video parameters unchanged.
        if (realWebView instanceof WebView){
            Bundle params = new Bundle();
            params.putBoolean("forceSameLayer",true);
            IX5WebViewExtension ext = ((WebView)realWebView).getX5WebViewExtension();
            if(ext != null){
                ext.invokeMiscMethod("setVideoParams",params);
                QAdLog.d(TAG,"setupX5WebView -> invokeMiscMethod: setVideoParams");
            }
        }
    }

    private void removeJavascriptInterface()
    {
        // 移除系统默认注入的 JavaScript 接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }

    @Override
    public void loadUrl(String url)
    {
        // javascript: URLs are loaded directly with no headers.
        if (AdWebViewHelper.isJavascipt(url))
        {
            super.loadUrl(url);
        } else
        {
            // 以当前页面地址作为 Referer 请求头；4.4.3 和 4.4.4 上使用带尾随空格的键
            Map<String, String> header = new HashMap<>();
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE))
            {
                header.put("Referer ", getUrl());
            } else
            {
                header.put("Referer", getUrl());
            }
            loadUrl(url, header);
        }
    }

    public boolean overScrollBy(int deltaX, int deltaY,
                                int scrollX, int scrollY,
                                int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY,
                                boolean isTouchEvent)
    {
        // The handler only observes; the result of the base call is returned unchanged.
        boolean isOverScroll = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        if (overScrollHandler != null)
        {
            overScrollHandler.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return isOverScroll;
    }

    public void setOverScrollHandler(OverScrollHandler overScrollHandler)
    {
        this.overScrollHandler = overScrollHandler;
    }

    public void setScrollContainer(boolean isScrollContainer)
    {
        // With no inner view, only the wrapper's own setting changes; the other setters below
        // follow the same pattern.
        if (realWebView != null)
        {
            realWebView.setScrollContainer(isScrollContainer);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setScrollContainer: ").append(isScrollContainer);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        super.setScrollContainer(isScrollContainer);
    }

    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled)
    {
        if (realWebView != null)
        {
            realWebView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setVerticalScrollBarEnabled: ").append(verticalScrollBarEnabled);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        super.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }

    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled)
    {
        if (realWebView != null)
        {
            realWebView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setHorizontalScrollBarEnabled: ").append(horizontalScrollBarEnabled);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        super.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    }

    public void setBackgroundColor(int color)
    {
        if (realWebView != null)
        {
            realWebView.setBackgroundColor(color);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setBackgroundColor: ").append(color);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        super.setBackgroundColor(color);
    }

    public void setLayerType(int layerType, Paint paint)
    {
        if (realWebView != null)
        {
            realWebView.setLayerType(layerType, paint);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("setLayerType: ").append(layerType);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        super.setLayerType(layerType, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (realWebView != null)
        {
            // The X5 view gets the event through super_onTouchEvent and other views through
            // onTouchEvent; the inner result is ignored and the wrapper's own result is returned.
            if (realWebView instanceof WebView)
            {
                ((WebView) realWebView).super_onTouchEvent(ev);
            } else
            {
                realWebView.onTouchEvent(ev);
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onTouchEvent: ").append(ev);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Returns Object because the two WebView kinds have different back-forward list types; null
     * when the inner view is absent or of neither kind.
     */
    public Object copyBackForwardList()
    {
        if (realWebView != null)
        {
            if (realWebView instanceof WebView)
            {
                return ((WebView) realWebView).copyBackForwardList();
            } else if (realWebView instanceof android.webkit.WebView)
            {
                return ((android.webkit.WebView) realWebView).copyBackForwardList();
            }
        }
        return null;
    }

    /**
     * Receives the same arguments given to overScrollBy, after the base class has handled them.
     */
    public interface OverScrollHandler
    {
        void overScrollBy(int deltaX, int deltaY,
                          int scrollX, int scrollY,
                          int scrollRangeX, int scrollRangeY,
                          int maxOverScrollX, int maxOverScrollY,
                          boolean isTouchEvent);
    }
}
