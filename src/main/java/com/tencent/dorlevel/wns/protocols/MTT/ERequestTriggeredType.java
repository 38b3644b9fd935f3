/*
 * Integer codes, 0 through 3, naming what triggered a request: first start, long connection setup,
 * validation failure or forced reset.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ERequestTriggeredType implements Serializable {

    public static final int _EFIRST_START_TRIGGER = 0;
    public static final int _ESTABLISH_LONG_CONNECTION_TRIGGER = 1;
    public static final int _EVALIDATE_FAILURE_TRIGGER = 2;
    public static final int _EFORCE_RESET_TRIGGER = 3;
    private static final long serialVersionUID = 0;
}
