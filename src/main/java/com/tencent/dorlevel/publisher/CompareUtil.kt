package com.tencent.dorlevel.publisher

/** Null-safe equality of two values of publish data (title, media list, labels, ...). */
object CompareUtil {
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b
}
