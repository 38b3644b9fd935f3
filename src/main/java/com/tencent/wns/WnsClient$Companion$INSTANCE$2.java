package com.tencent.wns;

import kotlin.e.a.a_2;
import kotlin.e.b.l;
import kotlin.m;

@m(a = {1, 1, 11}, b = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "Lcom/tencent/wns/WnsClient;", "invoke"})
final class WnsClient$Companion$INSTANCE$2
extends l
implements a_2<WnsClient> {
    public static final WnsClient$Companion$INSTANCE$2 INSTANCE = new WnsClient$Companion$INSTANCE$2();

    WnsClient$Companion$INSTANCE$2() {
        super(0);
    }

    public final WnsClient invoke() {
        return new WnsClient(null);
    }
}
