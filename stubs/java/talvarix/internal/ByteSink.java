package talvarix.internal;

/** Stand-in (king-card SDK, not served): takes an answer of the SDK's server, as bytes or as a read body. */
public abstract class ByteSink {
    public abstract void onBytes(int id, int requestType, int retry, int extra, byte[] data);

    public abstract void onBody(int id, int requestType, int retry, ResponseBody body);
}
