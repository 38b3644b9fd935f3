/*
 * Regex helpers: the first digit run, a display length that counts non-Chinese characters as
 * halves, and a loose domain-like match.
 */
package com.tencent.dorlevel.utils

object RegexUtil {

    fun findNumber(inputString: String?): String? {
        // Null input returns "", but input without digits returns null.
        inputString?: return ""
        return "[0-9]+".toRegex().find(inputString)?.value
    }

    /**
     * 中文文字(一个汉字占两个字符)
     * @param s text
     * @return length
     */
    fun getChineseLength(s: String): Double {
        var matchCount = 0.0
        "[\u4e00-\u9fa5]".toRegex().findAll(s, 0).forEach {
            matchCount++
        }
        // Example: "ab中" has 1 match, so (3-1)/2+1 = 2.0.
        val length = (s.length - matchCount) / 2 + matchCount
        return kotlin.math.ceil(length)
    }

    fun isUrlExceptHttp(inputString: String?): Boolean = """[\w\-_]+(\.[\w\-_]+)+([\w\-\.,@?^=%&amp;:/~\+#]*[\w\-\@?^=%&amp;/~\+#])?""".toRegex().containsMatchIn(inputString ?: "")

}
