// Stand-in for the MTA statistics SDK's service class as the ad SDK's QAdMtaReport names it (an obfuscated build
// of that SDK, not served): its start and its key/value event hand on to the app's MTA stand-in
// com.tencent.stat.StatService, whose statistics server can't be had.
package com.tencent.O00000oo;

import android.content.Context;

import com.tencent.stat.StatService;

import java.util.Properties;

public final class O0000OOo {
    private O0000OOo() {
    }

    public static void O000000o(Context context) {
        StatService.setContext(context);
    }

    public static void O000000o(Context context, String eventId, Properties properties) {
        StatService.trackCustomKVEvent(context, eventId, properties);
    }
}
