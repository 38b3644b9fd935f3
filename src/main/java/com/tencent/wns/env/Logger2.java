/*
 * Logging sink with one method per level; HlAccLogger receives it through setSink during init.
 */
package com.tencent.wns.env;

public interface Logger2 {
    int verbose(String tag, String msg);

    int debug(String tag, String msg);

    int info(String tag, String msg);

    int warn(String tag, String msg);

    int error(String tag, String msg, Throwable t);
}
