/*
 * Flag bits 1, 2 and 4; as distinct powers of two, they can be combined with bitwise OR.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class SpecialValue implements Serializable {

    public static final int _ONELINK = 1;
    public static final int _MTKWAP = 2;
    public static final int _ANDROIDWM = 4;
    private static final long serialVersionUID = 0;
}
