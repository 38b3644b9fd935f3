package dualsim.common;

/** Stand-in for the king-card SDK's log hook (outside code, not served). */
public interface ILogPrint {
    void print(String msg);
}
