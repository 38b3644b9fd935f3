/*
 * Delegates incoming messages to a replaceable MessageHandler callback. call runs a task on the
 * handler's looper thread and blocks the caller until that task finishes.
 */
package com.tencent.aekit.target.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HandlerWrapper
        extends Handler {
    private MessageHandler messageHandler = null;

    public HandlerWrapper(Looper looper) {
        super(looper);
    }

    /**
     * 当前线程等待直到该Handler所在线程中的任务完成
     */
    public void call(final Runnable r) {
        final Object syncObj = new Object();
        final boolean[] done = new boolean[1];
        // The caller holds syncObj while posting, so the task cannot notify before the caller
        // waits. Never call this from this handler's own looper thread, or the task never runs.
        synchronized (syncObj) {
            post(new Runnable() {
                @Override
                public void run() {
                    synchronized (syncObj) {
                        r.run();
                        done[0] = true;
                        syncObj.notifyAll();
                    }
                }
            });
            boolean interrupted = false;
            // The done flag guards against spurious wakeups; interrupts are kept and restored
            // after waiting.
            while (!done[0]) {
                try {
                    syncObj.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    final public void handleMessage(Message msg) {
        // Messages that arrive while no handler is set are dropped.
        if (messageHandler != null) {
            messageHandler.handleMessage(msg);
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public interface MessageHandler {
        public void handleMessage(Message msg);
    }
}
