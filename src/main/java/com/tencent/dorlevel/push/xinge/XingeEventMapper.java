/*
 * Builds a lookup table indexed by AccountEvent.Type ordinal that numbers five account event types
 * from 1 to 5.
 */
package com.tencent.dorlevel.push.xinge;

import com.tencent.dorlevel.event.AccountEvent;


public final class XingeEventMapper {
    /**
     * Sized to the count of Type constants; INITIALIZE, LOGIN, LOGOUT, BEFORE_LOGOUT and
     * BEFORE_LOGIN read 1 through 5 in that order, and any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type = new int[AccountEvent.Type.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.INITIALIZE.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGIN.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGOUT.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.BEFORE_LOGOUT.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.BEFORE_LOGIN.ordinal()] = 5;
    }
}
