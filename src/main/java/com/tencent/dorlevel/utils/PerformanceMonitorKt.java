/*
 * Message codes for PerformanceHandler; each value selects one metric poll or the stop request.
 */
package com.tencent.dorlevel.utils;

public final class PerformanceMonitorKt {

    public static final int END = 5;
    public static final int FPS_DATA = 1;
    public static final int CPU_DATA = 2;
    public static final int MEMORY_DATA = 3;
    public static final int THREAD_DATA = 4;
}
