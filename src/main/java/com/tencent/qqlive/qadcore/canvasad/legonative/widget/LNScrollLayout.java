/*
 * Scrollable container whose orientation comes from the "orientation" property: only the exact
 * value "vertical", or a missing property, gives vertical scrolling through a NestedScrollView,
 * and any other value gives a HorizontalScrollView. Inside the scroll view sits one LinearLayout
 * with the same orientation, and addView(View) sends children there instead of to this layout. The
 * container is created in applyProperties, so children added before it are dropped with a warning.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.tencent.qqlive.qadcore.canvasad.legonative.LNProperty;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNRenderer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventMessage;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;

import java.util.List;

public class LNScrollLayout extends LinearLayout implements LNWidget {
    private static final String TAG = LNScrollLayout.class.getSimpleName();

    /**
     * Null until applyProperties runs; each later call builds a new scroll view and points this at
     * the newest inner layout.
     */
    private LinearLayout contentLayout;

    private int width, height;
    private String widgetId = Utils.makeWidgetId(this);

    public LNScrollLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the single-argument overload is redirected; other addView overloads still go straight
     * to this LinearLayout.
     */
    @Override
    public void addView(View child) {
        if (contentLayout != null) {
            contentLayout.addView(child);
        } else {
            Log.w(TAG, "addView failed because contentLayout is null");
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Defaults to vertical, so a missing orientation property still builds a vertical
        // scroller.
        boolean vertical = true;
        for (LNProperty property : properties) {
            if ("orientation".equals(property.getName())) {
                vertical = "vertical".equals(property.getValueString());
            }
        }
        initScrollView(vertical);
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    @Override
    public boolean interceptProperty(String propName) {
        return false;
    }

    private void initScrollView(boolean vertical) {
        ViewGroup scrollView = createScrollView(vertical);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scrollView.addView(contentLayout);
        // Calls super.addView so the scroll view is added to this layout and not fed back into the
        // redirected addView.
        super.addView(scrollView);
    }

    private ViewGroup createScrollView(boolean vertical) {
        return vertical ? new NestedScrollView(getContext()) : new HorizontalScrollView(getContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Logs each touch event reaching this layout, then leaves handling to LinearLayout.
        Log.d(TAG, event.toString());
        return super.onTouchEvent(event);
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
