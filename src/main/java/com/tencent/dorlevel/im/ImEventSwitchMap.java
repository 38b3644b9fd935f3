package com.tencent.dorlevel.im;

import com.tencent.dorlevel.event.AccountEvent;

import kotlin.Metadata;

/**
 * Maps AccountEvent.Type ordinals to case numbers 1 to 3. Any other type stays 0 and takes the
 * default branch.
 */
@Metadata(k = 3, mv = {1, 1, 16})
public final class ImEventSwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type = new int[AccountEvent.Type.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.LOGOUT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[AccountEvent.Type.REFRESH_TOKEN.ordinal()] = 3;
    }
}
