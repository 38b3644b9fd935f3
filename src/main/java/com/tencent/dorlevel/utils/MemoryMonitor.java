package com.tencent.dorlevel.utils;

import android.os.Debug;

import com.tencent.dorlevel.thread.ThreadManager;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\n\u001a\u00020\u0006R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/utils/MemoryMonitor;", "", "()V", "TAG", "", "counter", "", "memoryInfo", "Landroid/os/Debug$MemoryInfo;", "memoryRate", "getMemoryUsage", "app_release"})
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
