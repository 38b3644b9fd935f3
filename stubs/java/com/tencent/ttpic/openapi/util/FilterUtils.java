package com.tencent.ttpic.openapi.util;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The native filter library is not present here, so the check reports false. */
public final class FilterUtils {
    private FilterUtils() {
    }

    public static boolean checkLibraryInit(boolean forceReload) {
        return false;
    }
}
