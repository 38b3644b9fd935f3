package talvarix.internal;

import android.text.TextUtils;

/**
 * String 工具类。
 */
public final class StringUtils2 {

    /**
     * 检查字符串为 null 或空。
     *
     * @param str 待检查的字符串
     * @return true 表示为空或 "null"
     */
    public static boolean isEmptyOrNull(final String str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str);
    }
}
