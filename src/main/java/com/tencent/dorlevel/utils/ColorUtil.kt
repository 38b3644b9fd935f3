/*
 * Converts color strings to ARGB ints and back, and checks lists of color strings. Strings
 * starting with '#' go to Color.parseColor, while bare hex is parsed as a number with the alpha
 * byte forced to 0xFF. filterAlpha drops the alpha of a nine-character '#AARRGGBB' string and
 * reuses parseColor; both parsers log format errors and return null.
 */
package com.tencent.dorlevel.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import com.tencent.dorlevel.utils.extensions.toLongOrDefault

object ColorUtil {
    const val TAG = "ColorUtil"
    private const val MAX_COLOR_STRING_LENGTH = 9
    private const val COLOR_STRING_START_INDEX = 3
    /**
     * Anchored only at the start, so any string opening with '#' and six letters or digits passes,
     * e.g. "#12345678" or "#zzzzzz".
     */
    val regex = "^#[a-zA-Z0-9]{6}".toRegex()
    private const val FILTER_ALPHA_COLOR = 0xFF000000
    /**
     * 将设置的颜色数据转为 int, 如果设置的为 FF0000 格式，则按16进制解析
     * 如果设置的为#07ff00格式，则按照argb进行解析
     */
    fun parseColor(colorString: String): Int? {
        try {
            if (!TextUtils.isEmpty(colorString)) {
                // E.g. "FF0000" becomes 0xFFFF0000; a bare value such as "80FF0000" keeps its RGB
                // but is made opaque by the OR.
                return if (colorString[0] == '#') {
                    // parse color
                    Color.parseColor(colorString)
                } else {
                    (colorString.toLongOrDefault(radix = 16) or FILTER_ALPHA_COLOR).toInt()
                }
            }
        } catch (e: NumberFormatException) {
            LogUtil.e(TAG, "NumberFormatException: ${e.message}")
        } catch (e: IllegalArgumentException) {
            LogUtil.e(TAG, "IllegalArgumentException: ${e.message}")
        }

        return null
    }

    fun filterAlpha(colorString: String): Int? {
        try {
            if (!TextUtils.isEmpty(colorString)) {
                // E.g. "#80FF0000" keeps the characters from index 3, giving "#FF0000" and opaque
                // red; other lengths, with or without '#', are parsed as bare hex with alpha
                // forced to 0xFF.
                return if (colorString[0] == '#' && colorString.length == MAX_COLOR_STRING_LENGTH) {
                    // parse color
                    val colorString2 = "#" + colorString.substring(COLOR_STRING_START_INDEX, colorString.length)
                    parseColor(colorString2)
                } else {
                    (colorString.removePrefix("#").toLongOrDefault(radix = 16) or FILTER_ALPHA_COLOR).toInt()
                }
            }
        } catch (e: NumberFormatException) {
            LogUtil.e(TAG, "NumberFormatException: ${e.message}")
        } catch (e: IllegalArgumentException) {
            LogUtil.e(TAG, "IllegalArgumentException: ${e.message}")
        }

        return null
    }

    fun getColorStateList(stateSet: Array<IntArray>, colorArray: IntArray): ColorStateList {
        // Colors are copied into a new array of the same length; stateSet is passed unchanged.
        val colors = IntArray(colorArray.size)
        for (index in colors.indices) {
            colors[index] = colorArray[index]
        }

        return ColorStateList(stateSet, colors)
    }

    private fun checkLegalityColorString(str: String): Boolean {
        return regex.containsMatchIn(str)
    }

    //判断色值合法性 所有的色值都为#xxxxxx 时返回 true，如果其中有一个不合法则返回 false
    fun checkLegalityColorList(colorSrcList: ArrayList<String>?): Boolean {
        // A null or empty list yields true; the first failing entry returns false.
        colorSrcList?.let {
            for (colorSrc in it) {
                if (!checkLegalityColorString(colorSrc)) {
                    return false
                }
            }
        }

        return true
    }

    fun parseColorToString(color: Int): String {
        // Lowercase hex of at least six digits; a nonzero alpha byte prints all eight, e.g.
        // 0xFFFF0000 gives "#ffff0000".
        return String.format("#%06x".format(color))
    }
}
