/*
 * Processor that delegates each call to one SonaProcessNative created in its constructor, and
 * turns that wrapper's boolean and null results into ResultCode2 values and exceptions.
 */
package com.tencent.sona.core;

import android.content.Context;
import android.os.Message;

import com.tencent.sona.engine.SonaData;
import com.tencent.sona.engine.SonaEngine.ResultCode2;

import java.util.ArrayList;

public class ProcessorImpl implements Processor {
    private Context context;
    private SonaProcessNative nativeProcess;

    @Override
    public ResultCode2 processMessage(Message message) {
        return null;
    }

    public ProcessorImpl(Context context) {
        this.context = context;
        this.nativeProcess = new SonaProcessNative();
    }

    @Override
    public ResultCode2 init(byte[] modelData) {
        // A false from the native init becomes ERROR_CODE_GENERAL_ERROR; that includes a library
        // that failed to load and a null modelData.
        return this.nativeProcess.init(modelData) ? ResultCode2.ERROR_CODE_OK : ResultCode2.ERROR_CODE_GENERAL_ERROR;
    }

    @Override
    public ArrayList<SonaData> process(ArrayList<SonaData> dataList) throws IllegalStateException {
        ArrayList<SonaData> result = this.nativeProcess.process(dataList);
        // The wrapper returns null both when the library is not loaded and when the native call
        // throws, so either case surfaces here as IllegalStateException.
        if (result == null) {
            throw new IllegalStateException("process error!");
        } else {
            return result;
        }
    }

    @Override
    public boolean flush() {
        return this.nativeProcess.flushData();
    }

    @Override
    public void release() {
        this.nativeProcess.releaseSona();
    }
}
