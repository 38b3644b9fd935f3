/*
 * Encrypts bytes with an RSA public key passed as a Base64 X.509 string, using PKCS#1 v1.5
 * padding.
 */
package com.tencent.dorlevel.utils

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {
    fun encryptByPublicKey(data: ByteArray, publicKey: String): ByteArray {
        try {
            val encoded = android.util.Base64.decode(publicKey, 0)
            val x509KeySpec = X509EncodedKeySpec(encoded)
            // If no provider named BC is registered, this throws, and the catch below handles it.
            val kf = KeyFactory.getInstance("RSA", "BC")
            val key = kf.generatePublic(x509KeySpec)
            val cp = Cipher.getInstance("RSA/None/PKCS1Padding")
            cp.init(Cipher.ENCRYPT_MODE, key)
            return cp.doFinal(data)
        } catch (e: Exception) {
            Logger2.error("RSAUtil", e.message, e)
        }

        // Any failure is logged and ends here, so an empty array signals an error.
        return ByteArray(0)
    }
}
