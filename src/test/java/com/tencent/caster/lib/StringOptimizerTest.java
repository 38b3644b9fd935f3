package com.tencent.caster.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StringOptimizerTest {

    @Test
    public void recycledBuilderIsReusedClearedAndHeldOnce() {
        StringBuilder first = StringOptimizer.obtainStringBuilder().append("abc");
        StringOptimizer.recycleStringBuilder(first);
        StringBuilder second = StringOptimizer.obtainStringBuilder();
        assertSame(first, second);
        assertEquals(0, second.length());
        // the slot is empty until the builder comes back, so a second taker gets a new one
        assertNotSame(second, StringOptimizer.obtainStringBuilder());
    }
}
