package talvarix.internal;

import java.util.List;

/** Stand-in (king-card SDK, not served): routes pushed commands to their handlers and reports each command's result. */
public interface EventStatsReporter {
    void registerCommands(List<Integer> commands, CommandHandlerBase handler);

    void report(long arg1, long arg2, int sessionId, int requestId, int kind, int result);
}
