/*
 * Integer codes 0 to 8 for user types, kept as public static final constants in a serializable
 * holder class with no instance fields.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class EUserType implements Serializable
{

    public EUserType()
    {
    }

    /**
     * Zero is this code, so an int field that is never set reads as _EM_USER_TYPE_REG, not as
     * _EM_USER_TYPE_VISITOR.
     */
    public static final int _EM_USER_TYPE_REG = 0;
    public static final int _EM_USER_TYPE_VISITOR = 1;
    public static final int _EM_USER_TYPE_WXOA = 2;
    public static final int _EM_USER_TYPE_MQQ = 3;
    public static final int _EM_USER_TYPE_SDK = 4;
    public static final int _EM_USER_TYPE_ASSISTANT = 5;
    public static final int _EM_USER_TYPE_SKEY = 6;
    public static final int _EM_USER_TYPE_WXWEB = 7;
    public static final int _EM_USER_TYPE_QQZone = 8;
    private static final long serialVersionUID = 0L;
}
