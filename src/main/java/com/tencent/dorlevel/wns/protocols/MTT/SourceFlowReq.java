package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 请求包
 */
public final class SourceFlowReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static ArrayList<SourceFlowKey> cache_vSourceFlowKey;

    /**
     * 键值
     */
    public ArrayList<SourceFlowKey> vSourceFlowKey;

    static {
        // This shared list holds one default SourceFlowKey and is passed to every readFrom call,
        // so it must stay unmodified.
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
    public void writeTo(O0000OOo output) {
        ArrayList<SourceFlowKey> arrayList = this.vSourceFlowKey;
        // A null list, the default, writes nothing; tag 0 is then absent.
        if (arrayList != null) {
            output.O000000o(arrayList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.vSourceFlowKey = (ArrayList) input.O000000o((Object) cache_vSourceFlowKey, 0, false);
    }
}
