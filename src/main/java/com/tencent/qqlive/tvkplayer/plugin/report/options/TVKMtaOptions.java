/*
 * Sets up MTA reporting. It keeps one shared specify-info object, created lazily and carrying the
 * app key, and a one-time routine that sets the market id, numeric limits, device id and debug
 * mode. Both members lock on the TVKMtaOptions class.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.options;

import android.content.Context;

import com.tencent.O00000oo.O00000Oo.O00000Oo_2;
import com.tencent.O00000oo.O00000Oo.O00000o0_2;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;

public class TVKMtaOptions {
    private static final String MTA_APPKEY = "YOUR_MTA_APP_KEY";
    private static boolean mHaveInit = false;

    /**
     * Created on the first call and reused afterwards. Because the static method is synchronized,
     * concurrent first calls still build only one instance.
     */
    synchronized public static O00000Oo_2 getMtaSpecifInfo() {
        if (sMtaSpecifyInfo == null) {
            sMtaSpecifyInfo = new O00000Oo_2();
            sMtaSpecifyInfo.O000000o(MTA_APPKEY);
        }
        return sMtaSpecifyInfo;
    }

    private static O00000Oo_2 sMtaSpecifyInfo = null;

    public static void initMTAConfig(final Context appContext, final boolean debugMode) {
        // Only the first caller sets mHaveInit and goes on; later calls return at once. The
        // configuration below therefore runs at most once for the class's lifetime.
        synchronized (TVKMtaOptions.class) {
            if (mHaveInit) {
                return;
            }
            mHaveInit = true;
        }

        O00000o0_2.O00000o(String.valueOf(TVKVcSystemInfo.getMarketId(appContext)));

        O00000o0_2.O000000o(100000);
        O00000o0_2.O00000o0(3);
        O00000o0_2.O00000Oo(30);
        O00000o0_2.O000000o(appContext, TVKVcSystemInfo.getDeviceID(appContext));
        /* 设置是否开启debug模式 */
        if (debugMode) {
            O00000o0_2.O000000o(true);
        } else {
            O00000o0_2.O000000o(false);
        }
    }
}
