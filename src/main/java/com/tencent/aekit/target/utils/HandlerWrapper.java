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
        // The lock is held before posting, so notifyAll cannot run before wait starts. Must not be
        // called on this handler's own thread, or it blocks forever.
        synchronized (syncObj) {
            post(new Runnable() {
                @Override
                public void run() {
                    synchronized (syncObj) {
                        r.run();
                        syncObj.notifyAll();
                    }
                }
            });
            try {
                syncObj.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    final public void handleMessage(Message msg) {
        // Messages are dropped while no handler is set.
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
