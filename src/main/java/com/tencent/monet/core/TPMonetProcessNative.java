/*
 * Java side of the native processing engine. The static block loads the native library once, when
 * the class is loaded. Each instance passes a weak reference to itself into native init, and the
 * native layer calls back into onPrintLog to route its log lines into MonetLog. The other
 * operations are native methods that take names, serialised byte arrays with explicit lengths, or
 * TPMonetData objects.
 */
package com.tencent.monet.core;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.monet.TPMonetNativeLibraryLoader;
import com.tencent.monet.log.MonetLog;

import java.lang.ref.WeakReference;

/**
 * @Description: 渲染图像处理引擎的 native 接口；
 *               主要实现初始化和资源释放等操作；
 */
public class TPMonetProcessNative {

    private static final String TAG = "[Monet]TPMonetProcessNative";

    private long mNativeMonetContext = 0;
    private long mNativeMonetCallback = 0;

    /**
     * Records whether the library load in the static block succeeded; the loader's
     * UnsupportedOperationException is the only exception caught there.
     */
    private static boolean mMonetLoadSucess = false;

    private static final int TEXTURE_TYPE_OES = 1000;
    private static final int TEXTURE_TYPE_2D = 1001;

    // load monet native library;
    static {
        try {
            TPMonetNativeLibraryLoader.loadNativeLibrary(null);
            mMonetLoadSucess = true;
        } catch (UnsupportedOperationException e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load monet").append(
                    e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.e(TAG, builder.toString());
            mMonetLoadSucess = false;
        }
    }

    public TPMonetProcessNative() {
        MonetLog.i(TAG, "TPMonetProcessNative!");
    }

    private ITPMonetProcessCallback mMonetProcessCallback = null;

    public boolean initMonetProcess(ITPMonetProcessCallback callback) {
        boolean result = false;
        try {
            mMonetProcessCallback = callback;
            // Native code receives a weak reference, so holding it does not keep this object
            // alive.
            WeakReference<Object> mediaProcessHolder = new WeakReference<Object>(this);
            // Any Throwable is logged and init reports false; this includes an unlinked native
            // method when the library did not load.
            result = initProcess(mediaProcessHolder);
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append("initMonetProcess failed").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.e(TAG, builder.toString());
        }
        return result;
    }

    public void deInitMonetProcess() {
        try {
            // Cleared before native deinit, even if deinit then throws.
            mMonetProcessCallback = null;
            deInit();
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().
                    append("deInitMonetProcess failed").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            MonetLog.e(TAG, builder.toString());
        }
    }

    /** Called from native code to deliver native log output to java.
     * Tag and message arrive as UTF-8 bytes; the level selects the log method. */
    private static void onPrintLog(int level, byte[] tag, int tagLength, byte[] data, int dataLength) {

        try {
            // Only the first tagLength and dataLength bytes are decoded, so the arrays may be
            // longer than the text.
            String tagString = new String(tag, 0, tagLength, "UTF-8");
            String logString = new String(data, 0, dataLength, "UTF-8");

            // Levels 0 to 4 map to error, warn, info, debug and verbose; any other level is
            // dropped silently.
            if (0 == level) {
                MonetLog.e(tagString, logString);
            } else if (1 == level) {
                MonetLog.w(tagString, logString);
            } else if (2 == level) {
                MonetLog.i(tagString, logString);
            } else if (3 == level) {
                MonetLog.d(tagString, logString);
            } else if (4 == level) {
                MonetLog.v(tagString, logString);
            }
        } catch (java.lang.OutOfMemoryError e) {
            MonetLog.e(TAG, e.toString());
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
    }

    // Native method for process control

    /** 初始化 native process 节点; */
    public native boolean initProcess(Object cycleObject);

    /**
     * netLen is the number of bytes of pbNet to read; the wrapper passes the full array length.
     */
    public native boolean registerProcessProtocol(String netName, byte[] pbNet, int netLen);

    public native void setParams(String paramsName, byte[] pbParams, int paramsLen);

    public native void setData(String name, TPMonetData data);

    public native long getDataCallbackHandler();

    public native boolean run(String netName);

    /**
     * Both texture creators return a TPMonetTexture or null; textureType is passed through
     * unchanged from the process model.
     */
    public native TPMonetTexture createMonetTextureWithProto(String name,
                                                             byte[] proto,
                                                             int proto_len,
                                                             int width,
                                                             int height,
                                                             int textureType);

    public native TPMonetTexture createMonetTexture(String name,
                                                    int type,
                                                    int format,
                                                    int width,
                                                    int height);

    public native void deInit();

}
