package com.tencent.dorlevel.navigation.recommend;

import com.tencent.dorlevel.event.LoginEvent;

/**
 * Maps login event ordinals to branch indices for switches over them.
 */
public final class RecommendLoginSwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action = new int[LoginEvent.Action.values().length];

    static {
        // LOGIN maps to 1 and LOGOUT to 2. Any other Action stays 0 and matches neither branch.
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGOUT.ordinal()] = 2;
    }
}
