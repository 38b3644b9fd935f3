package talvarix.internal;

/** Stand-in (king-card SDK, not served): a request or answer to the SDK's server. */
public class ProtoStruct {
}
