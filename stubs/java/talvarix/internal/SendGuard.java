package talvarix.internal;

/** Stand-in (king-card SDK, not served): the state of one send (1 sending, 2 done); a send not yet started may be cancelled. */
public final class SendGuard {
    private volatile boolean cancelled;
    private volatile int state;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setState(int state) {
        this.state = state;
    }
}
