/*
 * Turns color strings into ARGB ints and checks and formats them. A string starting with '#' goes
 * to Color.parseColor, while bare hex digits are parsed as a number and forced opaque. Parse
 * errors are logged and returned as null rather than thrown. Other helpers scale a color's alpha
 * by a percentage, build a ColorStateList, check strings against the shared regex and format an
 * int back to hex.
 */
package com.tencent.nijigen.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import com.tencent.nijigen.utils.extensions.toLongOrDefault

object ColorUtil {

    /**
     * Returns null for an empty string and for any string that fails to parse, so callers must
     * handle null.
     */
    fun parseColor(colorString: String): Int? {
        try {
            if (!TextUtils.isEmpty(colorString)) {
                // For bare digits, OR-ing with 0xFF000000 forces full alpha, and toInt keeps the
                // low 32 bits. For example, "6717d0" gives 0x6717D0 and then 0xFF6717D0.
                return if (colorString[0] == '#') {
                    // Use a string such as #ffc000 for example.
                    Color.parseColor(colorString)
                } else {
                    // Use a string such as 6717d0 for example.
                    (colorString.toLongOrDefault(0L, 16) or -0x1000000L).toInt()
                }
            }
        } catch (exception: NumberFormatException) {
            LogUtil.error(TAG, "NumberFormatException: ${exception.message}")
        } catch (exception: IllegalArgumentException) {
            LogUtil.error(TAG, "IllegalArgumentException: ${exception.message}")
        }
        return null
    }

    /**
     * Always yields an opaque color. For example, "#806717d0" (nine characters) drops its two
     * alpha digits and is parsed as "#6717d0". Any other string loses a leading '#' and has its
     * alpha bits forced to FF.
     */
    fun filterAlpha(colorString: String): Int? {
        try {
            if (!TextUtils.isEmpty(colorString)) {
                return if (colorString[0] == '#' && colorString.length == 9) {
                    // Drop the alpha of a string such as #806717d0.
                    parseColor("#" + colorString.substring(3, colorString.length))
                } else {
                    // Use a string such as 6717d0 for example.
                    (colorString.removePrefix("#").toLongOrDefault(0L, 16) or -0x1000000L).toInt()
                }
            }
        } catch (exception: NumberFormatException) {
            LogUtil.error(TAG, "NumberFormatException: ${exception.message}")
        } catch (exception: IllegalArgumentException) {
            LogUtil.error(TAG, "IllegalArgumentException: ${exception.message}")
        }
        return null
    }

    /**
     * Alpha is a percentage from 0 to 100, scaled with integer division. For example, 50 gives
     * 255*50/100 = 127. The RGB channels of the input color are kept.
     */
    fun addAlpha(color: Int, alpha: Int): Int {
        val a = 255 * alpha
        val am = a / 100
        return Color.argb(am, Color.red(color), Color.green(color), Color.blue(color))
    }


    /**
     * The colors are copied into a new array sized from colorArray. stateSet is expected to match
     * it index by index.
     */
    fun getColorStateList(stateSet: Array<IntArray>, colorArray: IntArray): ColorStateList {
        val list = IntArray(colorArray.size)
        for (i in list.indices) {
            list[i] = colorArray[i]
        }
        return ColorStateList(stateSet, list)
    }

    private fun checkLegalityColorString(string: String): Boolean {
        return regex.containsMatchIn(string)
    }

    /**
     * A null or empty list counts as legal. The method returns false at the first string that
     * fails checkLegalityColorString.
     */
    fun checkLegalityColorList(colorList: ArrayList<String>?): Boolean {
        return colorList?.let {
            it.forEach {
                val legality = checkLegalityColorString(it)
                if (!legality) {
                    return false
                }
            }
            true
        } ?: true
    }

    /**
     * %x prints the whole int, so an opaque color such as 0xFF6717D0 gives "#ff6717d0". Only
     * values below 0x1000000 come out as six digits.
     */
    fun parseColorToString(color: Int): String {
        return String.format("#%06x", color)
    }

    /**
     * Only the start of a string has to match: '#' followed by six letters or digits.
     */
    val regex = Regex("^#[a-zA-Z0-9]{6}")
    const val TAG = "ColorUtil"
}
