/*
 * Shortens non-negative counts for display, using W above 10000 and K above 1000 with one decimal;
 * negative counts become an empty string.
 */
package com.tencent.nijigen.utils

object NumberFormatUtil {

    /**
     * 按照中文万，千处理数字后，返回处理后的字符
     * 例如：1000 ->1000 ，1011->1.0K，10111->1.0W etc
     */
    fun roundNumToString(count: Int): String {
        val result: String
        when {
            // For example, 12345 becomes 1.2345 and shows as 1.2W, while exactly 10000 fails this
            // test and becomes 10.0K.
            count > 10000 -> result = String.format("%.1fW", (count.toDouble() * 0.0001))
            count > 1000 -> result = String.format("%.1fK", (count.toDouble() * 0.001))
            count >= 0 -> result = count.toString()
            else -> result = ""

        }
        return result
    }
}
