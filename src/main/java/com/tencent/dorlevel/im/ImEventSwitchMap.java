/*
 * Maps each AccountEvent.Type ordinal to a case number (LOGIN 1, LOGOUT 2, REFRESH_TOKEN 3) for
 * switch code. Any other type reads 0.
 */
package com.tencent.dorlevel.im;

import com.tencent.dorlevel.event.AccountEvent;


public final class ImEventSwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type = new int[AccountEvent.Type.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGOUT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.REFRESH_TOKEN.ordinal()] = 3;
    }
}
