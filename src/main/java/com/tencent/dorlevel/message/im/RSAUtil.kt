/*
 * Encrypts data with an RSA private key and returns Base64 text. The key arrives as Base64 PKCS#8
 * text and the input as Base64 text. encryptByPrivateKey decodes the input, gets the key from
 * str2privateKey, runs one Cipher pass with PKCS#1 v1.5 padding over the bytes, and Base64-encodes
 * the result. Both Base64 steps use the DEFAULT flags.
 */
package com.tencent.dorlevel.message.im

import android.util.Base64

import com.tencent.dorlevel.utils.LogUtil

import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RSAUtil {
    
    private const val TAG = "RSAUtil"
    
    private const val sTransform: String = "RSA/NONE/PKCS1Padding"
    
    private const val sBase64Mode = Base64.DEFAULT
    
    /**
     * If the decoded bytes are not a valid PKCS#8 key, this returns null instead of throwing. A
     * malformed Base64 string makes Base64.decode throw IllegalArgumentException, which is not
     * caught here.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun str2privateKey(str: String): PrivateKey? {
        var privateKey: PrivateKey? = null
        try {
            /*得到密钥工厂*/
            val keyFactory = KeyFactory.getInstance("RSA")
            val base64 = str.toByteArray(Charset.forName("UTF-8"))
            val bytes = Base64.decode(base64, sBase64Mode)
            val keySpec = PKCS8EncodedKeySpec(bytes)
            privateKey = keyFactory.generatePrivate(keySpec)
        } catch (e: InvalidKeySpecException) {
            LogUtil.e(TAG, "InvalidKeySpecException: ${e.message}")
        }
        return privateKey
    }
    
    /******* 私钥加密 */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun encryptByPrivateKey(srcData: String, privateKeyStr: String): String {
        
        // srcData must itself be Base64 text, because the raw bytes it decodes to are what get
        // encrypted.
        val data = Base64.decode(srcData, sBase64Mode)
        val priKey = str2privateKey(privateKeyStr)
        LogUtil.w(TAG, "privateKey is null: ${priKey == null}")
        var resultBytes: ByteArray? = null
        val privateKeyEncryptCipher: Cipher
        try {
            privateKeyEncryptCipher = Cipher.getInstance(sTransform)
            // A null key from str2privateKey makes init throw InvalidKeyException, which reaches
            // the caller as declared.
            privateKeyEncryptCipher.init(Cipher.ENCRYPT_MODE, priKey)
            // doFinal encrypts one RSA block only, so the plaintext may be at most the key size in
            // bytes minus 11. For example, a 2048-bit key allows 245 bytes. Longer input raises
            // IllegalBlockSizeException, which is rethrown below as IllegalArgumentException.
            resultBytes = privateKeyEncryptCipher.doFinal(data)
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.e(TAG, "NoSuchAlgorithmException: ${e.message}")
            
        } catch (e: NoSuchPaddingException) {
            LogUtil.e(TAG, "NoSuchPaddingException: ${e.message}")
            
        } catch (e: InvalidKeySpecException) {
            LogUtil.e(TAG, "InvalidKeySpecException: ${e.message}")
            
        } catch (e: BadPaddingException) {
            LogUtil.e(TAG, "BadPaddingException: ${e.message}")
            throw IllegalArgumentException(e)
            
        } catch (e: IllegalBlockSizeException) {
            LogUtil.e(TAG, "IllegalBlockSizeException: ${e.message}")
            throw IllegalArgumentException(e)
        }
        
        return Base64.encodeToString(resultBytes, sBase64Mode)
    }
    
}
