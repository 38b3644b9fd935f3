package com.tencent.dorlevel.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.dorlevel.mark.MarketMarkUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the intent that opens the app market page.
final class RouteTable$routeTable$2$1 extends Lambda<Intent> implements Function1<Context, Intent> {
    public static final RouteTable$routeTable$2$1 INSTANCE = new RouteTable$routeTable$2$1();

    @Override
    public final Intent invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return MarketMarkUtil.INSTANCE.goToMarket(context);
    }

    RouteTable$routeTable$2$1() {
        super(1);
    }
}
