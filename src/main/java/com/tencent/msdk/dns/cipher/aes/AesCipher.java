/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, turning ciphertext bytes
 * into text through TextCodec. Both methods use a per-thread Cipher and one static IV, and build
 * the key bytes the same way, so decrypt reverses encrypt only when given the same key. Any
 * failure, including an absent cipher or blank input, yields an empty string instead of an
 * exception.
 */
package com.tencent.msdk.dns.cipher.aes;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.msdk.dns.core.cipher.util.TextCodec;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher {

    /**
     * Each thread gets its own Cipher because one instance carries state from init to doFinal; the
     * value is null on a thread where the transformation could not be obtained.
     */
    private static final ThreadLocal<Cipher> cipherHolder = new ThreadLocal<Cipher>() {
        @Override
        protected Cipher initialValue() {
            return createCipher();
        }

        protected Cipher createCipher() {
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            } catch (Exception ignored) {
            }
            return cipher;
        }
    };

    private static final IvParameterSpec iv;

    static {
        IvParameterSpec ivParameterSpec = null;
        try {
            ivParameterSpec = new IvParameterSpec("MNA@2017GOHEAD!!".getBytes("UTF-8"));
        } catch (Exception ignored) {
        }
        // Left null if building the IV throws.
        iv = ivParameterSpec;
    }

    static String encrypt(String content, String key) {
        Cipher cipher = cipherHolder.get();
        // No cipher, empty content or empty key short-circuits to "".
        if (cipher == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return "";
        }
        String encryptedText = "";
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(key).append("12345578");
            StringOptimizer.recycleStringBuilder(builder);
            // The AES key is the given key followed by a fixed suffix.
            byte[] raw = builder.toString().getBytes("UTF-8");
            // AES accepts only 16, 24 or 32 key bytes, so an 8-byte key plus the 8-byte suffix
            // gives 16 (AES-128); other lengths make init throw and the method returns "".
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            // Initialising on every call resets the thread's cipher before use.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
            byte[] encryptedBytes = cipher.doFinal(content.getBytes("UTF-8"));
            encryptedText = TextCodec.encode(encryptedBytes);
        } catch (Exception e) {
        }
        return encryptedText;
    }

    static String decrypt(String content, String key) {
        Cipher cipher = cipherHolder.get();
        if (cipher == null || TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return "";
        }
        String decryptedText = "";
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(key).append("12345578");
            StringOptimizer.recycleStringBuilder(builder);
            // The AES key is the given key followed by a fixed suffix.
            byte[] raw = builder.toString().getBytes("UTF-8");
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            // Decoding must mirror encrypt's TextCodec.encode; a wrong key or corrupt input makes
            // doFinal throw, leaving "".
            byte[] encrypted = TextCodec.decode(content);
            byte[] decryptedBytes = cipher.doFinal(encrypted);
            decryptedText = new String(decryptedBytes, Charset.forName("UTF-8"));
        } catch (Exception e) {
        }
        return decryptedText;
    }
}
