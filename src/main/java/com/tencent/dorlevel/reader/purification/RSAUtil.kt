/*
 * Decrypts Base64 text with an RSA public key: the key and the data are both Base64-decoded, the
 * key is read as X.509 through the BC provider, and the bytes go through RSA with PKCS#1 padding
 * before being decoded as UTF-8.
 */
package com.tencent.dorlevel.reader.purification

import android.util.Base64
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.Base64Utils
import com.tencent.dorlevel.utils.LogUtil
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtil {

    fun decryptByPublicKey(data: String, key: String): String {
        return operateByPublicKey(data, key, Cipher.DECRYPT_MODE)
    }

    /**
     * op is a Cipher mode constant. Any exception, such as bad Base64, a bad key, a padding error
     * or a missing provider, is logged and returns an empty string, which callers cannot tell
     * apart from a blank plaintext.
     */
    private fun operateByPublicKey(data: String, key: String, op: Int): String {
        try {
            val publicKeyBuffer = Base64Utils.decode(key, Base64.DEFAULT)
            val dataBytes = Base64Utils.decode(data, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyBuffer)
            val keyFactory = KeyFactory.getInstance("RSA", "BC")
            val publicKey = keyFactory.generatePublic(keySpec)
            val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
            cipher.init(op, publicKey)
            val outputBytes = cipher.doFinal(dataBytes)
            return String(outputBytes)
        } catch (e: Exception) {
            val stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("RSA operation by public key error. message = ")
                    .append(e.message)
            StringOptimizer.recycleStringBuilder(stringBuilder)
            LogUtil.error("RSAUtil", stringBuilder.toString())
            return ""
        }
    }
}
