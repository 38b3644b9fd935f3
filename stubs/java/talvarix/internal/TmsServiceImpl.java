package talvarix.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Stand-in (king-card SDK, not served): the SDK's one worker thread. */
public final class TmsServiceImpl implements TmsService {
    private static TmsServiceImpl instance;
    private final Handler handler;

    private TmsServiceImpl() {
        HandlerThread thread = new HandlerThread("talvarix");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized TmsServiceImpl getInstance() {
        if (instance == null) instance = new TmsServiceImpl();
        return instance;
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public void addTask(Runnable task, String name) {
        handler.post(task);
    }

    @Override
    public void postTask(Runnable task, String name) {
        handler.post(task);
    }

    @Override
    public void submit(Runnable task, String name) {
        handler.post(task);
    }
}
