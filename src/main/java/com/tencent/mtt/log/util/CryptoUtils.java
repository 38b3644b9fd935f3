package com.tencent.mtt.log.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** 日志内容的 DES 加解密, key 为 8 字节 */
public final class CryptoUtils {
    public static byte[] crypt(byte[] key, byte[] data, int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher.doFinal(data);
    }
}
