package com.tencent.dorlevel.debug.doraemon.DoraemonDebug

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.LogUtil

/**
 * The debug overlay's log: each line goes to the app log and, as a [RecordEvent] with its colour, to
 * the record float page that shows the latest lines.
 */
object DebugLogger {
    private const val TAG = "DebugLogger"

    /** Logs [content] and shows it on the overlay in [color] (ARGB). */
    @JvmStatic
    fun log(color: Int, content: String) {
        LogUtil.debug(TAG, content)
        RxBus.post(RecordEvent(color, content))
    }

    /** One overlay line: the content in its colour, ending with a line break. */
    @JvmStatic
    fun format(color: Int, content: String): SpannableString {
        val line = SpannableString(content + "\n")
        line.setSpan(ForegroundColorSpan(color), 0, line.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return line
    }
}

/** A line for the debug overlay: its colour ([type], ARGB) and text. */
class RecordEvent(val type: Int, val content: String)
