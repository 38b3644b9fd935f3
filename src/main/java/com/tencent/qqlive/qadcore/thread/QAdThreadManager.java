package com.tencent.qqlive.qadcore.thread;

import com.tencent.qqlive.utils.ThreadManager;

/**
 * The ad SDK's threads: background tasks and IO go to the qqlive ThreadManager's pools, UI work to
 * its main-thread handler.
 */
public enum QAdThreadManager {
    INSTANCE;

    public void execTask(Runnable task) {
        ThreadManager.getInstance().getTaskExecutor().execute(task);
    }

    public void execIo(Runnable task) {
        ThreadManager.getInstance().execIo(task);
    }

    public void execOnUiThread(Runnable task) {
        ThreadManager.getInstance().post(task);
    }

    public void execOnUiThreadDelay(Runnable task, long delayMillis) {
        ThreadManager.getInstance().postDelayed(task, delayMillis);
    }
}
