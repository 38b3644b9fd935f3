/*
 * Looks up Android system services and falls back to the application held by BaseApplicationLike
 * when no usable Context is passed.
 */
package com.tencent.dorlevel.utils;

import android.content.Context;

import com.tencent.dorlevel.BaseApplicationLike;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Desc: Context工具类
 */

public final class ContextUtil {
    public static final ContextUtil INSTANCE = new ContextUtil();

    private ContextUtil() {
    }

    public static final <T> T getSystemService(@Nullable Context context, @Nullable String serviceName) {
        // Uses the application context rather than the one given, so the lookup is not tied to the
        // caller's own context object.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        if (applicationContext == null) {
            BaseApplicationLike baseApplication = BaseApplicationLike.getBaseApplication();
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplicationLike.getBaseApplication()");
            applicationContext = (Context) baseApplication.getApplication();
        }

        // An unknown service name yields null. The unchecked cast means a mismatched T only fails
        // with ClassCastException where the caller assigns the result.
        Object service = applicationContext != null ? applicationContext.getSystemService(serviceName) : null;

        // 如果有问题就返回null让调用方检测吧
        return (T) (service instanceof Object ? service : null);
    }

    public static final <T> T getSystemService(@Nullable String serviceName) {
        // Passing null always routes the lookup through the BaseApplicationLike application.
        return getSystemService(null, serviceName);
    }
}
