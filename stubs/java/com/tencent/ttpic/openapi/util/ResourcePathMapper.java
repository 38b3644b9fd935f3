package com.tencent.ttpic.openapi.util;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. Where the SDK looks for its resources. */
public final class ResourcePathMapper {
    public enum MODE {
        LOCAL,
        ASSETS
    }

    private static volatile MODE mode = MODE.ASSETS;

    private ResourcePathMapper() {
    }

    public static void init(MODE newMode) {
        mode = newMode;
    }

    public static MODE getMode() {
        return mode;
    }
}
