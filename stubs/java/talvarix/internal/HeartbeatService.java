package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SDK's beat to its server. */
public interface HeartbeatService {
    void beat();
}
