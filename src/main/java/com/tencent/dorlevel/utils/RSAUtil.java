/*
 * Encrypts bytes with an RSA public key given as Base64 text, through a shared singleton; any
 * failure is logged and becomes an empty result instead of an exception.
 */
package com.tencent.dorlevel.utils;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密工具类
 */
public final class RSAUtil {

    public static final String TAG = "RSAUtil";

    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";

    // 意见反馈时使用的公钥
    public static final String FEED_BACK_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkANYlJ90JlyIHKqr/sMsyN6Wy9acW0OLQhjhaXsedPdw02PL1Alx2BI7TWyl6xNl9CWq4cc8XvQRVWtZA+YXpNylc+Xt9Nf1YTNkaEGfZWkQ+fapRTcrQft8WODwnzvDyDDe9SpuekFnnHxbucJkVmXWDjdLcC14XZ0b4EYWvvcpMV5BIFgBTJ7+O0rNw2WPYSXDmzDRIzy6VOVYvALRYUfWbDtn5wHWQpsECFl090Jt2IWzyQOejVvcUVrdO9q1IELUAqvzabA1fEFzfxZc+NQecryCxngSqFRTC8o1lRfJ8yz5UvbzXnJpXCumr0iJr9vpEnJOXueQwhXrv0ugQQIDAQAB";

    public static final RSAUtil INSTANCE = new RSAUtil();

    private RSAUtil() {
    }

    /**
     * Decodes the Base64 X.509 key, builds it through the BC provider, then encrypts in one
     * doFinal call; with PKCS1 padding the data must fit in the key's modulus length minus 11
     * bytes.
     */
    public final byte[] encryptByPublicKey(byte[] data, String publicKey) {
        Key keyPublic;
        byte[] ret = new byte[0];
        try {
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64Helper.decode(publicKey, 0));
            // RSA 密钥工厂
            KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
            // 取公钥匙对象
            keyPublic = keyFactory.generatePublic(publicKeySpec);
            // 使用 RSA/None/PKCS1Padding 加密
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
            ret = cipher.doFinal(data);
        } catch (Exception e) {
            LogUtil.INSTANCE.e(TAG, e.getMessage(), e);
        }
        // An empty array means some step failed, since ret is only replaced once doFinal succeeds.
        return ret;
    }

}
