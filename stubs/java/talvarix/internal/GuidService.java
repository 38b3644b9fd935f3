package talvarix.internal;

/** Stand-in (king-card SDK, not served): the device id the SDK's server knows it by, and the request channel to that server. */
public interface GuidService {
    void initialize();

    String getGuid();

    void send(int cmd, ProtoStruct request, ProtoStruct response, int flags, QueryCallback callback);
}
