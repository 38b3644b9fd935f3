package com.tencent.dorlevel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Counts shown on cards: plain up to 1000, thousands above, ten-thousands above 10000, nothing when negative. */
public class NumberFormatUtilTest {

    @Test
    public void countsSwitchUnitsJustAboveEachBoundary() {
        NumberFormatUtil util = NumberFormatUtil.INSTANCE;
        assertEquals("1000", util.roundNumToString(1000));
        assertEquals("1.5K", util.roundNumToString(1500));
        assertEquals("10.0K", util.roundNumToString(10000));
        assertEquals("1.2W", util.roundNumToString(12345));
        assertEquals("", util.roundNumToString(-1));
    }
}
