/*
 * Detects optional features at runtime by reflection: a feature counts as present when a named
 * class loads, and listener methods are probed and invoked by name. Each check swallows any
 * Throwable, returning false or logging instead of throwing.
 */
package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.Method;

public class FeatureUtils {

    private static final String TAG = FeatureUtils.class.getSimpleName();

    /**
     * Class.forName throws when the class is not on the classpath, so a missing class yields
     * false.
     */
    public static boolean isSupportAnchorAd() {
        boolean isSupportAnchor = false;
        try {
            Class clazz = Class.forName("com.tencent.ads.v2.anchorad.AnchorAdHelper");
            if (clazz != null) {
                isSupportAnchor = true;
            }
        } catch (Throwable e) {
        }
        return isSupportAnchor;
    }

    public static boolean isSupportOfflineAd() {
        boolean isSupportOffline = false;
        try {
            Class clazz = Class.forName("com.tencent.ads.offline.OfflineManager");
            if (clazz != null) {
                isSupportOffline = true;
            }
        } catch (Throwable e) {
        }
        return isSupportOffline;
    }

    /**
     * getDeclaredMethod sees only methods declared on the object's own runtime class, not
     * inherited ones; any failure, including a null object, yields false.
     */
    public static boolean isSupportAdListener(Object object, String methodName, Class... parameterTypes) {
        boolean isSupport = false;
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                isSupport = true;
            }
        } catch (Throwable e) {
        }
        return isSupport;
    }

    /**
     * Calls the named no-argument method; a missing method or an exception it throws is logged,
     * not rethrown.
     */
    public static void invokeOldAdListenerMethod(Object object, String methodName) {
        try {
            Method method = object.getClass().getDeclaredMethod(methodName);
            if (method != null) {
                method.invoke(object);
            }
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("invokeOldAdListenerMethod failed: not support method ").append(methodName);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.e(TAG, builder.toString(), e);
        }
    }

}
