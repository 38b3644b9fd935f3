// Stand-in for Tinker's entry class (Tinker is not served): Tinker is never installed in this build.
package com.tencent.tinker.lib.tinker;

public class Tinker {
    private Tinker() {
    }

    public static boolean isTinkerInstalled() {
        return false;
    }
}
