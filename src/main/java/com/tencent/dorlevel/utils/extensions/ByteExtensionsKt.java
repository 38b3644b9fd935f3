package com.tencent.dorlevel.utils.extensions;


public final class ByteExtensionsKt {
    public static final int toPositiveInt(byte value) {
        return value & 255;
    }
}
