// Stand-in for the outside thread-interfaces library (not served); members written from the app's callers.
// The app's two managers each implement one name of a pair (post/post3...):
// each default forwards to the other name of its pair.
package com.tencent.interfaces.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public interface IThreadManager {
    HandlerThread newFreeHandlerThread(String name, int priority);

    default void post(Runnable job, int priority, IThreadListener listener, boolean canAutoRetrieve) {
        post3(job, priority, listener, canAutoRetrieve);
    }

    default void post3(Runnable job, int priority, IThreadListener listener, boolean canAutoRetrieve) {
        post(job, priority, listener, canAutoRetrieve);
    }

    default void postDownLoadTask(Runnable job, int priority, IThreadListener listener, boolean canAutoRetrieve) {
        postImmediately(job, priority, listener, canAutoRetrieve);
    }

    default void postImmediately(Runnable job, int priority, IThreadListener listener, boolean canAutoRetrieve) {
        postDownLoadTask(job, priority, listener, canAutoRetrieve);
    }

    default void postImmediately(Runnable job, IThreadListener listener, boolean canAutoRetrieve) {
        post(job, Thread.MAX_PRIORITY, listener, canAutoRetrieve);
    }

    default Handler getUiHandler() {
        return new Handler(Looper.getMainLooper());
    }

    default Thread newFreeThread(Runnable job, String name, int priority) {
        Thread thread = new Thread(job, name);
        thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        return thread;
    }
}
