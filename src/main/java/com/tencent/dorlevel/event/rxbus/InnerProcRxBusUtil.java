/*
 * Receiving side of the Hermes call. Its ClassId and MethodId values match IInnerProcRxBusUtil, so
 * a remote post arrives here, is checked for null and is handed to this process's RxBus.INSTANCE.
 */
package com.tencent.dorlevel.event.rxbus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

@ClassId(value = "InnerProcRxBusUtil")
public final class InnerProcRxBusUtil {
    public static final Companion Companion = new Companion(null);

    /**
     * The static entry and the Companion method share the MethodId "post", and the static one
     * delegates to the Companion.
     */
    @MethodId(value = "post")
    public static final void post(Object obj) {
        Companion.post(obj);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @MethodId(value = "post")
        public final void post(Object obj) {
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            RxBus.INSTANCE.post(obj);
        }
    }
}
