// Stand-in for the GDT ad SDK (com.qq.e, not served): native ads of an ad position, loaded into the app's own slot
// (the reader's section-tail slot). There is no ad server here, so every load answers "no ad" (onNoAD, on the main
// thread); nothing is shown.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    /** The SDK's code for a request that no ad fills. */
    public static final int NO_AD = 5004;

    /** How many loads the app asked for, in this process. */
    public static int loads;

    private final NativeADUnifiedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /** Asks for [count] ads: none fills the request. */
    public void loadData(int count) {
        loads++;
        main.post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    /** When a video ad plays by itself (1 on Wi-Fi, 2 when the user starts it): no video ad loads. */
    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }
}
