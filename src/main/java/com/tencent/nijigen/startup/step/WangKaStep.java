/*
 * Initializes the WangKa SDK through WangKaUtils after logging the attempt and turning off
 * PELMELIX SDK logging. doStep returns true unless initWangKa throws.
 */
package com.tencent.nijigen.startup.step;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.nijigen.wangka.WangKaUtils;

import pelmelix.common.TMDUALSDKContext;

public final class WangKaStep extends Step{
    public static final String TAG = "WangKaStep";
    public static final String code = "YOUR_WANGKA_CODE";
    public static final String key = "YOUR_WANGKA_KEY";
    public static final String product_id = "YOUR_WANGKA_PRODUCT_ID";
    public static final Companion Companion;

    public static final class Companion{

        private Companion(){
        }
    }

    static{
        Companion = new Companion();
    }

    public WangKaStep(String str){
        super(str);
    }

    @Override
    public boolean doStep(){
        LogUtil.INSTANCE.d(TAG, "init WangKa sdk");
        // PELMELIX logging is switched off before initWangKa runs, so it is already disabled during
        // SDK init.
        TMDUALSDKContext.setPELMELIXLogEnable(false);
        WangKaUtils.INSTANCE.initWangKa();
        return true;
    }
}
