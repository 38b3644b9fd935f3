// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's native library loader.
package com.tencent.base.os;

public final class NativeLibLoader {
    private NativeLibLoader() {
    }

    /** Loads the library by name; the folder a host unpacks it to is not used here. */
    public static boolean loadLibrary(String name, String folder) {
        return loadLibrary(name);
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
