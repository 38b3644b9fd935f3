/*
 * Turns raw numbers into display text and screen units. It formats millisecond or second durations
 * as clock strings and shortens counts with the Chinese units 万 (10^4) and 亿 (10^8). It also
 * writes byte sizes in 1024-based B/KB/MB/GB and converts dp to pixels with the display density.
 * Density and screen size come from the application's resources unless a Context is passed. Every
 * method is stateless.
 */
package com.tencent.nijigen.utils

import android.content.Context
import android.content.res.Resources
import com.tencent.nijigen.app.ApplicationProxy
import java.text.DecimalFormat

object ConvertUtil {
    /**
     * Takes seconds and converts them to milliseconds for duration2string.
     */
    fun duration2StringBySec(duration: Long): String {
        return duration2string(duration * 1000L)
    }

    /**
     * Takes milliseconds. Hours are not wrapped at 24, and the hour field is left out when it is
     * zero. For example, 3,725,000 ms gives hour 1, minute 2, second 5, so "01:02:05"; 65,000 ms
     * gives "01:05".
     */
    fun duration2string(duration: Long): String {
        val SIXTY = 60
        val hh: String
        val mm: String
        val ss: String
        var tempData: Long = 0
        val hour = duration / (SIXTY * SIXTY * 1000).toLong() // 时
        tempData = duration % (SIXTY * SIXTY * 1000).toLong()
        val minute = tempData / (SIXTY * 1000).toLong() // 分
        tempData %= (SIXTY * 1000).toLong()
        val second = tempData / 1000 // 秒

        if (hour < 10) {
            hh = "0${hour}"
        } else {
            hh = hour.toString() + ""
        }

        if (minute < 10) {
            mm = "0${minute}"

        } else {
            mm = minute.toString() + ""
        }

        if (second < 10) {
            ss = "0${second}"

        } else {
            ss = second.toString() + ""
        }

        return if (hour != 0L) {
            "${hh}:${mm}:${ss}"
        } else {
            "${mm}:${ss}"
        }
    }

    fun dp2pxFloat(dp: Float, context: Context = ApplicationProxy.application): Float {
        val resources: Resources = context.resources
        val density: Float = resources.displayMetrics.density
        return dp * density
    }

    @JvmOverloads
    fun dp2px(dp: Float, context: Context = ApplicationProxy.application): Int {
        val resources: Resources = context.resources
        val density: Float = resources.displayMetrics.density
        val px = dp * density
        return Math.round(px)
    }


    /**
     * Zero returns an empty string. Counts below 10,000 are printed as they are. For example,
     * 12,345 becomes 1.2345 and prints as "1.2万", 1,234,567 becomes "123万", and 123,456,789
     * becomes "1.2亿".
     */
    fun number2StringForPlayNumber(number: Long): String {
        var brn = ""
        if (number == 0L) {
            return brn
        } else if (number < 10000) {
            brn = number.toString()
        } else if (number < 1000000) {
            // The divisors are powers of ten, so BigDecimal.divide always terminates and needs no
            // rounding mode.
            val bd1 = number.toBigDecimal()
            val bd2 = 10000.toBigDecimal()
            var df1 = DecimalFormat("#.0万")
            brn = df1.format(bd1.divide(bd2))
        } else if (number < 100000000) {
            val bd1 = number.toBigDecimal()
            val bd2 = 10000.toBigDecimal()
            var df1 = DecimalFormat("#万")
            brn = df1.format(bd1.divide(bd2))
        } else {
            val bd1 = number.toBigDecimal()
            val bd2 = 100000000.toBigDecimal()
            var df1 = DecimalFormat("#.0亿")
            brn = df1.format(bd1.divide(bd2))
        }
        return brn
    }


    /**
     * @return 当前屏幕高度
     */
    fun screenHeight(): Int {
        val resources = ApplicationProxy.application.resources
        return resources.displayMetrics.heightPixels
    }

    /**
     * @return 当前屏幕的宽度
     */
    fun screenWidth(): Int {
        val resources = ApplicationProxy.application.resources
        return resources.displayMetrics.widthPixels
    }


    /**
     * Same tiers as number2StringForPlayNumber, except that zero prints as "0" instead of an empty
     * string.
     */
    fun number2String(number: Long): String {
        var brn = ""
        if (number < 10000) {
            brn = number.toString()
        } else if (number < 1000000) {
            val bd1 = number.toBigDecimal()
            val bd2 = 10000.toBigDecimal()
            var df1 = DecimalFormat("#.0万")
            brn = df1.format(bd1.divide(bd2))
        } else if (number < 100000000) {
            val bd1 = number.toBigDecimal()
            val bd2 = 10000.toBigDecimal()
            var df1 = DecimalFormat("#万")
            brn = df1.format(bd1.divide(bd2))
        } else {
            val bd1 = number.toBigDecimal()
            val bd2 = 100000000.toBigDecimal()
            var df1 = DecimalFormat("#.0亿")
            brn = df1.format(bd1.divide(bd2))
        }

        return brn
    }

    /**
     * Each step uses 1024 and truncates with integer division. For example, 1536 bytes gives "1KB"
     * and 1,572,864 bytes gives "1MB".
     */
    fun byteSize2String(byteSize: Long): String {
        var brn = ""
        if (byteSize < 1024) {
            brn = byteSize.toString() + "B"
        } else if (byteSize / 1024 < 1024) {
            brn = (byteSize / 1024).toString() + "KB"
        } else if (byteSize / 1024 / 1024 < 1024) {
            brn = (byteSize / 1024 / 1024).toString() + "MB"
        } else {
            brn = (byteSize / 1024 / 1024 / 1024).toString() + "GB"
        }

        return brn
    }

    /**
     * MB and GB show one decimal place. For example, 1,572,864 bytes is 1536KB, then 1.5, so
     * "1.5MB". String.format uses the default locale, so the decimal separator can vary.
     */
    fun byteSize2String2(byteSize: Long): String {
        val brn: String
        if (byteSize < 1024) {
            brn = byteSize.toString() + "B"
        } else if (byteSize / 1024 < 1024) {
            brn = (byteSize / 1024).toString() + "KB"
        } else if (byteSize / 1024 / 1024 < 1024) {
            brn = String.format("%.1fMB", (byteSize / 1024).toFloat() / 1024)
        } else {
            // The size is first truncated to whole megabytes before it is divided into gigabytes.
            brn = String.format("%.1fGB", (byteSize / 1024 / 1024).toFloat() / 1024)
        }

        return brn
    }

    private const val BILLION = 100000000
    private const val MILLION = 1000000
    private const val THOUSAND = 1000
    private const val TEN_THOUSAND = 10000
}
