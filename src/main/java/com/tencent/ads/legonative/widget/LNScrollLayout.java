/*
 * Builds a scrollable container whose direction comes from the "orientation" property: a
 * NestedScrollView for vertical and a HorizontalScrollView otherwise. applyProperties creates the
 * scroll view and an inner LinearLayout, and the overridden addView routes every child added
 * afterwards into that inner layout. Children added before applyProperties are dropped with a
 * warning, so properties have to be applied before children are added.
 */
package com.tencent.ads.legonative.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.tencent.ads.legonative.LNProperty;
import com.tencent.ads.legonative.LNRenderer;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.ads.legonative.event.EventMessage;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;

import java.util.List;

/**
 * 可滑动的容器，支持水平方向和垂直方向滑动。
 */
public class LNScrollLayout extends LinearLayout implements LNWidget {

    private static final String TAG = LNScrollLayout.class.getSimpleName();
    /**
     * Set by initScrollView; it holds the children, and its orientation matches the scroll
     * direction.
     */
    private LinearLayout contentLayout;
    private int width;
    private int height;
    private String widgetId;

    public LNScrollLayout(@NonNull Context context) {
        super(context);
        widgetId = Utils.makeWidgetId(this);
    }

    @Override
    public void addView(View child) {
        // Children go into the inner layout, not into this view, so they scroll with the content.
        if (contentLayout != null) {
            contentLayout.addView(child);
        } else {
            Log.w(TAG, "addView failed because contentLayout is null");
        }
    }

    @Override
    public void applyProperties(List<LNProperty> properties) {
        // Defaults to vertical when the property is missing; any value other than "vertical"
        // selects horizontal.
        boolean isVertical = true;
        for (LNProperty property : properties) {
            if ("orientation".equals(property.getName())) {
                isVertical = "vertical".equals(property.getValueString());
            }
        }
        // Each call builds a new scroll view and replaces contentLayout, so later children go into
        // the newest one.
        initScrollView(isVertical);
    }

    @Override
    public void applyRenderer(LNRenderer renderer) {
    }

    @Override
    public boolean interceptProperty(String name) {
        return false;
    }

    private void initScrollView(boolean isVertical) {
        ViewGroup scrollView = createScrollView(isVertical);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scrollView.addView(contentLayout);
        // Calls super.addView to get past the override above, which would put the scroll view
        // inside contentLayout.
        super.addView(scrollView);
    }

    private ViewGroup createScrollView(boolean isVertical) {
        if (isVertical) {
            return new NestedScrollView(getContext());
        } else {
            return new HorizontalScrollView(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, event.toString());
        // Logs every touch event and then leaves handling to LinearLayout.
        return super.onTouchEvent(event);
    }

    @Override
    public int getWidgetWidth() {
        // A width of 0 is treated as unset and replaced by the device width; the height getter
        // works the same way.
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

    //region -> 事件处理

    @Override
    public boolean onEvent(EventMessage message) {
        // Handles no events and always returns false.
        return false;
    }

    //endregion
}
