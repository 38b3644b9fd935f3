package pelmelix.common.lib;

/** Stand-in for the king-card SDK's native cipher (outside code, not served): its key is the carrier's, so bytes go on as they are. */
public final class TccCryptor {
    public static byte[] encrypt(byte[] data, byte[] key) {
        return data;
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return data;
    }
}
