/*
 * Lists ad request command identifiers as fixed singleton instances, each pairing an int command
 * code with its name. Every constant registers itself in a shared table as it is built. The two
 * convert methods scan that table to map a received code or a name back to its instance, and
 * value() and toString() go the other way.
 */
package com.tencent.qqlive.ona.protocol.jce;

import java.io.Serializable;

public final class QQVideoADJCECmd implements Serializable {
    public static final int _AdCommonConfig = 63977;
    public static final int _AdDetail = 65297;
    public static final int _AdInsideAnchor = 64737;
    public static final int _AdInsideAnchorUpdate = 64738;
    public static final int _AdInsideConfig = 63661;
    public static final int _AdInsideLiveCorner = 64296;
    public static final int _AdInsidePreloadAd = 23669;
    public static final int _AdInsideVideo = 63742;
    public static final int _AdPause = 63660;
    public static final int _SplashAdPreload = 63743;
    public static final int _SplashAdRealtimePoll = 63976;
    /**
     * Holds the eleven constants by the slot each passes to the constructor. It is declared above
     * them so it already exists when they store into it. Its length must match the constant count,
     * or convert can reach an empty slot.
     */
    private static QQVideoADJCECmd[] __values = new QQVideoADJCECmd[11];
    /**
     * Slots here do not follow code order. AdCommonConfig takes slot 0 and AdDetail slot 10, while
     * the smallest code, 23669, sits in slot 9.
     */
    public static final QQVideoADJCECmd AdCommonConfig = new QQVideoADJCECmd(0, 63977, "AdCommonConfig");
    public static final QQVideoADJCECmd AdDetail = new QQVideoADJCECmd(10, 65297, "AdDetail");
    public static final QQVideoADJCECmd AdInsideAnchor = new QQVideoADJCECmd(7, 64737, "AdInsideAnchor");
    public static final QQVideoADJCECmd AdInsideAnchorUpdate = new QQVideoADJCECmd(8, 64738, "AdInsideAnchorUpdate");
    public static final QQVideoADJCECmd AdInsideConfig = new QQVideoADJCECmd(4, 63661, "AdInsideConfig");
    public static final QQVideoADJCECmd AdInsideLiveCorner = new QQVideoADJCECmd(6, 64296, "AdInsideLiveCorner");
    public static final QQVideoADJCECmd AdInsidePreloadAd = new QQVideoADJCECmd(9, 23669, "AdInsidePreloadAd");
    public static final QQVideoADJCECmd AdInsideVideo = new QQVideoADJCECmd(5, 63742, "AdInsideVideo");
    public static final QQVideoADJCECmd AdPause = new QQVideoADJCECmd(3, 63660, "AdPause");
    public static final QQVideoADJCECmd SplashAdPreload = new QQVideoADJCECmd(1, 63743, "SplashAdPreload");
    public static final QQVideoADJCECmd SplashAdRealtimePoll = new QQVideoADJCECmd(2, 63976, "SplashAdRealtimePoll");
    private String __T = new String();
    private int __value = 0;

    /**
     * Scans slots in index order. For example, convert(23669) checks slots 0 to 8 and returns
     * AdInsidePreloadAd from slot 9. An unknown code gives null unless assertions are enabled, so
     * callers must handle null.
     */
    public static QQVideoADJCECmd convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Exact, case-sensitive match against the constant names; null or an unknown name matches
     * nothing.
     */
    public static QQVideoADJCECmd convert(String str) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(str)) {
                return __values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Each constant must pass a distinct slot from 0 to 10; a repeat would overwrite an earlier
     * constant and hide it from convert.
     */
    private QQVideoADJCECmd(int index, int value, String str) {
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
