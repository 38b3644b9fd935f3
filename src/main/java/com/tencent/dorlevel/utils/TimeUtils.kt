package com.tencent.dorlevel.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The current time in the given pattern, e.g. "yyyyMMdd" gives "20261215". */
    fun formate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

    /** Today as "yyyyMMdd", e.g. "20261215". */
    fun currentDate(): String = formate("yyyyMMdd")

    /** The current hour: 0-23 when [is24Hour], else 0-11. */
    fun getHour(is24Hour: Boolean = true): Int =
            Calendar.getInstance().get(if (is24Hour) Calendar.HOUR_OF_DAY else Calendar.HOUR)

    /**
     * The start (00:00:00, local time) of the day holding [timeMillis], as a timestamp in seconds
     * (the unit of the stored read times, see [toTimestamp]).
     */
    fun getDayStart(timeMillis: Long): Long = Calendar.getInstance().run {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        toTimestamp(timeInMillis)
    }

    /** A time in milliseconds as a timestamp in whole seconds. */
    fun toTimestamp(timeMillis: Long): Long = timeMillis / 1000

    /** A duration in milliseconds as whole seconds. */
    fun toSeconds(durationMillis: Long): Long = durationMillis / 1000

    /**
     * How long ago [timeMillis] was, as a post's header shows it: "刚刚" under a minute, then
     * "N分钟前", "N小时前", "N天前" within a week, else the date ("yyyy-MM-dd").
     */
    fun formatDuration(timeMillis: Long): String {
        val minutes = (System.currentTimeMillis() - timeMillis) / 60000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            minutes < 7 * 24 * 60 -> "${minutes / (24 * 60)}天前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timeMillis))
        }
    }
}
