// Stand-in for the GDT ad SDK (com.qq.e, not served): a reward video ad of an ad position. There is no ad
// server here, so every load answers "no ad" (onError, on the main thread), and nothing is ever shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class TangramRewardVideoAD {
    /** The SDK's code for a request that no ad fills. */
    public static final int NO_AD = 5004;

    private final TangramRewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TangramRewardVideoAD(Context context, String appId, String posId, TangramRewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (listener != null) {
                listener.onError(new AdError(NO_AD, "no ad"));
            }
        });
    }

    /** No ad was loaded, so none is shown. */
    public void showAD() {
    }

    public boolean hasShown() {
        return false;
    }

    /** When the loaded ad expires (elapsed real time): none is loaded. */
    public long getExpireTimestamp() {
        return 0L;
    }
}
