package com.tencent.dorlevel.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The current time in the given pattern, e.g. "yyyyMMdd" gives "20261215". */
    fun formate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
