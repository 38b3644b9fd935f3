/*
 * Interface for posting Runnables immediately, after a delay or on the main thread, and for
 * cancelling them.
 */
package com.tencent.hybrid.api;

public interface TaskPoster {
    void cancel(Runnable action);

    void postImmediately(Runnable action);

    void postToMainThread(Runnable action);

    void post(Runnable action, int delay);
}
