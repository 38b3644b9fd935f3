/*
 * Adds the same touch and scroll hooks to the platform android.webkit.WebView. Here they work by
 * overriding overScrollBy, onScrollChanged and onTouchEvent directly, with no callback client in
 * between. Each constructor removes three JavaScript interfaces, and the optional listeners are
 * notified before or after the parent's own handling.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class CustomSysWebView extends WebView {

    /**
     * Only one touch listener is held; a later addOnTouchListener call replaces it.
     */
    private View.OnTouchListener mOnTouchListener = null;

    private OverScrollByCallBack mScrollByCallBack;

    private OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Last touch position in view coordinates; both stay 0 until the first touch event.
     */
    private int touchX;
    private int touchY;

    public CustomSysWebView(Context context) {
        super(context);
        // Each constructor runs the removal, so all three creation paths get the same JavaScript
        // interface set.
        removeSearchBox();
    }

    public CustomSysWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        removeSearchBox();
    }

    public CustomSysWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        removeSearchBox();
    }

    /**
     * Removes three JavaScript interfaces from the web view.
     */
    private void removeSearchBox() {
        // Exceptions are printed and swallowed so construction always completes.
        try {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScrollByCallBack(OverScrollByCallBack scrollByCallBack) {
        this.mScrollByCallBack = scrollByCallBack;
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Notifies the callback with the same arguments but ignores it for the result, which
        // always comes from the parent.
        if(mScrollByCallBack != null) {
            mScrollByCallBack.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollChangedCallback != null) {
            // The parent runs first; the callback then gets deltas, so a move from x 0 to x 30
            // with no vertical change yields onScroll(30, 0).
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The listener cannot consume the event because its return value is ignored;
        // super.onTouchEvent always runs.
        if(mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, motionEvent);
        }
        touchX = (int) motionEvent.getX();
        touchY = (int) motionEvent.getY();
        return super.onTouchEvent(motionEvent);
    }

    /**
     * A new Point is returned each time, so callers cannot change the stored coordinates through
     * it.
     */
    public Point getTouchPoint() {
        return new Point(touchX, touchY);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public void addOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }
}
