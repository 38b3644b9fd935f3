/*
 * Integer codes for two relay protocol versions, numbered from 0 and held as static constants with
 * no instance state.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ERelayProtoVer implements Serializable {

    public static final int _PROTOCOL_VERSION_1 = 0;
    public static final int _PROTOCOL_VERSION_2 = 1;
    private static final long serialVersionUID = 0;
}
