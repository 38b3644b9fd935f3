package talvarix.internal;

/** Stand-in (king-card SDK, not served): hears a server request's answer (status 0 ok). */
public interface QueryCallback {
    void onResult(int cmd, int status, int errCode, ProtoStruct response);
}
