/*
 * Static logging front end used by the native wrapper: the public info and error calls funnel into
 * log, which filters by level and formats the message, then writes it either to a registered
 * Logger2 or to android.util.Log. The logger and the enabled flag are static, so setLogger affects
 * every caller in the process.
 */
package com.tencent.sona.logging;

import android.util.Log;

import com.tencent.sona.engine.Logger2;

import java.util.MissingFormatArgumentException;

public class Log2 {
    /**
     * Internal level codes, separate from android.util.Log's constants; toAndroidLevel and
     * dispatch translate them.
     */
    public static final int ERROR = 10;
    public static final int WARNING = 20;
    public static final int INFO = 40;
    public static final int DEBUG = 50;
    public static final int VERBOSE = 60;
    /**
     * While false, log drops DEBUG and VERBOSE messages; other levels pass.
     */
    private static boolean enabled = false;
    private static Logger2 logger = null;

    public static void info(String tag, String message) {
        log(INFO, tag, message);
    }

    public static void error(String tag, String message) {
        log(ERROR, tag, message);
    }

    public static void setLogger(Logger2 newLogger) {
        logger = newLogger;
    }

    private static void log(int level, String tag, String message, Object... args) {
        if ((level != VERBOSE && level != DEBUG) || enabled) {
            // WARNING is remapped to ERROR before output, so a warning reaches Logger2.e or
            // Log.ERROR, never w or WARN.
            if (level == WARNING) {
                level = ERROR;
            }

            try {
                String formatMessage;
                // With no args the message is used as is, so a literal % in it is never treated as
                // a format specifier.
                if (args != null && args.length != 0) {
                    formatMessage = String.format(message, args);
                } else {
                    formatMessage = message;
                }

                if (logger != null) {
                    dispatch(level, tag, formatMessage);
                } else {
                    Log.println(toAndroidLevel(level), tag, formatMessage);
                }
            } catch (MissingFormatArgumentException m) {
                m.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    private static int toAndroidLevel(int level) {
        int l;
        switch(level) {
            case ERROR:
                l = Log.ERROR;
                break;
            case WARNING:
                l = Log.WARN;
                break;
            case INFO:
                l = Log.INFO;
                break;
            case DEBUG:
                l = Log.DEBUG;
                break;
            case VERBOSE:
                l = Log.VERBOSE;
                break;
            default:
                l = 0;
        }

        return l;
    }

    private static void dispatch(int level, String tag, String message) {
        switch(level) {
            case ERROR:
                logger.e(tag, message);
                break;
            case WARNING:
                logger.w(tag, message);
                break;
            case INFO:
                logger.i(tag, message);
                break;
            case DEBUG:
                logger.d(tag, message);
                break;
            case VERBOSE:
                logger.v(tag, message);
        }

    }
}
