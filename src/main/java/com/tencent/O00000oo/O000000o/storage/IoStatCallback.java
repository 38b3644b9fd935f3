/*
 * HTTP callback for posted io stats: a 200 response is only logged at debug level, and any other
 * code or error is ignored.
 */
package com.tencent.O00000oo.O000000o.storage;

import com.tencent.device.util.DebugLog;
import com.tencent.device.util.HttpCallback;

class IoStatCallback implements HttpCallback {
    final SqliteEventStore store;

    IoStatCallback(SqliteEventStore sqliteEventStore) {
        this.store = sqliteEventStore;
    }

    @Override
    public void onResult(int code, String message, Throwable error) {
        if (code == 200) {
            DebugLog.logDebug("send one stored io stat");
        }
    }
}
