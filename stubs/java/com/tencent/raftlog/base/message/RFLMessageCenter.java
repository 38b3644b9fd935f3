package com.tencent.raftlog.base.message;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the remote-log SDK's message center (not in the tree): it takes the commands the
 * log platform pushes (e.g. to upload the logs of a day). The platform's command handling is part
 * of that SDK, so this stand-in only records that a command arrived.
 */
public final class RFLMessageCenter {

    public interface MessageHandler {
        void handleMessage(Map<String, Object> message);
    }

    private static final MessageHandler HANDLER = new MessageHandler() {
        @Override
        public void handleMessage(Map<String, Object> message) {
            Log.i("RFLMessageCenter", "log platform command received (not handled by this build): " + message);
        }
    };

    private RFLMessageCenter() {
    }

    public static MessageHandler getMessageHandler() {
        return HANDLER;
    }
}
