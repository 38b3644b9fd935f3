package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request listing flow keys under tag 0 and a GUID string under tag 1.
 */
public final class AdsFlowReq extends O0000Oo0 {
    static ArrayList<AdsFlowKey> cache_vAdsFlowKey = new ArrayList();
    private static final long serialVersionUID = 0;
    public String sGUID = "";
    public ArrayList<AdsFlowKey> vAdsFlowKey = null;

    public AdsFlowReq() {
    }

    public AdsFlowReq(ArrayList<AdsFlowKey> vAdsFlowKey) {
        this.vAdsFlowKey = vAdsFlowKey;
    }

    public AdsFlowReq(ArrayList<AdsFlowKey> vAdsFlowKey, String sGUID) {
        this.vAdsFlowKey = vAdsFlowKey;
        this.sGUID = sGUID;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Each field is written only when non-null, so a request with neither set writes no tags
        // at all.
        ArrayList arrayList = this.vAdsFlowKey;
        if (arrayList != null) {
            baseAdapterPlugin.O000000o(arrayList, 0);
        }
        String str = this.sGUID;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.vAdsFlowKey = (ArrayList) baseData.O000000o((Object) cache_vAdsFlowKey, 0, false);
        // The GUID read takes only a tag, with no current value passed, unlike the list read.
        this.sGUID = baseData.O000000o(1, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vAdsFlowKey.add(new AdsFlowKey());
    }
}
