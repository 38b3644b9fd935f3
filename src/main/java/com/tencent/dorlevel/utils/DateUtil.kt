package com.tencent.dorlevel.utils

import java.util.Calendar

object DateUtil {
    /**
     * Calendar days (local time) from the day of [time1] to the day of [time2], both in
     * milliseconds; negative when [time2] is the earlier day.
     */
    @JvmStatic
    fun daysBetween(time1: Long, time2: Long): Int {
        val day1 = startOfDay(time1)
        val day2 = startOfDay(time2)
        return Math.round((day2.timeInMillis - day1.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    private fun startOfDay(time: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
