/*
 * Thin guard around one TPMonetProcessNative. Each method forwards to the native object, takes
 * byte-array lengths itself, and catches any Throwable, logging it and returning false, null or 0
 * instead. Callers therefore never see exceptions from the native layer, only these default
 * values.
 */
package com.tencent.monet.core;

import com.tencent.monet.log.MonetLog;

/**
 * @Description: Monet渲染引擎处理部分，native 渲染引擎能力代码 wrapper；
 */
public class TPMonetProcessNativeWrapper {

    private static final String TAG = "[Monet]TPMonetProcessNativeWrapper";

    private TPMonetProcessNative mMonetProcessNative = null;

    /**
     * Each wrapper creates its own native object; the first instantiation also loads the class,
     * which runs the library load.
     */
    public TPMonetProcessNativeWrapper() {
        mMonetProcessNative = new TPMonetProcessNative();
    }

    public boolean initProcess(ITPMonetProcessCallback callback) {
        boolean retValue = false;
        try {
            retValue = mMonetProcessNative.initMonetProcess(callback);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
        return retValue;
    }

    public boolean registerProcessProtocol(String netName, byte[] pb) {
        boolean retValue = false;
        try {
            // pb.length is read inside the try, so a null pb is caught here and the method returns
            // false.
            retValue = mMonetProcessNative.registerProcessProtocol(netName, pb, pb.length);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
        return retValue;
    }

    public TPMonetTexture createMonetTexture(String name,
                                             int type,
                                             int format,
                                             int width,
                                             int height) {
        // Stays null if the native call throws, for example when the library failed to load, and
        // is returned as is.
        TPMonetTexture output = null;
        try {
            output = mMonetProcessNative.createMonetTexture(name,type, format, width, height);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
        return output;
    }

    public TPMonetTexture createMonetTexture(String name,byte[] proto,
                                             int width,
                                             int height,
                                             int textureType) {
        TPMonetTexture output = null;
        try {
            // A null proto fails at proto.length and returns null, the same result as a native
            // failure.
            output = mMonetProcessNative.createMonetTextureWithProto(name, proto, proto.length,
                    width, height, textureType);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
        return output;
    }

    public void setParams(String netName, byte[] pb) {
        try {
            // Failures are only logged; setParams gives callers no result.
            mMonetProcessNative.setParams(netName, pb, pb.length);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
    }

    public void deInit(){
        try {
            mMonetProcessNative.deInitMonetProcess();
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
    }

    /**
     * Returns 0 when the native call throws, which callers cannot tell apart from a real value of
     * 0.
     */
    public long getDataCallbackHandler() {
        long retValue = 0;
        try {
            retValue = mMonetProcessNative.getDataCallbackHandler();
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
        return retValue;
    }

    /**
     * False both when the net run fails natively and when the call throws.
     */
    public  boolean run(String name){
        boolean retValue = false;
        try {
            retValue = mMonetProcessNative.run(name);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }

        return retValue;
    }

    public  void setData(String name, TPMonetData data){
        try {
            mMonetProcessNative.setData(name, data);
        } catch (Throwable e) {
            MonetLog.e(TAG, e.toString());
        }
    }

}
