// Stand-in for the outside push SDK's DES helper (not served); members written from the app's callers.
package com.heytap.mcssdk.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    /** Base64 text in, DES-decrypted UTF-8 text out. */
    public static String decrypt(String encrypted, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
    }
}
