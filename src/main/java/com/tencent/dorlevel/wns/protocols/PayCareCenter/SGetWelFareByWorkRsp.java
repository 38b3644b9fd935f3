package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetWelFareByWorkRsp extends O0000Oo0 {
    /**
     * Shared sample map with a single key whose value is a list of one default SWebWelfareItem. It
     * is built once and passed to the read of number 0.
     */
    static Map<String, ArrayList<SWebWelfareItem>> cacheMapWelfare = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<String, ArrayList<SWebWelfareItem>> mapWelfare = null;

    static {
        ArrayList<SWebWelfareItem> ar = new ArrayList();
        ar.add(new SWebWelfareItem());
        cacheMapWelfare.put("", ar);
    }

    public SGetWelFareByWorkRsp() {
    }

    public SGetWelFareByWorkRsp(Map<String, ArrayList<SWebWelfareItem>> mapWelfare) {
        this.mapWelfare = mapWelfare;
    }

    @Override
    public void writeTo(O0000OOo os) {
        // A null map writes nothing.
        if (this.mapWelfare != null) {
            os.O000000o(this.mapWelfare, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.mapWelfare = (Map) is.O000000o((Object) cacheMapWelfare, 0, false);
    }
}
