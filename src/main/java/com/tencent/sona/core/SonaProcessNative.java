/*
 * Java wrapper around native processing functions: a static initializer loads the native library
 * once and records success in loaded, and each public method checks that flag before it calls its
 * native counterpart. Failures from a failed load, and any Throwable the native call throws, are
 * logged and turned into a false or null return instead of being propagated.
 */
package com.tencent.sona.core;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.sona.SonaNativeLibraryLoader;
import com.tencent.sona.engine.SonaData;
import com.tencent.sona.logging.Log2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SonaProcessNative {
    public static String TAG = "SonaProcessNative";
    /**
     * Shared by all instances; set once by the static initializer and checked by every public
     * method.
     */
    private static boolean loaded = false;
    private long nativeHandle = 0L;

    static {
        try {
            // This runs when the class is first initialized, so a failure here leaves loaded false
            // for the life of the class, and every later call returns its failure value.
            SonaNativeLibraryLoader.loadNativeLibrary(null);
            loaded = true;
        } catch (UnsupportedOperationException e) {
            String TAG = SonaProcessNative.TAG;
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("load sona so failed! ").append(e.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log2.error(TAG, stringBuilder.toString());
            loaded = false;
        } catch (UnsatisfiedLinkError e) {
            String TAG = SonaProcessNative.TAG;
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("load sona so failed! ").append(e.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log2.error(TAG, stringBuilder.toString());
            loaded = false;
        }

    }

    public SonaProcessNative() {
        Log.i(TAG, "SonaProcessNative!");
    }

    public boolean init(byte[] modelData) {
        boolean bRet = false;
        if (!loaded) {
            Log.e(TAG, "initSonaProcess failed! so load failed!");
        } else {
            try {
                // Native code gets a WeakReference to this, so it can refer back to this object
                // without that reference keeping it reachable. A null modelData throws
                // NullPointerException on .length; the catch below logs it and init returns false.
                bRet = this.initProcess(new WeakReference<>(this), modelData, modelData.length);
            } catch (Throwable e) {
                String TAG = SonaProcessNative.TAG;
                StringBuilder prefix = StringOptimizer.obtainStringBuilder().append("initSonaProcess failed:");
                StringBuilder builder = prefix.append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Log.e(TAG, builder.toString());
            }
        }

        return bRet;
    }

    private native boolean initProcess(Object refThis, byte[] modeData, int size);

    public ArrayList<SonaData> process(ArrayList<SonaData> dataList) {
        // Stays null when the library is not loaded or the native call throws; a null returned by
        // native code is also passed through unchanged.
        ArrayList<SonaData> result = null;
        if (!loaded) {
            Log.e(TAG, "initSonaProcess failed! so load failed!");
        } else {
            try {
                result = this.processData(dataList);
            } catch (Throwable e) {
                String TAG = SonaProcessNative.TAG;
                StringBuilder prefix = StringOptimizer.obtainStringBuilder().append("processSonaData failed:");
                StringBuilder builder = prefix.append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Log.e(TAG, builder.toString());
            }
        }

        return result;
    }

    private native ArrayList<SonaData> processData(ArrayList<SonaData> dataList);

    public boolean flushData() {
        boolean bRet = false;
        if (!loaded) {
            Log.e(TAG, "initSonaProcess failed! so load failed!");
        } else {
            try {
                // bRet becomes true only if the native flush returns without throwing.
                this.flush();
                bRet = true;
            } catch (Throwable e) {
                String TAG = SonaProcessNative.TAG;
                StringBuilder prefix = StringOptimizer.obtainStringBuilder().append("releaseSona failed:");
                StringBuilder builder = prefix.append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Log.e(TAG, builder.toString());
            }
        }

        return bRet;
    }

    private native void flush();

    public boolean releaseSona() {
        // Unlike flushData, the result starts true: it is false only when the library is not
        // loaded, and it stays true even if the native release throws.
        boolean bRet = true;
        if (!loaded) {
            Log.e(TAG, "initSonaProcess failed! so load failed!");
            bRet = false;
        } else {
            try {
                this.release();
            } catch (Throwable e) {
                String TAG = SonaProcessNative.TAG;
                StringBuilder prefix = StringOptimizer.obtainStringBuilder().append("releaseSona failed:");
                StringBuilder builder = prefix.append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Log.e(TAG, builder.toString());
            }
        }

        return bRet;
    }

    private native void release();
}
