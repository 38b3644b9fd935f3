/*
 * Base runnable carrying a volatile state byte that starts at 1, plus a helper that forwards a
 * result to a listener when one is set.
 */
package com.tencent.mtt.log.internal.result;

public abstract class Task implements Runnable {
    public volatile byte state = 1;

    public static void notifyListener(TaskListener listener, Task task, int i, String str) {
        if (listener != null) {
            listener.onTaskResult(task, i, str);
        }
    }
}
