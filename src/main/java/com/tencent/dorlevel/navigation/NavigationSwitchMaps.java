/*
 * Builds two tables, filled once at class initialization, that turn a login action or a login
 * style into a branch number when indexed with the constant's ordinal().
 */
package com.tencent.dorlevel.navigation;

import com.tencent.dorlevel.event.LoginEvent;

/**
 * Maps enum ordinals to branch indices for switches over login events and login styles.
 */
public final class NavigationSwitchMaps {
    /**
     * The length equals the action count, so every ordinal is in range, and actions not set below
     * read 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action = new int[LoginEvent.Action.values().length];
    public static final int[] $SwitchMap$com$tencent$dorlevel$navigation$LoginStyle;

    static {
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGOUT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$Action[LoginEvent.Action.LOGIN.ordinal()] = 2;
        // This final field has no initializer, so it has to be assigned here, exactly once.
        $SwitchMap$com$tencent$dorlevel$navigation$LoginStyle = new int[LoginStyle.values().length];
        $SwitchMap$com$tencent$dorlevel$navigation$LoginStyle[LoginStyle.NEW_STYLE_LOGIN_TYPE.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$navigation$LoginStyle[LoginStyle.OLD_STYLE_LOGIN_TYPE.ordinal()] = 2;
    }
}
