/*
 * Maps the module names found in canvas JSON to LNWidget classes and instantiates them by
 * reflection. It then turns a widget's layout properties into LayoutParams of the type its parent
 * container expects. The static block registers the built-in names when the class loads;
 * registerWidget can add names but never replaces one already present. build reads a module's
 * "view" key and goes through createWidgetFromName, which needs each registered class to have a
 * public constructor taking only a Context. applyLayoutProperties starts from createLayoutParams,
 * which walks the container's class chain to find the nearest nested LayoutParams class.
 */
package com.tencent.ads.legonative;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.ads.legonative.widget.LNButtonLayout;
import com.tencent.ads.legonative.widget.LNFrameLayout;
import com.tencent.ads.legonative.widget.LNGalleryView;
import com.tencent.ads.legonative.widget.LNImageView;
import com.tencent.ads.legonative.widget.LNLinearLayout;
import com.tencent.ads.legonative.widget.LNPageView;
import com.tencent.ads.legonative.widget.LNPanoramaView;
import com.tencent.ads.legonative.widget.LNScrollLayout;
import com.tencent.ads.legonative.widget.LNTextView;
import com.tencent.ads.legonative.widget.LNVideoView;
import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * LNWidget的构建类
 */
public class LNWidgetBuilder {
    private static final String TAG = LNWidgetBuilder.class.getSimpleName();

    /**
     * Shared by all callers. Writes lock on the map itself; reads in createWidgetFromName do not
     * take the lock.
     */
    private static final Map<String, Class<? extends LNWidget>> widgetClassMap = new HashMap<String, Class<? extends LNWidget>>();

