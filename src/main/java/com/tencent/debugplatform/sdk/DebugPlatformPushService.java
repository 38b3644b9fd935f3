package com.tencent.debugplatform.sdk;

import com.tencent.wns.data.PushData;
import com.tencent.wns.ipc.AbstractPushService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DebugPlatformPushService extends AbstractPushService {
    public static final Companion Companion;
    private static String DEBUG_PLATFORM_MSG_TAG = "VasDebug";
    private static String TAG = "vasDebugPlatform_DebugPlatformPushService";

    @Override
    public boolean onPushReceived(PushData[] pushData) {
        boolean hasData = false;
        int randInt = new Random().nextInt(263167);
        DebugRuntime debugRuntime = DebugEngine.Companion.getInstance().getDebugRuntime();
        String tag = Companion.getTAG();
        DebugConstants.LogConstants logConstants = DebugConstants.LogConstants.INSTANCE;
        debugRuntime.log(tag, logConstants.getLOG_DEBUG(), new StringBuilder().append("onPushReceived randInt = ").append(randInt).append(", data size = ").append(pushData != null ? Integer.valueOf(pushData.length) : null).toString());
        if (!(pushData == null || pushData.length == 0)) {
            hasData = true;
        }
        if (hasData) {
            // Debug platform messages are dispatched here; everything else is passed on.
            Collection arrayList = new ArrayList();
            Iterator iterator = ArrayIteratorKt.iterator(pushData);
            while (iterator.hasNext()) {
                PushData item = (PushData) iterator.next();
                debugRuntime = DebugEngine.Companion.getInstance().getDebugRuntime();
                String logTag = Companion.getTAG();
                logConstants = DebugConstants.LogConstants.INSTANCE;
                debugRuntime.log(logTag, logConstants.getLOG_DEBUG(), new StringBuilder().append("onPushReceived randInt = ").append(randInt).append(", msgTag = ").append(item.getMsgTag()).toString());
                if (Intrinsics.areEqual(item.getMsgTag(), Companion.getDEBUG_PLATFORM_MSG_TAG())) {
                    dispatchPushMsg(item);
                } else {
                    arrayList.add(item);
                }
            }
            if (true ^ arrayList.isEmpty()) {
                Object[] remaining = arrayList.toArray(new PushData[0]);
                onReceivedPushData((PushData[]) remaining);
            }
        } else {
            onReceivedPushData(pushData);
        }
        return true;
    }

    public final void dispatchPushMsg(PushData pushData) {
        DebugEngine.Companion.getInstance().getDebugRuntime().postTaskToThread(new DispatchPushMsgTask(pushData), 0);
    }

    public void onReceivedPushData(PushData[] pushData) {
        DebugRuntime debugRuntime = DebugEngine.Companion.getInstance().getDebugRuntime();
        String tag = Companion.getTAG();
        DebugConstants.LogConstants logConstants = DebugConstants.LogConstants.INSTANCE;
        debugRuntime.log(tag, logConstants.getLOG_DEBUG(), new StringBuilder().append("onReceivedPushData data size = ").append(pushData != null ? Integer.valueOf(pushData.length) : null).toString());
    }

    static {
        Companion = new Companion();
        TAG = DebugEngine.Companion.getDEBUG_SDK_LOG_PREFIX() + "DebugPlatformPushService";
        DEBUG_PLATFORM_MSG_TAG = "VasDebug";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return DebugPlatformPushService.TAG;
        }

        public final String getDEBUG_PLATFORM_MSG_TAG() {
            return DebugPlatformPushService.DEBUG_PLATFORM_MSG_TAG;
        }
    }

    static final class DispatchPushMsgTask implements Runnable {
        final PushData $pushData;

        @Override
        public final void run() {
            PushManager.Companion.getInstance().handlePushMessage($pushData);
        }

        DispatchPushMsgTask(PushData pushData) {
            $pushData = pushData;
        }
    }
}
