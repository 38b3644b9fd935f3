/*
 * Two integer codes for the encoding a client accepts: 0 for normal and 1 for gzip.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class AcceptEncoding implements Serializable
{

    public AcceptEncoding()
    {
    }

    public static final int _ACCEPT_NORMAL = 0;
    public static final int _ACCEPT_GZIP = 1;
    private static final long serialVersionUID = 0L;
}
