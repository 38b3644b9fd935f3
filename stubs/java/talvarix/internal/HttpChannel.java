package talvarix.internal;

/** Stand-in (king-card SDK, not served): the HTTP side of the connection. */
public interface HttpChannel {
    /** The result code (0 when the server answered) and the answer's bytes. */
    interface HttpSendCallback {
        void onResponse(int resultCode, byte[] response);
    }
}
