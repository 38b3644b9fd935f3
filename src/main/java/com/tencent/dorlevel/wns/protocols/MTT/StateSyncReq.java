/*
 * Pairs a byte-array id with a list of CmdFeatureInfo structs under JCE tags 0 and 1. writeTo
 * writes each only when non-null, and readFrom reads both as optional. The static block builds the
 * cache samples once, before any instance is used.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StateSyncReq extends JceStruct {
    public byte[] vGuid = null;
    public ArrayList<CmdFeatureInfo> vFeatureInfos = null;
    private static final long serialVersionUID = 0;
    static byte[] cache_vGuid = new byte[1];
    /**
     * Built in the static block with a single CmdFeatureInfo, so the reader knows what struct type
     * each list element holds.
     */
    static ArrayList<CmdFeatureInfo> cache_vFeatureInfos;

    public StateSyncReq() {
    }

    public StateSyncReq(byte[] guid) {
        this.vGuid = guid;
    }

    public StateSyncReq(byte[] guid, ArrayList<CmdFeatureInfo> featureInfos) {
        this.vGuid = guid;
        this.vFeatureInfos = featureInfos;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vGuid != null) {
            out.write(this.vGuid, 0);
        }
        if (this.vFeatureInfos != null) {
            out.write(this.vFeatureInfos, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vGuid = (byte[]) in.read(cache_vGuid, 0, false);
        this.vFeatureInfos = (ArrayList) in.read((Object) cache_vFeatureInfos, 1, false);
    }

    static {
        cache_vGuid[0] = 0;
        cache_vFeatureInfos = new ArrayList<>();
        CmdFeatureInfo cmdFeatureInfo = new CmdFeatureInfo();
        cache_vFeatureInfos.add(cmdFeatureInfo);
    }
}
