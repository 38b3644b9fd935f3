package talvarix.internal;

/** Stand-in (king-card SDK, not served): checks a command's values and reports its result (1 done, 2 bad parameters). */
public final class ParamValidator {
    public static boolean hasAtLeast(ParamList params, int count) {
        return params != null && params.values != null && params.values.size() >= count;
    }

    public static void report(long arg1, long arg2, CommandPacket packet, int result) {
        ServiceLocator.get(EventStatsReporter.class).report(arg1, arg2, packet.sessionId, packet.requestId, 3, result);
    }
}
