/*
 * Holds seven lookup tables, each turning a gesture-related enum constant into a case number by
 * indexing with the constant's ordinal. All tables are built once in the static initializer. Each
 * is sized by its enum's constant count, so an unassigned ordinal reads 0, which matches no case.
 * Three tables are indexed by IControllerState.State and two by VideoController.SwipeState, each
 * as a separate array that can be read on its own even where the contents match.
 */
package com.tencent.dorlevel.av.controller;


/** Maps enum ordinals to the case indices of when-expressions over the gesture and gesture-config enums. */
public final class ScrollSwitchMap {
    /**
     * Indexed by IControllerState.Area ordinals, not by a Side type; LEFT, RIGHT and UNKNOWN take
     * 1, 2 and 3.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Side = new int[IControllerState.Area.values().length];
    /**
     * The fields without an initializer are assigned in the static block after the Area table is
     * filled; being final, each is assigned exactly once there.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction;
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState;
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$;
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$;
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode;
    public static final int[] $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode$;

    static {
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Side[IControllerState.Area.LEFT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Side[IControllerState.Area.RIGHT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Side[IControllerState.Area.UNKNOWN.ordinal()] = 3;
        // Direction numbers follow this order, not the enum's declaration order: RIGHT_LEFT is 1
        // and UNKNOWN is 5, and each constant listed here gets a nonzero case.
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction = new int[IControllerState.Direction.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.RIGHT_LEFT.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.LEFT_RIGHT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.DOWN_TOP.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.TOP_DOWN.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$Direction[IControllerState.Direction.UNKNOWN.ordinal()] = 5;
        // The first two State tables map only SCROLL_START, SCROLLING and SCROLL_END, to 1, 2 and
        // 3.
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState = new int[IControllerState.State.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState[IControllerState.State.SCROLL_START.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState[IControllerState.State.SCROLLING.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState[IControllerState.State.SCROLL_END.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$ = new int[IControllerState.State.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$[IControllerState.State.SCROLL_START.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$[IControllerState.State.SCROLLING.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$[IControllerState.State.SCROLL_END.ordinal()] = 3;
        // The third State table repeats the first two and adds UNKNOWN as 4, so only a branch
        // reading this copy can tell UNKNOWN apart from no match.
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$ = new int[IControllerState.State.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$[IControllerState.State.SCROLL_START.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$[IControllerState.State.SCROLLING.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$[IControllerState.State.SCROLL_END.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureController$ScrollState$$[IControllerState.State.UNKNOWN.ordinal()] = 4;
        // Indexed by VideoController.SwipeState though named for an EnableMode; ENABLE_ALL,
        // DISABLE and ENABLE_FULLSCREEN_ONLY take 1, 2 and 3.
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode = new int[VideoController.SwipeState.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode[VideoController.SwipeState.ENABLE_ALL.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode[VideoController.SwipeState.DISABLE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode[VideoController.SwipeState.ENABLE_FULLSCREEN_ONLY.ordinal()] = 3;
        // A second SwipeState table with the same numbering as the one above; changing one does
        // not change the other.
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode$ = new int[VideoController.SwipeState.values().length];
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode$[VideoController.SwipeState.ENABLE_ALL.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode$[VideoController.SwipeState.DISABLE.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$av$controller$GestureConfig$EnableMode$[VideoController.SwipeState.ENABLE_FULLSCREEN_ONLY.ordinal()] = 3;
    }
}
