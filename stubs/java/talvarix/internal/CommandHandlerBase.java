package talvarix.internal;

/** Stand-in (king-card SDK, not served): hears the pushed commands it was registered for, then the command's end. */
public abstract class CommandHandlerBase {
    public abstract void onCommand(int commandId, long arg1, long arg2, CommandPacket packet);

    public abstract void onCommandEnd(int commandId, long arg1, long arg2, CommandPacket packet);
}
