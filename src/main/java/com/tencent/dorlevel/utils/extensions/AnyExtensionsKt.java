package com.tencent.dorlevel.utils.extensions;

import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnyExtensionsKt {
    public static final void e(@Nullable Object receiver, @NotNull String log) {
        Intrinsics.checkParameterIsNotNull(log, "log");
        LogUtil.INSTANCE.e(AnyExtensionsKt.getTAG(receiver), log);
    }

    public static final String getTAG(Object receiver) {
        String tag;
        Class clazz = receiver != null?receiver.getClass():null;
        if (clazz != null) {
            tag = clazz.getSimpleName();
        } else {
            tag = null;
        }

        if (tag != null) {
            return tag;
        } else {
            return "NullTag";
        }
    }

    public static final void d(@Nullable Object receiver, @NotNull String log) {
        Intrinsics.checkParameterIsNotNull(log, "log");
        LogUtil.INSTANCE.d(AnyExtensionsKt.getTAG(receiver), log);
    }
}
