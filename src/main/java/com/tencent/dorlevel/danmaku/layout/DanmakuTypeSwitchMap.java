/*
 * Maps five DanmakuType constants to case numbers 1 to 5, keyed by ordinal. A switch over
 * DanmakuType branches on the stored number, and any constant not listed keeps 0.
 */
package com.tencent.dorlevel.danmaku.layout;

import com.tencent.dorlevel.danmaku.DanmakuType;


// Ordinal lookup table for switches over DanmakuType.
public final class DanmakuTypeSwitchMap {
    /**
     * One slot per DanmakuType ordinal; a fresh int array starts at 0, so unlisted ordinals need
     * no assignment.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType = new int[DanmakuType.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType[DanmakuType.TYPE_SCROLL_RL.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType[DanmakuType.TYPE_SCROLL_LR.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType[DanmakuType.TYPE_FT.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType[DanmakuType.TYPE_FB.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$danmaku$DanmakuType[DanmakuType.TYPE_CUSTOM_POSITION.ordinal()] = 5;
    }
}
