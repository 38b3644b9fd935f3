/*
 * A lookup table indexed by each TapRegionListener.ReadingDirection ordinal, filled once in the
 * static initializer with branch numbers 1 to 8. The array has one slot per enum constant. Any
 * constant not assigned below keeps the default 0.
 */
package com.tencent.dorlevel.pureReader.decorator;

import com.tencent.dorlevel.reader.ui.readingView.TapRegionListener;


/*
 * Maps each direction's ordinal to its branch index in a Kotlin when expression.
 */
public final class ReadingDirectionMap {
    public static final int[] $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction = new int[TapRegionListener.ReadingDirection.values().length];

    static {
        // Assigning by ordinal() rather than a fixed index keeps each entry right if the enum
        // constants are reordered.
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.UP.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.LEFT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE_UP.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.DOWN.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.RIGHT.ordinal()] = 5;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE_DOWN.ordinal()] = 6;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.VERTICAL_MIDDLE.ordinal()] = 7;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$ReadingTouchHelper$Direction[TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE.ordinal()] = 8;
    }
}
