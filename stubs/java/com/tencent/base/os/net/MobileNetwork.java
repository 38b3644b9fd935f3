// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's mobile network: the operator's name.
package com.tencent.base.os.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tencent.base.AppContext;

public final class MobileNetwork {
    private MobileNetwork() {
    }

    public static String getName() {
        TelephonyManager manager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }
}
