/*
 * Builds a lookup table indexed by AccountEvent.Type ordinal, where LOGOUT holds 1 and every other
 * type holds 0.
 */
package com.tencent.dorlevel.push;


public final class PushEventMapper {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type = new int[com.tencent.dorlevel.event.AccountEvent.Type.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$AccountEvent$Type[com.tencent.dorlevel.event.AccountEvent.Type.LOGOUT.ordinal()] = 1;
    }
}
