// Stand-in for the WNS SDK sign-in library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the sign-in SDK's block cipher (its obfuscated name O0000O0o_2 in
// the callers): AES keyed by the MD5 of the key; null when the bytes don't decrypt.
package oicq.wlogin_sdk.tools;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class cryptor {
    private cryptor() {
    }

    public static byte[] encrypt(byte[] in, int off, int len, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, in, off, len, key);
    }

    public static byte[] decrypt(byte[] in, int off, int len, byte[] key) {
        return run(Cipher.DECRYPT_MODE, in, off, len, key);
    }

    private static byte[] run(int mode, byte[] in, int off, int len, byte[] key) {
        try {
            byte[] k = MessageDigest.getInstance("MD5").digest(key == null ? new byte[0] : key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(in, off, len);
        } catch (Exception e) {
            return null;
        }
    }
}
