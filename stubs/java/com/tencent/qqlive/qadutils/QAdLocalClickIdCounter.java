package com.tencent.qqlive.qadutils;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in (the ad SDK's local click counter, missing from the tree): a new id for each click in this run. */
public class QAdLocalClickIdCounter {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public static int getLocalClickId() {
        return COUNTER.incrementAndGet();
    }
}
