/*
 * Receives lifecycle callbacks from the browser kernel for one embedded widget, updates its own
 * state, then fans each callback out to the registered listeners. It tracks the current surface, a
 * visibility flag set by onVisibilityChanged and an in-view flag set by onRectChanged; isShowing
 * needs both. onDestroy clears the surface, notifies listeners, then drops them all. onScrollIn
 * and onScrollOut are hooks for subclasses and here only log.
 */
package com.tencent.vas.component.webview.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.Surface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class EmbeddedWidgetClient implements IEmbeddedWidgetClient {
    /**
     * Called in insertion order; duplicates are allowed, so a listener added twice is called
     * twice.
     */
    private final ArrayList<EmbeddedWidgetClientListener> listeners = new ArrayList<>();
    /**
     * Set only by onRectChanged; false until the first rect that overlaps the host's bounds.
     */
    private boolean inView = false;
    private final Map<String, String> params;
    private Surface surface;
    /**
     * Stays empty when params is null or has no id; the factory keys its pool by this value, so
     * such clients share one key.
     */
    private String widgetId = "";
    /**
     * Its custom view's width and height give the bounds that onRectChanged tests against.
     */
    private final HybridWebView widgetHost;
    /**
     * Set only by onVisibilityChanged; false until the kernel first reports visibility.
     */
    private boolean visible = false;

    public EmbeddedWidgetClient(HybridWebView widgetHost, Map<String, String> params) {
        this.widgetHost = widgetHost;
        this.params = params;
        if (!(params == null || params.get("id") == null)) {
            this.widgetId = params.get("id");
        }
    }

    public final String getWidgetId() {
        return this.widgetId;
    }

    public final Surface getSurface() {
        return this.surface;
    }

    // Showing means inside the host's bounds and reported visible.
    public final boolean isShowing() {
        return this.inView && this.visible;
    }

    @Override
    public void onSurfaceCreated(Surface surface) {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onSurfaceCreated.");
        this.surface = surface;
        // Adding or removing listeners from inside a callback would make this ArrayList iterator
        // throw ConcurrentModificationException.
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSurfaceCreated(this, surface);
        }
    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onSurfaceDestroyed.");
        // Clears only when the destroyed surface is the one held, so a late destroy of an older
        // surface keeps a newer one.
        if (this.surface == surface) {
            this.surface = null;
        }
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSurfaceDestroyed(this, surface);
        }
    }

    @Override
    public void onActive() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onActive.");
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onActive(this);
        }
    }

    @Override
    public void onDeactive() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onDeactive.");
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onDeactive(this);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onVisibilityChanged. visibility = ")
                .append(visibility);
        StringOptimizer.recycleStringBuilder(builder);
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", builder.toString());
        this.visible = visibility;
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            // The flag is boxed because the listener interface takes a Boolean.
            it.next().onVisibilityChanged(this, Boolean.valueOf(visibility));
        }
    }

    @Override
    public void onDestroy() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onDestroy.");
        this.surface = null;
        // Every listener is notified before clear runs, so each listener added before destroy gets
        // exactly one onDestroy.
        Iterator<EmbeddedWidgetClientListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onDestroy(this);
        }
        this.listeners.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onTouchEvent. event = ").append(event);
        StringOptimizer.recycleStringBuilder(builder);
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", builder.toString());
        // Returning false leaves the event unconsumed.
        return false;
    }

    // Reports scroll in/out when the widget rect starts or stops intersecting the host view.
    @Override
    public void onRectChanged(Rect rect) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onRectChanged. rect = ").append(rect);
        StringOptimizer.recycleStringBuilder(builder);
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", builder.toString());
        // A null rect leaves inView unchanged.
        if (rect == null) {
            return;
        }
        // Rect.intersect needs strict overlap and, when true, shrinks rect to the overlap. With a
        // 1080x1920 host, a rect from (0,1920) to (100,2000) only touches the bottom edge, so it
        // misses: if inView was true it turns false and onScrollOut runs once, and later misses do
        // nothing until a rect overlaps again.
        if (rect.intersect(0, 0, this.widgetHost.getCustomView().getWidth(), this.widgetHost.getCustomView().getHeight())) {
            if (!this.inView) {
                this.inView = true;
                onScrollIn();
            }
        } else if (this.inView) {
            this.inView = false;
            onScrollOut();
        }
    }

    protected void onScrollOut() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onScrollOut.");
    }

    protected void onScrollIn() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onScrollIn.");
    }

    @Override
    public void onRequestRedraw() {
        HybridLog.log("aleph.BaseEmbeddedWidgetClient", "onRequestRedraw.");
    }

    public final boolean addListener(EmbeddedWidgetClientListener listener) {
        // A null listener is not added and returns false.
        return listener != null ? this.listeners.add(listener) : false;
    }
}
