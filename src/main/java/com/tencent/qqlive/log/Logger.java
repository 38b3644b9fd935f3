package com.tencent.qqlive.log;

/**
 * Sends log lines to the ILogger that is set, else to android.util.Log.
 * Levels: v=0, d=1, i=2, w=3, e=4.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();
    private volatile ILogger mLogger;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setILogger(ILogger logger) {
        mLogger = logger;
    }

    public void log(String module, String tag, String message, int logLevel) {
        ILogger logger = mLogger;
        if (logger != null) {
            logger.log(module, tag, message, logLevel);
            return;
        }
        android.util.Log.println(android.util.Log.VERBOSE + Math.max(0, Math.min(logLevel, 4)), String.valueOf(tag), String.valueOf(message));
    }
}
