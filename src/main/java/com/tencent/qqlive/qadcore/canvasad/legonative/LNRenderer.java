/*
 * Turns a JSON page description into a tree of LNWidget views. render reads the head object to fix
 * module size, orientation and background color, then renders the body recursively from its root.
 * For each node, renderWidget builds the widget, registers it with the EventController and gives
 * it default layout params. It then collects and converts the node's properties and applies them,
 * then renders and attaches subviews unless the widget intercepts them. moduleWidth, moduleHeight
 * and backgroundColor are shared state that every property conversion reads.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.event.EventController;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LNRenderer {

    private final String TAG = LNRenderer.class.getSimpleName();

    private final Context context;
    private final EventController eventController;

    /**
     * Design canvas size from the head, defaulting to 750x1334; every LNProperty gets these to
     * scale design sizes to device pixels.
     */
    private int moduleWidth;
    private int moduleHeight;

    // 是否在竖屏状态下
    private boolean isVertical;

    // 背景色
    private String backgroundColor;

    /**
     * eventController may be null, in which case renderWidget skips handler registration.
     */
    public LNRenderer(Context context, EventController eventController) {
        this.context = context;
        this.eventController = eventController;
    }

    /**
     * Returns null for a null source, a missing body, or a root that cannot be built; the root is
     * cast to View, so a built widget that is not a View would throw ClassCastException.
     */
    public View render(JSONObject source) {
        if (source == null) {
            return null;
        }
        // The head must be read before the body, because property conversion uses moduleWidth and
        // moduleHeight. A missing head object falls back to the defaults.
        JSONObject headSource = source.optJSONObject(LNProperty.Name.HEAD);
        readHeadInfo(headSource != null ? headSource : new JSONObject());

        JSONObject bodySource = source.optJSONObject(LNProperty.Name.BODY);

        LNWidget root = renderWidget(bodySource, null);
        if (root == null) {
            return null;
        }
        return (View) root;
    }

    public boolean isVertical() {
        return isVertical;
    }

    /**
     * optInt gives 0 for a missing or non-numeric size, which triggers the 750 or 1334 default. An
     * explicit boolean landscape decides orientation; otherwise a module taller than it is wide
     * counts as vertical, so the defaults give vertical. A missing bgColor becomes "0x000000",
     * which later converts to black.
     */
    private void readHeadInfo(JSONObject headSource) {
        moduleWidth = headSource.optInt(LNProperty.Name.WIDTH);
        if (moduleWidth == 0) {
            moduleWidth = 750;
        }
        moduleHeight = headSource.optInt(LNProperty.Name.HEIGHT);
        if (moduleHeight == 0) {
            moduleHeight = 1334;
        }
        Object landscape = headSource.opt(LNProperty.Name.LANDSCAPE);
        if (landscape instanceof Boolean) {
            isVertical = !(boolean) landscape;
        } else {
            isVertical = moduleHeight > moduleWidth;
        }

        backgroundColor = headSource.optString("bgColor");
        if (TextUtils.isEmpty(backgroundColor)) {
            backgroundColor = "0x000000";
        }
    }

    /**
     * The order is fixed: build, register, applyRenderer, then default layout params from parent
     * before any properties are applied, then children. Each child is rendered with this view
     * group as its parent. A null child entry or a failed build is skipped without dropping its
     * siblings.
     */
    public LNWidget renderWidget(JSONObject widgetSource, ViewGroup parent) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("renderWidget source:").append(widgetSource);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d(TAG, builder.toString());
        if (widgetSource == null) {
            Log.w(TAG, "renderWidget failed: widgetSource is null");
            return null;
        }
        LNWidget widget = LNWidgetBuilder.build(context, widgetSource);
        if (widget == null) {
            Log.w(TAG, "renderWidget failed: build failed");
            return null;
        }

        if (eventController != null) {
            eventController.addHandler(widget);
        }

        widget.applyRenderer(this);

        ViewGroup.LayoutParams lp = LNWidgetBuilder.createLayoutParams(parent);
        ((View) widget).setLayoutParams(lp);
        // The head background is appended after all properties from the JSON, so it comes last in
        // the list the widget receives.
        List<LNProperty> properties = findProperties(widgetSource, new ArrayList<LNProperty>());
        appendOtherProperties(properties);
        LNWidgetBuilder.applyLayoutProperties(widget, parent, properties);
        widget.applyProperties(properties);

        if (widget instanceof ViewGroup && !widget.interceptProperty(LNProperty.Name.SUBVIEWS)) {
            ViewGroup viewGroup = (ViewGroup) widget;
            JSONArray children = widgetSource.optJSONArray(LNProperty.Name.SUBVIEWS);
            if (children != null) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject childSource = children.optJSONObject(i);
                    LNWidget childWidget = renderWidget(childSource, viewGroup);
                    if (childWidget != null) {
                        viewGroup.addView((View) childWidget);
                    }
                }
            }
        }
        return widget;
    }

    /**
     * A "custom" key whose value is an object is flattened into the same list recursively, and a
     * non-object "custom" value is dropped. A "view" key, matched in any case, is skipped. Every
     * other key, including subviews, becomes an LNProperty, in the order of the JSONObject's key
     * iterator.
     */
    private List<LNProperty> findProperties(JSONObject source, List<LNProperty> properties) {
        Iterator<String> names = source.keys();
        while (names.hasNext()) {
            String curName = names.next();
            Object curObj = source.opt(curName);
            if (curName.equals(LNProperty.Name.CUSTOM)) {
                if (curObj instanceof JSONObject) {
                    findProperties((JSONObject) curObj, properties);
                }
            } else if (!curName.equalsIgnoreCase(LNProperty.Name.VIEW)) {
                properties.add(new LNProperty(curName, curObj, moduleWidth, moduleHeight));
            }
        }
        return properties;
    }

    /**
     * Every widget, not only the root, receives the head background as ROOT_BACKGROUND, converted
     * to a color int through convertColor.
     */
    private void appendOtherProperties(List<LNProperty> properties) {
        if (properties != null) {
            properties.add(new LNProperty(LNProperty.Name.ROOT_BACKGROUND, backgroundColor, moduleWidth, moduleHeight));
        }
    }
}
