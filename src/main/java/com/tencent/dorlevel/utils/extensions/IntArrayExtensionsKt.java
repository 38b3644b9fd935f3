package com.tencent.dorlevel.utils.extensions;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\u000b\n\u0002\u0010\u0015\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003"}, d2 = {"isPositive", "", "", "app_release"})
public final class IntArrayExtensionsKt {
    public static final boolean isPositive(@NotNull int[] receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$isPositive");
        int[] values = receiver;
        int length = receiver.length;

        for(int i = 0; i < length; ++i) {
            int v = values[i];
            if(v <= 0) {
                return false;
            }
        }

        return true;
    }
}
