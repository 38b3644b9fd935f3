/*
 * Packs a district code, a list of app strings and a long timestamp into JCE tags 0, 1 and 2.
 * writeTo always writes both numbers but writes the list only when it is non-null. readFrom takes
 * all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LbsChangeMsg extends JceStruct {
    /**
     * One-element template of an empty string that tells the stream to decode tag 1 as a list of
     * strings.
     */
    static ArrayList<String> cache_vApps;
    private static final long serialVersionUID = 0;
    public int iDistrictCode = 0;
    public long iTimestamp = 0;
    public ArrayList<String> vApps = null;

    public LbsChangeMsg() {
    }

    public LbsChangeMsg(int iDistrictCode) {
        this.iDistrictCode = iDistrictCode;
    }

    public LbsChangeMsg(int iDistrictCode, ArrayList<String> vApps) {
        this.iDistrictCode = iDistrictCode;
        this.vApps = vApps;
    }

    public LbsChangeMsg(int iDistrictCode, ArrayList<String> vApps, long iTimestamp) {
        this.iDistrictCode = iDistrictCode;
        this.vApps = vApps;
        this.iTimestamp = iTimestamp;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iDistrictCode, 0);
        ArrayList<String> arrayList = this.vApps;
        if (arrayList != null) {
            baseAdapterPlugin.write(arrayList, 1);
        }
        baseAdapterPlugin.write(this.iTimestamp, 2);
    }

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        cache_vApps = arrayList;
        arrayList.add("");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream baseData) {
        // Each numeric read passes the field's current value as its default, so a missing tag 0 or
        // 2 leaves that field as it was.
        this.iDistrictCode = baseData.read(this.iDistrictCode, 0, false);
        this.vApps = (ArrayList) baseData.read((Object) cache_vApps, 1, false);
        this.iTimestamp = baseData.read(this.iTimestamp, 2, false);
    }
}
