/*
 * No-op implementations of every EmbeddedWidgetClientListener callback, so a listener overrides
 * only the events it needs, as the factory's pool listener does with onDestroy.
 */
package com.tencent.vas.component.webview.widget;

import android.view.Surface;

class WidgetClientListenerAdapter implements EmbeddedWidgetClientListener {
    @Override
    public void onSurfaceCreated(EmbeddedWidgetClient widgetClient, Surface surface) {
    }

    @Override
    public void onSurfaceDestroyed(EmbeddedWidgetClient widgetClient, Surface surface) {
    }

    @Override
    public void onActive(EmbeddedWidgetClient widgetClient) {
    }

    @Override
    public void onDeactive(EmbeddedWidgetClient widgetClient) {
    }

    @Override
    public void onVisibilityChanged(EmbeddedWidgetClient widgetClient, Boolean isVisible) {
    }

    /**
     * Empty, so an override that calls super, like the pool listener, adds nothing by doing so.
     */
    @Override
    public void onDestroy(EmbeddedWidgetClient widgetClient) {
    }
}
