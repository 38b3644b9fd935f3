package com.tencent.dorlevel.login

/**
 * Where a login dialog was opened from (the dialog's `from`).
 */
object LoginSource {
    const val FROM_UNKNOWN = 0
    const val FROM_LOGIN_GUIDE = 1

    @JvmStatic
    fun fromLoginGuide(): Int = FROM_LOGIN_GUIDE
}
