/*
 * Request method codes 0 to 5 for GET, POST, CONNECT, a CONNECTDATA variant, OPTIONS and HEAD,
 * stored as plain int constants.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class Method implements Serializable {

    public static final int _GET = 0;
    public static final int _POST = 1;
    public static final int _CONNECT = 2;
    public static final int _CONNECTDATA = 3;
    public static final int _OPTIONS = 4;
    public static final int _HEAD = 5;
    private static final long serialVersionUID = 0;
}
