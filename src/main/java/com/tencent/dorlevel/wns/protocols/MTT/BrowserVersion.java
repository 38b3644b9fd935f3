/*
 * Integer codes 0 to 4 for browser versions, running from the two old WAP codes through the two
 * new ones to 4 for HTML5.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class BrowserVersion implements Serializable
{

    public BrowserVersion()
    {
    }

    public static final int _OLDWAP1 = 0;
    public static final int _OLDWAP2 = 1;
    public static final int _NEWWAP1 = 2;
    public static final int _NEWWAP2 = 3;
    public static final int _HTML5 = 4;
    private static final long serialVersionUID = 0L;
}
