/*
 * Identifies an image type by hex-encoding up to twelve header bytes and testing that text against
 * known signatures in a fixed order. The first matching test wins, so an earlier, broader pattern
 * shadows later ones. Input that matches nothing returns the uppercase hex itself.
 */
package com.tencent.dorlevel.image.format

object ImageFormatFeatureUtil {
    /**
     * 获取图片的格式
     *
     * @param inBuffer 图片的Header部分的bytes数据
     * @param inOffset bytes偏移量
     * @param inSize 读取传递进来的bytes数据的长度
     * @return 图片格式字符串, 无法识别时返回大写的16进制Header
     */
    fun getImageFormat(inBuffer: ByteArray?, inOffset: Int, inSize: Int): String {
        if (inBuffer == null) {
            return "unknown"
        }
        // Rejects a negative offset, a non-positive size, or a range past the buffer end, such as
        // offset 2 with size 12 on a 12-byte buffer.
        if (inOffset < 0 || inSize <= 0 || inBuffer.size < inOffset + inSize) {
            return "unknown"
        }

        // At most 12 bytes are inspected, giving up to 24 hex characters; a 4-byte request gives
        // 8.
        val len = Math.min(inSize, 12)
        val headers = ByteArray(len)
        System.arraycopy(inBuffer, inOffset, headers, 0, len)
        var format = bytesToHexString(headers)
        // The hex produced below is lowercase, so this step lets the uppercase signatures match.
        format = format.uppercase()

        // contains matches a signature anywhere in the hex text, not only at its start.
        if (format.contains("FFD8FF")) {
            return "jpg"
        }
        if (format.contains("89504E470D0A1A0A")) {
            return "png"
        }
        if (format.contains("47494638") || format.contains("47484639")) {
            return "gif"
        }
        if (format.contains("534841525050")) {
            return "sharpp"
        }
        // RIFF must open the text and WEBP must close it, which holds for a full 12-byte header
        // where WEBP sits in bytes 8 to 11.
        if (format.startsWith("52494646") && format.endsWith("57454250")) {
            return "webp"
        }
        if (format.contains("49492A00")) {
            return "tif"
        }
        if (format.contains("424D")) {
            return "bmp"
        }
        if (format.contains("0A")) {
            return "pcx"
        }
        if (format.contains("4D4D") || format.contains("4949")) {
            return "tiff"
        }
        if (format.contains("464F524D")) {
            return "iff"
        }
        if (format.contains("52494646")) {
            return "ani"
        }
        if (format.contains("0000020000")) {
            return "tga"
        }
        if (format.contains("0000100000")) {
            return "rle"
        }

        if (format.contains("0000010001002020")) {
            return "ico"
        }
        if (format.contains("0000020001002020")) {
            return "cur"
        }
        return format
    }

    /**
     * byte数组转hex, 不满16进制的在高位补0
     *
     * @param bytes 字节数组
     * @return 16进制表示的字符串
     */
    private fun bytesToHexString(bytes: ByteArray): String {
        val data = StringBuilder()
        if (bytes.size == 0) {
            return ""
        }
        for (b in bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff";
            // single-digit values get a leading 0 above.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                data.append(0)
            }
            data.append(hex)
        }
        return data.toString()
    }
}
