package com.tencent.dorlevel.utils.extensions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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
