package com.tencent.nijigen.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.dorlevel.mark.MarketMarkUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the intent that opens the app market page.
@kotlin.Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "Landroid/content/Intent;", "context", "Landroid/content/Context;", "invoke"})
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
