/*
 * Exposes two values fixed at class load from AdCoreSystemUtil and AdCoreSetting, so each is read
 * only once per process.
 */
package com.tencent.tads.util;

import com.tencent.qqlive.qadcore.data.AdCoreParam;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreSystemUtil;

public class SplashParam extends AdCoreParam {

    public static final String pf = AdCoreSystemUtil.getPf();

    /**
     * 渠道号
     */
    public static final int chid = toChid(AdCoreSetting.getChid());

    private static int toChid(int value) {
        return value;
    }

}
