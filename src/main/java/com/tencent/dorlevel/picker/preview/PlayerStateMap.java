/*
 * Maps each AVPlayState ordinal to a small switch case number: paused becomes 1, playing becomes
 * 2, and every other state stays 0, matching no numbered case.
 */
package com.tencent.dorlevel.picker.preview;


/**
 * 播放器状态Map
 */
public final class PlayerStateMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$player$PlayState = new int[com.tencent.dorlevel.av.common.AVPlayState.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$av$player$PlayState[com.tencent.dorlevel.av.common.AVPlayState.STATE_PAUSED.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$player$PlayState[com.tencent.dorlevel.av.common.AVPlayState.STATE_PLAYING.ordinal()] = 2;
    }
}
