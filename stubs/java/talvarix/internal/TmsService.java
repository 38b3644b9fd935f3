package talvarix.internal;

import android.os.Looper;

/** Stand-in (king-card SDK, not served): the SDK's worker thread. */
public interface TmsService {
    Looper getLooper();

    void addTask(Runnable task, String name);

    void postTask(Runnable task, String name);

    void submit(Runnable task, String name);
}
