package talvarix.internal;

/** Stand-in (king-card SDK, not served): the host's "lc" value goes to the page as the host gave it. */
public final class ValueCodec {
    public static String decode(String value) {
        return value;
    }
}
