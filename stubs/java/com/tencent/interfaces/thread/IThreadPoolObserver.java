// Stand-in for the outside thread-interfaces library (not served); members written from the app's callers.
package com.tencent.interfaces.thread;

public interface IThreadPoolObserver {
    void onBlocking(Runnable job);

    void onTimeout(Runnable job);

    void onTerminated();
}
