package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response holding one list of flow records under tag 0; nothing else is written.
 */
public final class AdsFlowResp extends O0000Oo0 {
    static ArrayList<AdsFlowInfo> cache_vAdsFlowInfo = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<AdsFlowInfo> vAdsFlowInfo = null;

    public AdsFlowResp() {
    }

    public AdsFlowResp(ArrayList<AdsFlowInfo> vAdsFlowInfo) {
        this.vAdsFlowInfo = vAdsFlowInfo;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // A null list produces no output at all; an empty but non-null list is still written.
        ArrayList arrayList = this.vAdsFlowInfo;
        if (arrayList != null) {
            baseAdapterPlugin.O000000o(arrayList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.vAdsFlowInfo = (ArrayList) baseData.O000000o((Object) cache_vAdsFlowInfo, 0, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vAdsFlowInfo.add(new AdsFlowInfo());
    }
}
