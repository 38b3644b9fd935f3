/*
 * Integer codes for server version variants, kept as static constants so callers compare plain
 * ints rather than enum instances.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EServerVer implements Serializable {

    /**
     * Values run from 2 through 17 with no gaps but are declared out of numeric order, so check
     * the whole list for a free number before adding one.
     */
    public static final int _AUTOSIZE = 2;
    public static final int _IPAD2 = 11;
    public static final int _IPAD = 10;
    public static final int _LITE = 6;
    public static final int _NOKIAITEM2 = 7;
    public static final int _NOKIAJAVA = 3;
    public static final int _NOKIASMBV5 = 5;
    public static final int _NOKIASYM = 4;
    public static final int _TELANDROID = 9;
    public static final int _TELBREW = 8;
    public static final int _UINCOM = 12;
    public static final int _APAD = 16;
    public static final int _JIGUANG = 14;
    public static final int _NOKIA = 13;
    public static final int _GMCC = 15;
    public static final int _TELECOM = 17;
    private static final long serialVersionUID = 0;
}
