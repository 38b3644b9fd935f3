/*
 * Holds one lookup table that turns a BoodoVideoStyle constant into a small case number. A caller
 * indexes the array by the constant's ordinal and branches on the stored value. The table is
 * filled once, when the class is first initialized.
 */
package com.tencent.dorlevel.av.blueprint;

import com.tencent.dorlevel.av.controller.BoodoVideoStyle;

/** Maps enum ordinals to the case indices of when-expressions over {@link BoodoVideoStyle}. */
public final class PlayerTypeSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal is a valid index; a style not assigned
     * below keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType = new int[BoodoVideoStyle.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_ANIM_LANDSCAPE.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_ANIM_PORTRAIT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_IMMERSIVE.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_BASE.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_POST_PORTRAIT.ordinal()] = 5;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_POST_LANDSCAPE.ordinal()] = 6;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY.ordinal()] = 7;
        $SwitchMap$com$tencent$dorlevel$av$controller$ControllerType[BoodoVideoStyle.TYPE_POST_WITHOUT_DANMAKU.ordinal()] = 8;
    }
}
