/*
 * Not-interested reason codes 1, 2, 4 and 8, one bit each, so a combined value like 1 | 4 = 5
 * keeps both reasons.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EmUninterestType implements Serializable {
    public static final int _EM_NO_INTEREST = 1;

    public static final int _EM_NO_LIKE = 2;

    public static final int _EM_TITLE_CHEAT = 4;

    public static final int _EM_LOW_QUALITY = 8;

    private static final long serialVersionUID = 0;
}
