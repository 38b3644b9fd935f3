package talvarix.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in (king-card SDK, not served): a pushed command goes to the handler registered for it; results go to the log (no server). */
public class EventStatsReporterImpl implements EventStatsReporter {
    final Map<Integer, CommandHandlerBase> handlers = new HashMap<>();

    @Override
    public void registerCommands(List<Integer> commands, CommandHandlerBase handler) {
        for (Integer cmd : commands) handlers.put(cmd, handler);
    }

    @Override
    public void report(long arg1, long arg2, int sessionId, int requestId, int kind, int result) {
        Logger3.log("report", requestId + ":" + result);
    }

    /** A command pushed by the server: its handler hears it, then its end. */
    public void onPush(int cmd, long arg1, long arg2, CommandPacket packet) {
        CommandHandlerBase handler = handlers.get(cmd);
        if (handler == null) return;
        handler.onCommand(cmd, arg1, arg2, packet);
        handler.onCommandEnd(cmd, arg1, arg2, packet);
    }
}
