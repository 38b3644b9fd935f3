package com.tencent.qqlive.qadcore.canvasad.legonative;

import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventHandler;

import java.util.List;

/**
 * A view of the canvas-ad page tree: takes its JSON properties, knows the renderer that made
 * it, has a size in pixels (0 = unset) and an id, and receives page events (onEvent, true = consumed).
 */
public interface LNWidget extends EventHandler {
    void applyProperties(List<LNProperty> properties);

    void applyRenderer(LNRenderer renderer);

    /** Whether this widget handles the property itself, so the renderer leaves it alone. */
    boolean interceptProperty(String propName);

    int getWidgetWidth();

    int getWidgetHeight();

    void setWidgetWidth(int width);

    void setWidgetHeight(int height);

    String getWidgetId();
}
