package talvarix.internal;

/** Stand-in (king-card SDK, not served): hears a request's result code and message. */
interface ResultListener {
    void onResult(int code, String message);
}
