// Stand-in for Tinker's entry class (Tinker is not served): Tinker is never installed in this build, so no
// patch is loaded and there is no load result.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {
    private static final Tinker INSTANCE = new Tinker();

    private Tinker() {
    }

    public static Tinker with(Context context) {
        return INSTANCE;
    }

    public static boolean isTinkerInstalled() {
        return false;
    }

    public boolean isTinkerLoaded() {
        return false;
    }

    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return null;
    }
}
