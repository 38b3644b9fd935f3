/*
 * Login type codes held as static int constants: 0 for none, 1 for QQ and 2 for WX.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import java.io.Serializable;

public final class ELoginType implements Serializable {
    public static final int _EM_LOGIN_TYPE_NONE = 0;

    public static final int _EM_LOGIN_TYPE_QQ = 1;

    public static final int _EM_LOGIN_TYPE_WX = 2;

    private static final long serialVersionUID = 0;
}
