package talvarix.internal;

/** Stand-in (king-card SDK, not served): whether the given number of minutes has passed between two times. */
public final class TimeUtils {
    public static boolean hasElapsed(long now, long then, int minutes) {
        return Math.abs(now - then) >= minutes * 60000L;
    }
}
