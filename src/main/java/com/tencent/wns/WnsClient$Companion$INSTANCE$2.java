package com.tencent.wns;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WnsClient$Companion$INSTANCE$2
extends Lambda<WnsClient>
implements Function0<WnsClient> {
    public static final WnsClient$Companion$INSTANCE$2 INSTANCE = new WnsClient$Companion$INSTANCE$2();

    WnsClient$Companion$INSTANCE$2() {
        super(0);
    }

    public final WnsClient invoke() {
        return new WnsClient(null);
    }
}
