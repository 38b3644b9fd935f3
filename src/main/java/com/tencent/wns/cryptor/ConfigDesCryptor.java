/*
 * DES-encrypts and decrypts byte arrays under type 4 with a key that buildKey rebuilds on every
 * call. The key is a random long, saved once in the "wns.config.start" preferences, joined with
 * the seed, so the same key returns across runs while that preference stays. Without a context or
 * preferences the key is the seed bytes alone. The static DES helpers log any failure and return
 * null rather than throwing.
 */
package com.tencent.wns.cryptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.base.util.SecureRandomFactory;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES cryptor whose key is a random value kept in shared preferences plus a seed.
 */
public class ConfigDesCryptor extends BaseCryptor {

    Context context = null;
    /**
     * The constructor always overwrites this value. A null seed leads buildKey to its fixed
     * fallback string when no preferences are available.
     */
    String seed = "10000";

    public ConfigDesCryptor(Context context, String seed) {
        super((byte) 4, null);
        this.context = context;
        this.seed = seed;
    }

    @Override
    public byte[] encrypt(final byte[] in) {
        return in == null ? null : encryptDes(in, getKey());
    }

    @Override
    public byte[] decrypt(final byte[] in) {
        return in == null ? null : decryptDes(in, getKey());
    }

    @Override
    public byte[] getKey() {
        return buildKey();
    }

    protected byte[] buildKey() {

        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences("wns.config.start", 0);
            if (sp != null) {
                String key = sp.getString("config.hashtime", "");
                if (TextUtils.isEmpty(key)) {
                    // first use: create and persist the random part of the key
                    key = String.valueOf(new SecureRandom().nextLong());
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("config.hashtime", key);
                    editor.commit();
                }

                // For example, a stored value of 123 and seed 10000 give the bytes of "12310000",
                // encoded in the platform default charset.
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(key).append(seed);
                StringOptimizer.recycleStringBuilder(builder);
                return builder.toString().getBytes();
            }
        }

        return seed != null ? seed.getBytes() : "HASHASHASHASH".getBytes();
    }

    /**
     * DESKeySpec uses only the first 8 bytes of keyBytes and throws if there are fewer. On that or
     * any other failure this method logs and returns null, which then makes cipher.init throw
     * inside the callers.
     */
    private static synchronized SecretKey createDesKey(byte[] keyBytes) {
        SecretKey[] keyHolder = {null};
        try {
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            keyHolder[0] = secretKey;
            return keyHolder[0];
        } catch (Exception e) {

            WnsLogger.verbose("DES", "GET KEY FAILED :(", e);
            return null;
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE, and plain "DES" leaves mode and padding to the provider. A
     * new Cipher and SecureRandom are made per call, and any failure, including a null key, gives
     * null.
     */
    public static byte[] encryptDes(byte[] data, byte[] keyBytes) {
        byte[][] resultHolder = {null};
        try {
            SecureRandom random = SecureRandomFactory.newSecureRandom();
            Cipher cipher = Cipher.getInstance("DES");
            SecretKey secretKey = createDesKey(keyBytes);
            cipher.init(1, secretKey, random);
            resultHolder[0] = cipher.doFinal(data);
            return resultHolder[0];
        } catch (Exception e) {

            WnsLogger.verbose("DES", "CRYPT FAILED :(", e);
            return null;
        }
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. The data must come from encryptDes under the same first 8 key
     * bytes, otherwise doFinal usually throws and null is returned.
     */
    public static byte[] decryptDes(byte[] data, byte[] keyBytes) {
        byte[][] resultHolder = {null};
        try {
            SecureRandom random = SecureRandomFactory.newSecureRandom();
            Cipher cipher = Cipher.getInstance("DES");
            SecretKey secretKey = createDesKey(keyBytes);
            cipher.init(2, secretKey, random);
            resultHolder[0] = cipher.doFinal(data);
            return resultHolder[0];
        } catch (Exception e) {

            WnsLogger.verbose("DES", "DECRYPT FAILED :(", e);
            return null;
        }
    }
}
