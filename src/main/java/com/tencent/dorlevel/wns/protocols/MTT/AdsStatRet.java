/*
 * Three integer result codes for ad statistics, from 0 to 2, with 0 both the first value and the
 * Java default.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class AdsStatRet implements Serializable
{

    public AdsStatRet()
    {
    }

    public static final int _ADSSTAT_RET = 0;
    public static final int _ADSSTAT_RET_UNKOWN = 1;
    public static final int _ADSSTAT_NO_DATA = 2;
    private static final long serialVersionUID = 0L;
}
