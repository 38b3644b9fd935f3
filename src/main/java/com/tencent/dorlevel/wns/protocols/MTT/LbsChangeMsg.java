package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class LbsChangeMsg extends O0000Oo0 {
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

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // The primitives at tags 0 and 2 are always written. vApps at tag 1 is skipped when null.
        baseAdapterPlugin.O000000o(this.iDistrictCode, 0);
        ArrayList<String> arrayList = this.vApps;
        if (arrayList != null) {
            baseAdapterPlugin.O000000o(arrayList, 1);
        }
        baseAdapterPlugin.O000000o(this.iTimestamp, 2);
    }

    static {
        // This is a static one-element list shared by all instances. Only readFrom uses it, for
        // tag 1.
        ArrayList<String> arrayList = new ArrayList<>();
        cache_vApps = arrayList;
        arrayList.add("");
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 baseData) {
        // All three tags are read as optional, matching writeTo, which can leave out tag 1.
        this.iDistrictCode = baseData.O000000o(this.iDistrictCode, 0, false);
        this.vApps = (ArrayList) baseData.O000000o((Object) cache_vApps, 1, false);
        this.iTimestamp = baseData.O000000o(this.iTimestamp, 2, false);
    }
}
