package talvarix.internal;

/**
 * Stand-in (king-card SDK, not served): the SDK's result codes: passed on as they are; a code's class is
 * it rounded to ten thousands; transport failures (the -40000000 range of the TCP send) and timeouts may be
 * retried.
 */
public final class ErrorMapper {
    public static int normalize(int code) {
        return code;
    }

    public static int mapCode(int code) {
        return code - code % 10000;
    }

    public static boolean isRetryable(int code) {
        return code != 0 && (code / 10000000 == -4 || code == -21000020);
    }
}
