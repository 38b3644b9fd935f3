package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Same layout as EntryPVReq, except stUB is a StatUserBase instead of a UserBase. Tags 0, 1 and 2
 * must line up between writeTo and readFrom.
 */
public final class EntryPVReqV2 extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public StatUserBase stUB;
    public ArrayList<ETPV> vEntryPV;
    public byte iRetryCount;
    static StatUserBase cache_stUB;
    static ArrayList<ETPV> cache_vEntryPV;
    
    public EntryPVReqV2() {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
    }
    
    public EntryPVReqV2(final StatUserBase stUB) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
    }
    
    public EntryPVReqV2(final StatUserBase stUB, final ArrayList<ETPV> vEntryPV) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
    }
    
    public EntryPVReqV2(final StatUserBase stUB, final ArrayList<ETPV> vEntryPV, final byte iRetryCount) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
        this.iRetryCount = iRetryCount;
    }
    
    @Override
    public void writeTo(final O0000OOo baseAdapterPlugin) {
        // stUB is written unconditionally. It is the only field read back with the flag true.
        baseAdapterPlugin.O000000o(this.stUB, 0);
        // A null vEntryPV omits tag 1 entirely. An empty list still goes out.
        if (this.vEntryPV != null) {
            baseAdapterPlugin.O000000o(this.vEntryPV, 1);
        }
        baseAdapterPlugin.O00000Oo(this.iRetryCount, 2);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 baseData) {
        this.stUB = (StatUserBase) baseData.O000000o(EntryPVReqV2.cache_stUB, 0, true);
        this.vEntryPV = (ArrayList) baseData.O000000o((Object) EntryPVReqV2.cache_vEntryPV, 1, false);
        this.iRetryCount = baseData.O000000o(this.iRetryCount, 2, false);
    }
    
    static {
        // These shared instances are what readFrom hands over for tags 0 and 1. The list is built
        // once with a single default ETPV.
        EntryPVReqV2.cache_stUB = new StatUserBase();
        (EntryPVReqV2.cache_vEntryPV = new ArrayList<ETPV>()).add(new ETPV());
    }
}
