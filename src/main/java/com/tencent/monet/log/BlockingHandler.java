package com.tencent.monet.log;

import android.os.Handler;
import android.os.Looper;

/**
 * BlockingHandler
 */
public class BlockingHandler extends Handler {

    // Monitor object.
    private Object lock = new Object();

    /**
     * Constructor.
     *
     * @param looper Looper
     */
    public BlockingHandler(Looper looper) {
        super(looper);
    }

    /**
     * Run runnable and wait.
     *
     * @param task Runnable.
     * @return boolean
     */
    public synchronized boolean runAndWait(final Runnable task) {
        // Runs task on the looper thread and blocks the caller for up to 2000 ms. Returns false
        // only if posting fails; a timeout or an interrupt still returns true. Calling this from
        // the looper's own thread stalls it for the full timeout. A task done before the wait
        // starts is not waited for.
        final boolean[] done = new boolean[1];
        boolean ret = post(new Runnable() {
            @Override
            public void run() {
                task.run();
                synchronized (lock) {
                    done[0] = true;
                    lock.notifyAll();
                }
            }
        });
        if (!ret) {
            return false;
        }
        synchronized (lock) {
            try {
                if (!done[0]) {
                    lock.wait(2000);
                }
            } catch (InterruptedException e) {
                MonetLog.e(LOG_TAG, e.toString());
            }
        }
        return true;
    }

    // Debug tag.
    private static final String LOG_TAG = "[Monet]TPMonetHandler";
}
