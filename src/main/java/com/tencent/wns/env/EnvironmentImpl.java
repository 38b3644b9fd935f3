/*
 * Default Environment2 that WnsReporter passes to init: test mode is always off, config integers
 * come from the ReportSetting singleton, and the context comes from AppContext.
 */
package com.tencent.wns.env;

import android.content.Context;

import com.tencent.base.AppContext;
import com.tencent.wns.env.config.ReportSetting;

public class EnvironmentImpl implements Environment2 {

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public int getConfigInt(String key, int defaultValue, int resetHigh, int patchVal) {
        return ReportSetting.getInstance().getInt(key, defaultValue, resetHigh, patchVal);
    }

    @Override
    public Context getContext() {
        return AppContext.getContext();
    }
}
