package com.tencent.ads;

import android.content.Context;

import com.tencent.ads.provider.AdLoadProvider;
import com.tencent.ads.utility.Utils;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Entry of the ad SDK: the context it runs in and the host's ad loader, if any.
public class AdManager {
    private static AdLoadProvider adLoadProvider;

    // The context the SDK was set up with (Utils.initParams).
    public static Context getContext() {
        return Utils.CONTEXT;
    }

    // The host's loader, or null: ads then load over http.
    public static AdLoadProvider getAdLoadProvider() {
        return adLoadProvider;
    }

    public static void setAdLoadProvider(AdLoadProvider provider) {
        adLoadProvider = provider;
    }
}
