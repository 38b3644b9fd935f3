package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

/**
 * Codes for the first-level ad type. Apart from -1 for unknown, each value is a distinct power of
 * two from 2^0 to 2^29, so several types can be OR-ed into one int mask. For example, 1 | 32 = 33
 * marks both OMG and GDT, and (mask & 32) != 0 tests for GDT.
 */
public final class EAdsAdFirstType implements Serializable
{

    public EAdsAdFirstType()
    {
    }

    /**
     * In two's complement -1 has every bit set, so OR-ing it into a mask gives -1, and AND-ing any
     * flag with it returns that flag unchanged.
     */
    public static final int _EADSADFIRSTTYPE_UNKOWN = -1;
    /**
     * There is no flag with value 0, so a mask of 0 has no type set.
     */
    public static final int _EADSADFIRSTTYPE_OMG = 1;
    public static final int _EADSADFIRSTTYPE_NOVEL = 2;
    public static final int _EADSADFIRSTTYPE_GOODS_DISCOVERY = 4;
    public static final int _EADSADFIRSTTYPE_PRODUCT_OPERATION = 8;
    public static final int _EADSADFIRSTTYPE_VOICE = 16;
    public static final int _EADSADFIRSTTYPE_GDT = 32;
    public static final int _EADSADFIRSTTYPE_LIVE = 64;
    public static final int _EADSADFIRSTTYPE_MAP = 128;
    public static final int _EADSADFIRSTTYPE_SOGO_SEARCH = 256;
    public static final int _EADSADFIRSTTYPE_SELL = 512;
    public static final int _EADSADFIRSTTYPE_TOPIC = 1024;
    public static final int _EADSADFIRSTTYPE_GDT_JS = 2048;
    public static final int _EADSADFIRSTTYPE_SPLASH = 4096;
    public static final int _EADSADFIRSTTYPE_GOODS_DISCOVERY_OPERATE = 8192;
    public static final int _EADSADFIRSTTYPE_DEEPGAME = 16384;
    public static final int _EADSADFIRSTTYPE_DEEPGAMEDEFAULT = 32768;
    public static final int _EADSADFIRSTTYPE_GDT_ADVERTORIAL = 65536;
    public static final int _EADSADFIRSTTYPE_SOFT_APP_CENTER = 131072;
    public static final int _EADSADFIRSTTYPE_SOFT_KP = 262144;
    public static final int _EADSADFIRSTTYPE_SOFT_XIAOMI = 524288;
    public static final int _EADSADFIRSTTYPE_SOFT_YYBXIBAO = 1048576;
    public static final int _EADSADFIRSTTYPE_SOFT_SELFGAME = 2097152;
    /**
     * This is 2^23 and the next line is 2^22; the lines are not in numeric order, but every value
     * is still a single distinct bit.
     */
    public static final int _EADSADFIRSTTYPE_SOFT_APP = 8388608;
    public static final int _EADSADFIRSTTYPE_SOFT_BAIDU = 4194304;
    public static final int _EADSADFIRSTTYPE_SOFT_AGENT = 16777216;
    public static final int _EADSADFIRSTTYPE_SOFT_LIEBAO = 33554432;
    public static final int _EADSADFIRSTTYPE_BRAND_STORY = 67108864;
    public static final int _EADSADFIRSTTYPE_DSP = 134217728;
    /**
     * This is 2^29, the highest bit used here, and the next line holds 2^28. Bits 2^30 and 2^31,
     * the int sign bit, are not assigned to any constant.
     */
    public static final int _EADSADFIRSTTYPE_RMP = 536870912;
    public static final int _EADSADFIRSTTYPE_DEEPGAMECOMBINEDDEFAULT = 268435456;
    private static final long serialVersionUID = 0L;
}
