/*
 * Holds one table that turns an IControllerState.Direction constant into a case number through its
 * ordinal, filled once at class initialization. Its numbering differs from ScrollSwitchMap's
 * Direction table, where RIGHT_LEFT is 1. UNKNOWN is not listed here, so it reads 0.
 */
package com.tencent.dorlevel.av.controller;


/** Maps enum ordinals to the case indices of when-expressions over {@link IControllerState.Direction}. */
public final class SlideOrientationSwitchMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction = new int[IControllerState.Direction.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.LEFT_RIGHT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.RIGHT_LEFT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.TOP_DOWN.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.DOWN_TOP.ordinal()] = 4;
    }
}
