/*
 * Frame container that renders its subviews JSON through the renderer and tracks a load status per
 * child id. Each rendered child starts at 0; event 31000 from a tracked child sets it to 1 and
 * event 31001 sets it to -1. When every tracked child is at 1 after all subviews have been added,
 * the frame posts 31000 with itself as source. A tracked failure is passed up at once as 31001, so
 * nested frames report upward level by level.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LNFrameLayout extends FrameLayout implements LNWidget {

    /**
     * Stays false until the subviews loop ends, so checkAllSubWidgetStat answers 0 while children
     * are still being added.
     */
    private boolean isSubWidgetsReady;
    /**
     * Maps child widget id to status: 0 pending, 1 done, -1 failed; only ids put here during
     * rendering are tracked.
     */
    private Map<String, Integer> widgetStatMap = new HashMap<>();
    private LNRenderer renderer;
    private String widgetId = Utils.makeWidgetId(this);

    private int width, height;

    public LNFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Expects a non-null list, and applyRenderer must have been called first, since subviews
        // are rendered right away.
        for (LNProperty property : properties) {
            if ("padding".equals(property.getName())) {
                int[] padding = property.getValuePadding();
                // setPadding takes left, top, right, bottom, so the array must hold at least four
                // values in that order.
                setPadding(padding[0], padding[1], padding[2], padding[3]);
            } else if ("background".equals(property.getName())) {
                setBackgroundColor(property.getValueColor());
            } else if ("subviews".equals(property.getName())) {
                Object valueObj = property.getValue();
                if (valueObj instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) valueObj;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Non-object entries give null here; only a non-null widget returned by
                        // the renderer is added and tracked.
                        JSONObject protocol = jsonArray.optJSONObject(i);

                        LNWidget widget = renderer.renderWidget(protocol, this);
                        if (widget != null) {
                            addView((View) widget);

                            // 0: not loaded yet
                            widgetStatMap.put(widget.getWidgetId(), 0);
                        }
                    }

                    // An empty array still sets this, but with no tracked children no event can
                    // lead to the completion post.
                    isSubWidgetsReady = true;
                }
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean interceptProperty(String name) {
        // Only subviews is claimed; name must not be null.
        return name.equals("subviews");
    }

    @Override
    public int getWidgetWidth() {
        return this.width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return this.height == 0 ? Utils.deviceHeight() : height;
    }

    @Override
    public void setWidgetWidth(int width) {
        this.width = width;
    }

    @Override
    public void setWidgetHeight(int height) {
        this.height = height;
    }

    @Override
    public String getWidgetId() {
        return widgetId;
    }

    @Override
    public boolean onEvent(EventMessage message) {
        if (message.getId() == 31000) {
            Object source = message.getMessage();
            if (source instanceof LNWidget) {
                LNWidget widget = (LNWidget) source;
                // Events from untracked widgets are ignored; a repeated 31000 from a child can
                // post the frame's 31000 again once all are 1.
                if (widgetStatMap.containsKey(widget.getWidgetId())) {
                    widgetStatMap.put(widget.getWidgetId(), 1);

                    if (checkAllSubWidgetStat() == 1) {
                        EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
                    }
                }
            }
        } else if (message.getId() == 31001) {
            Object source = message.getMessage();
            if (source instanceof LNWidget) {
                LNWidget widget = (LNWidget) source;
                if (widgetStatMap.containsKey(widget.getWidgetId())) {
                    widgetStatMap.put(widget.getWidgetId(), -1);

                    // Posted for each failure event, without waiting for the other children.
                    EventController.find(this).postEvent(EventMessage.makeEvent(31001, this));
                }
            }
        }

        return false;
    }

    // 1: all loaded, 0: still loading, -1: a sub widget failed
    private int checkAllSubWidgetStat() {
        if (isSubWidgetsReady) {
            // Returns the first non-1 status met in HashMap order, so with one child at 0 and
            // another at -1 the result may be either; statuses {1, 1} give 1.
            for (Integer stat : widgetStatMap.values()) {
                if (stat == 0) {
                    return 0;
                }

                if (stat == -1) {
                    return -1;
                }
            }

            return 1;
        }

        return 0;
    }
}
