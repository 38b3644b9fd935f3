package com.tencent.dorlevel.push;

import kotlin.Metadata;

/**
 * Only LOGOUT maps to case 1; every other AccountEvent type stays 0.
 */
@Metadata(k = 3, mv = {1, 1, 16})
public final class PushEventMapper {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type = new int[com.tencent.dorlevel.event.AccountEvent.Type.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[com.tencent.dorlevel.event.AccountEvent.Type.LOGOUT.ordinal()] = 1;
    }
}
