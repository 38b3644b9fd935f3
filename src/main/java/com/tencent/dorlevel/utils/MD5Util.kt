package com.tencent.dorlevel.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * Lower-case hex MD5 digests of text (its UTF-8 bytes), bytes or a file's content.
 */
object MD5Util {

    @JvmStatic
    fun md5(text: String): String = md5(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun md5(bytes: ByteArray): String = toHex(MessageDigest.getInstance("MD5").digest(bytes))

    /** The digest of the file's bytes, read in chunks; "" when the file cannot be read. */
    @JvmStatic
    fun md5(file: File): String {
        if (!file.isFile) return ""
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            toHex(digest.digest())
        } catch (e: Exception) {
            LogUtil.error("MD5Util", "md5 of $file failed", e)
            ""
        }
    }

    @JvmStatic
    fun getMD5(text: String): String = md5(text)

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            if (v < 0x10) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
