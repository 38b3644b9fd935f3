/*
 * Provides String helpers: replacing the last match, collapsing line breaks, stripping HTML tags
 * and parsing numbers with a fallback.
 */
package com.tencent.dorlevel.utils.extensions

import java.util.regex.Pattern

const val EMPTY_STRING = ""

// <editor-fold desc="CharSequence">

fun String.replaceLast(oldValue: String, newValue: String, ignoreCase: Boolean = false): String {
    val lastIndex = lastIndexOf(oldValue, ignoreCase = ignoreCase)
    return if (lastIndex >= 0)
        // For example, "a.b.c".replaceLast(".", "-") finds index 3 and gives "a.b-c"; with no
        // match the receiver is returned unchanged.
        replaceRange(lastIndex, lastIndex + oldValue.length, newValue).toString()
    else this
}

/**
 * Any run of \r and \n, such as "\r\n\r\n", becomes one "\n", so blank lines vanish.
 */
fun String.removeRedundantEmptyLines(): String = replace(Regex("[\r\n]+"), "\n").trim()

fun String.delHTMLTag(): String {
    var htmlStr = this
    // 无用内容标签 script, style
    val regExScript =
            "<script[^>]*?>[\\s\\S]*?</script>"
    val regExStyle = "<style[^>]*?>[\\s\\S]*?</style>"
    // 其他标签 html or more tags
    val regExHtml = "<[^>]+>"
    // 删除无用标签
    val pScript = Pattern.compile(regExScript, Pattern.CASE_INSENSITIVE)
    // Script and style blocks go first, together with their content; the generic tag pass alone
    // would leave their body text behind.
    val mScript = pScript.matcher(htmlStr)
    htmlStr = mScript.replaceAll("")
    val pStyle = Pattern.compile(regExStyle, Pattern.CASE_INSENSITIVE)
    val mStyle = pStyle.matcher(htmlStr)
    htmlStr = mStyle.replaceAll("")
    val pHtml = Pattern.compile(regExHtml, Pattern.CASE_INSENSITIVE)
    val mHtml = pHtml.matcher(htmlStr)
    htmlStr = mHtml.replaceAll("")
    return htmlStr.trim { it <= ' ' }
}

// </editor-fold>

// <editor-fold desc="CharSequence & Number">

fun String?.toIntOrDefault(default: Int = 0, radix: Int = 10) = this?.toIntOrNull(radix) ?: default

/**
 * Null, unparsable text such as "12x" or a value beyond Long's range all give default.
 */
fun String?.toLongOrDefault(default: Long = 0, radix: Int = 10) = this?.toLongOrNull(radix) ?: default

fun String?.toFloatOrDefault(default: Float = 0f) = this?.toFloatOrNull() ?: default

fun String?.toDoubleOrDefault(default: Double = 0.0) = this?.toDoubleOrNull() ?: default

// </editor-fold>
