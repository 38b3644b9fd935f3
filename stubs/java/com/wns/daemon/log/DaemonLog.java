// Stand-in for the WNS SDK daemon library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS daemon library's log: lines go to the printer set.
package com.wns.daemon.log;

public final class DaemonLog {
    private static LogPrinter printer;

    private DaemonLog() {
    }

    public interface LogPrinter {
        void info(String tag, String msg);

        void debug(String tag, String msg);

        void error(String tag, String msg, Throwable tr);
    }

    public static void setPrinter(LogPrinter value) {
        printer = value;
    }

    public static void info(String tag, String msg) {
        if (printer != null) {
            printer.info(tag, msg);
        }
    }
}