    /**
     * 注册canvas中的模块名和具体实现类的映射
     */
    static {
        // "page" and "framelayout" both resolve to LNFrameLayout.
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
     * 注册LNWidget实现类
     *
     * @param name              模块在json(data)中的配置名称
     * @param lnWidgetImplClass 具体的组件实现类
     */
    public static boolean registerWidget(String name, Class<? extends LNWidget> lnWidgetImplClass) {
        // Returns true for any non-empty name with a class, even when the name was already taken
        // and the old class is kept. Example: registerWidget("text", X) after the static block
        // returns true, but "text" still builds LNTextView. It returns false only for an empty
        // name or a null class.
        boolean success = false;
        if (!TextUtils.isEmpty(name) && lnWidgetImplClass != null) {
            synchronized (widgetClassMap) {
                if (!widgetClassMap.containsKey(name)) {
                    widgetClassMap.put(name, lnWidgetImplClass);
                }
                success = true;
            }
        }
        return success;
    }

    /**
     * 通过组件名称构建组件实例
     *
     * @param context    上下文
     * @param moduleName 组件的名称
     * @return 组件实例，如果不是可以识别的组件，可能返回为null
     */
    public static LNWidget createWidgetFromName(Context context, String moduleName) {
        LNWidget widget = null;

        // An empty or unregistered name yields null. Reflection failures, such as no public
        // Context constructor, an abstract class or a throwing constructor, are logged and also
        // yield null.
        if (!TextUtils.isEmpty(moduleName) && !widgetClassMap.isEmpty()) {
            Class<? extends LNWidget> widgetClass = widgetClassMap.get(moduleName);
            if (widgetClass != null) {
                try {
                    Constructor<? extends LNWidget> constructor = widgetClass.getConstructor(Context.class);
                    widget = constructor.newInstance(context);
                } catch (Exception e) {
                    Log.e(TAG, e);
                }
            }
        }

        return widget;
    }

    /**
     * 创建LN组件
     *
     * @param context 上下文
     * @param module  满足canvas配置规则的json对象
     * @return 如果返回null，那么说明这是一个不支持的组件
     */
    public static LNWidget build(Context context, JSONObject module) {
        LNWidget widget = null;
        // A missing "view" key makes getString throw JSONException, and a null module throws
        // NullPointerException. Both are swallowed and the result is null.
        try {
            String moduleName = module.getString("view");
            widget = createWidgetFromName(context, moduleName);
        } catch (Exception ignored) {
        }
        return widget;
    }

    /**
     * 应用LN的数据配置到组件的layout（如LayoutParams）中
     *
     * @param viewContainer 父容器，用来作为构建最合适(宽、高)LayoutParams的参考
     * @param properties    LN的数据配置
     */
    public static void applyLayoutProperties(LNWidget widget, ViewGroup viewContainer, List<LNProperty> properties) {
        // The params start as WRAP_CONTENT in both dimensions when a parent is given, otherwise
        // MATCH_PARENT.
        ViewGroup.LayoutParams layoutParams = createLayoutParams(viewContainer);

        int x = 0, y = 0;
        for (LNProperty property : properties) {
            if (property.getName().equals("width")) {
                int width = property.getValueInt();
                // A width of 0 means fill the parent. The params get MATCH_PARENT while the widget
                // is told the device width, e.g. 1080.
                if (width == 0) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                    widget.setWidgetWidth(Utils.deviceWidth());
                } else {
                    widget.setWidgetWidth(width);
                }
                layoutParams.width = width;
            } else if (property.getName().equals("height")) {
                int height = property.getValueInt();
                if (height == 0) {
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                    widget.setWidgetHeight(Utils.deviceHeight());
                } else {
                    widget.setWidgetHeight(height);
                }
                layoutParams.height = height;
            } else if (property.getName().equals("x")) {
                x = property.getValueInt();
            } else if (property.getName().equals("y")) {
                y = property.getValueInt();
            } else if (property.getName().equals("ratio")) {
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    layoutParams.height = (int) (Utils.deviceWidth() * property.getValueFloat());
                } else {
                    layoutParams.height = (int) (layoutParams.width * property.getValueFloat());
                }
            } else if (property.getName().equals("align")) {
                // The value is used as a raw Gravity int. It is ignored unless the params are
                // LinearLayout or FrameLayout params.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).gravity = property.getValueInt();
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = property.getValueInt();
                }
            } else if (property.getName().equals("padding")) {
                // The four values become margins in left, top, right, bottom order, only for
                // LinearLayout or FrameLayout params.
                int[] padding = property.getValuePadding();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) layoutParams).setMargins(padding[0], padding[1], padding[2], padding[3]);
                } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).setMargins(padding[0], padding[1], padding[2], padding[3]);
                }
            }
        }

        // For frame parents, x and y become the left and top margins and right and bottom are set
        // to 0, which replaces any margins set from padding.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).setMargins(x, y, 0, 0);
        }
        ((View) widget).setLayoutParams(layoutParams);
    }

    /**
     * 根据父容器来构建最合适的LayoutParams
     *
     * @param viewContainer 父容器
     */
    public static ViewGroup.LayoutParams createLayoutParams(ViewGroup viewContainer) {
        // Example: a class extending LinearLayout with no nested LayoutParams of its own fails the
        // lookup for its own name, moves to android.widget.LinearLayout and creates
        // LinearLayout$LayoutParams. For any ViewGroup, the walk stops at ViewGroup at the latest,
        // since ViewGroup$LayoutParams exists.
        ViewGroup.LayoutParams layoutParams = null;
        if (viewContainer != null) {
            try {
                Class<?> viewClass = viewContainer.getClass();
                // 沿继承链向上查找第一个带有内部类LayoutParams的容器类
                while (true) {
                    StringBuilder nameBuilder = StringOptimizer.obtainStringBuilder().append(viewClass.getName()).append("$LayoutParams");
                    StringOptimizer.recycleStringBuilder(nameBuilder);
                    if (classExists(nameBuilder.toString())) {
                        break;
                    }
                    viewClass = viewClass.getSuperclass();
                }
                StringBuilder classNameBuilder = StringOptimizer.obtainStringBuilder().append(viewClass.getName()).append("$LayoutParams");
                StringOptimizer.recycleStringBuilder(classNameBuilder);
                String className = classNameBuilder.toString();

                Class<?> layoutClass = Class.forName(className);
                // Requires a public (int, int) constructor. Any reflection failure is printed and
                // falls through to the default below.
                Constructor<?> constructor = layoutClass.getConstructor(int.class, int.class);
                layoutParams = (ViewGroup.LayoutParams) constructor.newInstance(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null container or a failed lookup gives plain ViewGroup.LayoutParams. These are
        // neither LinearLayout nor FrameLayout params, so align, padding, x and y are then
        // ignored.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        return layoutParams;
    }

    /**
     * Class.forName also initializes the class. Only ClassNotFoundException is caught, so other
     * loading errors propagate to the caller.
     */
    public static boolean classExists(String className) {
        boolean ret = false;
        try {
            Class.forName(className);
            ret = true;
        } catch (ClassNotFoundException ignored) {
        }

        return ret;
    }
}
