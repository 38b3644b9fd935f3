/*
 * Integer codes for token types: 0 for none, 1 for SKEY and 2000 for WX.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class ETokenType implements Serializable
{

    public ETokenType()
    {
    }

    public static final int _EM_TOKEN_TYPE_NONE = 0;
    public static final int _EM_TOKEN_TYPE_SKEY = 1;
    /**
     * The jump from 1 to 2000 means the codes cannot be used directly as array indexes.
     */
    public static final int _EM_TOKEN_TYPE_WX = 2000;
    private static final long serialVersionUID = 0L;
}
