package com.tencent.dorlevel.utils.extensions;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\b\n\u0002\u0010\u0005\n\0\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0003"}, d2 = {"toPositiveInt", "", "", "app_release"})
public final class ByteExtensionsKt {
    public static final int toPositiveInt(byte value) {
        return value & 255;
    }
}
