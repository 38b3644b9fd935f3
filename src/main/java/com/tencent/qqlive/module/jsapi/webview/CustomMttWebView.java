/*
 * Subclasses the X5 SDK WebView and adds touch and scroll hooks to it. Each constructor installs
 * an X5WebViewEventHandler, which routes the X5 core's view callbacks into the tbs_ methods here,
 * and then removes three JavaScript interfaces. Each tbs_ method passes its event to the matching
 * super_ implementation. The touch, over-scroll and scroll paths also notify optional listeners
 * set through addOnTouchListener, setScrollByCallBack and setOnScrollChangedCallback. The last
 * touch position is kept in fields so getTouchPoint can report it later, and when
 * JSApiUtils.isDebug is set, drawChild paints a label naming the active core.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.smtt.sdk.WebView;

public class CustomMttWebView extends WebView {


    private static final String TAG = "MttWebView";

    /**
     * Only one listener is held, so a later addOnTouchListener call replaces the earlier one
     * instead of adding to it.
     */
    private View.OnTouchListener mOnTouchListener = null;

    private OverScrollByCallBack mScrollByCallBack;

    /**
     * Last touch position in view coordinates, written by tbs_onTouchEvent; both stay 0 until the
     * first touch arrives.
     */
    private int touchX;
    private int touchY;

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public CustomMttWebView(Context context) {
        super(context);
        // The handler's constructor registers its callback client on this view, so without this
        // line no tbs_ method would ever be called.
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    public CustomMttWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    public CustomMttWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWebViewClientExtension(new X5WebViewEventHandler(this));
        removeSearchBox();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View view, long j) {
        // Children are drawn first so the debug label lands on top of them.
        boolean retValue = super.drawChild(canvas, view, j);
        if(JSApiUtils.isDebug) {
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7FFF0000);
            paint.setTextSize(24.0f);
            paint.setAntiAlias(true);
            String text = "MttInfo: Sys Core";
            // A non-null X5 extension means the X5 core is rendering, so the label names the core
            // and SDK versions instead of the system core.
            if (getX5WebViewExtension() != null) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("MttInfo: X5 Core:").append(WebView.getTbsCoreVersion(getContext())).
                        append(" SDK:").append(WebView.getTbsSDKVersion(getContext()));
                StringOptimizer.recycleStringBuilder(stringBuilder);
                text = stringBuilder.toString();
            }
            // Drawn at x 10, y 50 in half-transparent red; save and restore keep the paint state
            // of other drawing unchanged.
            canvas.drawText(text, 10.0f, 50.0f, paint);
            canvas.restore();
        }
        return retValue;
    }

    public boolean tbs_onInterceptTouchEvent(MotionEvent motionEvent, View view) {
        return super_onInterceptTouchEvent(motionEvent);
    }

    public boolean tbs_onTouchEvent(MotionEvent motionEvent, View view) {
        // The listener's return value is ignored, so it can observe the event but never consume
        // it; the event always reaches super_onTouchEvent.
        if(mOnTouchListener != null) {
            mOnTouchListener.onTouch(this, motionEvent);
        }
        // Every event type, including move and up, overwrites the stored point, so getTouchPoint
        // reports the most recent event's position.
        touchX = (int) motionEvent.getX();
        touchY = (int) motionEvent.getY();
        return super_onTouchEvent(motionEvent);
    }

    public void tbs_computeScroll(View view) {
        super_computeScroll();
    }

    public void tbs_onOverScrolled(int i, int i2, boolean z, boolean z2, View view) {
        super_onOverScrolled(i, i2, z, z2);
    }

    public boolean tbs_overScrollBy(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, boolean z, View view) {
        // The callback only observes; the over-scroll result always comes from super_overScrollBy.
        if(mScrollByCallBack != null) {
            mScrollByCallBack.overScrollBy(i, i2, i3, i4, i5, i6, i7, i8, z);
        }
        return super_overScrollBy(i, i2, i3, i4, i5, i6, i7, i8, z);
    }

    public void tbs_onScrollChanged(int i, int i2, int i3, int i4, View view) {
        super_onScrollChanged(i, i2, i3, i4);
        if(mOnScrollChangedCallback != null) {
            // Passes deltas, not positions: scrolling from y 100 to y 140 with no horizontal
            // change calls onScroll(0, 40).
            mOnScrollChangedCallback.onScroll(i - i3, i2 - i4);
        }
    }

    public boolean tbs_dispatchTouchEvent(MotionEvent motionEvent, View view) {
        return super_dispatchTouchEvent(motionEvent);
    }

    /**
     * Removes three JavaScript interfaces from the web view.
     */
    private void removeSearchBox() {
        // Any exception is printed and swallowed, so a failure here never stops construction.
        try {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    /**
     * Builds a new Point on each call, so a caller can change it without touching the stored
     * coordinates.
     */
    public Point getTouchPoint() {
        return new Point(touchX, touchY);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        this.mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public void setScrollByCallBack(OverScrollByCallBack scrollByCallBack) {
        this.mScrollByCallBack = scrollByCallBack;
    }

}
