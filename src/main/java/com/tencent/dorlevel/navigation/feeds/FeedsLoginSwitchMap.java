package com.tencent.dorlevel.navigation.feeds;

import com.tencent.dorlevel.event.LoginEvent;

/**
 * Maps login event ordinals to branch indices for switches over them.
 */
public final class FeedsLoginSwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action = new int[LoginEvent.Action.values().length];

    static {
        // LOGIN comes first here, so branch 1 means LOGIN, unlike the maps that put LOGOUT first.
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGOUT.ordinal()] = 2;
    }
}
