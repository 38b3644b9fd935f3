package dualsim.common;

/** Stand-in for the king-card SDK's error codes (outside code, not served): a code's printable name. */
public final class DualErrCode {
    public static String printCodeName(int code) {
        return code == 0 ? "ERR_NONE" : "ERR_" + code;
    }
}
