/*
 * Response packet carrying a list of SourceFlowValue results. Unlike the request, this list uses
 * tag 1, and writeTo and readFrom must both keep that tag.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 响应包
 */
public final class SourceFlowResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SourceFlowValue> cache_vSourceFlowValue;

    /**
     * 结果列表
     */
    public ArrayList<SourceFlowValue> vSourceFlowValue;

    static {
        // One default SourceFlowValue in the static list serves as the element prototype that
        // readFrom hands to the stream.
        ArrayList<SourceFlowValue> arrayList = new ArrayList<>();
        cache_vSourceFlowValue = arrayList;
        arrayList.add(new SourceFlowValue());
    }

    public SourceFlowResp() {
        this.vSourceFlowValue = null;
    }

    public SourceFlowResp(ArrayList<SourceFlowValue> vSourceFlowValue) {
        this.vSourceFlowValue = null;
        this.vSourceFlowValue = vSourceFlowValue;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<SourceFlowValue> arrayList = this.vSourceFlowValue;
        // When the list is null nothing is written, so the packet stays empty.
        if (arrayList != null) {
            output.write(arrayList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vSourceFlowValue = (ArrayList) input.read((Object) cache_vSourceFlowValue, 1, false);
    }
}
