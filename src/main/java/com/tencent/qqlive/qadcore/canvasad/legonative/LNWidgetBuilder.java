/*
 * Turns layout cells into Android widget views. build reads a cell's "view" name, looks it up in a
 * static name-to-class registry and creates the widget through its (Context) constructor.
 * applyLayoutProperties then builds layout params that match the parent's type through
 * createLayoutParams, fills them from the cell's LNProperty list and sets them on the widget. The
 * registry is filled once in the static initializer, so it is complete before any build call.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNButtonLayout;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNFrameLayout;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNGalleryView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNImageView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNLinearLayout;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNPageView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNPanoramaView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNScrollLayout;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNTextView;
import com.tencent.qqlive.qadcore.canvasad.legonative.widget.LNVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LNWidgetBuilder {
    private static final String TAG = LNWidgetBuilder.class.getSimpleName();
    /**
     * Registry from view name to widget class; keys are case-sensitive, and "page" and
     * "framelayout" share LNFrameLayout.
     */
    private static final Map<String, Class<? extends LNWidget>> widgetClassMap = new HashMap();

    static {
        registerWidget("page", LNFrameLayout.class);
        registerWidget("linearlayout", LNLinearLayout.class);
        registerWidget("framelayout", LNFrameLayout.class);
        registerWidget("scrolllayout", LNScrollLayout.class);
        registerWidget("image", LNImageView.class);
        registerWidget("video", LNVideoView.class);
        registerWidget("text", LNTextView.class);
        registerWidget("button", LNButtonLayout.class);
        registerWidget("scrollView", LNPageView.class);
        registerWidget("gallery", LNGalleryView.class);
        registerWidget("landscape", LNPanoramaView.class);
    }

    /**
     * Ignores an empty name or a null class, and never overwrites: the first class registered for
     * a name wins.
     */
    private static void registerWidget(String name, Class<? extends LNWidget> clazz) {
        if (!TextUtils.isEmpty(name) && clazz != null) {
            synchronized (widgetClassMap) {
                if (!widgetClassMap.containsKey(name)) {
                    widgetClassMap.put(name, clazz);
                }
            }
        }
    }

    /**
     * Returns null when the name is empty or unregistered, or when reflection fails (no public
     * (Context) constructor, or the constructor throws); such failures are logged, not rethrown.
     */
    private static LNWidget createWidgetFromName(Context context, String name) {
        Class<? extends LNWidget> clazz;
        LNWidget widget = null;
        if (!TextUtils.isEmpty(name) && !widgetClassMap.isEmpty() && (clazz = widgetClassMap.get(name)) != null) {
            try {
                return clazz.getConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                Log.e(TAG, e);
                return widget;
            }
        }
        return null;
    }

    /**
     * A missing "view" key makes getString throw a JSONException, and a null cell throws a
     * NullPointerException; both are caught and yield null, so callers must null-check the result.
     */
    public static LNWidget build(Context context, JSONObject cell) {
        try {
            LNWidget widget = createWidgetFromName(context, cell.getString("view"));
            return widget;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Properties are applied in list order, so "ratio" must come after "width" to see the final
     * width. A width of 0 becomes -1 (MATCH_PARENT) with the device width recorded; otherwise the
     * value is used as-is. Example: width 300 then ratio 0.5 gives height 150; width 0 then ratio
     * 0.5625 on a 1080-wide device gives height 607.
     */
    public static void applyLayoutProperties(LNWidget widget, ViewGroup parent, List<LNProperty> properties) {
        ViewGroup.LayoutParams params = createLayoutParams(parent);
        int x = 0;
        int y = 0;
        for (LNProperty property : properties) {
            if (property.getName().equals("width")) {
                int width = property.getValueInt();
                if (width == 0) {
                    width = -1;
                    widget.setWidgetWidth(Utils.deviceWidth());
                } else {
                    widget.setWidgetWidth(width);
                }
                params.width = width;
            } else if (property.getName().equals("height")) {
                int height = property.getValueInt();
                if (height == 0) {
                    height = -1;
                    widget.setWidgetHeight(Utils.deviceHeight());
                } else {
                    widget.setWidgetHeight(height);
                }
                params.height = height;
            } else if (property.getName().equals("x")) {
                x = property.getValueInt();
            } else if (property.getName().equals("y")) {
                y = property.getValueInt();
            } else if (property.getName().equals("ratio")) {
                // -1 means the width fills the parent, so the device width stands in for it when
                // scaling.
                if (params.width == -1) {
                    params.height = (int) (Utils.deviceWidth() * property.getValueFloat());
                } else {
                    params.height = (int) (params.width * property.getValueFloat());
                }
            } else if (property.getName().equals("align")) {
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).gravity = property.getValueInt();
                } else if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).gravity = property.getValueInt();
                }
            } else if (property.getName().equals("padding")) {
                // The padding array must hold at least four values, used as left, top, right,
                // bottom margins.
                int[] padding = property.getValuePadding();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).setMargins(padding[0], padding[1], padding[2], padding[3]);
                } else if (params instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) params).setMargins(padding[0], padding[1], padding[2], padding[3]);
                }
            }
        }
        // For FrameLayout params this replaces any margins set by "padding", leaving right and
        // bottom at 0; x and y have no effect on other params types.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).setMargins(x, y, 0, 0);
        }
        ((View) widget).setLayoutParams(params);
    }

    /**
     * Finds the nearest class in the parent's hierarchy that has a nested LayoutParams class and
     * creates it with (-2, -2), WRAP_CONTENT on both axes. For example, a FrameLayout subclass
     * without its own nested class resolves to FrameLayout$LayoutParams. The walk stops at
     * ViewGroup at the latest, since ViewGroup has its own LayoutParams. A null parent or any
     * reflection error falls back to MATCH_PARENT (-1, -1) params.
     */
    public static ViewGroup.LayoutParams createLayoutParams(ViewGroup parent) {
        ViewGroup.LayoutParams params = null;
        if (parent != null) {
            try {
                Class<?> cls = parent.getClass();
                // walk up the class hierarchy until a nested LayoutParams class is found
                do {
                    StringBuilder nameBuilder = StringOptimizer.obtainStringBuilder().append(cls.getName()).append("$LayoutParams");
                    StringOptimizer.recycleStringBuilder(nameBuilder);
                    if (classExists(nameBuilder.toString())) {
                        break;
                    }
                    cls = cls.getSuperclass();
                } while (cls != null);
                StringBuilder paramsNameBuilder = StringOptimizer.obtainStringBuilder().append(cls.getName()).append("$LayoutParams");
                StringOptimizer.recycleStringBuilder(paramsNameBuilder);
                params = (ViewGroup.LayoutParams) Class.forName(paramsNameBuilder.toString()).getConstructor(Integer.TYPE, Integer.TYPE).newInstance(-2, -2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (params == null) {
            return new ViewGroup.LayoutParams(-1, -1);
        }
        return params;
    }

    /**
     * Class.forName also initializes the class it finds; only ClassNotFoundException counts as
     * absent, and other errors propagate to the caller's catch.
     */
    private static boolean classExists(String fullPath) {
        try {
            Class.forName(fullPath);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
