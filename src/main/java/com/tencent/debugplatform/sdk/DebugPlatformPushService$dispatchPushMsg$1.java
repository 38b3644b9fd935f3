package com.tencent.debugplatform.sdk;

import com.tencent.wns.data.PushData;


final class DebugPlatformPushService$dispatchPushMsg$1 implements Runnable {
    final PushData $pushData;

    @Override
    public final void run() {
        PushManager.Companion.getInstance().handlePushMessage($pushData);
    }

    DebugPlatformPushService$dispatchPushMsg$1(PushData pushData) {
        $pushData = pushData;
    }
}
