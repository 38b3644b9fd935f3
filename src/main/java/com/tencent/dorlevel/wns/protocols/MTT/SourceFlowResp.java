package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 响应包
 */
public final class SourceFlowResp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static ArrayList<SourceFlowValue> cache_vSourceFlowValue;

    /**
     * 结果列表
     */
    public ArrayList<SourceFlowValue> vSourceFlowValue;

    static {
        // Shared by every instance and handed to readFrom with one default SourceFlowValue inside;
        // its contents must not change.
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
    public void writeTo(O0000OOo output) {
        ArrayList<SourceFlowValue> arrayList = this.vSourceFlowValue;
        if (arrayList != null) {
            // The list uses tag 1, not 0, on both write and read; a null list writes nothing.
            output.O000000o(arrayList, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.vSourceFlowValue = (ArrayList) input.O000000o((Object) cache_vSourceFlowValue, 1, false);
    }
}
