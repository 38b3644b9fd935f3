/*
 * Request packet holding a list of SourceFlowKey entries under tag 0, which is optional in both
 * directions.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 请求包
 */
public final class SourceFlowReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SourceFlowKey> cache_vSourceFlowKey;

    /**
     * 键值
     */
    public ArrayList<SourceFlowKey> vSourceFlowKey;

    static {
        // The static prototype list holds one default key so that readFrom can tell the stream
        // which element type to build when it decodes the list.
        ArrayList<SourceFlowKey> arrayList = new ArrayList<>();
        cache_vSourceFlowKey = arrayList;
        arrayList.add(new SourceFlowKey());
    }

    public SourceFlowReq() {
        this.vSourceFlowKey = null;
    }

    public SourceFlowReq(ArrayList<SourceFlowKey> vSourceFlowKey) {
        this.vSourceFlowKey = null;
        this.vSourceFlowKey = vSourceFlowKey;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        ArrayList<SourceFlowKey> arrayList = this.vSourceFlowKey;
        // A null list is skipped, so tag 0 is absent from the output.
        if (arrayList != null) {
            output.write(arrayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vSourceFlowKey = (ArrayList) input.read((Object) cache_vSourceFlowKey, 0, false);
    }
}
