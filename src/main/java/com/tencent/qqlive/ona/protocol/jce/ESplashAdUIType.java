/*
 * Defines three splash-ad UI kinds (full-screen picture, video, rich media) as singleton instances
 * with codes 0 to 2. Each instance registers itself in a shared table when it is built, and the
 * convert methods scan that table to turn a code or a name back into an instance.
 */
package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

public final class ESplashAdUIType implements Serializable {
    public static final int _ESplashAdTypeFullScreenPicture = 0;
    public static final int _ESplashAdTypeMraidRichMedia = 2;
    public static final int _ESplashAdTypeVidVideo = 1;
    /**
     * Filled by slot index, not by declaration order. The rich-media constant is declared second
     * but stored in slot 2, so the table ends up in code order 0, 1, 2.
     */
    private static ESplashAdUIType[] __values = new ESplashAdUIType[3];
    public static final ESplashAdUIType ESplashAdTypeFullScreenPicture = new ESplashAdUIType(0, 0, "ESplashAdTypeFullScreenPicture");
    public static final ESplashAdUIType ESplashAdTypeMraidRichMedia = new ESplashAdUIType(2, 2, "ESplashAdTypeMraidRichMedia");
    public static final ESplashAdUIType ESplashAdTypeVidVideo = new ESplashAdUIType(1, 1, "ESplashAdTypeVidVideo");
    private String __T = new String();
    private int __value = 0;

    /**
     * For example, convert(2) checks slots 0 and 1, then returns ESplashAdTypeMraidRichMedia from
     * slot 2; a code with no match gives null unless assertions are enabled.
     */
    public static ESplashAdUIType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Exact, case-sensitive name match against toString(); an unknown or null name matches
     * nothing.
     */
    public static ESplashAdUIType convert(String str) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    private ESplashAdUIType(int index, int value, String str) {
        this.__T = str;
        this.__value = value;
        __values[index] = this;
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
