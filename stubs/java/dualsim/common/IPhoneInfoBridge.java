package dualsim.common;

/** Stand-in for the king-card SDK's phone-info hook (outside code, not served): the host says what the SDK may read. */
public interface IPhoneInfoBridge {
    Object getInfo(String key);

    boolean isAllow(String key);
}
