/*
 * DES-encrypts and decrypts byte arrays under type 4 with a key rebuilt on each call. The key is
 * the Wi-Fi MAC string followed by the lower-cased device name and the manufacturer's hash.
 * Nothing is stored, so the key follows any change in those device values. The static DES helpers
 * log failures and return null instead of throwing.
 */
package com.tencent.wns.cryptor;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.tencent.base.util.SecureRandomFactory;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES cryptor whose key is built from the wifi MAC address and device info.
 */
public class MacDesCryptor extends BaseCryptor {

    Context context = null;

    public MacDesCryptor(Context context) {
        super((byte) 4, null);
        this.context = context;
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

    /**
     * For example, MAC "aa:bb:cc:dd:ee:ff", device "Alpha" and a manufacturer hash of 42 give the
     * bytes of "aa:bb:cc:dd:ee:ffalpha42". A null MAC is appended as the text "null".
     */
    protected byte[] buildKey() {
        byte[] defaultKey = new byte[] { 0, 1, 2, 3, 4, 5 };
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(getWifiMac()).append(getDeviceInfo());
        StringOptimizer.recycleStringBuilder(builder);
        String key = builder.toString();
        return key != null ? key.getBytes() : defaultKey;
    }

    /**
     * Returns an empty string when there is no context, no Wi-Fi service or no connection info.
     * The key then rests on the device info alone.
     */
    private String getWifiMac() {
        String mac = "";
        if (context != null) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    mac = info.getMacAddress();
                }
            }
        }

        return mac;
    }

    /**
     * The manufacturer contributes only its String.hashCode, which can be negative, for example
     * -12345, so a minus sign may appear in the key.
     */
    private String getDeviceInfo() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(Build.DEVICE.toLowerCase()).append(Build.MANUFACTURER.hashCode());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * DESKeySpec needs at least 8 bytes and uses only the first 8. Any failure here is swallowed
     * without logging and yields null.
     */
    private static SecretKey createDesKey(byte[] keyBytes) {
        SecretKey[] keyHolder = {null};
        try {
            DESKeySpec keySpec = new DESKeySpec(keyBytes);
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            keyHolder[0] = secretKey;
            return keyHolder[0];
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. A null key from createDesKey makes init throw, which is
     * logged and turned into a null result.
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
     * Mode 2 is Cipher.DECRYPT_MODE. A changed MAC or device value changes the key, so doFinal
     * then usually fails and null is returned.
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
