package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

/**
 * Stand-in (the ad protocol's EAdType enum, missing from the tree; its names are in no file): a value of the
 * protocol's field, named by its number, as the frame utilities print it in their ad logs.
 */
public final class EAdType implements Serializable {
    private final int __value;

    private EAdType(int value) {
        this.__value = value;
    }

    public static EAdType convert(int value) {
        return new EAdType(value);
    }

    public int value() {
        return __value;
    }

    @Override
    public String toString() {
        return String.valueOf(__value);
    }
}
