/*
 * Holds integer login-type codes as public static final constants in a serializable class that has
 * no instance fields.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class ELoginType implements Serializable
{

    public ELoginType()
    {
    }

    public static final int _EM_LOGIN_TYPE_NONE = 0;
    public static final int _EM_LOGIN_TYPE_QQ = 1;
    public static final int _EM_LOGIN_TYPE_WX = 2;
    public static final int _EM_LOGIN_TYPE_QQ_OM = 3;
    /**
     * The codes are not contiguous: 21 follows 3, so a range check such as code <= 3 misses this
     * value.
     */
    public static final int _EM_LOGIN_TYPE_WX_XCX = 21;
    private static final long serialVersionUID = 0L;
}
