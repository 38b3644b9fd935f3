// Stand-in for the video player SDK (not served): its date reading, "yyyy-MM-dd HH:mm:ss.SSS" to milliseconds
// (0 when the text is no such date).
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TVKUtils {
    private TVKUtils() {
    }

    public static long convertDateToTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
