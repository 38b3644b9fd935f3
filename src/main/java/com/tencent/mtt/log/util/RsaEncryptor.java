/*
 * Encrypts data with a fixed RSA public key held as Base64 X.509 text. The key is parsed once and
 * cached in a static field. encrypt splits the input into blocks of at most 117 bytes and encrypts
 * each with PKCS#1 padding. It joins the ciphertexts and returns them Base64-encoded without line
 * breaks, or null on any failure.
 */
package com.tencent.mtt.log.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密
 *
 */
public class RsaEncryptor {
    private static final String currentAlgorithm = "RSA";
    private static final String publicEncryptionKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLhKbpjQQUFgVs0xX8mELVU8oFwUBIAcmtZf4FmvjkPXwtBwTkqHY2jhwr4ZRgyfGNl2537AssBA+jV2JSHlcRHeGOfR1ijueU5NojoUayvdJb5AyYI1y+OaonUgVSBHvl4Kwj04yc+6+bDp4ZAAM1Z5T50sovA0wL8pnNWEKU7QIDAQAB";

    /**
     * Stays null if parsing fails, so loadPublicKey retries on the next call.
     */
    private static RSAPublicKey publicKey = null;

    /**
     * 公钥加密，按117字节分段加密后以Base64编码返回
     */
    public static String encrypt(byte[] input) {
        RSAPublicKey publicKey = loadPublicKey();
        if (input != null && publicKey != null) {
            try {
                byte[] resultBytes;
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                int inputSize = input.length;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int pos = 0;
                int i = 0;
                // Example: 300 bytes become blocks at offsets 0, 117 and 234, with lengths 117,
                // 117 and 66.
                while (inputSize - pos > 0) {
                    if (inputSize - pos > 117) {
                        // doFinal resets the cipher to its initialized state, so the same instance
                        // is reused for every block.
                        resultBytes = cipher.doFinal(input, pos, 117); //最大117字节
                    } else {
                        resultBytes = cipher.doFinal(input, pos, inputSize - pos);
                    }
                    out.write(resultBytes, 0, resultBytes.length);
                    i++;
                    pos = 117 * i;
                }
                byte[] encryptedData = out.toByteArray();
                out.close();
                if (encryptedData != null) {
                    // NO_WRAP keeps the encoded output on a single line.
                    return new String(Base64.encode(encryptedData, Base64.NO_WRAP));
                }
            } catch (Error error) {
                error.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static RSAPublicKey loadPublicKey() {
        if (publicKey == null) {
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicEncryptionKey.getBytes(), Base64.DEFAULT));
            // RSA加密算法
            KeyFactory keyFactory;
            try {
                keyFactory = KeyFactory.getInstance(currentAlgorithm);
                publicKey = (RSAPublicKey) keyFactory.generatePublic(x509KeySpec);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return publicKey;
    }
}
