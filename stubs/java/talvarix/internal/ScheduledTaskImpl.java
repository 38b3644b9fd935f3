package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SDK's scheduled task asks for a king-card check. */
public final class ScheduledTaskImpl implements Runnable {
    @Override
    public void run() {
        KingCardStateManager.getInstance().notifyCheck("SCHEDULE", false);
    }
}
