package com.tencent.raftlog.base.message;

import android.util.Log;

import com.tencent.raftlog.xlog.LogWrapper;

import java.util.Map;

/**
 * Stand-in for the remote-log SDK's message center (not in the tree): it takes the commands the
 * log platform pushes (the push's fields, as strings). It carries out the dyeing command
 * ("cmd" = "dyeing", "expireTime" in seconds since the epoch, "level" 0 verbose to 5 fatal), which
 * turns on the current user's logs through {@link LogWrapper#dyeingTheLog}; the platform's other
 * commands are part of that SDK and are only recorded as arrived.
 */
public final class RFLMessageCenter {

    public interface MessageHandler {
        void handleMessage(Map<String, Object> message);
    }

    private static final MessageHandler HANDLER = new MessageHandler() {
        @Override
        public void handleMessage(Map<String, Object> message) {
            if ("dyeing".equals(String.valueOf(message.get("cmd")))) {
                LogWrapper.INSTANCE.dyeingTheLog(Integer.parseInt(String.valueOf(message.get("expireTime"))),
                        Integer.parseInt(String.valueOf(message.get("level"))));
                return;
            }
            Log.i("RFLMessageCenter", "log platform command received (not handled by this build): " + message);
        }
    };

    private RFLMessageCenter() {
    }

    public static MessageHandler getMessageHandler() {
        return HANDLER;
    }
}
