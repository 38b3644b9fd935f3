// Stand-in for the GDT ad SDK (com.qq.e, not served): the loader of native ads of an ad position. There is
// no ad server here, so every load answers "no ad" (onNoAD, on the main thread).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    /** The SDK's code for a request that no ad fills. */
    public static final int NO_AD = 5004;

    private final NativeADUnifiedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        main.post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(NO_AD, "no ad"));
            }
        });
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }
}
