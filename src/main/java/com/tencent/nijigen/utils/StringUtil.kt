package com.tencent.nijigen.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.tencent.nijigen.AppContextHolder
import com.tencent.nijigen.res.R

object StringUtil {

    /**
     * 高亮显示文本
     * @param target 文本
     * @param matchString 要高亮的字符串
     */
    fun setHighLightText(target: String, matchString: String): SpannableString {
        val ss = SpannableString(target)
        val markHighLightIndex = StringUtil.markHighLightIndex(target, matchString)
        for (index in markHighLightIndex) {
            // A new span is made for each range because setting the same span object again would
            // move it, not copy it.
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(
                    AppContextHolder.getContext(),
                    R.color.base_red))
            ss.setSpan(colorSpan, index.first, index.second, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ss
    }
    
    
    /**
     * @param text 全文字符串
     * 找到高亮部分字符串所在的区间
     */
    private fun markHighLightIndex(text: String, highlightString: String): MutableList<Pair<Int, Int>> {
        val range = mutableListOf<Pair<Int, Int>>()
        // If either string is blank, the result is empty, so a match string made only of spaces is
        // never highlighted.
        if(highlightString.isBlank() || text.isBlank()) return range
        var index = 0
        // Matches never overlap because the scan jumps past each hit: "aaaa" with "aa" gives (0,2)
        // and (2,4), while "aaa" gives only (0,2).
        while (index <= text.length - highlightString.length) {
            val temp = text.substring(index, index + highlightString.length)
            if(temp == highlightString) {
                range.add(Pair(index, index + highlightString.length))
                index += highlightString.length
            } else {
                index += 1
            }
        }
        return range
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
