/*
 * Logger2 adapter that forwards each level to the static methods of
 * com.tencent.wns.log2.WnsLogger, which shares this class's simple name, hence the fully qualified
 * calls.
 */
package com.tencent.wns.env;

public class WnsLogger implements Logger2 {

    @Override
    public int verbose(String tag, String msg) {
        com.tencent.wns.log2.WnsLogger.verbose(tag, msg);
        // Always returns 0, whatever the delegate does.
        return 0;
    }

    @Override
    public int debug(String tag, String msg) {
        com.tencent.wns.log2.WnsLogger.debug(tag, msg);
        return 0;
    }

    @Override
    public int info(String tag, String msg) {
        com.tencent.wns.log2.WnsLogger.info(tag, msg);
        return 0;
    }

    @Override
    public int warn(String tag, String msg) {
        com.tencent.wns.log2.WnsLogger.warn(tag, msg);
        return 0;
    }

    @Override
    public int error(String tag, String msg, Throwable t) {
        com.tencent.wns.log2.WnsLogger.error(tag, "", t);
        return 0;
    }
}
