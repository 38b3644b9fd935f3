/*
 * Maps a detected direction to a branch number, UP to 1 and DOWN to 2, through a table indexed by
 * ordinal.
 */
package com.tencent.dorlevel.navigation.recommend.direction;


/**
 * Maps direction ordinals to branch indices for switches over them.
 */
public final class RecommendDirectionSwitchMap {
    /**
     * The length equals the direction count, so every ordinal is in range; directions not set
     * below stay 0.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$navigation$recommend$direction$DirectionDetector$Direction = new int[DirectionDetector.Direction.values().length];

    static {
        $SwitchMap$com$tencent$dorlevel$navigation$recommend$direction$DirectionDetector$Direction[DirectionDetector.Direction.UP.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$navigation$recommend$direction$DirectionDetector$Direction[DirectionDetector.Direction.DOWN.ordinal()] = 2;
    }
}
