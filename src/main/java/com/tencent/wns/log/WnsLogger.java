/*
 * Process-wide logger that lazily builds one shared instance and sends every static call to its
 * inherited log method with a fixed level number, the label, the message and a throwable or null.
 * Callers never need to hold the instance, since each static method fetches it first.
 */
package com.tencent.wns.log;

public final class WnsLogger extends BaseLogger {
    /**
     * Volatile so a thread that reads a non-null value sees the fully constructed logger under
     * double-checked locking.
     */
    private static volatile WnsLogger instance = null;

    public static WnsLogger getInstance() {
        if (instance == null) {
            synchronized (WnsLogger.class) {
                // Second check stops two threads that both saw null from each creating a logger.
                if (instance == null) {
                    instance = new WnsLogger();
                }
            }
        }
        return instance;
    }

    public static void debug(String label, String msg) {
        // The overloads without a throwable pass null.
        WnsLogger.getInstance().log(1, label, msg, null);
    }

    public static void debug(String label, String msg, Throwable t) {
        WnsLogger.getInstance().log(1, label, msg, t);
    }

    public static void info(String label, String msg) {
        WnsLogger.getInstance().log(2, label, msg, null);
    }

    public static void warn(String label, String msg) {
        WnsLogger.getInstance().log(4, label, msg, null);
    }

    public static void warn(String label, String msg, Throwable t) {
        WnsLogger.getInstance().log(4, label, msg, t);
    }

    public static void error(String label, String msg) {
        WnsLogger.getInstance().log(8, label, msg, null);
    }

    public static void error(String label, String msg, Throwable t) {
        WnsLogger.getInstance().log(8, label, msg, t);
    }

    public static void verbose(String label, String msg) {
        WnsLogger.getInstance().log(16, label, msg, null);
    }

    public static void verbose(String label, String msg, Throwable t) {
        WnsLogger.getInstance().log(16, label, msg, t);
    }

    public static void exception(String label, String msg, Throwable t) {
        // Alias that logs at the same level as error.
        error(label, msg, t);
    }

    /**
     * The class is final, so outside getInstance only code in this package can construct it.
     */
    protected WnsLogger() {
        tracer = new com.tencent.base.debug.LogTracer(tracerConfig);
        // Apply the current preference values once at startup
        onSharedPreferenceChanged(null, null);
    }
}
