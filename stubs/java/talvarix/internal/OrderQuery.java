package talvarix.internal;

/** Stand-in (king-card SDK, not served): the carrier's king-card check; no carrier server is reached, so every check is refused (-1). */
public final class OrderQuery {
    public static OrderCheckResult2 query() {
        OrderCheckResult2 result = new OrderCheckResult2();
        result.errorCode = -1;
        result.fetchTime = System.currentTimeMillis();
        return result;
    }
}
