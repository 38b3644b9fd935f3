package talvarix.internal;

/** Stand-in (king-card SDK, not served): renews the SDK's connection to the carrier's server; none is reached here, so there is nothing to renew. */
public final class ConnectionRefresher {
    public static void refresh() {
    }
}
