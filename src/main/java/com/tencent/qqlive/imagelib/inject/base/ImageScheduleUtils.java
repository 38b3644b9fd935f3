/*
 * Converts between a plain image URL and its first-frame form, which is the same string with
 * "_first_frame" appended. Null and empty input pass through unchanged in every method.
 */
package com.tencent.qqlive.imagelib.inject.base;

import android.text.TextUtils;

public class ImageScheduleUtils {

    private static final String FIRST_FRAME_SUFFIX = "_first_frame";

    /**
     * Strips one trailing suffix only: "a.gif_first_frame" becomes "a.gif", and "a.gif" is
     * returned as is.
     */
    public static String getRealUrlString(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return urlString;
        }

        if (urlString.endsWith(FIRST_FRAME_SUFFIX)) {
            return urlString.substring(0, urlString.length() - FIRST_FRAME_SUFFIX.length());
        }
        return urlString;
    }

    /**
     * Idempotent: a URL that already ends in the suffix is returned unchanged, so it never gets a
     * doubled suffix.
     */
    public static String appendFirstFrameSuffix(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return urlString;
        }
        if (urlString.endsWith("_first_frame")) {
            return urlString;
        }

        StringBuilder sb = new StringBuilder(urlString);
        sb.append(FIRST_FRAME_SUFFIX);
        return sb.toString();
    }

    public static boolean hasFirstFrameSuffix(String urlString) {
        return !TextUtils.isEmpty(urlString) && urlString.endsWith(FIRST_FRAME_SUFFIX);
    }
}
