package talvarix.internal;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in (king-card SDK, not served): the connection's ciphers. The body cipher is the carrier's (its
 * algorithm and key are the carrier's), so body bytes go on as they are; the session key is sent with RSA
 * under the public key of the setting (see {@link SecretConfig}).
 */
public final class PacketCipher {
    public static final int BODY = 0;
    public static final int RSA = 1;
    private final int kind;

    public PacketCipher(int kind) {
        this.kind = kind;
    }

    public byte[] encrypt(byte[] data, byte[] key) {
        if (kind == BODY) {
            return data;
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] decrypt(byte[] data, byte[] key) {
        return kind == BODY ? data : null;
    }
}
