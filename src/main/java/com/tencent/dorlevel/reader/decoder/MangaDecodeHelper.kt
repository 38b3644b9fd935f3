/*
 * Inspects raw image bytes before decoding. It detects the format from 8 header bytes, reads pixel
 * dimensions without a full decode, picks a BitmapFactory sample size and reads a GIF loop count.
 * decodeBounds and getGifLoopCount both call getImageFormat first and branch on the name it
 * returns. getGifLoopCount then runs a prefix-table pattern search, built by computeFailure, over
 * at most 1024 bytes.
 */
package com.tencent.dorlevel.reader.decoder

import android.graphics.BitmapFactory
import com.tencent.dorlevel.utils.HexUtil
import com.tencent.dorlevel.utils.extensions.toPositiveInt
import com.tencent.sharpP.SharpPDecoder

object MangaDecodeHelper {

    private val GIF_FEATURE = byteArrayOf(0x21.toByte(), 0xff.toByte(), 0x0b.toByte(), 0x4e.toByte(), 0x45.toByte(),
            0x54.toByte(), 0x53.toByte(), 0x43.toByte(), 0x41.toByte(), 0x50.toByte(), 0x45.toByte(),
            0x32.toByte(), 0x2e.toByte(), 0x30.toByte())

    /**
     * For example, a 2000x1000 source with a 500x500 request gives ratios 4 and 2, so 2 is
     * returned. A source no larger than the request returns 1.
     */
    fun calcInSampleSize(reqWidth: Int, reqHeight: Int, srcWidth: Int, srcHeight: Int): Int {
        var inSampleSize = 1

        if (srcWidth > reqWidth || srcHeight > reqHeight) {

            val widthRatio = Math.round(srcWidth.toFloat() / reqWidth.toFloat())
            val heightRatio = Math.round(srcHeight.toFloat() / reqHeight.toFloat())

            // Use the smaller ratio so neither dimension is scaled down more than needed.
            inSampleSize = Math.min(widthRatio, heightRatio)
        }
        return inSampleSize
    }

    /**
     * Signatures are checked in order, so the first match wins, and a match may sit anywhere in
     * the 8 hex-encoded bytes. If nothing matches, the uppercase hex string itself is returned. A
     * negative offset or a length under 8 gives "unknown".
     */
    fun getImageFormat(imgByte: ByteArray?, offset: Int, length: Int): String {
        imgByte ?: return "unknown"

        if (offset < 0 || length < 8) {
            return "unknown"
        }
        val b = ByteArray(8)
        // Only offset and length are checked, so offset+8 must lie inside imgByte or arraycopy
        // throws.
        System.arraycopy(imgByte, offset, b, 0, 8)
        var type = HexUtil.bytes2HexStr(b)

        type = type.toUpperCase()
        return when {
            type.contains("FFD8FF") -> "jpg"

            type.contains("89504E470D0A1A0A") -> "png"

            type.contains("47494638") || type.contains("47484639") -> "gif"

            type.contains("534841525050") -> "sharpp"

            type.contains("49492A00") -> "tif"

            type.contains("424D") -> "bmp"

            type.contains("0A") -> "pcx"

            type.contains("4D4D") || type.contains("4949") -> "tiff"

            type.contains("464F524D") -> "iff"

            type.contains("52494646") -> "ani"

            type.contains("0000020000") -> "tga"

            type.contains("0000100000") -> "rle"

            type.contains("0000010001002020") -> "ico"

            type.contains("0000020001002020") -> "cur"

            else -> type
        }

    }

    /**
     * Puts the width in size[0] and the height in size[1]. If the arguments are rejected or the
     * SharpP header parse returns non-zero, size is left unchanged. For other formats,
     * BitmapFactory reads only the header and reports -1 when it cannot decode.
     */
    fun decodeBounds(data: ByteArray?, offset: Int, length: Int, size: IntArray?) {
        data ?: return
        if (offset < 0 || length < 6 || size == null || size.size < 2) return
        if (getImageFormat(data, offset, length) == "sharpp") {
            SharpPDecoder().run {
                val ret = this.parseHeader(
                        if (offset != 0) data.copyOfRange(offset, offset + length) else data
                )
                if (ret == 0) {
                    size[0] = this.width
                    size[1] = this.height
                }
            }
        } else {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }.run {
                BitmapFactory.decodeByteArray(data, offset, length, this)
                size[0] = this.outWidth
                size[1] = this.outHeight
            }
        }
    }

    /**
     * Returns 1 for non-GIF data or when the pattern is absent, and Int.MAX_VALUE when the stored
     * count is 0. Otherwise it returns the stored count.
     */
    fun getGifLoopCount(data: ByteArray?, offset: Int, length: Int): Int {
        if (data == null || MangaDecodeHelper.getImageFormat(data, offset, length) != "gif") return 1
        // For example, offset 100 with length 5000 scans indexes 100 through 1123.
        val second = offset + if (length < 1024) length else 1024
        val startIndex = indexOf(data, offset, second, GIF_FEATURE)
        if (startIndex < 0) return 1

        // little-endian loop count; 0 means loop forever
        return (((data[startIndex + 17].toPositiveInt() and 0xff) shl 8) +
                (data[startIndex + 16].toPositiveInt() and 0xff)).apply {
            // For example, bytes 0x03 at +16 and 0x00 at +17 give 3, while two zero bytes give
            // Int.MAX_VALUE.
            if (0 == this) return Int.MAX_VALUE
        }
    }

    /**
     * A Knuth-Morris-Pratt search over indexes start until end, capped at data.size. It returns
     * the index where the first full match begins, or -1.
     */
    private fun indexOf(data: ByteArray, start: Int, end: Int, pattern: ByteArray): Int {
        var count = 0
        val failure = computeFailure(pattern)
        if (data.isNotEmpty()) {
            var i = start
            while (i < data.size && i < end) {
                // On a mismatch, matching falls back to the longest matched prefix that is also a
                // suffix, so the scan never moves i backwards.
                while (count > 0 && pattern[count] != data[i]) {
                    count--
                    count = failure[count]
                }
                if (pattern[count] == data[i]) {
                    count++
                }

                if (count == pattern.size) {
                    return i - pattern.size + 1
                }
                i++
            }
        } else {
            return -1
        }
        return -1
    }

    /**
     * failure[i] is the length of the longest proper prefix of pattern[0..i] that is also its
     * suffix, and failure[0] stays 0.
     */
    private fun computeFailure(pattern: ByteArray): IntArray {
        val failure = IntArray(pattern.size)

        var j = 0
        for (i in 1 until pattern.size) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j--
                j = failure[j]
            }
            if (pattern[j] == pattern[i]) {
                j++
            }
            failure[i] = j
        }

        return failure
    }
}
