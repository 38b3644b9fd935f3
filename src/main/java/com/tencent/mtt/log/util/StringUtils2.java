/*
 * Static string helpers: millisecond padding, random ids and letters, multi-token replacement and
 * matching, trimming image data URIs, and URL decoding.
 */
package com.tencent.mtt.log.util;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.Random;
import java.util.UUID;

public class StringUtils2 {

    /**
     * 填充三位毫秒数
     */
    public static CharSequence formatMillis(long time) {
        // Keeps only the millisecond part and shifts negatives into 0..999; for example, -1 gives
        // 999 and 1234567 gives 567.
        time %= 1000L;
        if (time < 0) {
            time += 1000L;
        }
        StringBuilder builder = new StringBuilder();
        // Pads to three digits, so 5 gives 005 and 42 gives 042.
        if (time < 10L) {
            builder.append("00").append(time);
        } else if (time < 100L) {
            builder.append("0").append(time);
        } else {
            builder.append(time);
        }
        return builder;
    }

    public static String generateUuid() {
        // UUID text is 36 characters with four hyphens, so the result is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static final char[] letters = "abcdefghijklmnopqrstuvwxyz".toCharArray();

    /**
     * 生成指定数量的英文随机字符串
     */
    public static String randomLetters(int count) {
        StringBuffer str = new StringBuffer();
        Random r = new Random();
        // A count of zero or less gives an empty string.
        for (int i = 0; i < count; i++) {
            int ran = r.nextInt(26);
            str.append(letters[ran]);
        }

        return str.toString();
    }

    public static String replaceAll(String url, String[] items, String replacement) {
        if (url == null || url.length() == 0) {
            return url;
        }
        if (items == null || items.length == 0) {
            return url;
        }
        if (replacement == null) {
            return url;
        }
        String result = url;
        // Items are applied in order to the running result, so a later item can match text
        // produced by an earlier replacement. Null items are skipped.
        for (String item : items) {
            if (result != null && item != null) {
                result = result.replace(item, replacement);
            }
        }
        return result;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean containsAny(String source, String[] items) {
        if (isNullOrEmpty(source)) {
            return false;
        }
        if (items == null || items.length == 0) {
            return false;
        }
        for (String item : items) {
            if (source.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static String stripImageDataSuffix(String content) {
        if (content == null || content.length() == 0) {
            return content;
        }

        if (!content.startsWith("data:image")) {
            return content;
        }

        // Keeps the header before the first comma and drops the comma and the payload, so
        // data:image/png;base64,AAAA becomes data:image/png;base64. With no comma, indexOf gives
        // -1 and the input is returned unchanged.
        int delimIndex = content.indexOf(",");
        if (delimIndex > 0 && delimIndex < content.length()) {
            return content.substring(0, delimIndex);
        }
        return content;
    }

    public static String urlDecode(String str) {
        String result = "";
        if (TextUtils.isEmpty(str)) {
            return result;
        }

        try {
            // Plus signs become spaces. Malformed percent escapes make decode throw, and the empty
            // initial result is returned.
            result = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
