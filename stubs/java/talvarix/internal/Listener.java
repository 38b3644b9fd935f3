package talvarix.internal;

/** Stand-in (king-card SDK, not served): hears a request's result code and message. */
interface Listener {
    void onResult(int code, String message);
}
