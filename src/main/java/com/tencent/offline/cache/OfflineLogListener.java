/*
 * Callback that receives log messages with a level, a tag and text.
 */
package com.tencent.offline.cache;

public interface OfflineLogListener {
    void log(int level, String tag, String msg);
}
