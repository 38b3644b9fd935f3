/*
 * Encrypts and decrypts bytes with the DESede cipher, using a key that build3DesKey forces to
 * exactly 24 bytes, and adds string helpers that turn text into UTF-8 bytes and carry the
 * ciphertext as Base64. encode calls encrypt and then Base64-encodes the result; decode
 * Base64-decodes and then calls decrypt. Errors inside encrypt and decrypt, and malformed Base64
 * in decode, are logged through LogUtil and returned as null, so callers must check for null.
 */
package com.tencent.dorlevel.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object ThreeDes {
    private val CHAR_SET = StandardCharsets.UTF_8

    fun encrypt(data: ByteArray, key: ByteArray): ByteArray? {
        try {
            // The caller's key is not used as given: it is zero-padded or cut to 24 bytes first,
            // so two keys that share their first 24 bytes act as the same key.
            val desKey = SecretKeySpec(build3DesKey(key), "DESede")

            // No mode or padding is named, so the provider's default transformation is used, and
            // decrypt must request the same "DESede" string to read this output.
            val cipher = Cipher.getInstance("DESede")

            cipher.init(Cipher.ENCRYPT_MODE, desKey)

            return cipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        } catch (e: NoSuchPaddingException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        } catch (e: Exception) {
            // This catch-all also covers key and input errors from init and doFinal, so every
            // failure here ends in the null below.
            LogUtil.error("ThreeDes", e.message ?: "", e)
        }
        return null
    }

    fun decrypt(encryptData: ByteArray, key: ByteArray): ByteArray? {
        try {
            val desKey = SecretKeySpec(build3DesKey(key), "DESede")

            val cipher = Cipher.getInstance("DESede")

            cipher.init(Cipher.DECRYPT_MODE, desKey)

            return cipher.doFinal(encryptData)
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        } catch (e: NoSuchPaddingException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        } catch (e: Exception) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        }
        return null
    }


    /**
     * 使用 3DES 算法进行加密，然后返回 BASE64 编码结果
     *
     * @param data          需要进行加密的文本
     * @param key           加密密钥
     * @return  加密后的结果，如果加密失败会返回 null
     */
    fun encode(data: String, key: String): String? {
        try {
            val encryptData = encrypt(data.toByteArray(CHAR_SET), key.toByteArray(CHAR_SET))
            // NO_WRAP gives one line with no line breaks.
            return if (encryptData != null) Base64.encodeToString(encryptData, Base64.NO_WRAP) else null
        } catch (e: UnsupportedEncodingException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        }
        return null
    }

    /**
     * 对 BASE64 编码的、使用 3DES 算法加密后的数据进行解密.
     *
     * @param encryptData       需要进行解密的数据
     * @param key               加密秘钥
     * @return                  解密后的文本，如果解密失败则会返回 null
     */
    fun decode(encryptData: String, key: String): String? {
        try {
            // 加密完成后的数据
            val data = Base64.decode(encryptData, Base64.DEFAULT)
            // A malformed Base64 string makes the decode call above throw
            // IllegalArgumentException, which the second catch turns into null.
            val textBytes = decrypt(data, key.toByteArray(CHAR_SET))
            return if (textBytes != null) String(textBytes, CHAR_SET) else null
        } catch (e: UnsupportedEncodingException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        } catch (e: IllegalArgumentException) {
            LogUtil.error("ThreeDes", e.message ?: "", e)
        }
        return null
    }

    /**
     * 获取 3DES 的加密密钥，此时需要把密钥调整到 24 字节的长度
     *
     * @param keyStr        提供的原始密钥内容
     * @return              24 字节的密钥，不足部分补 0，超出部分截断
     */
    @Throws(UnsupportedEncodingException::class)
    private fun build3DesKey(keyStr: ByteArray): ByteArray {
        val key3Des = ByteArray(24)
        // With a 5-byte key, the first branch copies 5 bytes and leaves bytes 5 to 23 at zero;
        // with a 30-byte key, the second branch copies only bytes 0 to 23.
        if (key3Des.size > keyStr.size) {
            // 如果提供的密钥长度不足 24 则进行长度补齐
            System.arraycopy(keyStr, 0, key3Des, 0, keyStr.size)
        } else {
            System.arraycopy(keyStr, 0, key3Des, 0, key3Des.size)
        }
        return key3Des
    }
}
