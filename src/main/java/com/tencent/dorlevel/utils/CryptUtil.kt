/*
 * XORs a byte array in place with the bytes of an MD5 hash of a salted key, then returns that same
 * array. XOR undoes itself, so encrypt simply calls decrypt.
 */
package com.tencent.dorlevel.utils

import android.text.TextUtils

object CryptUtil {

    /* 加密方法 */
    fun encrypt(baseKey: String, data: ByteArray, dataLen: Int = data.size): ByteArray {
        return decrypt(baseKey, data, dataLen)
    }

    /* 解密方法 */
    fun decrypt(baseKey: String, data: ByteArray, dataLen: Int = data.size): ByteArray {
        // Empty data, or an empty hash, returns the input unchanged.
        if (data.isNotEmpty()) {
            val secretKey = MD5Util.md5("SALT_PLACEHOLDER" + baseKey)
            if (!TextUtils.isEmpty(secretKey)) {
                val secKeyBt = secretKey.toByteArray()
                val secKeyLen = secKeyBt.size
                var i = 0
                // Only bytes at 0, 512, 1024 and so on below dataLen change, each using key byte
                // index % key length.
                while (i < dataLen) {
                    data[i] = (data[i].toInt() xor secKeyBt[i % secKeyLen].toInt()).toByte()
                    i += 512
                }
            }
        }
        return data
    }
}
