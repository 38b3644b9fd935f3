package talvarix.internal;

/** Stand-in (king-card SDK, not served): told a fetched value (the virtual id) with its result code. */
interface ValueListener {
    void onValue(int code, String value);
}
