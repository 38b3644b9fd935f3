/*
 * Owns a HandlerThread and lazily builds a Handler on its looper, plus a Messenger when enabled,
 * rebuilding whatever is missing whenever the handler or messenger is requested. Every message
 * reaches handleMessage, which forwards it to the settable callback, and a static accessor lazily
 * creates one handler shared by the process.
 */
package com.tencent.base.os;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

/**
 * Use to represent some kinds of handler which take care its own thread.
 */
public class BackgroundHandler implements Handler.Callback {
    private boolean messengerEnabled;
    private String threadName;
    private int priority = 0;

    private HandlerThread thread;
    private Handler handler;
    private Messenger messenger;

    private Handler.Callback callback;
    
    private static Handler sharedHandler = null;

    public BackgroundHandler(final String threadName, Handler.Callback callback) {
        this(threadName, true, callback);
    }

    public BackgroundHandler(String threadName, boolean messengerEnabled,
            Handler.Callback callback) {
        this(threadName, messengerEnabled, 0, callback);
    }

    public BackgroundHandler(String threadName, boolean messengerEnabled,
            int priority, Handler.Callback callback) {
        setThreadName(threadName);
        setMessengerEnabled(messengerEnabled);
        setPriority(priority);
        setCallback(callback);
        // Runs last so the thread name and priority set above are used when the HandlerThread is
        // created.
        ensureStarted();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (callback != null) {
            return callback.handleMessage(msg);
        } else {
            return false;
        }
    }

    protected synchronized void ensureStarted() {
        // Rebuilds only what is missing; after quit() the thread is null, so a fresh
        // HandlerThread, Handler and Messenger are created.
        if (thread == null || !thread.isAlive() || handler == null
                || (messengerEnabled && messenger == null)) {
            if (thread == null) {
                thread = new HandlerThread(getThreadName(), getPriority());
            }
            if (!thread.isAlive()) {
                thread.start();
            }
            if (thread.isAlive()) {
                // The handler uses this object as its callback, so messages pass through
                // handleMessage and on to the callback.
                handler = new Handler(thread.getLooper(), this);
            }
            if (messengerEnabled && handler != null) {
                messenger = new Messenger(handler);
            }
        }
    }

    public synchronized void quit() {
        if (thread != null && thread.isAlive()) {
            // Clearing the reference makes the next getHandler or getMessenger call start a new
            // thread instead of returning a handler on a stopped looper.
            thread.quit();
            thread = null;
        }
    }

    public Handler getHandler() {
        ensureStarted();
        return handler;
    }

    public Messenger getMessenger() {
        ensureStarted();
        return messenger;
    }

    protected void setMessengerEnabled(boolean messengerEnabled) {
        this.messengerEnabled = messengerEnabled;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
        if (thread != null && thread.isAlive()) {
            // Renames the running thread too; otherwise the name applies when the thread is next
            // created.
            thread.setName(threadName);
        }
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }
    
    public static Handler getBackgroundHandler() {
        if (sharedHandler == null) {
            synchronized (BackgroundHandler.class) {
                if (sharedHandler == null) {
                    // Created with no callback, so posted Runnables run on this thread while plain
                    // messages are left unhandled.
                    sharedHandler = new BackgroundHandler("Example_wns_background", null).getHandler();
                }
            }
        }
        return sharedHandler;
    }

    public Thread getThread() {
        return thread;
    }
}
