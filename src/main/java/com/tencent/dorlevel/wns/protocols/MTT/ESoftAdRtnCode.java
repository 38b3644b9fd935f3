/*
 * Return codes for a soft ad lookup: 0 means success, and each failure is a distinct negative
 * value from -1 down to -4.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ESoftAdRtnCode implements Serializable {

    public static final int _ESOFTADS_ENDTIME = -1;
    public static final int _ESOFTADS_NODATA = -4;
    public static final int _ESOFTADS_OFFLINE = -2;
    public static final int _ESOFTADS_REACHQUATITY = -3;
    public static final int _ESOFTADS_SUCC = 0;
    private static final long serialVersionUID = 0;
}
