/*
 * Sends an event object into the RxBus of another process through Hermes. The static post forwards
 * to the Companion, which picks one of two Hermes service classes from the toMainThread flag. Only
 * when Hermes reports that service connected does it get a proxy for IInnerProcRxBusUtil there and
 * call post. Failures inside that call are logged rather than thrown.
 */
package com.tencent.dorlevel.event.rxbus;

import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xiaofei.library.hermes.HermesService;
import xiaofei.library.hermes.Hermes;

/**
 * 通过Hermes把事件发送到另一个进程的RxBus
 */
public final class InnerProcRxBus {
    private static String TAG = "InnerProcRxBus";
    public static final Companion Companion = new Companion(null);

    public static final void post(boolean toMainThread, Object obj) {
        Companion.post(toMainThread, obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return InnerProcRxBus.TAG;
        }

        public final void post(boolean toMainThread, Object obj) {
            Class mainService;
            // A null obj fails here, before the try block, so it is thrown to the caller instead
            // of being logged.
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            try {
                // True targets HermesService0 and false targets HermesService1.
                if (toMainThread) {
                    mainService = HermesService.HermesService0.class;
                } else {
                    mainService = HermesService.HermesService1.class;
                }
                // If the service is not connected, the event is dropped without being queued or
                // retried.
                if (Hermes.isConnected(mainService)) {
                    Hermes.getUtilityClassInService(mainService, IInnerProcRxBusUtil.class).post(obj);
                }
            } catch (Throwable th) {
                LogUtil.INSTANCE.e(getTAG(), "inner proc post event error, error message is " + th.getMessage());
            }
        }
    }
}
