/*
 * Provides static, Java-callable wrappers around the nullable-String parsing extensions. With
 * JvmOverloads, Java callers can omit trailing defaults and get 0, 0f or radix 10 when parsing
 * fails.
 */
package com.tencent.dorlevel.utils

import com.tencent.dorlevel.utils.view.toFloatOrDefault
import com.tencent.dorlevel.utils.view.toIntOrDefault

object NumberUtil {
    /**
     * string转int，若出错则返回默认值
     */
    @JvmStatic
    @JvmOverloads
    fun toIntOrDefault(string: String?, default: Int = 0, radix: Int = 10): Int {
        return string.toIntOrDefault(default, radix)
    }

    /**
     * string转float，若出错则返回默认值
     */
    @JvmStatic
    @JvmOverloads
    fun toFloatOrDefault(string: String?, default: Float = 0f): Float {
        return string.toFloatOrDefault(default)
    }

}
