/*
 * Loads the tpmonet native library once per process and checks that the core version it reports
 * agrees with the version the Java side expects. loadNativeLibrary serializes attempts on a shared
 * lock and caches success in a static flag. loadLibraries uses the custom loader or
 * System.loadLibrary, then gets the native version through getNativeVersion and compares it by
 * prefix. A failed load or a version mismatch leaves the flag false, so the next call tries again,
 * and every failing call throws.
 */
package com.tencent.monet;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.log.MonetLog;

public class TPMonetNativeLibraryLoader {

    private static final String tag = "[Monet]TPMonetNativeLibraryLoader";
    private static Object lock = new Object();
    private static boolean loaded = false;
    // Optional custom loader; System.loadLibrary is used when it is not set
    private static StringFilter nativeLoader = null;
    /**
     * After a success, later calls return at once; after a failure, each call reruns the whole
     * load and check and throws UnsupportedOperationException if it fails again.
     */
    public static void loadNativeLibrary(Context context) throws UnsupportedOperationException
    {
        synchronized (lock) {
            if (!loaded) {
                loaded = loadLibraries(context);
                if (loaded) {
                    MonetLog.i(tag, "TPMonetNativeLibraryLoader load lib successfully");
                } else{
                    MonetLog.i(tag, "TPMonetNativeLibraryLoader load lib failed");
                }
            }
            if (!loaded) {
                throw new UnsupportedOperationException("Failed to load native library");
            }
        }
    }
    /**
     * Any Throwable from the native call, for example when the library is not loaded, is caught
     * and logged, and unknown is returned instead.
     */
    public static String getNativeVersion() {
        String version = "unknown";
        try {
            version = _getMonetCoreVersion();
        } catch (Throwable e) {
            MonetLog.i(tag, e.getMessage());
        }
        return version;
    }
    /**
     * The local flag shadows the static one, and the caller stores the result; the version check
     * runs only when loading succeeded.
     */
    private static boolean loadLibraries(Context context) {
        boolean loaded = false;
        if (nativeLoader != null) {
            loaded = nativeLoader.accept("tpmonet");
        } else {
            loaded = loadLibrary("tpmonet",context);
        }
        if (loaded) {
            String nativeMonetCoreVer = getNativeVersion();
            // Only four characters are compared, so with the expected 1.0.0.0008 any native
            // version beginning with 1.0. passes, while unknown from a failed native call fails
            // because unkn does not match.
            loaded = versionPrefixMatches("1.0.0.0008", nativeMonetCoreVer);
            if (!loaded) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("nativeMonetCoreVer(")
                        .append(nativeMonetCoreVer)
                        .append(") doesn't match javaMonetCoreVer:(")
                        .append("1.0.0.0008")
                        .append(")");
                StringOptimizer.recycleStringBuilder(builder);
                MonetLog.i(tag, builder.toString());
            }
        }
        if (loaded) {
            MonetLog.i(tag, "Native libs loaded successfully");
        } else {
            MonetLog.i(tag, "Failed to load native libs");
        }
        return loaded;
    }

    /**
     * Any Throwable from System.loadLibrary, such as UnsatisfiedLinkError, is caught and logged,
     * and false is returned rather than thrown.
     */
    private static boolean loadLibrary(String libName , Context context) {
        boolean loaded = false;
        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadLibDefault loading ").append(libName);
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.i(tag, builder.toString());
            System.loadLibrary(libName);
            loaded = true;
            StringBuilder loadedBuilder = StringOptimizer.obtainStringBuilder().append("loadLibDefault ").append(libName).append(" loaded successfully");
            StringOptimizer.recycleStringBuilder(loadedBuilder);
            MonetLog.i(tag, loadedBuilder.toString());

        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("loadLibDefault failed to load ").append(libName).append(",").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.i(tag, builder.toString());
        }
        return loaded;
    }

    // Compares the first four characters, ignoring case
    private static boolean versionPrefixMatches(String version1, String version2) {
        // A null or empty version on either side counts as a mismatch; a version shorter than four
        // characters also fails, since regionMatches returns false when the region runs past the
        // end of either string.
        if (TextUtils.isEmpty(version1) ||TextUtils.isEmpty(version2) ) {
            return false;
        }
        return version1.regionMatches(true, 0, version2, 0, 4);
    }

    private native static String _getMonetCoreVersion();

}
