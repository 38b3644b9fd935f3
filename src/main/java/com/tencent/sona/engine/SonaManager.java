/*
 * Static facade for library-wide settings: setLogger redirects Log2 output to the given Logger2,
 * and getLibraryVersion returns what the native library loader reports.
 */
package com.tencent.sona.engine;

import android.content.Context;

import com.tencent.sona.SonaNativeLibraryLoader;
import com.tencent.sona.logging.Log2;

public class SonaManager {
    private static boolean initialized = false;
    private static Context context = null;

    public SonaManager() {
    }

    public static void setLogger(Logger2 logger) {
        Log2.setLogger(logger);
    }

    public static String getLibraryVersion() {
        return SonaNativeLibraryLoader.getVersion();
    }
}
