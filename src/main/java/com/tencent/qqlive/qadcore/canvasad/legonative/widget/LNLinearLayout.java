/*
 * Linear container that sets only its orientation and background from properties and ignores the
 * renderer and all events.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.List;

public class LNLinearLayout extends LinearLayout implements LNWidget {

    private String widgetId = Utils.makeWidgetId(this);

    private int width, height;

    public LNLinearLayout(Context context) {
        super(context);
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Vertical is the default; any value other than exactly "vertical", such as "Vertical" or
        // "row", gives horizontal.
        boolean vertical = true;
        for (LNProperty property : properties) {
            if ("orientation".equals(property.getName())) {
                vertical = "vertical".equals(property.getValueString());
            } else if ("background".equals(property.getName())) {
                setBackgroundColor(property.getValueColor());
            }
        }

        // Applied after the loop, so only the last orientation entry counts.
        setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
        // no sub widget
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        // Zero means no size was set, so the device width is returned instead.
        return this.width == 0 ? Utils.deviceWidth() : this.width;
    }

    @Override
    public int getWidgetHeight() {
        return this.height == 0 ? Utils.deviceHeight() : this.height;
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
        return false;
    }
}
