package com.tencent.dorlevel.picker.adapter;

import com.tencent.dorlevel.av.common.AVPlayState;

/**
 * Maps player state ordinals to branch indices for switches over them.
 */
public final class PlayerStateSwitchMap {
    // STATE_PAUSED is 1 and STATE_PLAYING is 2. All other play states keep 0 and match no branch.
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState = new int[AVPlayState.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState[AVPlayState.STATE_PAUSED.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState[AVPlayState.STATE_PLAYING.ordinal()] = 2;
    }
}
