/*
 * Statistic selector flags, each a distinct power of two from 1 to 256, so several fit together in
 * one int.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class StatValue implements Serializable {

    /**
     * Example: _ENTRY | _DOMAINPV | _STATURL gives 1 + 4 + 8 = 13, and 13 & 4 is nonzero, so
     * _DOMAINPV tests as set.
     */
    public static final int _ENTRY = 1;
    public static final int _FASTKEY = 2;
    public static final int _DOMAINPV = 4;
    public static final int _STATURL = 8;
    public static final int _SACTION = 16;
    public static final int _THIRDUSE = 32;
    public static final int _PERFORMANCE = 64;
    public static final int _COOLREAD = 128;
    public static final int _PERFORMANCESTAT = 256;
    private static final long serialVersionUID = 0;
}
