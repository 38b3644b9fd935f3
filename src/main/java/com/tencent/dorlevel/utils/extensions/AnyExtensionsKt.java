package com.tencent.dorlevel.utils.extensions;

import com.tencent.dorlevel.utils.LogUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0016\n\0\n\u0002\u0010\u000e\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\u001a\u0014\u0010\u0005\u001a\u00020\u0006*\u0004\u0018\u00010\u00022\u0006\u0010\u0007\u001a\u00020\u0001\u001a\u0014\u0010\b\u001a\u00020\u0006*\u0004\u0018\u00010\u00022\u0006\u0010\u0007\u001a\u00020\u0001\"\u0017\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\t"}, d2 = {"TAG", "", "", "getTAG", "(Ljava/lang/Object;)Ljava/lang/String;", "d", "", "log", "e", "app_release"})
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
