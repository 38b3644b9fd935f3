package talvarix.internal;

/** Stand-in (king-card SDK, not served): runs the SDK's scheduled tasks on its worker thread once started. */
public interface TaskScheduler {
    void start();

    void schedule(int id, int kind, ServiceFactory task);
}
