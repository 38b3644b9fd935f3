/*
 * Blank here means null, empty, or a String equal to "null"; whitespace alone is not blank.
 */
package com.tencent.dorlevel.utils

object CheckUtil {

    fun isBlank(str: CharSequence?): Boolean {
        return str == null || str.isEmpty() || "null" == str
    }
}
