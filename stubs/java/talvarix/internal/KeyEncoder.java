package talvarix.internal;

import java.security.PublicKey;

/** Stand-in (king-card SDK, not served): the encoded bytes of a public key (empty when there is none). */
public final class KeyEncoder {
    public static byte[] encodeKey(PublicKey key) {
        return key == null ? new byte[0] : key.getEncoded();
    }
}
