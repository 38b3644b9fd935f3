package com.tencent.debugplatform.sdk;

import com.tencent.wns.client.data.PushData;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 8}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "run"})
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
