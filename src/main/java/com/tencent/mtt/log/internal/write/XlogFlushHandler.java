/*
 * Runs XlogWriter's native flush on the worker looper: XlogWriter.flush posts message 2001 here,
 * and that message calls flushNative.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 处理 XlogWriter 的 flush 消息
 */
class XlogFlushHandler extends Handler {

    private XlogWriter writer;

    XlogFlushHandler(Looper worker) {
        super(worker);
    }

    void setWriter(XlogWriter writer) {
        this.writer = writer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2001:
                // A message that arrives before setWriter has attached a writer is ignored.
                if (writer != null) {
                    writer.flushNative();
                }
                break;
        }
    }
}
