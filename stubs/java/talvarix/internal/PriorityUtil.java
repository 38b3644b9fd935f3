package talvarix.internal;

/** Stand-in (king-card SDK, not served): a send priority's weight (the priority itself). */
public final class PriorityUtil {
    public static int weight(int priority) {
        return priority;
    }
}
