/*
 * Two integer direct-policy codes, where 0 is the domain policy and 1 is none.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class DirectPolicy implements Serializable
{

    public DirectPolicy()
    {
    }

    public static final int _DIRECT_DOMAIN = 0;
    public static final int _DIRECT_NONE = 1;
    private static final long serialVersionUID = 0L;
}
