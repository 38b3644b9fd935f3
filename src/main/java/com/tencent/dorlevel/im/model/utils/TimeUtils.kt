/*
 * Turns Unix timestamps in seconds into display strings for chat lists, drafts and countdowns, in
 * the default time zone. getChatTimeStr compares the timestamp with today's local midnight. It
 * steps one Calendar back through yesterday and the six days before today to pick a clock-only,
 * yesterday, weekday, month-day or full-date pattern. getDraftTimeStr only checks the year, and
 * getCountDownTime splits the seconds left into days and hours, hours and minutes, minutes, or
 * seconds.
 */
package com.tencent.dorlevel.im.model.utils

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R

import java.text.SimpleDateFormat
import java.util.Calendar

object TimeUtils {

    /**
     * timeMillis (ms) in pattern (SimpleDateFormat), in the default locale and time zone.
     */
    fun formatTime(timeMillis: Long, pattern: String): String =
            SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(timeMillis))

    fun getChatTimeStr(timeStamp: Long): String {
        // A zero timestamp means there is no time, so an empty string is shown.
        if (timeStamp == 0L) {
            return ""
        }
        val timerCalendar = Calendar.getInstance()
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds Calendar
        // expects.
        timerCalendar.timeInMillis = timeStamp * 1000
        //今日凌晨时间
        val todayCalendar = Calendar.getInstance()
        // Clearing the clock fields leaves todayCalendar at 00:00:00.000 today, the anchor every
        // later comparison steps from.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        //若今日凌晨早于传入时间, 表明时间为今天
        if (todayCalendar.before(timerCalendar)) {
            // Any time after today's midnight, future times included, shows only as hours and
            // minutes.
            return SimpleDateFormat("HH:mm").format(timerCalendar.time)
        } else {
            //昨日凌晨时间, 现在时间-1
            todayCalendar.add(Calendar.DATE, -1)
            if (todayCalendar.before(timerCalendar)) {
                return SimpleDateFormat("昨天 HH:mm").format(timerCalendar.time)
            }
            //一周前时间, 现在时间+1-7
            todayCalendar.add(Calendar.DATE, 1)
            // These two steps move the anchor from yesterday's midnight to midnight six days
            // before today, so today and the six days before it are covered. For example, on a
            // Wednesday a timestamp from Monday passes this check and shows the weekday name.
            todayCalendar.add(Calendar.DATE, -7)
            if (todayCalendar.before(timerCalendar)) {
                val builder = StringOptimizer.obtainStringBuilder().append(getDayOfWeekStr(timerCalendar.get(Calendar.DAY_OF_WEEK))).append(" HH:mm")
                StringOptimizer.recycleStringBuilder(builder)
                return SimpleDateFormat(builder.toString()).format(timerCalendar.time)
            }
            //本周外
            todayCalendar.add(Calendar.DATE, 7)
            // Adding seven days puts the anchor back on today's midnight, so only timestamps from
            // another calendar year get the year in the output.
            if (todayCalendar.get(Calendar.YEAR) != timerCalendar.get(Calendar.YEAR)) {
                return SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(timerCalendar.time)
            }
        }
        // Same-year times older than the weekday window fall through to month and day.
        return SimpleDateFormat("MM月dd日 HH:mm").format(timerCalendar.time)
    }

    fun getDraftTimeStr(timeStamp: Long): String {
        if (timeStamp == 0L) {
            return ""
        }
        val timerCalendar = Calendar.getInstance()
        timerCalendar.timeInMillis = timeStamp * 1000
        //今日凌晨时间
        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)
        // Drafts skip the relative labels, and only a year that differs from the current one
        // changes the pattern.
        if (todayCalendar.get(Calendar.YEAR) != timerCalendar.get(Calendar.YEAR)) {
            return SimpleDateFormat("yyyy年MM月dd日  HH:mm").format(timerCalendar.time)
        }
        return SimpleDateFormat("MM月dd日  HH:mm").format(timerCalendar.time)
    }

    private fun getDayOfWeekStr(dayOfWeek: Int): String {
        val mContext = BaseApplicationLike.getBaseApplication().application
        val resources = mContext.resources
        // Calendar.DAY_OF_WEEK numbers Sunday as 1 through Saturday as 7, and any other value
        // gives an empty string.
        return when (dayOfWeek) {
            1 -> resources.getString(R.string.chat_time_sunday)
            2 -> resources.getString(R.string.chat_time_monday)
            3 -> resources.getString(R.string.chat_time_tuesday)
            4 -> resources.getString(R.string.chat_time_wednesday)
            5 -> resources.getString(R.string.chat_time_thursday)
            6 -> resources.getString(R.string.chat_time_friday)
            7 -> resources.getString(R.string.chat_time_saturday)
            else -> ""
        }
    }


    fun getCountDownTime(endTime: Long): String? {
        // endTime is compared in seconds, so dur is the seconds remaining, and an end time that is
        // now or past gives null.
        val nowTime = System.currentTimeMillis() / 1000
        val dur = endTime - nowTime
        //没有倒计时
        if (dur <= 0) {
            return null;
        }
        val day = dur / 60 / 60 / 24
        if (day > 0) {
            // For example, dur 90061 gives day 1 and surHour (90061 - 86400) / 3600 = 1, so the
            // text is 1天1小时 and the leftover minutes are dropped.
            val surHour = (dur - day * 24 * 60 * 60) / 60 / 60
            val builder = StringOptimizer.obtainStringBuilder().append(day).append("天").append(surHour).append("小时")
            StringOptimizer.recycleStringBuilder(builder)
            return builder.toString()
        } else {
            val hour = dur / 60 / 60
            // For example, dur 3725 gives hour 1 and minute 125 / 60 = 2, which shows as 1小时2分钟.
            val minute = (dur - hour * 60 * 60) / 60
            if (hour > 0 || minute > 0) {
                if (hour > 0) {
                    val builder = StringOptimizer.obtainStringBuilder().append(hour).append("小时").append(minute).append("分钟")
                    StringOptimizer.recycleStringBuilder(builder)
                    return builder.toString()
                } else {
                    val builder = StringOptimizer.obtainStringBuilder().append(minute).append("分钟")
                    StringOptimizer.recycleStringBuilder(builder)
                    return builder.toString()
                }
            } else {
                // Only when less than a minute is left, for example dur 45, is the raw count shown
                // in seconds.
                val builder = StringOptimizer.obtainStringBuilder().append(dur).append("秒")
                StringOptimizer.recycleStringBuilder(builder)
                return builder.toString()
            }
        }
    }
}
