/*
 * Callback taking an Android Message; SonaEngine uses one to forward messages to its processor.
 */
package com.tencent.sona.core;

import android.os.Message;

public interface MessageHandler {
    void handle(Message message);
}
