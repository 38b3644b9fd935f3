/*
 * Lists integer codes for the source of a request as constants numbered 1 to 6, with no zero value
 * defined.
 */
package com.tencent.dorlevel.wns.protocols.ComicAppSession;

import java.io.Serializable;

public final class EReqFrom implements Serializable
{

    public EReqFrom()
    {
    }

    public static final int _EM_REQ_FROM_QQ = 1;
    public static final int _EM_REQ_FROM_APP = 2;
    public static final int _EM_REQ_FROM_WX = 3;
    public static final int _EM_REQ_FROM_APP_WNS = 4;
    public static final int _EM_REQ_FROM_QQ_SSO = 5;
    public static final int _EM_REQ_FROM_H5_SHARE = 6;
    /**
     * A fixed version id keeps the serialized form stable; the class has no instance fields to
     * store.
     */
    private static final long serialVersionUID = 0L;
}
