/*
 * Callbacks that EmbeddedWidgetClient forwards to each registered listener, one per lifecycle
 * event, each carrying the client as its source.
 */
package com.tencent.vas.component.webview.widget;

import android.view.Surface;

interface EmbeddedWidgetClientListener {
    void onDestroy(EmbeddedWidgetClient embeddedWidgetClient);

    /**
     * Receives the boxed visibility flag from onVisibilityChanged.
     */
    void onVisibilityChanged(EmbeddedWidgetClient embeddedWidgetClient, Boolean bool);

    void onSurfaceCreated(EmbeddedWidgetClient embeddedWidgetClient, Surface surface);

    void onActive(EmbeddedWidgetClient embeddedWidgetClient);

    void onSurfaceDestroyed(EmbeddedWidgetClient embeddedWidgetClient, Surface surface);

    void onDeactive(EmbeddedWidgetClient embeddedWidgetClient);
}
