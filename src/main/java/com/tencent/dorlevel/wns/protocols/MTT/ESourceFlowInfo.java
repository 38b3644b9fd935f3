/*
 * Integer codes for a source flow filter: 0 selects all, 1 selects booking, and -1 marks an
 * unknown source.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ESourceFlowInfo implements Serializable {

    public static final int _ESOURCEFLOWINFO_ALL = 0;
    public static final int _ESOURCEFLOWINFO_BOOKING = 1;
    public static final int _ESOURCEFLOWINFO_UNKOWN = -1;
    private static final long serialVersionUID = 0;
}
