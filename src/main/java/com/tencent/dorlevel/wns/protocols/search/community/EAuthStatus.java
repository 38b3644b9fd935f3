/*
 * Names the integer codes 0 to 3 for an auth status: none, unauth, ok and fail, in that numeric
 * order.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import java.io.Serializable;

public final class EAuthStatus
        implements Serializable {
    public static final int _E_AUTH_STATUS_FAIL = 3;
    public static final int _E_AUTH_STATUS_NONE = 0;
    public static final int _E_AUTH_STATUS_OK = 2;
    public static final int _E_AUTH_STATUS_UNAUTH = 1;
}
