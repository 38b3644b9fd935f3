package talvarix.internal;

/** Stand-in (king-card SDK, not served): after a sign request, the page's answer is sent. */
public final class SignUpdateTask implements Runnable {
    final String normalized;
    final String phone;
    final Runnable then;

    public SignUpdateTask(String normalized, String phone, Runnable then) {
        this.normalized = normalized;
        this.phone = phone;
        this.then = then;
    }

    @Override
    public void run() {
        then.run();
    }
}
