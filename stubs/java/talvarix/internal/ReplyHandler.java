package talvarix.internal;

/** Stand-in (king-card SDK, not served): a handler of a command the server pushes; its answer, or null for none. */
public interface ReplyHandler {
    ResponseWrapper<Long, Integer, ResponseBody> handleReply(long seqNo, int cmdId, ResponseBody body);
}
