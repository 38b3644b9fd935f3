/*
 * Contract for a data pipeline: init loads model bytes, process maps an input list of SonaData to
 * an output list, flush and release end the session, and processMessage handles engine messages.
 */
package com.tencent.sona.core;

import android.os.Message;

import com.tencent.sona.engine.SonaData;
import com.tencent.sona.engine.SonaEngine.ResultCode2;

import java.util.ArrayList;

public interface Processor {
    ResultCode2 init(byte[] modelData);

    ArrayList<SonaData> process(ArrayList<SonaData> dataList) throws IllegalStateException;

    boolean flush();

    void release();

    ResultCode2 processMessage(Message message);
}
