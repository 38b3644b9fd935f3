/*
 * Integer codes 0 to 2 for the kind of broker request; 0, the normal request, is also an unset
 * int's value.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class BrokerReqType implements Serializable
{

    public BrokerReqType()
    {
    }

    public static final int _EREQ_NORMAL = 0;
    public static final int _EREQ_FAIL_RETRY = 1;
    public static final int _EREQ_BROKER = 2;
    private static final long serialVersionUID = 0L;
}
