package com.tencent.dorlevel.picker.adapter;

import com.tencent.dorlevel.av.AvPlayer;

/**
 * Maps player state ordinals to branch indices for switches over them.
 */
public final class PlayerStateSwitchMap {
    // STATE_PAUSED is 1 and STATE_PLAYING is 2. All other play states keep 0 and match no branch.
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState = new int[AvPlayer.PlayState.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState[AvPlayer.PlayState.STATE_PAUSED.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$AvPlayer$PlayState[AvPlayer.PlayState.STATE_PLAYING.ordinal()] = 2;
    }
}
