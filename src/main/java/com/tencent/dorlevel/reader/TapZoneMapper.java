/*
 * Builds a lookup table that turns a TapRegionListener.ReadingDirection constant into a case
 * number from 1 to 8, using the constant's ordinal as the index. The table is filled once, when
 * the class loads. Callers read table[direction.ordinal()], and any direction not listed reads 0.
 */
package com.tencent.dorlevel.reader;


public final class TapZoneMapper {
    /**
     * Despite the TapRegionDetector$Region in its name, the array is sized by and indexed with
     * ReadingDirection ordinals, with one slot per constant.
     */
    public static final int[] $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region = new int[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.values().length];

    static {
        // Numbers follow the order UP, LEFT, HORIZONTAL_MIDDLE_UP, DOWN, RIGHT,
        // HORIZONTAL_MIDDLE_DOWN, VERTICAL_MIDDLE, HORIZONTAL_MIDDLE, so the slot at
        // LEFT.ordinal() holds 2, whatever LEFT's own ordinal is.
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.UP.ordinal()] = 1;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.LEFT.ordinal()] = 2;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE_UP.ordinal()] = 3;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.DOWN.ordinal()] = 4;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.RIGHT.ordinal()] = 5;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE_DOWN.ordinal()] = 6;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.VERTICAL_MIDDLE.ordinal()] = 7;
        $SwitchMap$com$tencent$dorlevel$reader$ui$readingView$TapRegionDetector$Region[com.tencent.dorlevel.reader.ui.readingView.TapRegionListener.ReadingDirection.HORIZONTAL_MIDDLE.ordinal()] = 8;
    }
}
