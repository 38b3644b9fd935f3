package com.tencent.dorlevel.pureReader.decorator;

import com.tencent.nijigen.reader.ui.readingView.ReadingTouchHelper;


/*
 * Maps each direction's ordinal to its branch index in a Kotlin when expression.
 */
public final class ReadingDirectionMap {
    // Indexed by Direction.ordinal() and sized to the enum, so it follows the enum even if its
    // constants are reordered. A direction not assigned below keeps 0, which matches no numbered
    // branch.
    public static final int[] $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction = new int[ReadingTouchHelper.Direction.values().length];

    static {
        // Each value must equal the branch number that the when expression reading this table uses
        // for that direction; changing one reroutes that direction.
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.UP.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.LEFT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.HORIZONTAL_MIDDLE_UP.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.DOWN.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.RIGHT.ordinal()] = 5;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.HORIZONTAL_MIDDLE_DOWN.ordinal()] = 6;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.VERTICAL_MIDDLE.ordinal()] = 7;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[ReadingTouchHelper.Direction.HORIZONTAL_MIDDLE.ordinal()] = 8;
    }
}
