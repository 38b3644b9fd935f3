/*
 * Text widget that copies the "text", "align", "textColor" and "textSize" properties onto a
 * TextView, skipping values that look unset. On attaching to a window it posts itself in event
 * 31000, so a page containing it reports itself loaded at that point. Width and height default to
 * the device size until set.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.List;

/**
 * 文本控件
 */
@SuppressLint("AppCompatCustomView")
public class LNTextView extends TextView implements LNWidget {

    private int width, height;
    private String widgetId = Utils.makeWidgetId(this);

    public LNTextView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts the view itself so a parent LNPageView can match it to a page by widget id.
        EventController.find(this).postEvent(EventMessage.makeEvent(31000, this));
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        for (LNProperty property : properties) {
            if ("text".equals(property.getName())) {
                String text = property.getValueString();
                // Empty or null text is skipped, keeping any earlier text.
                if (!TextUtils.isEmpty(text)) {
                    setText(text);
                }
            } else if ("align".equals(property.getName())) {
                // The integer is passed straight to setGravity.
                setGravity(property.getValueInt());
            } else if ("textColor".equals(property.getName())) {
                int textColor = property.getValueColor();
                // -1 is treated as unset, and since opaque white 0xFFFFFFFF is -1 as an int, it is
                // never applied through this property.
                if (textColor != -1) {
                    setTextColor(textColor);
                }
            } else if ("textSize".equals(property.getName())) {
                int textSize = property.getValueInt();
                if (textSize > 0) {
                    // The size is taken as raw pixels, and zero or negative values keep the
                    // previous size.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
            }
        }
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    @Override
    public boolean interceptProperty(String propName) {
        return false;
    }

    @Override
    public int getWidgetWidth() {
        // Falls back to the device width while no width has been set.
        return width == 0 ? Utils.deviceWidth() : width;
    }

    @Override
    public int getWidgetHeight() {
        return height == 0 ? Utils.deviceHeight() : height;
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
    public boolean onEvent(EventMessage msg) {
        return false;
    }
}
