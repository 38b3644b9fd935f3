package com.tencent.download.task.store.save;

import android.os.SystemClock;

import com.tencent.caster.thread.ThreadOptimizer;
import com.tencent.download.config.DownloadConfig;

/**
 * Runs a flush loop on its own thread, which the constructor starts. Each round calls the callback
 * and paces itself to DownloadConfig.batchSize milliseconds, then blocks until wakeUp marks work
 * pending. The pending flag and its lock decide whether a new round starts. The sleeping flag and
 * sleepLock let interruptSleep end the pacing wait early.
 */
public final class SaveWorker implements Runnable {
    private SaveCallback callback;
    private volatile boolean pending = false;
    private Object pendingLock = new Object();
    private Object sleepLock = new Object();
    private volatile boolean sleeping = false;

    public SaveWorker(SaveCallback callback) {
        this.callback = callback;
        // The callback is assigned before the thread starts because run calls it straight away.
        ThreadOptimizer.start(
                new Thread(this, "HalleyDownload-SaveThread"),
                "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/2.jar",
                "com.tencent.halley.downloader.e.b.b",
                "<init>",
                "()V"
        );
    }

    public final void wakeUp() {
        synchronized (pendingLock) {
            // Notifies only when pending changes from false to true, so repeated calls while it is
            // already pending add no wake-ups.
            if (!pending) {
                pending = true;
                pendingLock.notify();
            }
        }
    }

    public final void clearPending() {
        synchronized (pendingLock) {
            if (pending) {
                pending = false;
            }
        }
    }

    public final void interruptSleep() {
        try {
            if (sleeping) {
                synchronized (sleepLock) {
                    sleepLock.notify();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void run() {
        while (true) {
            long startTime = SystemClock.elapsedRealtime();
            boolean isHandle = false;
            try {
                isHandle = this.callback.flush();
            } catch (Throwable ignored) {
            }
            long costTime = SystemClock.elapsedRealtime() - startTime;
            // If flush returns true, the pacing wait is skipped. Otherwise, a round that took 30
            // ms with a batchSize of 100 waits 70 ms. A cost of 0 ms, or of batchSize or more,
            // means no wait.
            if (!isHandle) {
                int batchSize = DownloadConfig.batchSize;
                if (costTime > 0 && costTime < batchSize) {
                    int sleepTime = (int) (batchSize - costTime);
                    try {
                        sleeping = true;
                        synchronized (sleepLock) {
                            sleepLock.wait(sleepTime);
                        }
                    } catch (Exception ignored) {
                    } finally {
                        sleeping = false;
                    }
                }
            }
            synchronized (pendingLock) {
                // run never resets pending itself. While pending stays true, each round starts at
                // once, and the loop blocks again only after clearPending is called.
                if (!pending) {
                    try {
                        pendingLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
