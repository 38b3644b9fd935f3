/*
 * Turns raw numbers into display strings and screen measurements: clock-style durations,
 * dp-to-pixel values, play counts abbreviated with 万/亿, byte sizes in 1024-based units, and a
 * day/hour split of seconds. Every function is stateless. number2String delegates to
 * number2StringForPlayNumber. The dp and screen-size functions read display metrics from the
 * application held by BaseApplicationLike unless a context is passed.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import com.tencent.dorlevel.BaseApplicationLike

/**
 * 数据类型转换工具类
 */
object ConvertUtil {
  private const val SIXTY = 60
  private const val THOUSAND = 1000
  private const val TEN_THOUSAND = 10000
  private const val HUNDRED_MILLION = 100000000

    /**
     * s->string
     * @param duration 单位：秒
     * @return 00:00:00
     */
  fun duration2StringBySec(duration: Long): String {
    var im: Long
    var`is`: Long
    // Hours are not capped at 24 and are left out entirely when zero. For example, 3725 s gives
    // "01:02:05", while 125 s gives "02:05".
    val ih = duration / 3600
    im = duration % 3600 / 60
    `is` = duration % 3600 % 60
    var strh = ih.toString() + ""
    var strm = im.toString() + ""
    var strs = `is`.toString() + ""
    if (ih < 10) {
      strh = "0$strh"
    }
    if (im < 10) {
      strm = "0$strm"
    }
    if (`is` < 10) {
      strs = "0$strs"
    }
    if (ih != 0L) {
      strh = "$strh:"
    } else {
      strh = ""
    }

    val time = strh + strm + ":" + strs
    return time
  }

    /**
     * ms->string
     * @param duration 单位：毫秒
     * @return 00:00:00
     */
  fun duration2string(duration: Long): String {
    var im: Long
    var`is`: Long
    // Same layout as duration2StringBySec, but from milliseconds; the leftover below one second is
    // truncated, so 61999 ms gives "01:01".
    val ih = duration / 3600000
    im = duration % 3600000 / 60000
    `is` = duration % 3600000 % 60000 / 1000
    var strh = ih.toString() + ""
    var strm = im.toString() + ""
    var strs = `is`.toString() + ""
    if (ih < 10) {
      strh = "0$strh"
    }
    if (im < 10) {
      strm = "0$strm"
    }
    if (`is` < 10) {
      strs = "0$strs"
    }
    if (ih != 0L) {
      strh = "$strh:"
    } else {
      strh = ""
    }

    var time = strh + strm + ":" + strs
    return time
  }

    /**
     * dp转px
     */
  @JvmOverloads fun dp2px(dpVal: Float, context: Context = BaseApplicationLike.getBaseApplication().application): Int {
    // Math.round goes to the nearest whole pixel, so 1.5dp at density 3.0 is 4.5, which becomes 5.
    return Math.round(context.resources.displayMetrics.density * dpVal)
  }

    /**
     * dp转px
     */
    fun dp2pxFloat(dpVal: Float, context: Context = BaseApplicationLike.getBaseApplication().application): Float {
        // Keeps the fractional pixel value; without @JvmOverloads, Java callers must pass the
        // context.
        val scale = context.resources.displayMetrics.density
        return dpVal * scale
    }

  fun number2String(number: Long): String {
    // Zero becomes an empty string so no count is shown.
    if (number == 0L){
      return ""
    } else {
      return ConvertUtil.number2StringForPlayNumber(number)
    }
  }

    /**
     * 获取屏幕的高度
     *
     * @return 屏幕的高度
     */
    fun screenHeight(): Int {
        return BaseApplicationLike.getBaseApplication().application.resources.displayMetrics.heightPixels
    }

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕的宽度
     */
    fun screenWidth(): Int {
        return BaseApplicationLike.getBaseApplication().application.resources.displayMetrics.widthPixels
    }

  /**
   * 格式化播放数显示
   * 万以下：9999
   * 万-亿：10.1万
   * 亿及以上：10.1亿
   */
  fun number2StringForPlayNumber(number: Long): String {
    var text: String
    if (number < TEN_THOUSAND) {
      text = number.toString()
    } else {
      if (TEN_THOUSAND <= number && HUNDRED_MILLION > number) {
        // i is the thousands digit inside the current 万, giving one truncated decimal: 123456
        // gives "12.3万", and 120500 gives "12万".
        val i = (number % TEN_THOUSAND) / THOUSAND
        text = if (i != 0L) (number / TEN_THOUSAND).toString() + "." + i + "万" else (number / TEN_THOUSAND).toString() + "万"
      } else {
        // TEN_THOUSAND * THOUSAND is 10,000,000, one tenth of 亿, so 250000000 gives "2.5亿".
        val i = (number % HUNDRED_MILLION) / (TEN_THOUSAND * THOUSAND)
        text =
            if (i != 0L) (number / HUNDRED_MILLION).toString() + "." + i + "亿" else (number / HUNDRED_MILLION).toString() + "亿"
      }
    }
    return text
  }

  /**
   * 格式化文件尺寸显示
   * 最高到GB
   */
  fun byteSize2String(byteSize: Long): String {
    val kBSize = 1024
    var text: String
    // Each step integer-divides by 1024 and truncates, so 1536 bytes gives "1KB"; GB is the
    // largest unit, however big the value.
    if (byteSize < kBSize) {
      text = byteSize.toString() + "B"
    } else {
      val kb = byteSize / kBSize
      if (kb < kBSize) {
        text = kb.toString() + "KB"
      } else {
        val mb = kb / kBSize
        if (mb < kBSize) {
          text = mb.toString() + "MB"
        } else {
          val gb = mb / kBSize
          text = gb.toString() + "GB"
        }
      }
    }
    return text
  }


  fun byteSize2String2(byteSize: Long): String {
    val kBSize = 1024
    var text: String
    if (byteSize < kBSize) {
      text = byteSize.toString() + "B"
    } else {
      val kb: Long = byteSize / kBSize
      if (kb < kBSize) {
        text = kb.toString() + "KB"
      } else {
        val mb: Long = kb / kBSize
        if (mb < kBSize) {
          // Unlike byteSize2String, MB and GB keep one decimal computed from the next smaller
          // unit: 1572864 bytes gives kb=1536 and "1.5MB". String.format uses the default locale
          // for the decimal separator.
          text = String.format("%.1fMB", kb / kBSize.toFloat())
        } else {
          val gb = mb / kBSize
          text = String.format("%.1fGB", mb / kBSize.toFloat())
        }
      }
    }
    return text
  }
  fun secToDayFormat(time : Int):Pair<Int,Int>{
    var result = Pair(0,1)
    // Up to 3600 s the result stays (0, 1). Longer times split into whole days and remaining
    // hours, with zero hours raised to 1: 97200 s gives (1, 3), and 86400 s gives (1, 1).
    if(time > 3600){
      var day = time / (3600 * 24)
      var hour = time % (3600 * 24) / 3600
      if(hour == 0){
        hour = 1
      }
      result = Pair(day,hour)
    }
    return result
  }
}
