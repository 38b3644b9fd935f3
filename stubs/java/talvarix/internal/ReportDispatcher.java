package talvarix.internal;

/** Stand-in (king-card SDK, not served): hands a request's result code to the request's listener. */
public class ReportDispatcher {
    public static class RequestHost {
        public static class RequestMessage {
            public int requestId;
        }

        public interface Listener {
            void onResult(int requestId, int code, int errorCode);
        }

        public Listener listener;

        public static void dispatchResult(RequestHost host, int requestId, int code, int errorCode) {
            if (host.listener != null) host.listener.onResult(requestId, code, errorCode);
        }
    }
}
