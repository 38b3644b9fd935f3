package talvarix.internal;

import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in (king-card SDK, not served): the SDK's worker threads. */
public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static HandlerThread newHandlerThread(String name, int priority) {
        return new HandlerThread(name, priority);
    }
}
