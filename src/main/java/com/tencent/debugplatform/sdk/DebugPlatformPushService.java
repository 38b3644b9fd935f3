package com.tencent.debugplatform.sdk;

import com.tencent.wns.client.data.PushData;
import com.tencent.wns.ipc.AbstractPushService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 8}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0011\n\u0002\b\u0005\b\u0016\u0018\0 \u000e2\u00020\u0001:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001f\u0010\u0007\u001a\u00020\b2\u0010\u0010\t\u001a\f\u0012\u0006\b\u0001\u0012\u00020\u0006\u0018\u00010\nH\u0016\u00a2\u0006\u0002\u0010\u000bJ\u001f\u0010\f\u001a\u00020\u00042\u0010\u0010\t\u001a\f\u0012\u0006\b\u0001\u0012\u00020\u0006\u0018\u00010\nH\u0016\u00a2\u0006\u0002\u0010\r\u00a8\u0006\u000f", d2 = {"Lcom/tencent/debugplatform/sdk/DebugPlatformPushService;", "Lcom/tencent/wns/ipc/AbstractPushService;", "()V", "dispatchPushMsg", "", "pushData", "Lcom/tencent/wns/client/data/PushData;", "onPushReceived", "", "pushDataArray", "", "([Lcom/tencent/wns/client/data/PushData;)Z", "onReceivedPushData", "([Lcom/tencent/wns/client/data/PushData;)V", "Companion", "sdk_release"})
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
        DebugEngine.Companion.getInstance().getDebugRuntime().postTaskToThread(new DebugPlatformPushService$dispatchPushMsg$1(pushData), 0);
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

    @Metadata(mv = {1, 1, 8}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006\u00a8\u0006\t", d2 = {"Lcom/tencent/debugplatform/sdk/DebugPlatformPushService$Companion;", "", "()V", "DEBUG_PLATFORM_MSG_TAG", "", "getDEBUG_PLATFORM_MSG_TAG", "()Ljava/lang/String;", "TAG", "getTAG", "sdk_release"})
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
}
