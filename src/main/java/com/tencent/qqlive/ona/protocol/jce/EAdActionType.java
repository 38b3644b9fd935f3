/*
 * Hand-written enumeration of twelve ad action kinds, each a shared instance that pairs a wire
 * code with its name. The int constants give the codes. The constructor stores each instance in a
 * fixed slot of a static table. The two convert methods look instances up in that table by code or
 * by name, and value and toString read the pair back.
 */
package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

public final class EAdActionType implements Serializable {
    public static final int _EAdActionDoubleLinkOpenApp = 4;
    public static final int _EAdActionDownLoad = 1;
    public static final int _EAdActionNoAction = 999;
    public static final int _EAdActionOpenApp = 2;
    public static final int _EAdActionOpenCanvas = 103;
    public static final int _EAdActionOpenH5 = 0;
    public static final int _EAdActionOpenJDH5 = 3;
    public static final int _EAdActionOpenMiniGame = 104;
    public static final int _EAdActionOpenMiniProgram = 102;
    public static final int _EAdActionOpenNativePage = 101;
    public static final int _EAdActionOpenWx = 100;
    public static final int _EAdActionUniversalLink = 5;
    // Must be created before the instances below, which register themselves in it
    private static EAdActionType[] __values = new EAdActionType[12];
    public static final EAdActionType EAdActionOpenH5 = new EAdActionType(0, 0, "EAdActionOpenH5");
    public static final EAdActionType EAdActionDownLoad = new EAdActionType(1, 1, "EAdActionDownLoad");
    public static final EAdActionType EAdActionOpenApp = new EAdActionType(2, 2, "EAdActionOpenApp");
    public static final EAdActionType EAdActionOpenJDH5 = new EAdActionType(3, 3, "EAdActionOpenJDH5");
    public static final EAdActionType EAdActionDoubleLinkOpenApp = new EAdActionType(4, 4, "EAdActionDoubleLinkOpenApp");
    public static final EAdActionType EAdActionUniversalLink = new EAdActionType(5, 5, "EAdActionUniversalLink");
    /**
     * From here on the slot index and the code differ; for example, slot 6 holds code 100. Slots
     * run from 0 to 11, and each must be used exactly once so the table has no empty entry.
     */
    public static final EAdActionType EAdActionOpenWx = new EAdActionType(6, _EAdActionOpenWx, "EAdActionOpenWx");
    public static final EAdActionType EAdActionOpenNativePage = new EAdActionType(7, _EAdActionOpenNativePage, "EAdActionOpenNativePage");
    public static final EAdActionType EAdActionOpenMiniProgram = new EAdActionType(8, _EAdActionOpenMiniProgram, "EAdActionOpenMiniProgram");
    public static final EAdActionType EAdActionOpenCanvas = new EAdActionType(9, _EAdActionOpenCanvas, "EAdActionOpenCanvas");
    public static final EAdActionType EAdActionOpenMiniGame = new EAdActionType(10, _EAdActionOpenMiniGame, "EAdActionOpenMiniGame");
    public static final EAdActionType EAdActionNoAction = new EAdActionType(11, _EAdActionNoAction, "EAdActionNoAction");
    private String __T = new String();
    private int __value;

    private EAdActionType(int index, int value, String desc) {
        this.__T = desc;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Scans the table in slot order for a matching code. For example, convert(103) reaches slot 9
     * and returns EAdActionOpenCanvas. An unknown code throws AssertionError when assertions are
     * enabled and otherwise returns null.
     */
    public static EAdActionType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name given at construction, so convert("EAdActionOpenWx")
     * returns that instance. A null or unknown name takes the same assert-then-null path as an
     * unknown code.
     */
    public static EAdActionType convert(String value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(value)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
