package com.tencent.dorlevel.upload;

public final class LoginStateSwitchMap {

    // Maps each login state's ordinal to the branch number used by switches over it
    public static final int[] $SwitchMap$com$tencent$dorlevel$event$LoginEvent$State = new int[com.tencent.dorlevel.event.LoginEvent.State.values().length];

    static {
        // Only LOGIN and LOGOUT get a branch. Any other state keeps 0 and so matches no case.
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$State[com.tencent.dorlevel.event.LoginEvent.State.LOGIN.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$event$LoginEvent$State[com.tencent.dorlevel.event.LoginEvent.State.LOGOUT.ordinal()] = 2;
    }

}
