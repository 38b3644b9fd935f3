package com.tencent.dorlevel.utils.view

/**
 * Log tags made from an object's class: its simple name.
 */
object ClassNameUtils {
    @JvmStatic
    fun getClassName(any: Any): String = any.javaClass.simpleName

    @JvmStatic
    fun getClassTag(any: Any): String = getClassName(any)

    @JvmStatic
    fun getTag(any: Any): String = getClassName(any)

    @JvmStatic
    fun getName(any: Any): String = getClassName(any)
}
