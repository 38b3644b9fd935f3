/*
 * Callback that receives debug messages as a tag plus message text.
 */
package com.tencent.dorlevel.bitmapmonitor;

public interface DebugLogListener {
    void log(String tag, String log);
}
