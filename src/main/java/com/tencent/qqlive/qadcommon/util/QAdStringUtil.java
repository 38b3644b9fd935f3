/*
 * Small string helpers: a null-to-empty guard, and a formatter that turns an int color into a hex
 * string prefixed with "#".
 */
package com.tencent.qqlive.qadcommon.util;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

public class QAdStringUtil {

    /**
     * 给定字符串为空时，返回代表空string
     */
    public static String safeString(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    /**
     * 获取颜色的十六进制字符串表示
     * #FF0000
     * @param color 颜色
     * @return String类型
     */

    public static String getHexColorString(int color) {
        String colorStr = null;
        // toHexString gives lower-case digits without leading zeros, so the length picks the
        // padding. A length of 8 or 6 is used as is (0xFFFF0000 → "#ffff0000"). A length of 7 gets
        // one zero (0x0A123456 → "#0a123456"). Shorter results are padded to six digits (0xFF →
        // "#0000ff").
        String hexString = Integer.toHexString(color);
        if (!TextUtils.isEmpty(hexString)) {
            int streamLength = hexString.length();
            if (streamLength == 8 || streamLength == 6) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("#").append(hexString);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                colorStr = stringBuilder.toString();
            } else if (streamLength == 7){
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("#0").append(hexString);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                colorStr = stringBuilder.toString();
            } else {
                StringBuilder sb = new StringBuilder("#");
                for (int i = 0; i < 6 - streamLength; i++) {
                    sb.append("0");
                }
                sb.append(hexString);
                colorStr = sb.toString();
            }
        }
        return colorStr;
    }

}
