package com.tencent.nijigen.router;

import android.content.Context;
import android.content.Intent;

import com.tencent.nijigen.mark.MarketMarkUtil;

import kotlin.e.a.b_2;
import kotlin.e.b.k_2;
import kotlin.e.b.l;

// Builds the intent that opens the app market page.
@kotlin.m(a = {1, 1, 15}, b = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", c = {"<anonymous>", "Landroid/content/Intent;", "context", "Landroid/content/Context;", "invoke"})
final class RouteTable$routeTable$2$1 extends l<Intent> implements b_2<Context, Intent> {
    public static final RouteTable$routeTable$2$1 INSTANCE = new RouteTable$routeTable$2$1();

    @Override
    public final Intent invoke(Context context) {
        k_2.b(context, "context");
        return MarketMarkUtil.INSTANCE.goToMarket(context);
    }

    RouteTable$routeTable$2$1() {
        super(1);
    }
}
