package com.tencent.dorlevel.av.controller.visibility;

import com.tencent.dorlevel.av.controller.BoodoVideoStyle;


// Ordinal lookup table for switches over BoodoVideoStyle.
public final class FeedsAutoPlaySwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType = new int[BoodoVideoStyle.values().length];

    static {
        // Every other BoodoVideoStyle ordinal stays 0, so a switch over it reaches the default
        // branch.
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY.ordinal()] = 1;
    }
}
