// Stand-in for GCanvas's log switch (library not served): keeps the level and the logger it is given.
package com.taobao.gcanvas.util;

public class GLog {
    private static String level = "error";
    private static IGLogger logger;

    public static void setLevel(String newLevel) {
        level = newLevel;
    }

    public static void setCustomLogImpl(IGLogger customLogger) {
        logger = customLogger;
    }
}
