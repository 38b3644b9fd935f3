/*
 * Builds colored highlight text and escapes user-agent strings. setHighLightText gets the match
 * ranges from markHighLightIndex and colors each one with R.color.blue, which it resolves through
 * the application context. getCheckedUA is independent of the other two methods.
 */
package com.tencent.dorlevel.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R

object StringUtil {

    const val EMPTY = ""

    fun setHighLightText(target: String, matchString: String): SpannableString {
        val ss = SpannableString(target)
        markHighLightIndex(target, matchString).forEach {
            // Each range is [start, end) with the end index excluded, and the span is inclusive at
            // its start.
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(BaseApplicationLike.getBaseApplication().application, R.color.blue)),
                it.first, it.second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * Scans left to right and jumps past each match, so matches never overlap: for "aaaa" and "aa"
     * it returns (0,2) and (2,4), but not (1,3). The comparison is case-sensitive, and a blank
     * input on either side returns an empty list.
     */
    private fun markHighLightIndex(target: String, matchString: String): List<Pair<Int, Int>> {
        val matchCount = ArrayList<Pair<Int, Int>>()
        if (matchString.isBlank() || target.isBlank()) return matchCount
        val matchLength = matchString.length
        var originIndex = 0
        // If matchString is longer than target, the loop never runs and no ranges are returned.
        while (originIndex <= target.length - matchLength) {
            val targetString = target.substring(originIndex, originIndex + matchLength)
            if (targetString == matchString) {
                matchCount.add(Pair(originIndex, originIndex + matchLength))
                originIndex += matchLength
            } else {
                originIndex += 1
            }
        }
        return matchCount
    }

    /**
     * 将userAgent中的控制字符及非ASCII字符转为 \uXXXX 形式的转义
     */
    fun getCheckedUA(userAgent: String):String{
        if(userAgent.isEmpty()){
            return ""
        }
        val sb = StringBuffer()
        for(i in 0 until userAgent.length){
            if(userAgent[i].toInt() <= 31 || userAgent[i].toInt() >= 127){
                val hexString = String.format("\\u%04x",userAgent[i].toInt())
                sb.append(hexString)
            }else{
                sb.append(userAgent[i])
            }
        }
        return sb.toString()
    }
}
