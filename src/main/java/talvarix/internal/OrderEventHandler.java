/*
 * Holds the shared event-stats reporting for pushed order commands. One helper tests whether a
 * decoded parameter list has items and reports a failure when it does not; the other reports a
 * given result code. Both tag the packet's session and request ids with a fixed category of 3.
 */
package talvarix.internal;

public class OrderEventHandler {

    private static volatile OrderEventHandler instance;

    private OrderEventHandler() {
    }

    /** Get singleton instance. */
    public static OrderEventHandler getInstance() {
        // Double-checked locking: the volatile field makes the built instance visible to other
        // threads that pass the first check.
        if (instance == null) {
            synchronized (OrderEventHandler.class) {
                if (instance == null) {
                    instance = new OrderEventHandler();
                }
            }
        }
        return instance;
    }

    /** Check if the decoded list has items; report a failure stat if not. */
    static boolean hasData(long startTime, long endTime, CommandPacket packet, ParamList params) {
        // Null params, null items and an empty list all count as no data.
        if (params != null && params.items != null && params.items.size() > 0) {
            return true;
        }
        ServiceLocator.get(EventStatsReporter.class).report(startTime, endTime, packet.sessionId, packet.requestId, 3, 2);
        return false;
    }

    /** Report event stats result. */
    static void reportResult(long startTime, long endTime, CommandPacket packet, int result) {
        ServiceLocator.get(EventStatsReporter.class).report(startTime, endTime, packet.sessionId, packet.requestId, 3, result);
    }
}
