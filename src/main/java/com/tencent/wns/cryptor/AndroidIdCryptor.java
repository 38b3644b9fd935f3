/*
 * Encrypts and decrypts byte arrays with the external wlogin cryptor under type 6, choosing the
 * key again on every call. It uses the constructor key when one was given, else the bytes of the
 * device's ANDROID_ID, else defaultKey. resolveKey sizes whichever key it picks to 16 bytes.
 */
package com.tencent.wns.cryptor;

import android.provider.Settings;

import com.tencent.base.AppContext;
import com.tencent.wns.log.WnsLogger;

import java.util.Arrays;

/**
 * Uses the given key, else {@link Settings.Secure#ANDROID_ID}, else a zero key as the secret key.
 * ANDROID_ID may be null.
 */
public class AndroidIdCryptor extends BaseCryptor {

    protected final static byte[] defaultKey = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    public AndroidIdCryptor() {
        super((byte) 6, null);
    }

    public AndroidIdCryptor(byte[] key) {
        super((byte) 6, key);
    }

    @Override
    public byte[] encrypt(final byte[] in) {
        return in == null ? null : oicq.wlogin_sdk.tools.cryptor.encrypt(in, 0, in.length, resolveKey());
    }

    @Override
    public byte[] decrypt(final byte[] in) {
        return in == null ? null : oicq.wlogin_sdk.tools.cryptor.decrypt(in, 0, in.length, resolveKey());
    }

    /**
     * A non-null key of the wrong length is zero-padded or cut by Arrays.copyOf. For example, a
     * 10-byte key gains six trailing zeros and a 20-byte key loses its last four. Any exception
     * along the way ends in defaultKey.
     */
    protected byte[] resolveKey() {
        byte[] secretKey;
        try {
            secretKey = getKey();

            if (null == secretKey) {
                secretKey = getDeviceKey();
            }

            if (secretKey == null) {
                secretKey = defaultKey;
            } else if (secretKey.length != 16) {
                secretKey = Arrays.copyOf(secretKey, 16);
            }

        } catch (Exception e) {
            WnsLogger.verbose("cryptor", "getSecretKey failed,do something", e);
            secretKey = defaultKey;
        }

        return secretKey;
    }

    /**
     * 这个只是个参考算法，没有检验ANDROID_ID是否合理
     */
    protected byte[] getDeviceKey() {
        byte[] deviceKey = null;
        try {

            // The setting is read through the app context on each call. A null id or any exception
            // leaves deviceKey null, so resolveKey moves on to defaultKey.
            String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (null != androidId) {
                deviceKey = androidId.getBytes();
            }

        } catch (Exception e) {
            WnsLogger.verbose("cryptor", "getDeviceKey failed,do something", e);
        }

        return deviceKey;
    }

}
