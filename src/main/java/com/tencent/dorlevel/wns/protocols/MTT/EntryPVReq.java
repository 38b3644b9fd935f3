package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request with stUB, vEntryPV and iRetryCount under tags 0, 1 and 2. Each tag number in writeTo
 * must match the one readFrom uses for the same field.
 */
public final class EntryPVReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public UserBase stUB;
    public ArrayList<ETPV> vEntryPV;
    public byte iRetryCount;
    static UserBase cache_stUB;
    static ArrayList<ETPV> cache_vEntryPV;
    
    public EntryPVReq() {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
    }
    
    public EntryPVReq(final UserBase stUB) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
    }
    
    public EntryPVReq(final UserBase stUB, final ArrayList<ETPV> vEntryPV) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
    }
    
    public EntryPVReq(final UserBase stUB, final ArrayList<ETPV> vEntryPV, final byte iRetryCount) {
        this.stUB = null;
        this.vEntryPV = null;
        this.iRetryCount = 0;
        this.stUB = stUB;
        this.vEntryPV = vEntryPV;
        this.iRetryCount = iRetryCount;
    }
    
    @Override
    public void writeTo(final O0000OOo baseAdapterPlugin) {
        // stUB is written with no null check. readFrom reads tag 0 with the flag true, and it is
        // the only field here read that way.
        baseAdapterPlugin.O000000o(this.stUB, 0);
        // A null vEntryPV writes nothing for tag 1. An empty list is still written.
        if (this.vEntryPV != null) {
            baseAdapterPlugin.O000000o(this.vEntryPV, 1);
        }
        baseAdapterPlugin.O00000Oo(this.iRetryCount, 2);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 baseData) {
        this.stUB = (UserBase) baseData.O000000o(EntryPVReq.cache_stUB, 0, true);
        this.vEntryPV = (ArrayList) baseData.O000000o((Object) EntryPVReq.cache_vEntryPV, 1, false);
        this.iRetryCount = baseData.O000000o(this.iRetryCount, 2, false);
    }
    
    static {
        // readFrom passes these shared instances for tags 0 and 1. They are built once, and the
        // list holds one default ETPV.
        EntryPVReq.cache_stUB = new UserBase();
        (EntryPVReq.cache_vEntryPV = new ArrayList<ETPV>()).add(new ETPV());
    }
}
