/*
 * Builds components by reflection. The mapping table gives a class name for a type, and that class
 * must have a public constructor taking a Context. A missing mapping, a class that cannot be
 * loaded, a missing constructor, an exception from the constructor or a failed cast is logged, and
 * null is returned.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;

public class NativeComponentFactory {
    private static final String TAG = "NC.ComponentFactory";

    public static final String TYPE_OF_NATIVE_EMPTY_COMPONENT = "empty";

    private static NativeComponentFactory sInstance;

    private NativeComponentFactory() {
    }

    public static NativeComponentFactory getInstance() {
        // The single instance is created on the first call.
        if (sInstance == null) {
            sInstance = new NativeComponentFactory();
        }

        return sInstance;
    }

    /**
     * 创建指定类型的{@link BaseNativeComponent}
     */
    public final BaseNativeComponent createComponent(Context context, String type, NativeComponentMappingTable table) {
        // Null arguments return null without logging.
        if (context == null || type == null || table == null) {
            return null;
        }

        BaseNativeComponent component = null;

        String componentClassName = null;

        try {

            componentClassName = table.getComponentClassName(type);

            if (TextUtils.isEmpty(componentClassName)) {
                HybridLog.e(TAG, "can't find mapping class name in mapping table. type = " + type + " , mappingTable = " + table);
                return null;
            }

            HybridLog.i(TAG, "create component. type = " + type + ", componentClassName = " + componentClassName);

            Class clazz = Class.forName(componentClassName);

            // 使用反射获取组件对象
            component = (BaseNativeComponent) clazz.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            HybridLog.e(TAG, "create component error. e = " + e);
        }

        return component;
    }


}
