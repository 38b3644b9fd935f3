package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps one list of SExtendSectionDetail under number 0. A null list produces no write call, and
 * readFrom reads it with false.
 */
public final class SExtendIpStation extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<SExtendSectionDetail> cache_extend = new ArrayList();
    public ArrayList<SExtendSectionDetail> extend = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        SExtendSectionDetail detail = new SExtendSectionDetail();
        cache_extend.add(detail);
    }

    public SExtendIpStation() {
    }

    public SExtendIpStation(ArrayList<SExtendSectionDetail> extend) {
        this.extend = extend;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        if (this.extend != null) {
            plugin.O000000o(this.extend, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 data) {
        this.extend = (ArrayList) data.O000000o((Object) cache_extend, 0, false);
    }
}
