/*
 * Wraps the response list of AdsFlowInfo entries as one JCE list at tag 0, written by writeTo and
 * read back by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsFlowResp extends JceStruct {
    static ArrayList<AdsFlowInfo> cache_vAdsFlowInfo = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<AdsFlowInfo> vAdsFlowInfo = null;

    public AdsFlowResp() {
    }

    public AdsFlowResp(ArrayList<AdsFlowInfo> vAdsFlowInfo) {
        this.vAdsFlowInfo = vAdsFlowInfo;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        // A null list makes writeTo emit no tags at all.
        ArrayList arrayList = this.vAdsFlowInfo;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The field is replaced outright by the read result; no earlier list is merged or kept.
        this.vAdsFlowInfo = (ArrayList) baseData.read((Object) cache_vAdsFlowInfo, 0, false);
    }

    // Prototype element handed to the reader for list decoding
    static {
        cache_vAdsFlowInfo.add(new AdsFlowInfo());
    }
}
