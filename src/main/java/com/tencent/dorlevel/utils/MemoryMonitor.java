package com.tencent.dorlevel.utils;

import android.os.Debug;

import com.tencent.dorlevel.thread.ThreadManager;


public final class MemoryMonitor {
    private static final String TAG = "MemoryMonitor";
    public static final MemoryMonitor INSTANCE = new MemoryMonitor();
    static final Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
    static long memoryRate;
    private static long counter;

    private MemoryMonitor() {
    }

    public final long getMemoryUsage() {
        // Private memory (in KB) is sampled on a worker thread and stored in MB
        ThreadManager.INSTANCE.getSubThreadHandler().post(new Runnable() {
            @Override
            public final void run() {
                Debug.getMemoryInfo(MemoryMonitor.memoryInfo);
                memoryRate = (memoryInfo.getTotalPrivateDirty()
                        + memoryInfo.getTotalPrivateClean()) / 1024L;
            }
        });
        if (counter % ((long) 5) == 0) {
            LogUtil.INSTANCE.i(TAG, "memory = " + memoryRate + "MB\nMain Memory:\n" + MemoryUtil.INSTANCE.dumpMemoryInfo());
        } else {
            LogUtil.INSTANCE.i(TAG, "memory = " + memoryRate + "MB");
        }
        counter++;
        return memoryRate;
    }
}
