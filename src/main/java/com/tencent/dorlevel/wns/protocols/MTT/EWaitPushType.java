/*
 * Integer codes choosing push waiting behaviour: 0 uses the wait-push time, 1 the old mode, 2
 * cancels the push.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EWaitPushType implements Serializable {

    public static final int _USE_WAITPUSHTIME = 0;
    public static final int _USE_OLD = 1;
    public static final int _CANCEL_PUSH = 2;
    private static final long serialVersionUID = 0;
}
