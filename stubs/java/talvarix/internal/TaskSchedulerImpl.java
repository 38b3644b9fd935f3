package talvarix.internal;

/** Stand-in (king-card SDK, not served): a task scheduled after start runs on the SDK's worker thread. */
public final class TaskSchedulerImpl implements TaskScheduler {
    private boolean started;

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void schedule(int id, int kind, ServiceFactory task) {
        if (started) ServiceLocator.get(TmsService.class).addTask((Runnable) task.create(), "task_" + id);
    }
}
