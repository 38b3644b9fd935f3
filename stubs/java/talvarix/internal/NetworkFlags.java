package talvarix.internal;

/** Stand-in (king-card SDK, not served): the network flags; status 4 forces IPv4 first. */
public final class NetworkFlags {
    public static volatile int status = 0;
}
