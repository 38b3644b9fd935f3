package talvarix.internal;

/** Stand-in (king-card SDK, not served): the pages' log, to Logger3. */
public final class SdkLog {
    public static void log(String tag, String msg) {
        Logger3.log(tag, msg);
    }

    public static void logError(String tag, Throwable t) {
        Logger3.logError(tag, t);
    }
}
