// Stand-in for the TAV media SDK's decoder log switch (not served; see the TAV stand-in in stubs/): the switch is
// kept; the stand-in logs nothing either way.
package com.tencent.tav.decoder.logger;

public class Logger {
    private static volatile boolean logAble = true;

    public static void setLogAble(boolean able) {
        logAble = able;
    }

    public static boolean isLogAble() {
        return logAble;
    }
}
