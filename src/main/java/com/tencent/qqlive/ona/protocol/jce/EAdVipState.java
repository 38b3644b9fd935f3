/*
 * Defines advertising VIP and login states as fixed singleton instances, each pairing an int code
 * with its name. Every constant stores itself in a shared lookup table as it is built. The two
 * convert methods scan that table to map a wire code or a name back to its instance, and value()
 * and toString() give the code and the name.
 */
package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

public final class EAdVipState implements Serializable {
    public static final int _EAdVipState15VIP = 8;
    public static final int _EAdVipStateFreeAd = 6;
    public static final int _EAdVipStateHollyWoodSuperVip = 5;
    public static final int _EAdVipStateHollyWoodVip = 2;
    public static final int _EAdVipStateLogin = 1;
    public static final int _EAdVipStateNotLogin = 0;
    public static final int _EAdVipStateQQMusicVip = 7;
    public static final int _EAdVipStateQQVip = 4;
    public static final int _EAdVipStateSPORTVIP = 10;
    public static final int _EAdVipStateSupplementaryVip = 11;
    public static final int _EAdVipStateTVVIP = 9;
    public static final int _EAdVipStateUnknown = -1;
    public static final int _EAdVipStateWebHollyWoodVip = 3;
    /**
     * The constructor fills this table, one slot per constant. It must stay declared above the
     * constants, because static fields initialise in text order and the first constructor stores
     * into it. Its length must equal the number of constants, or convert can reach an empty slot.
     */
    private static EAdVipState[] __values = new EAdVipState[13];
    /**
     * The first argument is the table slot, and here it is always the code plus one, so the table
     * runs in code order. For example, Unknown (-1) sits in slot 0 and 15VIP (8) in slot 9, and
     * slots 0 to 12 are each used once.
     */
    public static final EAdVipState EAdVipState15VIP = new EAdVipState(9, 8, "EAdVipState15VIP");
    public static final EAdVipState EAdVipStateFreeAd = new EAdVipState(7, 6, "EAdVipStateFreeAd");
    public static final EAdVipState EAdVipStateHollyWoodSuperVip = new EAdVipState(6, 5, "EAdVipStateHollyWoodSuperVip");
    public static final EAdVipState EAdVipStateHollyWoodVip = new EAdVipState(3, 2, "EAdVipStateHollyWoodVip");
    public static final EAdVipState EAdVipStateLogin = new EAdVipState(2, 1, "EAdVipStateLogin");
    public static final EAdVipState EAdVipStateNotLogin = new EAdVipState(1, 0, "EAdVipStateNotLogin");
    public static final EAdVipState EAdVipStateQQMusicVip = new EAdVipState(8, 7, "EAdVipStateQQMusicVip");
    public static final EAdVipState EAdVipStateQQVip = new EAdVipState(5, 4, "EAdVipStateQQVip");
    public static final EAdVipState EAdVipStateSPORTVIP = new EAdVipState(11, 10, "EAdVipStateSPORTVIP");
    public static final EAdVipState EAdVipStateSupplementaryVip = new EAdVipState(12, 11, "EAdVipStateSupplementaryVip");
    public static final EAdVipState EAdVipStateTVVIP = new EAdVipState(10, 9, "EAdVipStateTVVIP");
    public static final EAdVipState EAdVipStateUnknown = new EAdVipState(0, -1, "EAdVipStateUnknown");
    public static final EAdVipState EAdVipStateWebHollyWoodVip = new EAdVipState(4, 3, "EAdVipStateWebHollyWoodVip");
    private String __T = new String();
    private int __value = 0;

    /**
     * Linear scan that returns the first constant whose code matches. For example, convert(10)
     * walks to slot 11 and returns EAdVipStateSPORTVIP. An unmatched code trips the assert only
     * when assertions are enabled; otherwise it returns null, so callers must check for null.
     */
    public static EAdVipState convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name; a null or unknown name matches nothing and ends like
     * the int overload.
     */
    public static EAdVipState convert(String str) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * A repeated index would overwrite an earlier constant's slot and hide that constant from both
     * convert methods.
     */
    private EAdVipState(int index, int value, String str) {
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
