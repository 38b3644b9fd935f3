/*
 * Extension helpers on String: stripping HTML markup, replacing a last occurrence, collapsing line
 * breaks, parsing numbers with a fallback for null or bad input, and classifying paths by prefix.
 * They share no state.
 */
package com.tencent.dorlevel.utils.view

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @return 去除标签后的字符串
 */
fun String.delHTMLTag(): String {
    var newString = this
    // Script and style blocks are removed whole, content included, before the generic tag pass.
    // That pass would otherwise drop only the tags and leave their text behind.
    if (contains("</script>", ignoreCase = true)){
        //过滤javascript标签
        val p_script = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>",Pattern.CASE_INSENSITIVE)
        val m_script = p_script.matcher(newString)
        newString = m_script.replaceAll("") //过滤script标签
    }

    if (newString.contains("</style>", ignoreCase = true)) {
        //过滤style标签
        val p_style: Pattern = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>",Pattern.CASE_INSENSITIVE)
        val m_style: Matcher = p_style.matcher(newString)
        newString = m_style.replaceAll("") //过滤style标签
    }

    if (newString.contains("<")) {
        //使用正则表达式过滤其他的html标签
        val pattern: Pattern = Pattern.compile("<[^>]+>",Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(newString)
        newString = matcher.replaceAll("") //过滤标签
    }

    // Trims every char up to the space, control characters included: "<b> hi </b>\n" ends as "hi".
    newString = newString.trim { it <= ' ' }
    return newString
}

/**
 * Replaces only the final occurrence: "a-b-c".replaceLast("-", "+") gives "a-b+c". When there is
 * no match, the receiver is returned unchanged.
 */
fun String.replaceLast(oldValue: String, newValue: String, ignoreCase: Boolean = false): String {
    val index = this.lastIndexOf(oldValue, ignoreCase = ignoreCase)
    return if (index >= 0) {
        this.replaceRange(index, index + oldValue.length, newValue).toString()
    } else {
        this
    }
}

fun String.removeRedundantEmptyLines(): String {
    // Any run of \r and \n, blank lines included, becomes one \n, so "a\r\n\r\nb" yields "a\nb".
    return this.replace("[\r\n]+".toRegex(), "\n").trim()
}

fun String?.toIntOrDefault(default: Int = 0, radix: Int = 10): Int {
    return this?.toIntOrNull(radix) ?: default
}

fun String?.toLongOrDefault(default: Long = 0L, radix: Int = 10): Long {
    return this?.toLongOrNull(radix) ?: default
}

fun String?.toFloatOrDefault(default: Float = 0.0f): Float {
    return this?.toFloatOrNull() ?: default
}

fun String?.isNetResource(): Boolean {
    return (this?.startsWith("http", true) ?: false) ||
            (this?.startsWith("https", true) ?: false)
}


fun String?.isLocalAbsoluteResource(): Boolean {
    return (
            (this?.length ?: 0) > 0 &&
                    (this?.startsWith("/") ?: false))
}

fun Any?.toStringExt(): String {
    return if (this != null) toString() else ""
}
