package talvarix.internal;

/** Stand-in (king-card SDK, not served): a command pushed by the SDK's server, its ids and its encoded parameters. */
public class CommandPacket {
    public int sessionId;
    public int requestId;
    public byte[] data;
}
