package talvarix.internal;

import android.os.HandlerThread;

/** Stand-in (king-card SDK, not served): the SDK's runner of its work: handler threads, a pool and loose threads. */
public interface TaskRunner {
    HandlerThread newHandlerThread(String name, int priority);

    void execute(Runnable command);

    void startTrackedThread(Runnable target);
}
