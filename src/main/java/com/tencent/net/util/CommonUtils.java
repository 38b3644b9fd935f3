/*
 * Static helpers for the networking code: local-day comparison of timestamps, quiet closing of
 * streams, cursors and processes, truncated stack traces, body compression and encoding, and small
 * edits on JSON text. Nothing is kept between calls.
 */
package com.tencent.net.util;

import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.TimeZone;

public class CommonUtils {
    private static final char[] JSON_SUFFIX = ",\"rst\":".toCharArray();

    /**
     * Both the ±24-hour window and the same local day index must hold for a true result.
     */
    public static boolean isSameDay(long timestamp) {
        long now = System.currentTimeMillis();
        long interval = now - timestamp;
        return (interval < 86400000L) && (interval > -86400000L) && (getDayIndex(now) == getDayIndex(timestamp));
    }

    /**
     * Adds the default zone's offset at that instant, then counts whole days; 57600000 with a
     * +28800000 offset gives 86400000 / 86400000 = day 1.
     */
    public static long getDayIndex(long timestamp) {
        TimeZone zone = TimeZone.getDefault();
        timestamp += zone.getOffset(timestamp);
        return timestamp / 86400000L;
    }

    /**
     * Null is ignored and an IOException is logged, not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException localIOException) {
            OdkLog.logWarn("close io exception");
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static void closeProcess(Process process) {
        try {
            if (process != null) {
                process.destroy();
            }
        } catch (Exception e) {
            OdkLog.logWarnThrowable("closeProcess exception", e);
        }
    }

    /**
     * Leaves the cursor on its first row when the result is true.
     */
    public static boolean isCursorNotEmpty(Cursor cursor) {
        return (cursor != null) && (cursor.moveToFirst());
    }

    /**
     * Gives "" for a null throwable, a non-positive length or any failure; otherwise the trace is
     * cut to at most length chars and each '&' becomes '-'.
     */
    public static String getStackTrace(Throwable e, int length) {
        if (e == null) {
            return "";
        }
        String result = "";
        if (length > 0) {
            PrintWriter writer = null;
            StringWriter w = null;
            try {
                w = new StringWriter();
                writer = new PrintWriter(w);
                e.printStackTrace(writer);
                writer.flush();
                String stackinfo = w.toString();
                if (stackinfo != null) {
                    if (stackinfo.length() > length) {
                        stackinfo = stackinfo.substring(0, length);
                    }
                    result = stackinfo.replaceAll("&", "-");
                }
            } catch (Throwable ex) {
                OdkLog.logWarnThrowable("getErrorInfo", ex);
                result = "";
            } finally {
                closeQuietly(writer);
            }
        }
        return result;
    }

    public static byte[] toEncodedBytes(String content) {
        byte[] compressed = Compression.compress(content.getBytes());
        return ContentDecoder.encode(compressed);
    }

    /**
     * Swaps the last char of json, its expected closing brace, for ,"rst":<reason>}. {"a":1} and
     * reason 3 fill a 15-char array: 6 copied chars, the 7-char suffix, '3' and '}', giving
     * {"a":1,"rst":3}.
     */
    public static String appendRst(String json, int reason) {
        char[] append = String.valueOf(reason).toCharArray();
        char[] content = json.toCharArray();
        char[] jsonArray = new char[content.length + JSON_SUFFIX.length + append.length];
        System.out.println(jsonArray.length);
        if (Build.VERSION.SDK_INT > 19) {
            System.arraycopy(content, 0, jsonArray, 0, content.length - 1);
            System.arraycopy(JSON_SUFFIX, 0, jsonArray, content.length - 1, JSON_SUFFIX.length);
            System.arraycopy(append, 0, jsonArray, content.length + JSON_SUFFIX.length - 1, append.length);
        } else {
            System.arraycopy(content, 0, jsonArray, 0, content.length - 1);
            System.arraycopy(JSON_SUFFIX, 0, jsonArray, content.length - 1, JSON_SUFFIX.length);
            System.arraycopy(append, 0, jsonArray, content.length + JSON_SUFFIX.length - 1, append.length);
        }
        jsonArray[(content.length + JSON_SUFFIX.length + append.length - 1)] = '}';
        return new String(jsonArray);
    }


    /**
     * Integer division by one million drops any remainder.
     */
    public static long toSeconds(long microseconds) {
        return microseconds / 1000L / 1000L;
    }

    /**
     * Flattens to one line: CR dropped, LF to ----, '$' and backslash to '-', commas to spaces;
     * null or empty gives "".
     */
    public static String sanitize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll("\r", "").replaceAll("\n", "----").replaceAll("\\$", "-").replaceAll("\\\\", "-").replaceAll(",", " ");
    }

    /**
     * Value of the first "ei":" key up to the next quote: for {"ei":"abc"} from is 7 and to is 10,
     * giving abc; a missing key leaves from at 5, so "" is returned.
     */
    public final static String extractEi(String json) {
        if (TextUtils.isEmpty(json)) return "";
        int from = json.indexOf("\"ei\":\"") + 6;
        if (from < 6) return "";
        int to = json.indexOf("\"", from);
        if (to <= 0 || to < from) return "";
        return json.substring(from, to);
    }
}
