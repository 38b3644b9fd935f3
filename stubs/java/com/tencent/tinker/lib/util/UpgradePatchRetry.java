// Stand-in for Tinker's patch retry (Tinker is not served): keeps the retry switch; no patch was left to
// retry, since none is ever applied.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry instance;
    private boolean retryEnable;

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradePatchRetry();
        }
        return instance;
    }

    public void setRetryEnable(boolean enable) {
        retryEnable = enable;
    }

    public boolean onPatchRetryLoad() {
        return false;
    }
}
