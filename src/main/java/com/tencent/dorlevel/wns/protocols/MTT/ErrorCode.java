/*
 * Integer error codes starting at 0: a protocol error, a refused request, and an unsupported
 * version.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ErrorCode implements Serializable {

    public static final int _ERROR_PROTOCOL = 0;
    public static final int _ERROR_REFUSE_REQUEST = 1;
    public static final int _ERROR_UNSUPPORTED_VERSION = 2;
    private static final long serialVersionUID = 0;
}
