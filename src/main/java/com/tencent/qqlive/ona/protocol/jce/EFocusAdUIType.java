/*
 * Defines the two focus-ad UI kinds, picture and video, as singleton instances with codes 0 and 1,
 * which self-register in a table searched by two linear convert lookups.
 */
package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

public final class EFocusAdUIType implements Serializable {
    public static final int _EFocusAdTypePicture = 0;
    public static final int _EFocusAdTypeVideo = 1;
    /**
     * Sized to the two constants, whose slot equals their code; it is declared above them so it
     * exists when their constructors store into it.
     */
    private static EFocusAdUIType[] __values = new EFocusAdUIType[2];
    public static final EFocusAdUIType EFocusAdTypePicture = new EFocusAdUIType(0, 0, "EFocusAdTypePicture");
    public static final EFocusAdUIType EFocusAdTypeVideo = new EFocusAdUIType(1, 1, "EFocusAdTypeVideo");
    private String __T = new String();
    private int __value = 0;

    /**
     * convert(1) returns EFocusAdTypeVideo from slot 1; any code other than 0 or 1 gives null
     * unless assertions are enabled.
     */
    public static EFocusAdUIType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Compares against the stored names, which are case-sensitive; null matches nothing.
     */
    public static EFocusAdUIType convert(String str) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    private EFocusAdUIType(int index, int value, String str) {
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
