package talvarix.internal;

/** Stand-in (king-card SDK, not served): sends the SDK's state to the carrier's server; none is reached here, so nothing is sent. */
public final class StateSyncer {
    public static void sync() {
    }
}
