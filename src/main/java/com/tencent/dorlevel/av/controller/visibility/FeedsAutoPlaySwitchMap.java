package com.tencent.dorlevel.av.controller.visibility;

import com.tencent.dorlevel.av.controller.ControllerType;


// Ordinal lookup table for switches over ControllerType.
public final class FeedsAutoPlaySwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType = new int[ControllerType.values().length];

    static {
        // Every other ControllerType ordinal stays 0, so a switch over it reaches the default
        // branch.
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[ControllerType.TYPE_FEEDS_AUTO_PLAY.ordinal()] = 1;
    }
}
