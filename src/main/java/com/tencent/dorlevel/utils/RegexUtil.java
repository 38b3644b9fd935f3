/*
 * Small text helpers that pull the first digit run out of a string and estimate display length,
 * where Chinese characters weigh double.
 */
package com.tencent.dorlevel.utils;

import java.util.Iterator;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexUtil {

    public static final RegexUtil INSTANCE = new RegexUtil();

    private RegexUtil() {
    }

    public final String findNumber(String inputString) {
        if (inputString == null) return "";
        MatchResult result = new Regex("[0-9]+").find((CharSequence) inputString, 0);
        // Gives the first run of digits, so "ab12c34" yields "12"; null comes back when there is
        // no digit at all.
        return result != null ? result.getValue() : null;
    }

    //计算字符串长度，中文计1，其他字符计0.5，向上取整
    public final double getChineseLength(String s) {
        double chineseLength = 0;
        Regex regex = new Regex("[\\u4e00-\\u9fa5]");
        for (Iterator it = regex.findAll((CharSequence) s, 0).iterator(); it.hasNext();
        ) {
            it.next();
            chineseLength += 1;
        }
        int stringLength = s.length();
        // Non-Chinese characters count half, so "ab中" gives ceil((3-1)/2+1) = 2 and "a中" gives
        // ceil(1.5) = 2.
        double chinesePrice = Math.ceil((stringLength - chineseLength) / 2 + chineseLength);
        return chinesePrice;
    }
}
