package talvarix.internal;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/** Stand-in (king-card SDK, not served): the frame's packing and ciphering, and the kinds of answer items. */
public final class AsymmetricCrypto {
    public static boolean isResponse(Endpoint item) {
        return item.type == 1 || item.type == 3;
    }

    public static boolean isPush(Endpoint item) {
        return item.type == 2;
    }

    /** The body as sent: compressed (the header goes beside it in the envelope). */
    public static byte[] pack(byte[] body, EnvelopeHeader header) {
        return body == null ? null : ByteCodec.compress(body);
    }

    public static byte[] encrypt(byte[] data, byte[] key, PacketCipher cipher) {
        return cipher.encrypt(data, key);
    }

    /** The public key of its Base64 X.509 text, or null. */
    public static PublicKey parseKey(String text) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(text, Base64.DEFAULT)));
        } catch (Exception e) {
            return null;
        }
    }
}
