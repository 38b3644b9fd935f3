/*
 * Loads the "sona" native library once per process and confirms that the native core reports a
 * version compatible with the one compiled into the Java side. Loading goes through an optional
 * external loader if one is set, otherwise System.loadLibrary. All outcomes are logged. A failed
 * load leaves the flag false, so a later call retries, and each failing call throws.
 */
package com.tencent.sona;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.sona.engine.StringPairFilter;
import com.tencent.sona.logging.Log2;

public class SonaNativeLibraryLoader {
    /**
     * Guarded by lock and never reset, so after one successful load every later call returns
     * immediately.
     */
    private static boolean loaded = false;
    private static Object lock = new Object();
    private static StringPairFilter externalLoader = null;

    private static native String getSonaCoreVersion();

    // Versions match when their first four characters are equal, ignoring case.
    private static boolean versionMatches(String java, String nativ) {
        if (!TextUtils.isEmpty(java) && !TextUtils.isEmpty(nativ)) {
            return java.regionMatches(true, 0, nativ, 0, 4);
        }
        return false;
    }

    /**
     * Catches any Throwable, including UnsatisfiedLinkError, and reports it as false instead of
     * propagating it. success is set only after loadLibrary returns.
     */
    private static boolean loadLibraryDefault(String libName) {
        StringBuilder stringBuilder;
        boolean success = false;
        try {
            stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("loadLibDefault loading ").append(libName);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log2.info("[Sona]SonaNativeLibraryLoader", stringBuilder.toString());
            System.loadLibrary(libName);
            success = true;
            stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("loadLibDefault ").append(libName).append(" loaded successfully");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log2.info("[Sona]SonaNativeLibraryLoader", stringBuilder.toString());
        } catch (Throwable th) {
            StringBuilder stringBuilder2 = StringOptimizer.obtainStringBuilder();
            stringBuilder2.append("loadLibDefault failed to load ").append(libName).append(",").append(th.getMessage());
            StringOptimizer.recycleStringBuilder(stringBuilder2);
            Log2.info("[Sona]SonaNativeLibraryLoader", stringBuilder2.toString());
        }
        return success;
    }

    public static void loadNativeLibrary(Context context) throws UnsupportedOperationException {
        // Holding lock for the whole load keeps concurrent callers from loading twice; the second
        // caller waits, then sees the stored result.
        synchronized (lock) {
            if (!loaded) {
                loaded = loadLibraries(context);
                if (loaded) {
                    Log2.info("[Sona]SonaNativeLibraryLoader", "SonaNativeLibraryLoader load lib successfully");
                } else {
                    Log2.info("[Sona]SonaNativeLibraryLoader", "SonaNativeLibraryLoader load lib failed");
                }
            }
            if (!loaded) {
                throw new UnsupportedOperationException("Failed to load native library");
            }
        }
    }

    public static String getVersion() {
        try {
            // The native call throws if the library is not yet loaded; that case, like any other
            // Throwable, yields an empty string.
            return getSonaCoreVersion();
        } catch (Throwable th) {
            Log2.info("[Sona]SonaNativeLibraryLoader", th.getMessage());
            return "";
        }
    }

    private static boolean loadLibraries(Context context) {
        // The external loader receives both the library name and the expected Java-side version
        // string.
        boolean success = externalLoader != null ? externalLoader.matches("sona", "1.0.7.00060") : loadLibraryDefault("sona");
        if (success) {
            // Called only after a successful load, because the native method is unavailable before
            // then.
            String nativeMonetCoreVer = getSonaCoreVersion();
            if (!versionMatches("1.0.7.00060", nativeMonetCoreVer)) {
                // A loaded library with a mismatched version still counts as a failure, so
                // loadNativeLibrary will throw.
                success = false;
                StringBuilder warning = StringOptimizer.obtainStringBuilder();
                warning.append("nativeMonetCoreVer(").append(nativeMonetCoreVer).append(") doesn't match javaMonetCoreVer:(").append("1.0.7.00060").append(")");
                StringOptimizer.recycleStringBuilder(warning);
                Log2.info("[Sona]SonaNativeLibraryLoader", warning.toString());
            }
        }
        if (success) {
            Log2.info("[Sona]SonaNativeLibraryLoader", "native libs loaded successfully");
        } else {
            Log2.info("[Sona]SonaNativeLibraryLoader", "failed to load native libs");
        }
        return success;
    }
}
