package com.tencent.dorlevel.navigation.attention;

import com.tencent.dorlevel.event.LoginEvent;

/**
 * Maps login event ordinals to branch indices for switches over them.
 */
public final class LoginEventSwitchMap {
    // Indexed by ordinal. Any Action other than LOGOUT or LOGIN keeps 0 and matches no numbered
    // branch.
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action = new int[LoginEvent.Action.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGOUT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGIN.ordinal()] = 2;
    }
}
