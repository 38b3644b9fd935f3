/*
 * Requests flow data for a list of AdsFlowKey entries together with a GUID string. The list is
 * encoded as JCE tag 0 and the GUID as tag 1, and both are decoded from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsFlowReq extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null list or GUID is omitted from the output, but the default empty GUID is not null
        // and is still written as tag 1.
        ArrayList arrayList = this.vAdsFlowKey;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 0);
        }
        String str = this.sGUID;
        if (str != null) {
            baseAdapterPlugin.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.vAdsFlowKey = (ArrayList) baseData.read((Object) cache_vAdsFlowKey, 0, false);
        // readString takes no default, so sGUID is replaced outright rather than falling back to
        // its prior value.
        this.sGUID = baseData.readString(1, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vAdsFlowKey.add(new AdsFlowKey());
    }
}
