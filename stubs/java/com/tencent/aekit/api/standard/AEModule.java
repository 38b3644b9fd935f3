package com.tencent.aekit.api.standard;

import android.content.Context;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. Keeps the configuration it is initialised with; no effects are rendered. */
public final class AEModule {
    private static volatile AEModuleConfig config;

    private AEModule() {
    }

    public static boolean initialize(Context context, AEModuleConfig moduleConfig) {
        config = moduleConfig;
        return true;
    }

    public static AEModuleConfig getConfig() {
        return config;
    }
}
